/*
 * Turns an inflated layout's root view into its typed ViewDataBinding, and answers the reverse
 * lookups that binding needs. getDataBinder maps the incoming layout resource id to a small local
 * index through INTERNAL_LAYOUT_ID_LOOKUP, switches on that index, checks the root view's tag
 * string and constructs the matching binding class. getLayoutId goes the other way, from a root
 * tag to a resource id, through LayoutTags. convertBrIdToString turns a binding-variable id into
 * its name through BrNames. The three tables are static, filled once in static initializers and
 * only read afterwards, and collectDependencies adds the mapper from the androidx baseAdapters
 * library.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import app.databinding.SimpleContainerBinding;
import app.databinding.ItemRecipeDetailsEntryBinding;
import app.databinding.ItemProductBadgeTagBinding;
import app.databinding.ToolbarFormBindingImpl;
import app.databinding.LoadingToolbarBinding2;
import app.databinding.ProductDetailBindingImpl2;
import app.databinding.PageBinding;
import app.databinding.ViewPagerBindingImpl;
import app.databinding.OfflineOnlineBarBinding2;
import app.databinding.MainScreenContentBinding;
import app.databinding.ContainerBinding3;
import app.databinding.MainScreenWithOfflineBarBinding;
import app.databinding.PagerScreenBinding;
import app.databinding.OfflineBarPlayerBinding;
import app.databinding.ToolbarLoaderBinding;
import app.databinding.LinkPanelBinding;
import app.databinding.PrimaryButtonPanelBindingImpl;
import app.databinding.ListBinding;
import app.databinding.FilterScreenBindingImpl;
import app.databinding.ScreenBinding2;
import app.databinding.ToolbarWebViewBinding;
import app.databinding.VideoBindingImpl;
import app.databinding.EditFieldBindingImpl;
import app.databinding.InputFieldBinding;
import app.databinding.ImageCardBinding2Impl;
import app.databinding.ImageCardBindingImpl;
import databinding.ButtonSocialBinding;
import app.databinding.BasketVariantBindingImpl;
import app.databinding.PrimaryButtonBindingImpl2;
import app.databinding.ButtonBinding;
import app.databinding.DialogButtonsBinding;
import app.databinding.ButtonRowBinding;
import app.databinding.ButtonPairBinding;
import app.databinding.StoreListBinding;
import app.databinding.TextListBinding;
import app.databinding.ActionButtonsBindingImpl;
import app.databinding.WebViewScreenBinding;
import app.databinding.BasketBinding;
import app.databinding.RecyclerBindingImpl;
import app.databinding.RecyclerBinding3Impl;
import app.databinding.ViewCardIconTextBinding;
import app.databinding.ViewCardIconTextColumnBinding;
import app.databinding.FragmentCategoryBinding;
import databinding.FragmentFavouriteRecipesBinding;
import app.databinding.FragmentPreiskickProductsBinding;
import app.databinding.FragmentProductListPageBinding;
import databinding.FragmentRegistrationUsernameBinding;
import app.databinding.LayoutNoResultsEmptyFilterStateBinding;
import app.databinding.RowSubcategoryBinding;
import databinding.ViewClosedStoreDetailsBinding;
import app.databinding.ViewComingSoonNotificationItemBinding;
import app.databinding.ViewDetailCarouselProductBinding;
import app.databinding.ViewHolderHeroTileBinding;
import app.databinding.ViewHolderPreiskickCarouselTileBinding;
import app.databinding.ViewMyListProductItemBinding;
import app.databinding.ViewOfflineErrorSkeletonBinding;
import databinding.ViewOfflineOnlineBarBinding;
import app.databinding.ImageTextBindingImpl2;
import app.databinding.ViewRecipeKitchenEquipmentItemBinding;
import databinding.ViewRegionalProductTagBinding;
import app.databinding.ViewRowTitleNextBinding;
import app.databinding.ViewRowTitleValueNextBinding;
import databinding.LinksBinding;
import app.databinding.LinkPairBinding2;
import databinding.ViewTooltipBinding;

import app.databinding.AccessibleIconsBindingImpl;
import app.databinding.ArticleActionsBinding;
import app.databinding.ButtonFlipperBinding;
import app.databinding.CardBinding3;
import app.databinding.CardContentTileBinding;
import app.databinding.CardImageBinding2;
import app.databinding.CatalogDetailBindingImpl;
import app.databinding.CategoryCardBinding;
import app.databinding.CategoryTileBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.CheckboxBindingImpl;
import app.databinding.CheckboxItemBindingImpl;
import app.databinding.DetailBinding3;
import app.databinding.DetailsCarouselBindingImpl;
import app.databinding.EditTextFormBinding;
import app.databinding.EmptyStateBindingImpl;
import app.databinding.FacetBinding2;
import app.databinding.FacetBindingImpl;
import app.databinding.FeatureTileBindingImpl;
import app.databinding.FilterBinding;
import app.databinding.FlexTagsBinding;
import app.databinding.FormEditTextBinding;
import app.databinding.FragmentBaseMainBinding;
import app.databinding.GuidedImageBindingImpl;
import app.databinding.HomeContentTileBinding;
import app.databinding.HomeHeroBinding;
import app.databinding.ImageBinding2;
import app.databinding.ImageCaptionBinding;
import app.databinding.ImageTextBindingImpl;
import app.databinding.ImageTextBindingImpl3;
import app.databinding.ImageTextBindingImpl4;
import app.databinding.ImageUrlBinding;
import app.databinding.InfoMessageBinding2;
import app.databinding.InputLayoutBindingImpl;
import app.databinding.ItemTextsBinding;
import app.databinding.LabelBindingImpl;
import app.databinding.ListingItemBindingImpl;
import app.databinding.ButtonsBindingImpl;
import app.databinding.InputFormBindingImpl;
import app.databinding.OptionItemBindingImpl;
import app.databinding.FacetCardBindingImpl;
import app.databinding.CardBaseBindingImpl;
import app.databinding.CardBinding4;
import app.databinding.FormBindingImpl;
import databinding.FenteVexItemBindingImpl;
import app.databinding.ActivityFormBindingImpl;
import app.databinding.TitleListBindingImpl;
import app.databinding.ToolbarLayoutBindingImpl;
import app.databinding.PhotoGalleryBindingImpl;
import app.databinding.LinearPanelBinding;
import app.databinding.SpinnerListBindingImpl;
import app.databinding.ItemHeaderBindingImpl;
import app.databinding.FlexboxBindingImpl;
import app.databinding.EditTextLayoutBindingImpl;
import app.databinding.GuidelineTextBindingImpl2;
import app.databinding.DescriptionBindingImpl;
import app.databinding.ScrollableButtonsBindingImpl;
import app.databinding.ButtonsBaseBindingImpl;
import app.databinding.RecyclerListBindingImpl;
import app.databinding.OrderLabelBinding;
import app.databinding.TextValueBindingImpl;
import app.databinding.LabelBindingImpl2;
import app.databinding.SingleTextBindingImpl;
import app.databinding.ProductCardBindingImpl;
import app.databinding.PrimaryButtonLayoutBindingImpl;
import app.databinding.GuidelineCardBindingImpl;
import app.databinding.GenericMobileTileBindingImpl;
import app.databinding.CardItemBindingImpl;
import app.databinding.CaptionBindingImpl;
import app.databinding.ComingSoonCardBindingImpl;
import app.databinding.ListBinding2;
import app.databinding.LoaderLayoutBindingImpl;
import app.databinding.LoaderScreenBinding;
import app.databinding.MapSectionBindingImpl;
import app.databinding.PhotoViewBinding2;
import app.databinding.CatalogProductBinding;
import app.databinding.CatalogBindingImpl;
import app.databinding.ContentBindingImpl;
import app.databinding.FiveItemBindingImpl;
import app.databinding.ButtonLabelBinding;
import app.databinding.FooterLabelsBinding;
import app.databinding.DetailsScrollBindingImpl;
import app.databinding.SwitchRowBindingImpl;
import app.databinding.NestedScrollBinding;
import app.databinding.GuidelineTextBindingImpl;
import app.databinding.CardDetailBindingImpl;
import app.databinding.SwitchRowBinding3Impl;
import app.databinding.TripleTileBindingImpl;
import app.databinding.PlaceholderBinding;
import app.databinding.CatalogItemBinding2;
import databinding.ConstraintTextBinding;
import databinding.TabPagerBinding;
import app.databinding.BasketHeaderViewModel;
import app.databinding.ViewDataHolder;
import app.databinding.NoStoresFoundBinding;
import app.databinding.StoresListBinding;
import app.databinding.StoreStockInfoBinding;
import app.databinding.ProductStockBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainBinding;
import databinding.RatingSubfilterBinding;
import app.databinding.OfflineOnlineBarBinding;
import app.databinding.SearchHeaderBinding;
import app.databinding.HeaderLayoutBinding;
import databinding.ActivitySearchBinding;
import databinding.SeeMoreRightBinding;
import databinding.SeeMoreBinding;
import databinding.BasketVariantViewBinding;
import databinding.EditTextNormalBinding;
import B4.ReviewPhotoViewPagerBinding;
import B4.PhotosGridBinding;
import app.databinding.ImageTextBinding;
import app.databinding.TwoLabelBindingImpl;
import app.databinding.ShimmerLayoutBinding;
import app.databinding.ContentFormBinding;
import app.databinding.ShimmerScreenBinding;
import app.databinding.ProductTileBindingImpl;
import app.databinding.LinkBindingImpl;
import app.databinding.LinkRelativeBinding;
import app.databinding.CounterTextBinding;
import app.databinding.TitleSubtitleBindingImpl;
import app.databinding.SpacedBindingImpl;
import app.databinding.CardTileBindingImpl;
import app.databinding.ButtonPairBinding3;
import app.databinding.ButtonScrollBinding;
import app.databinding.HeaderBinding;
import app.databinding.PlaceholderBinding2;
import app.databinding.PlaceholderImageBindingImpl;
import app.databinding.PriceDetailBindingImpl;
import app.databinding.PrimaryButtonHeaderBinding;
import app.databinding.ProductBasketItemBinding;
import app.databinding.ProductCardBinding3;
import app.databinding.ProductDetailBinding3;
import app.databinding.ProductDetailBinding6;
import app.databinding.ProductDetailBindingImpl;
import app.databinding.ProductItemBinding3;
import app.databinding.ProductItemBinding4;
import app.databinding.ProductListItemBinding;
import app.databinding.ProductTileBinding;
import app.databinding.RecyclerButtonBinding2;
import app.databinding.RecyclerContainerBinding2;
import app.databinding.ViewRecipeBasketBinding;
import app.databinding.DetailCardBindingImpl;
import app.databinding.RecyclerOnlyBindingImpl;
import app.databinding.RelativeTextBinding;
import app.databinding.RowDetailsBinding;
import app.databinding.ScrollListBindingImpl;
import app.databinding.ScrollableSectionBinding;
import app.databinding.SearchFieldBindingImpl;
import app.databinding.SearchSuggestionsBinding2;
import app.databinding.SecondaryButtonListBindingImpl;
import app.databinding.ShimmerCardBinding;
import app.databinding.ShimmerCardBinding2;
import app.databinding.ShimmerCardBinding3;
import app.databinding.ShoppingListBindingImpl;
import app.databinding.SingleTextBinding6;
import app.databinding.StoreDetailsContainerBinding;
import app.databinding.StoreStockBinding;
import app.databinding.StrengthInputBindingImpl;
import app.databinding.SuggestionsBinding;
import app.databinding.TabPagerBinding3;
import app.databinding.TabPagerBinding5;
import app.databinding.TextBinding2;
import app.databinding.TextInputBindingImpl;
import app.databinding.TextPairBinding;
import app.databinding.TextPairBinding2;
import app.databinding.TextRowBinding;
import app.databinding.TileBindingImpl;
import app.databinding.TitleRecyclerBindingImpl;
import app.databinding.TitleTextBinding;
import app.databinding.TitleTextBindingImpl;
import app.databinding.ToggleRowBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method here overrides DataBinderMapper and answers from static tables, so instances
 * hold no state of their own and any instance gives the same results. An unknown layout or tag
 * yields null or 0 rather than an exception. A known layout whose root has no tag, or the wrong
 * tag, throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local indices start at 1 and run without gaps up to 270. The value 0 is kept free to
     * mean "not found", because that is what SparseIntArray.get returns for a missing key.
     */
    private static final int LAYOUT_ACTIVITYANALYTICSPERMISSION = 1;

    /**
     * Value 2. Each constant is used only as a switch label and as a value in the lookup table, so
     * a value can change as long as its put and its case keep using the same name. Two cases with
     * the same value would not compile, because Java rejects duplicate case labels.
     */
    private static final int LAYOUT_ACTIVITYCHECKOUTREQUESTEMAIL = 2;

    private static final int LAYOUT_ACTIVITYDROPSHIPVOUCHER = 3;

    private static final int LAYOUT_ACTIVITYENTRY = 4;

    private static final int LAYOUT_ACTIVITYFILTER = 5;

    private static final int LAYOUT_ACTIVITYIMAGELISTVIEWER = 6;

    private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 7;

    private static final int LAYOUT_ACTIVITYIMAGEVIEWERLIST = 8;

    private static final int LAYOUT_ACTIVITYLOGIN = 9;

    private static final int LAYOUT_ACTIVITYMAIN = 10;

    private static final int LAYOUT_ACTIVITYMAINLANGUAGESELECTION = 11;

    private static final int LAYOUT_ACTIVITYNEWMAIN = 12;

    private static final int LAYOUT_ACTIVITYPDFVIEWER = 13;

    private static final int LAYOUT_ACTIVITYPRODUCTVIDEO = 14;

    private static final int LAYOUT_ACTIVITYREGISTRATION = 15;

    private static final int LAYOUT_ACTIVITYREGISTRATIONCONFIRMATIONEMAIL = 16;

    private static final int LAYOUT_ACTIVITYRESETPASSWORD = 17;

    private static final int LAYOUT_ACTIVITYSEARCH = 18;

    private static final int LAYOUT_ACTIVITYSESSIONEXPIRED = 19;

    private static final int LAYOUT_ACTIVITYSETTINGS = 20;

    private static final int LAYOUT_ACTIVITYSOCIALLOGIN = 21;

    private static final int LAYOUT_ACTIVITYSORTINGITEM = 22;

    private static final int LAYOUT_ACTIVITYSUBFILTERSLIDER = 23;

    private static final int LAYOUT_ACTIVITYSUBFILTERSTANDARD = 24;

    private static final int LAYOUT_ACTIVITYTHREESIXTYIMAGE = 25;

    /**
     * Index 26 builds the same PagerScreenBinding class as index 13. The two layouts stay distinct
     * only through their separate resource ids and tag strings.
     */
    private static final int LAYOUT_ACTIVITYWALKTHROUGH = 26;

    private static final int LAYOUT_ACTIVITYWEBVIEW = 27;

    private static final int LAYOUT_ACTIVITYYOUTUBEVIDEO = 28;

    private static final int LAYOUT_BUTTONBASKET = 29;

    private static final int LAYOUT_BUTTONBASKETBIG = 30;

    private static final int LAYOUT_BUTTONBASKETFIXED = 31;

    private static final int LAYOUT_BUTTONGENERAL = 32;

    private static final int LAYOUT_BUTTONGENERALSMALL = 33;

    private static final int LAYOUT_BUTTONGENERIC = 34;

    private static final int LAYOUT_BUTTONSOCIAL = 35;

    private static final int LAYOUT_CONTENTTILEBUTTON = 36;

    private static final int LAYOUT_DIALOGBASEALDI = 37;

    private static final int LAYOUT_DIALOGFILECHOOSER = 38;

    private static final int LAYOUT_DIALOGLIEFERT = 39;

    private static final int LAYOUT_DIALOGLONGTEXT = 40;

    private static final int LAYOUT_DIALOGMAINTENANCEMODE = 41;

    private static final int LAYOUT_DIALOGOFFLINE = 42;

    private static final int LAYOUT_DIALOGPERMISSIONDENIED = 43;

    private static final int LAYOUT_DIALOGRATINGREVIEW = 44;

    private static final int LAYOUT_DIALOGSHARE = 45;

    private static final int LAYOUT_FRAGMENTANALYTICSCONSENT = 46;

    private static final int LAYOUT_FRAGMENTBASEMAIN = 47;

    private static final int LAYOUT_FRAGMENTBASEWEBVIEW = 48;

    private static final int LAYOUT_FRAGMENTBASKET = 49;

    private static final int LAYOUT_FRAGMENTCATEGORIESSPECIALBUYS = 50;

    private static final int LAYOUT_FRAGMENTCATEGORY = 51;

    private static final int LAYOUT_FRAGMENTCHANGEEMAIL = 52;

    private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 53;

    private static final int LAYOUT_FRAGMENTDEACTIVATEACCOUNT = 54;

    private static final int LAYOUT_FRAGMENTDEACTIVATEACCOUNTPASSWORD = 55;

    private static final int LAYOUT_FRAGMENTDEBUGINFORMATION = 56;

    private static final int LAYOUT_FRAGMENTDELIVERYRETURNS = 57;

    private static final int LAYOUT_FRAGMENTDELIVERYRETURNSNODROPSHIP = 58;

    private static final int LAYOUT_FRAGMENTDROPSHIPVOUCHERCONFIRMATION = 59;

    private static final int LAYOUT_FRAGMENTDROPSHIPVOUCHERENTRY = 60;

    private static final int LAYOUT_FRAGMENTFAVOURITERECIPES = 61;

    private static final int LAYOUT_FRAGMENTHOME = 62;

    private static final int LAYOUT_FRAGMENTINFOSCREEN = 63;

    private static final int LAYOUT_FRAGMENTLANGUAGESELECTION = 64;

    private static final int LAYOUT_FRAGMENTMANUFACTURERINFORMATION = 65;

    private static final int LAYOUT_FRAGMENTMORE = 66;

    private static final int LAYOUT_FRAGMENTMYACCOUNT = 67;

    private static final int LAYOUT_FRAGMENTMYLIST = 68;

    private static final int LAYOUT_FRAGMENTPDFVIEWER = 69;

    private static final int LAYOUT_FRAGMENTPERFORMSEARCH = 70;

    private static final int LAYOUT_FRAGMENTPERMISSIONNEWS = 71;

    private static final int LAYOUT_FRAGMENTPERMISSIONTOGGLESCREEN = 72;

    private static final int LAYOUT_FRAGMENTPREISKICKPRODUCTS = 73;

    private static final int LAYOUT_FRAGMENTPRODUCTDESCRIPTION = 74;

    private static final int LAYOUT_FRAGMENTPRODUCTDETAILSPAGE = 75;

    private static final int LAYOUT_FRAGMENTPRODUCTINGREDIENTS = 76;

    private static final int LAYOUT_FRAGMENTPRODUCTLISTPAGE = 77;

    private static final int LAYOUT_FRAGMENTPRODUCTNUTRITIONANDGENERALINFO = 78;

    private static final int LAYOUT_FRAGMENTRECIPEDETAILSPAGE = 79;

    private static final int LAYOUT_FRAGMENTRECIPEINGREDIENTS = 80;

    private static final int LAYOUT_FRAGMENTRECIPELISTPAGE = 81;

    private static final int LAYOUT_FRAGMENTRECIPEMETHOD = 82;

    /**
     * Value 324, although it is declared among the values in the 80s. The switch only needs
     * distinct labels above 0, so neither gaps nor declaration order affect dispatch. Its put,
     * case and tag entry also sit among the recipe entries.
     */
    private static final int LAYOUT_FRAGMENTMETHODSTEPSSIMPLE = 324;

    /**
     * Value 325, next to 324, and also declared out of numeric order. Its case builds
     * ViewCardIconTextBinding.
     */
    private static final int LAYOUT_VIEWCARDICONTEXT = 325;

    /**
     * Value 326. Its case builds ViewCardIconTextColumnBinding, a class distinct from the one
     * built for 325.
     */
    private static final int LAYOUT_VIEWCARDICONTEXTCOLUMN = 326;

    private static final int LAYOUT_FRAGMENTRECIPENUTRITIONPAGE = 83;

    private static final int LAYOUT_FRAGMENTRECIPES = 84;

    private static final int LAYOUT_FRAGMENTREGISTRATIONEMAIL = 85;

    private static final int LAYOUT_FRAGMENTREGISTRATIONPASSWORD = 86;

    private static final int LAYOUT_FRAGMENTREGISTRATIONUSERNAME = 87;

    private static final int LAYOUT_FRAGMENTREMOVESHEET = 88;

    private static final int LAYOUT_FRAGMENTSALESDATESSPECIALBUYS = 89;

    private static final int LAYOUT_FRAGMENTSEARCHSUGGESTION = 90;

    private static final int LAYOUT_FRAGMENTSEARCHTAB = 91;

    private static final int LAYOUT_FRAGMENTSETTINGSMAIN = 92;

    private static final int LAYOUT_FRAGMENTSETTINGSSTORE = 93;

    private static final int LAYOUT_FRAGMENTSHOP = 94;

    private static final int LAYOUT_FRAGMENTSTORES = 95;

    private static final int LAYOUT_FRAGMENTTABSSPECIALBUYS = 96;

    private static final int LAYOUT_FRAGMENTWARRANTY = 97;

    private static final int LAYOUT_LAYOUTEMPTYSTATE = 98;

    private static final int LAYOUT_LAYOUTNORESULTSEMPTYFILTERSTATE = 99;

    private static final int LAYOUT_LAYOUTNORESULTSSTATE = 100;

    private static final int LAYOUT_PRODUCTDELIVERYANDRETURNSLISTITEM = 101;

    private static final int LAYOUT_ROWADDITIONALSERVICE = 102;

    private static final int LAYOUT_ROWSUBCATEGORY = 103;

    private static final int LAYOUT_TOOLBARALDI = 104;

    private static final int LAYOUT_VIEWAVAILABILITYINFOHEADERITEM = 105;

    private static final int LAYOUT_VIEWBADGEBELOWPDPHORIZONTAL = 106;

    private static final int LAYOUT_VIEWBADGEPDPHORIZONTAL = 107;

    private static final int LAYOUT_VIEWBADGEPDPTYPESIX = 108;

    private static final int LAYOUT_VIEWBADGEPDPVERTICAL = 109;

    private static final int LAYOUT_VIEWBADGEPLPCAROUSEL = 110;

    private static final int LAYOUT_VIEWBADGEPRODUCTDESCRIPTION = 111;

    private static final int LAYOUT_VIEWBASKETHEADER = 112;

    private static final int LAYOUT_VIEWBASKETPRODUCTITEM = 113;

    private static final int LAYOUT_VIEWBASKETVARIANT = 114;

    private static final int LAYOUT_VIEWBASKETVARIANTPRODUCTITEM = 115;

    private static final int LAYOUT_VIEWCALENDARITEM = 116;

    private static final int LAYOUT_VIEWCARDCONTENTTILE = 117;

    private static final int LAYOUT_VIEWCAROUSEL = 118;

    private static final int LAYOUT_VIEWCAROUSELSHIMMERLAYOUT = 119;

    private static final int LAYOUT_VIEWCATEGORYSPECIALBUYITEM = 120;

    private static final int LAYOUT_VIEWCATEGORYTILE = 121;

    private static final int LAYOUT_VIEWCLOSEDSTOREDETAILS = 122;

    private static final int LAYOUT_VIEWCOMINGSOONCARD = 123;

    private static final int LAYOUT_VIEWCOMINGSOONGUESTCARD = 124;

    private static final int LAYOUT_VIEWCOMINGSOONNOTIFICATIONITEM = 125;

    private static final int LAYOUT_VIEWCONTENTLARGESHIMMERLAYOUT = 126;

    private static final int LAYOUT_VIEWCONTENTSMALLSHIMMERLAYOUT = 127;

    private static final int LAYOUT_VIEWDEBUGITEM = 128;

    private static final int LAYOUT_VIEWDETAILCAROUSELPRODUCT = 129;

    private static final int LAYOUT_VIEWDETAILCAROUSELRECIPE = 130;

    private static final int LAYOUT_VIEWDETAILSPRODUCTPRICE = 131;

    private static final int LAYOUT_VIEWDROPSHIPNOTE = 132;

    private static final int LAYOUT_VIEWEDITTEXTLAYOUT = 133;

    private static final int LAYOUT_VIEWEDITTEXTNORMALLAYOUT = 134;

    private static final int LAYOUT_VIEWERRORMESSAGE = 135;

    private static final int LAYOUT_VIEWFEATURETILE = 136;

    private static final int LAYOUT_VIEWFILTERCATEGORYROW = 137;

    private static final int LAYOUT_VIEWFILTERSELECTEDLIST = 138;

    private static final int LAYOUT_VIEWFREETEXTITEM = 139;

    private static final int LAYOUT_VIEWGENERICMOBILETILE = 140;

    private static final int LAYOUT_VIEWGOOGLESERVICEDISABLEDERROR = 141;

    private static final int LAYOUT_VIEWHEROSLIDER = 142;

    private static final int LAYOUT_VIEWHEROSLIDERITEM = 143;

    private static final int LAYOUT_VIEWHEROTILE = 144;

    private static final int LAYOUT_VIEWHOLDERCARDCONTENTTILE = 145;

    private static final int LAYOUT_VIEWHOLDERCAROUSELTILE = 146;

    private static final int LAYOUT_VIEWHOLDERCATEGORYTILE = 147;

    private static final int LAYOUT_VIEWHOLDERFEATURETILE = 148;

    private static final int LAYOUT_VIEWHOLDERGENERICMOBILETILE = 149;

    private static final int LAYOUT_VIEWHOLDERGREETINGTILE = 150;

    private static final int LAYOUT_VIEWHOLDERHEROTILE = 151;

    private static final int LAYOUT_VIEWHOLDERHOMECONTENTTILE = 152;

    private static final int LAYOUT_VIEWHOLDERHOMEHIGHLIGHTTILE = 153;

    private static final int LAYOUT_VIEWHOLDERMBOXTILE = 154;

    private static final int LAYOUT_VIEWHOLDERPREISKICKCAROUSELTILE = 155;

    private static final int LAYOUT_VIEWHOLDERUNSUPPORTEDTILE = 156;

    private static final int LAYOUT_VIEWIMAGE = 157;

    private static final int LAYOUT_VIEWINFOMESSAGEROW = 158;

    private static final int LAYOUT_VIEWLABELCHECKBOX = 159;

    private static final int LAYOUT_VIEWLANGUAGESELECTION = 160;

    private static final int LAYOUT_VIEWLISTHEADER = 161;

    private static final int LAYOUT_VIEWLISTPRODUCTPRICE = 162;

    private static final int LAYOUT_VIEWMESSAGETILE = 163;

    private static final int LAYOUT_VIEWMOREHEADER = 164;

    private static final int LAYOUT_VIEWMOREITEM = 165;

    private static final int LAYOUT_VIEWMYLISTITEM = 166;

    private static final int LAYOUT_VIEWMYLISTPRODUCTITEM = 167;

    private static final int LAYOUT_VIEWMYLISTRECYCLERVIEW = 168;

    private static final int LAYOUT_VIEWMYSHOPPINGLISTEMPTYSTATE = 169;

    private static final int LAYOUT_VIEWMYSHOPPINGLISTITEM = 170;

    private static final int LAYOUT_VIEWMYSHOPPINGLISTNORMAL = 171;

    private static final int LAYOUT_VIEWMYLISTTICKOFFHEADER = 172;

    private static final int LAYOUT_VIEWNAVIGATIONBAR = 173;

    private static final int LAYOUT_VIEWNAVIGATIONBARTAB = 174;

    private static final int LAYOUT_VIEWNOSTORESFOUND = 175;

    private static final int LAYOUT_VIEWNUTRIENTROW = 176;

    private static final int LAYOUT_VIEWOFFLINEERRORSKELETON = 177;

    private static final int LAYOUT_VIEWOFFLINEONLINEBAR = 178;

    private static final int LAYOUT_VIEWONETRUSTGDPRDIALOG = 179;

    private static final int LAYOUT_VIEWONLINEONLYPRODUCTTAG = 180;

    private static final int LAYOUT_VIEWONSALENOWTITLE = 181;

    private static final int LAYOUT_VIEWPDPASSETLIST = 182;

    private static final int LAYOUT_VIEWPDPBUTTON = 183;

    private static final int LAYOUT_VIEWPREISKICKCAROUSEL = 184;

    private static final int LAYOUT_VIEWPREISKICKCAROUSELPRODUCT = 185;

    private static final int LAYOUT_VIEWPREISKICKHEADERITEM = 186;

    private static final int LAYOUT_VIEWPREISKICKLISTITEM = 187;

    private static final int LAYOUT_VIEWPREISKICKLISTPAGECOUNTHEADER = 188;

    private static final int LAYOUT_VIEWPREISKICKSUBHEADERITEM = 189;

    private static final int LAYOUT_VIEWPREISKICKTITLEITEM = 190;

    private static final int LAYOUT_VIEWPRODUCTFILTERLIST = 191;

    private static final int LAYOUT_VIEWPRODUCTFILTERTOGGLE = 192;

    private static final int LAYOUT_VIEWPRODUCTFORVARIANT = 193;

    private static final int LAYOUT_VIEWPRODUCTITEMFORVARIANT = 194;

    private static final int LAYOUT_VIEWPRODUCTLISTITEM = 195;

    private static final int LAYOUT_VIEWPRODUCTLISTPAGECOUNTHEADER = 196;

    private static final int LAYOUT_VIEWPRODUCTSTOCK = 197;

    private static final int LAYOUT_VIEWRECENTSEARCHITEM = 198;

    private static final int LAYOUT_VIEWRECIPEBUTTON = 199;

    private static final int LAYOUT_VIEWRECIPEINGREDIENTITEM = 200;

    private static final int LAYOUT_VIEWRECIPEINGREDIENTMETHODHEADERITEM = 201;

    private static final int LAYOUT_VIEWRECIPEINGREDIENTSANDMETHODTAB = 202;

    private static final int LAYOUT_VIEWRECIPEKITCHENEQUIPMENTITEM = 203;

    private static final int LAYOUT_VIEWRECIPELISTITEM = 204;

    private static final int LAYOUT_VIEWRECIPEMETHODITEM = 205;

    private static final int LAYOUT_VIEWRECIPENUTRITIONITEM = 206;

    private static final int LAYOUT_VIEWREGIONALPRODUCTTAG = 207;

    private static final int LAYOUT_VIEWREMINDERPDP = 208;

    private static final int LAYOUT_VIEWRESETTABLEEDITTEXT = 209;

    private static final int LAYOUT_VIEWREVIEWCOMMENTPHOTOS = 210;

    private static final int LAYOUT_VIEWREVIEWPHOTOITEM = 211;

    private static final int LAYOUT_VIEWREVIEWPHOTOPAGER = 212;

    private static final int LAYOUT_VIEWROWBASKETADDITIONALSERVICE = 213;

    private static final int LAYOUT_VIEWROWTITLENEXT = 214;

    private static final int LAYOUT_VIEWROWTITLEVALUE = 215;

    private static final int LAYOUT_VIEWROWTITLEVALUENEXT = 216;

    private static final int LAYOUT_VIEWSEARCHSUGGESTION = 217;

    private static final int LAYOUT_VIEWSEEMORERIGHTTEXT = 218;

    private static final int LAYOUT_VIEWSEEMORETEXT = 219;

    private static final int LAYOUT_VIEWSEEOPTIONBUTTON = 220;

    private static final int LAYOUT_VIEWSHIMMERLAYOUTPLP = 221;

    private static final int LAYOUT_VIEWSORTFILTERBAR = 222;

    private static final int LAYOUT_VIEWSORTINGBAR = 223;

    private static final int LAYOUT_VIEWSORTINGPRODUCTOPTIONITEM = 224;

    private static final int LAYOUT_VIEWSPECIALBUYCOMINGSOONHEADERITEM = 225;

    private static final int LAYOUT_VIEWSPECIALBUYITEM = 226;

    private static final int LAYOUT_VIEWSPECIALBUYNOTE = 227;

    private static final int LAYOUT_VIEWSPECIALBUYSEEALLITEM = 228;

    private static final int LAYOUT_VIEWSTOREDETAILS = 229;

    private static final int LAYOUT_VIEWSTORELISTHEADER = 230;

    private static final int LAYOUT_VIEWSTORELISTITEM = 231;

    private static final int LAYOUT_VIEWSTOREMARKER = 232;

    private static final int LAYOUT_VIEWSTOREOPENINGTIMEITEM = 233;

    private static final int LAYOUT_VIEWSTORESERVICEITEM = 234;

    private static final int LAYOUT_VIEWSTORESTOCKINFO = 235;

    private static final int LAYOUT_VIEWSTORESLIST = 236;

    private static final int LAYOUT_VIEWSTORESMAP = 237;

    private static final int LAYOUT_VIEWSTRENGTHFINDER = 238;

    private static final int LAYOUT_VIEWSUBFILTERCHECKBOXITEM = 239;

    private static final int LAYOUT_VIEWSUGGESTIONLIST = 240;

    private static final int LAYOUT_VIEWSUGGESTIONRECYCLERVIEW = 241;

    private static final int LAYOUT_VIEWSUGGESTIONSEARCHITEM = 242;

    private static final int LAYOUT_VIEWSWIPEREMOVE = 243;

    private static final int LAYOUT_VIEWSWIPESHOPPINGLIST = 244;

    private static final int LAYOUT_VIEWTEXTLIMITLAYOUT = 245;

    private static final int LAYOUT_VIEWTOOLTIP = 246;

    private static final int LAYOUT_VIEWVARIANTBASKETRECYCLERVIEW = 247;

    /**
     * 248 is the highest index of the layouts above. The capacity of INTERNAL_LAYOUT_ID_LOOKUP and
     * of LayoutTags is set to this count; the layouts that follow make them grow.
     */
    private static final int LAYOUT_VIEWWALKTHROUGH = 248;

    /**
     * First value above 248. These later constants behave exactly like the earlier ones: each has
     * a put, a case and a tag entry. Nothing at run time separates the two groups.
     */
    private static final int LAYOUT_ABSTRACTTITLESUBTITLE = 249;

    private static final int LAYOUT_ACTIVITYPDFRENDERER = 250;

    private static final int LAYOUT_LINKROW = 251;

    private static final int LAYOUT_LINKTEXT2 = 252;

    private static final int LAYOUT_LISTING = 253;

    private static final int LAYOUT_PLACEHOLDERS = 254;

    private static final int LAYOUT_RECYCLERLAYOUT = 255;

    private static final int LAYOUT_SEARCHFRAGMENT = 256;

    private static final int LAYOUT_SHIMMERLOADING = 257;

    private static final int LAYOUT_TWOLABEL = 258;

    private static final int LAYOUT_VIEWABSTRACTICONTEXT = 259;

    private static final int LAYOUT_PHOTOSGRID = 260;

    private static final int LAYOUT_REVIEWPHOTOVIEWPAGER = 261;

    private static final int LAYOUT_EDITTEXTNORMAL = 262;

    private static final int LAYOUT_BASKETVARIANTVIEW = 263;

    private static final int LAYOUT_SEEMORE = 264;

    private static final int LAYOUT_SEEMORERIGHT = 265;

    private static final int LAYOUT_OFFLINEONLINEBAR = 266;

    private static final int LAYOUT_RATINGSUBFILTER = 267;

    /**
     * Index 268. Its case builds MainBinding, which is imported from the presentation.screens.main
     * package rather than from a databinding package.
     */
    private static final int LAYOUT_MAIN = 268;

    private static final int LAYOUT_HEROSLIDER = 269;

    private static final int LAYOUT_VIEWBUTTONSMALL = 270;

    private static final int LAYOUT_ITEMSTICKYHEADER = 271;

    private static final int LAYOUT_ITEMPRODUCTDESCRIPTION = 272;

    private static final int LAYOUT_ITEMCATALOGDETAIL = 273;

    private static final int LAYOUT_BUTTONSBASE = 274;

    private static final int LAYOUT_SCROLLABLEBUTTONS = 275;

    private static final int LAYOUT_DESCRIPTION = 276;

    private static final int LAYOUT_GUIDELINETEXT = 277;

    private static final int LAYOUT_SCROLLFOOTER = 278;

    private static final int LAYOUT_CARDBASE = 279;

    private static final int LAYOUT_FACETCARD = 280;

    private static final int LAYOUT_OPTIONITEM = 281;

    private static final int LAYOUT_RECYCLERVIEWCONTENT = 282;

    private static final int LAYOUT_BASKETVARIANT = 283;

    private static final int LAYOUT_RECYCLERBINDING = 284;

    private static final int LAYOUT_VIEWRECIPEBASKET = 285;

    private static final int LAYOUT_DETAILCARD = 286;

    /**
     * 290 is declared before 289, 288 and 287, in descending order. The order has no effect,
     * because each value is only a distinct case label and a map value.
     */
    private static final int LAYOUT_ICONROW = 290;

    /**
     * Value 289. Its case builds FooterLabelsBinding.
     */
    private static final int LAYOUT_ACTIONCARD = 289;

    /**
     * Value 288. Its case sits in the switch before the cases for 1801 and 1802, which again shows
     * that case placement is free.
     */
    private static final int LAYOUT_IMAGELABEL = 288;

    /**
     * Value 287. Its case builds ButtonPairBinding4, written with its full package path in the
     * switch.
     */
    private static final int LAYOUT_BUTTONS = 287;

    /**
     * 1801 lies far above the other values. SparseIntArray stores this number as a value, not as a
     * position, so a large value costs no extra space.
     */
    private static final int LAYOUT_ITEMRECIPEDETAILSENTRY = 1801;

    /**
     * 1802 pairs with 1801. Its tag entry is the last put in LayoutTags.
     */
    private static final int LAYOUT_ITEMPRODUCTBADGETAG = 1802;

    // Home's content tile, the Preiskick list's footer and the ZenneTix categories page.
    private static final int LAYOUT_DETAILROW = 2101;

    /**
     * 2102 continues the 2101 group. Its case builds a class named by its full package path,
     * because that class is not imported.
     */
    private static final int LAYOUT_SECTIONLINK = 2102;

    /**
     * Value 2103. Its case builds AbstractRecyclerBindingImpl, named by its full path, for a root
     * tagged "layout/view_pager_0".
     */
    private static final int LAYOUT_VIEWPAGER = 2103;

    // The warranty screen.
    private static final int LAYOUT_CATALOGDETAIL = 2201;

    // Maps layout resource ids to the local indices used in the switches below.
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(248);

    static {
        // Each put pairs a resource id with its local index. SparseIntArray keeps its keys sorted
        // and finds them by binary search, so the order of these puts does not affect lookups. A
        // second put with the same resource id would replace the first one's value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_analytics_permission, LAYOUT_ACTIVITYANALYTICSPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout_request_email, LAYOUT_ACTIVITYCHECKOUTREQUESTEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dropship_voucher, LAYOUT_ACTIVITYDROPSHIPVOUCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_entry, LAYOUT_ACTIVITYENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_list_viewer, LAYOUT_ACTIVITYIMAGELISTVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_viewer_list, LAYOUT_ACTIVITYIMAGEVIEWERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        // Index 10 is distinct from 12 and 268: three separate resource ids for main screens, each
        // with its own tag and binding class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_language_selection, LAYOUT_ACTIVITYMAINLANGUAGESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_main, LAYOUT_ACTIVITYNEWMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_video, LAYOUT_ACTIVITYPRODUCTVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration_confirmation_email, LAYOUT_ACTIVITYREGISTRATIONCONFIRMATIONEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_session_expired, LAYOUT_ACTIVITYSESSIONEXPIRED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_login, LAYOUT_ACTIVITYSOCIALLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sorting_item, LAYOUT_ACTIVITYSORTINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subfilter_slider, LAYOUT_ACTIVITYSUBFILTERSLIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subfilter_standard, LAYOUT_ACTIVITYSUBFILTERSTANDARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_three_sixty_image, LAYOUT_ACTIVITYTHREESIXTYIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_walkthrough, LAYOUT_ACTIVITYWALKTHROUGH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_youtube_video, LAYOUT_ACTIVITYYOUTUBEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_basket, LAYOUT_BUTTONBASKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_basket_big, LAYOUT_BUTTONBASKETBIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_basket_fixed, LAYOUT_BUTTONBASKETFIXED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_general, LAYOUT_BUTTONGENERAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_general_small, LAYOUT_BUTTONGENERALSMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_generic, LAYOUT_BUTTONGENERIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_social, LAYOUT_BUTTONSOCIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_tile_button, LAYOUT_CONTENTTILEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_aldi, LAYOUT_DIALOGBASEALDI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_chooser, LAYOUT_DIALOGFILECHOOSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_liefert, LAYOUT_DIALOGLIEFERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_long_text, LAYOUT_DIALOGLONGTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_maintenance_mode, LAYOUT_DIALOGMAINTENANCEMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offline, LAYOUT_DIALOGOFFLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_denied, LAYOUT_DIALOGPERMISSIONDENIED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating_review, LAYOUT_DIALOGRATINGREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analytics_consent, LAYOUT_FRAGMENTANALYTICSCONSENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_main, LAYOUT_FRAGMENTBASEMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_web_view, LAYOUT_FRAGMENTBASEWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basket, LAYOUT_FRAGMENTBASKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories_special_buys, LAYOUT_FRAGMENTCATEGORIESSPECIALBUYS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_email, LAYOUT_FRAGMENTCHANGEEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deactivate_account, LAYOUT_FRAGMENTDEACTIVATEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deactivate_account_password, LAYOUT_FRAGMENTDEACTIVATEACCOUNTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug_information, LAYOUT_FRAGMENTDEBUGINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_returns, LAYOUT_FRAGMENTDELIVERYRETURNS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_returns_no_dropship, LAYOUT_FRAGMENTDELIVERYRETURNSNODROPSHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dropship_voucher_confirmation, LAYOUT_FRAGMENTDROPSHIPVOUCHERCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dropship_voucher_entry, LAYOUT_FRAGMENTDROPSHIPVOUCHERENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourite_recipes, LAYOUT_FRAGMENTFAVOURITERECIPES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_screen, LAYOUT_FRAGMENTINFOSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_selection, LAYOUT_FRAGMENTLANGUAGESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manufacturer_information, LAYOUT_FRAGMENTMANUFACTURERINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_account, LAYOUT_FRAGMENTMYACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_list, LAYOUT_FRAGMENTMYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_viewer, LAYOUT_FRAGMENTPDFVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_perform_search, LAYOUT_FRAGMENTPERFORMSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_news, LAYOUT_FRAGMENTPERMISSIONNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_toggle_screen, LAYOUT_FRAGMENTPERMISSIONTOGGLESCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preiskick_products, LAYOUT_FRAGMENTPREISKICKPRODUCTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_description, LAYOUT_FRAGMENTPRODUCTDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_details_page, LAYOUT_FRAGMENTPRODUCTDETAILSPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_ingredients, LAYOUT_FRAGMENTPRODUCTINGREDIENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list_page, LAYOUT_FRAGMENTPRODUCTLISTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_nutrition_and_general_info, LAYOUT_FRAGMENTPRODUCTNUTRITIONANDGENERALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_details_page, LAYOUT_FRAGMENTRECIPEDETAILSPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_ingredients, LAYOUT_FRAGMENTRECIPEINGREDIENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_list_page, LAYOUT_FRAGMENTRECIPELISTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_method, LAYOUT_FRAGMENTRECIPEMETHOD);
        // Index 324 is registered here among the recipe layouts. The key is the resource id, so
        // its place in the sequence of puts changes nothing.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_method_steps_simple, LAYOUT_FRAGMENTMETHODSTEPSSIMPLE);
        // Maps R.layout.view_card_icon_text to 325. A lookup of that resource id then dispatches
        // to the case that checks "layout/view_card_icon_text_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_icon_text, LAYOUT_VIEWCARDICONTEXT);
        // Maps R.layout.view_card_icon_text_column to 326, the last of the three out-of-order
        // values.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_icon_text_column, LAYOUT_VIEWCARDICONTEXTCOLUMN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_nutrition_page, LAYOUT_FRAGMENTRECIPENUTRITIONPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipes, LAYOUT_FRAGMENTRECIPES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_email, LAYOUT_FRAGMENTREGISTRATIONEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_password, LAYOUT_FRAGMENTREGISTRATIONPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_username, LAYOUT_FRAGMENTREGISTRATIONUSERNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remove_sheet, LAYOUT_FRAGMENTREMOVESHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sales_dates_special_buys, LAYOUT_FRAGMENTSALESDATESSPECIALBUYS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_suggestion, LAYOUT_FRAGMENTSEARCHSUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_tab, LAYOUT_FRAGMENTSEARCHTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_main, LAYOUT_FRAGMENTSETTINGSMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_store, LAYOUT_FRAGMENTSETTINGSSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stores, LAYOUT_FRAGMENTSTORES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tabs_special_buys, LAYOUT_FRAGMENTTABSSPECIALBUYS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warranty, LAYOUT_FRAGMENTWARRANTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_state, LAYOUT_LAYOUTEMPTYSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_results_empty_filter_state, LAYOUT_LAYOUTNORESULTSEMPTYFILTERSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_results_state, LAYOUT_LAYOUTNORESULTSSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_delivery_and_returns_list_item, LAYOUT_PRODUCTDELIVERYANDRETURNSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_additional_service, LAYOUT_ROWADDITIONALSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_subcategory, LAYOUT_ROWSUBCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_aldi, LAYOUT_TOOLBARALDI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_availability_info_header_item, LAYOUT_VIEWAVAILABILITYINFOHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_badge_below_pdp_horizontal, LAYOUT_VIEWBADGEBELOWPDPHORIZONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_badge_pdp_horizontal, LAYOUT_VIEWBADGEPDPHORIZONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_badge_pdp_type_six, LAYOUT_VIEWBADGEPDPTYPESIX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_badge_pdp_vertical, LAYOUT_VIEWBADGEPDPVERTICAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_badge_plp_carousel, LAYOUT_VIEWBADGEPLPCAROUSEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_badge_product_description, LAYOUT_VIEWBADGEPRODUCTDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_basket_header, LAYOUT_VIEWBASKETHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_basket_product_item, LAYOUT_VIEWBASKETPRODUCTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_basket_variant, LAYOUT_VIEWBASKETVARIANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_basket_variant_product_item, LAYOUT_VIEWBASKETVARIANTPRODUCTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_item, LAYOUT_VIEWCALENDARITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_content_tile, LAYOUT_VIEWCARDCONTENTTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_carousel, LAYOUT_VIEWCAROUSEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_carousel_shimmer_layout, LAYOUT_VIEWCAROUSELSHIMMERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_category_fentevex_item, LAYOUT_VIEWCATEGORYSPECIALBUYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_category_tile, LAYOUT_VIEWCATEGORYTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_closed_store_details, LAYOUT_VIEWCLOSEDSTOREDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_coming_soon_card, LAYOUT_VIEWCOMINGSOONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_coming_soon_guest_card, LAYOUT_VIEWCOMINGSOONGUESTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_coming_soon_notification_item, LAYOUT_VIEWCOMINGSOONNOTIFICATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_content_large_shimmer_layout, LAYOUT_VIEWCONTENTLARGESHIMMERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_content_small_shimmer_layout, LAYOUT_VIEWCONTENTSMALLSHIMMERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_debug_item, LAYOUT_VIEWDEBUGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_carousel_product, LAYOUT_VIEWDETAILCAROUSELPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_carousel_recipe, LAYOUT_VIEWDETAILCAROUSELRECIPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_details_product_price, LAYOUT_VIEWDETAILSPRODUCTPRICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dropship_note, LAYOUT_VIEWDROPSHIPNOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_edit_text_layout, LAYOUT_VIEWEDITTEXTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_edit_text_normal_layout, LAYOUT_VIEWEDITTEXTNORMALLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_error_message, LAYOUT_VIEWERRORMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feature_tile, LAYOUT_VIEWFEATURETILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_category_row, LAYOUT_VIEWFILTERCATEGORYROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_selected_list, LAYOUT_VIEWFILTERSELECTEDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_free_text_item, LAYOUT_VIEWFREETEXTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_generic_mobile_tile, LAYOUT_VIEWGENERICMOBILETILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_google_service_disabled_error, LAYOUT_VIEWGOOGLESERVICEDISABLEDERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hero_slider, LAYOUT_VIEWHEROSLIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hero_slider_item, LAYOUT_VIEWHEROSLIDERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hero_tile, LAYOUT_VIEWHEROTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_card_content_tile, LAYOUT_VIEWHOLDERCARDCONTENTTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_carousel_tile, LAYOUT_VIEWHOLDERCAROUSELTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_category_tile, LAYOUT_VIEWHOLDERCATEGORYTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_feature_tile, LAYOUT_VIEWHOLDERFEATURETILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_generic_mobile_tile, LAYOUT_VIEWHOLDERGENERICMOBILETILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_greeting_tile, LAYOUT_VIEWHOLDERGREETINGTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_hero_tile, LAYOUT_VIEWHOLDERHEROTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_home_content_tile, LAYOUT_VIEWHOLDERHOMECONTENTTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_home_highlight_tile, LAYOUT_VIEWHOLDERHOMEHIGHLIGHTTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_mbox_tile, LAYOUT_VIEWHOLDERMBOXTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_preiskick_carousel_tile, LAYOUT_VIEWHOLDERPREISKICKCAROUSELTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_unsupported_tile, LAYOUT_VIEWHOLDERUNSUPPORTEDTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image, LAYOUT_VIEWIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_info_message_row, LAYOUT_VIEWINFOMESSAGEROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_label_checkbox, LAYOUT_VIEWLABELCHECKBOX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_language_selection, LAYOUT_VIEWLANGUAGESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_header, LAYOUT_VIEWLISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_product_price, LAYOUT_VIEWLISTPRODUCTPRICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_message_tile, LAYOUT_VIEWMESSAGETILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_more_header, LAYOUT_VIEWMOREHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_more_item, LAYOUT_VIEWMOREITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_list_item, LAYOUT_VIEWMYLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_list_product_item, LAYOUT_VIEWMYLISTPRODUCTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_list_recyclerview, LAYOUT_VIEWMYLISTRECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_shopping_list_empty_state, LAYOUT_VIEWMYSHOPPINGLISTEMPTYSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_shopping_list_item, LAYOUT_VIEWMYSHOPPINGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_shopping_list_normal, LAYOUT_VIEWMYSHOPPINGLISTNORMAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mylist_tickoff_header, LAYOUT_VIEWMYLISTTICKOFFHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_navigation_bar, LAYOUT_VIEWNAVIGATIONBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_navigation_bar_tab, LAYOUT_VIEWNAVIGATIONBARTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_stores_found, LAYOUT_VIEWNOSTORESFOUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_nutrient_row, LAYOUT_VIEWNUTRIENTROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_offline_error_skeleton, LAYOUT_VIEWOFFLINEERRORSKELETON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_offline_online_bar, LAYOUT_VIEWOFFLINEONLINEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onetrust_gdpr_dialog, LAYOUT_VIEWONETRUSTGDPRDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_online_only_product_tag, LAYOUT_VIEWONLINEONLYPRODUCTTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onsalenow_title, LAYOUT_VIEWONSALENOWTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pdp_asset_list, LAYOUT_VIEWPDPASSETLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pdp_button, LAYOUT_VIEWPDPBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preiskick_carousel, LAYOUT_VIEWPREISKICKCAROUSEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preiskick_carousel_product, LAYOUT_VIEWPREISKICKCAROUSELPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preiskick_header_item, LAYOUT_VIEWPREISKICKHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preiskick_list_item, LAYOUT_VIEWPREISKICKLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preiskick_list_page_count_header, LAYOUT_VIEWPREISKICKLISTPAGECOUNTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preiskick_subheader_item, LAYOUT_VIEWPREISKICKSUBHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preiskick_title_item, LAYOUT_VIEWPREISKICKTITLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_filter_list, LAYOUT_VIEWPRODUCTFILTERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_filter_toggle, LAYOUT_VIEWPRODUCTFILTERTOGGLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_for_variant, LAYOUT_VIEWPRODUCTFORVARIANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_item_for_variant, LAYOUT_VIEWPRODUCTITEMFORVARIANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_list_item, LAYOUT_VIEWPRODUCTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_list_page_count_header, LAYOUT_VIEWPRODUCTLISTPAGECOUNTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_stock, LAYOUT_VIEWPRODUCTSTOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recent_search_item, LAYOUT_VIEWRECENTSEARCHITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_button, LAYOUT_VIEWRECIPEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_ingredient_item, LAYOUT_VIEWRECIPEINGREDIENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_ingredient_method_header_item, LAYOUT_VIEWRECIPEINGREDIENTMETHODHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_ingredients_and_method_tab, LAYOUT_VIEWRECIPEINGREDIENTSANDMETHODTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_kitchen_equipment_item, LAYOUT_VIEWRECIPEKITCHENEQUIPMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_list_item, LAYOUT_VIEWRECIPELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_method_item, LAYOUT_VIEWRECIPEMETHODITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_nutrition_item, LAYOUT_VIEWRECIPENUTRITIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_regional_product_tag, LAYOUT_VIEWREGIONALPRODUCTTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_reminder_pdp, LAYOUT_VIEWREMINDERPDP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_resettable_edittext, LAYOUT_VIEWRESETTABLEEDITTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_comment_photos, LAYOUT_VIEWREVIEWCOMMENTPHOTOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_photo_item, LAYOUT_VIEWREVIEWPHOTOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_photo_pager, LAYOUT_VIEWREVIEWPHOTOPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_basket_additional_service, LAYOUT_VIEWROWBASKETADDITIONALSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_title_next, LAYOUT_VIEWROWTITLENEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_title_value, LAYOUT_VIEWROWTITLEVALUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_title_value_next, LAYOUT_VIEWROWTITLEVALUENEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_suggestion, LAYOUT_VIEWSEARCHSUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_see_more_right_text, LAYOUT_VIEWSEEMORERIGHTTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_see_more_text, LAYOUT_VIEWSEEMORETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_see_option_button, LAYOUT_VIEWSEEOPTIONBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shimmer_layout_plp, LAYOUT_VIEWSHIMMERLAYOUTPLP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sort_filter_bar, LAYOUT_VIEWSORTFILTERBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sorting_bar, LAYOUT_VIEWSORTINGBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sorting_product_option_item, LAYOUT_VIEWSORTINGPRODUCTOPTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fentevex_coming_soon_header_item, LAYOUT_VIEWSPECIALBUYCOMINGSOONHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fentevex_item, LAYOUT_VIEWSPECIALBUYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fentevex_note, LAYOUT_VIEWSPECIALBUYNOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fentevex_see_all_item, LAYOUT_VIEWSPECIALBUYSEEALLITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_details, LAYOUT_VIEWSTOREDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_list_header, LAYOUT_VIEWSTORELISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_list_item, LAYOUT_VIEWSTORELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_marker, LAYOUT_VIEWSTOREMARKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_opening_time_item, LAYOUT_VIEWSTOREOPENINGTIMEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_service_item, LAYOUT_VIEWSTORESERVICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_stock_info, LAYOUT_VIEWSTORESTOCKINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stores_list, LAYOUT_VIEWSTORESLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stores_map, LAYOUT_VIEWSTORESMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_strength_finder, LAYOUT_VIEWSTRENGTHFINDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subfilter_checkbox_item, LAYOUT_VIEWSUBFILTERCHECKBOXITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_suggestion_list, LAYOUT_VIEWSUGGESTIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_suggestion_recyclerview, LAYOUT_VIEWSUGGESTIONRECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_suggestion_search_item, LAYOUT_VIEWSUGGESTIONSEARCHITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_swipe_remove, LAYOUT_VIEWSWIPEREMOVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_swipe_shopping_list, LAYOUT_VIEWSWIPESHOPPINGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_text_limit_layout, LAYOUT_VIEWTEXTLIMITLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tooltip, LAYOUT_VIEWTOOLTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_variant_basket_recyclerview, LAYOUT_VIEWVARIANTBASKETRECYCLERVIEW);
        // This is the last of the first 248 puts, and it matches LAYOUT_VIEWWALKTHROUGH. The array
        // holds those without growing; the puts below make it grow.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_walkthrough, LAYOUT_VIEWWALKTHROUGH);
        // From here on, the puts map layouts whose values run above 248 and up to 2201. Each of
        // them has its own case in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abstract_title_subtitle, LAYOUT_ABSTRACTTITLESUBTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_renderer, LAYOUT_ACTIVITYPDFRENDERER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_row, LAYOUT_LINKROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_text2, LAYOUT_LINKTEXT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listing, LAYOUT_LISTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.placeholders, LAYOUT_PLACEHOLDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_layout, LAYOUT_RECYCLERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_loading, LAYOUT_SHIMMERLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two_label, LAYOUT_TWOLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_abstract_icon_text, LAYOUT_VIEWABSTRACTICONTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photos_grid, LAYOUT_PHOTOSGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_photo_view_pager, LAYOUT_REVIEWPHOTOVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_text_normal, LAYOUT_EDITTEXTNORMAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basket_variant_view, LAYOUT_BASKETVARIANTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.see_more, LAYOUT_SEEMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.see_more_right, LAYOUT_SEEMORERIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_online_bar, LAYOUT_OFFLINEONLINEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_subfilter, LAYOUT_RATINGSUBFILTER);
        // Maps R.layout.main to 268. Getting MainBinding back also needs the root tag
        // "layout/main_0", which LayoutTags maps back to this same resource id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main, LAYOUT_MAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hero_slider, LAYOUT_HEROSLIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_button_small, LAYOUT_VIEWBUTTONSMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_content, LAYOUT_RECYCLERVIEWCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basket_variant, LAYOUT_BASKETVARIANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_binding, LAYOUT_RECYCLERBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_basket, LAYOUT_VIEWRECIPEBASKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_card, LAYOUT_DETAILCARD);
        // icon_row takes 290. Its case returns TextRowBinding, the class also built for index 234.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_row, LAYOUT_ICONROW);
        // action_card takes 289, and its case returns FooterLabelsBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_card, LAYOUT_ACTIONCARD);
        // image_label takes 288, and its case returns ButtonLabelBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_label, LAYOUT_IMAGELABEL);
        // Maps item_recipe_details_entry to 1801. This value and 1802 sit well apart from the
        // rest, which makes no difference to SparseIntArray lookups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipe_details_entry, LAYOUT_ITEMRECIPEDETAILSENTRY);
        // Maps item_product_badge_tag to 1802. A root tagged "layout/item_product_badge_tag_0"
        // then yields ItemProductBadgeTagBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_badge_tag, LAYOUT_ITEMPRODUCTBADGETAG);
        // buttons maps to 287, whose case builds ButtonPairBinding4.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buttons, LAYOUT_BUTTONS);
        // detail_row maps to 2101. Its case builds DetailRowBindingImpl by full class name.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_row, LAYOUT_DETAILROW);
        // section_link maps to 2102.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_link, LAYOUT_SECTIONLINK);
        // view_pager maps to 2103.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pager, LAYOUT_VIEWPAGER);
        // catalog_detail maps to 2201, the highest value in the table. Its case builds
        // WarrantyDetailBindingImpl, which is not the CatalogDetailBindingImpl used for indices 97
        // and 122.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_detail, LAYOUT_CATALOGDETAIL);
        // A second resource id for index 87. R.layout.view_pager_page_registration_username binds
        // only when its root tag is "layout/fragment_registration_username_0", and then yields
        // FragmentRegistrationUsernameBinding. LayoutTags has no entry of its own for this layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pager_page_registration_username, LAYOUT_FRAGMENTREGISTRATIONUSERNAME);
        // These eleven puts register option_item through item_sticky_header, with values from 281
        // down to 271. Each value still has its own case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_item, LAYOUT_OPTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.facet_card, LAYOUT_FACETCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_base, LAYOUT_CARDBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scroll_footer, LAYOUT_SCROLLFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guideline_text, LAYOUT_GUIDELINETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.description, LAYOUT_DESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scrollable_buttons, LAYOUT_SCROLLABLEBUTTONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buttons_base, LAYOUT_BUTTONSBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_catalog_detail, LAYOUT_ITEMCATALOGDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_description, LAYOUT_ITEMPRODUCTDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticky_header, LAYOUT_ITEMSTICKYHEADER);
        // The layouts below are the same layouts under the names the screens inflate them by; each
        // root carries the tag of the layout it repeats, so the case of that layout binds it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abstract_checkbox_item, LAYOUT_ROWADDITIONALSERVICE);
        // R.layout.abstract_filter_screen reuses index 24. A root tagged
        // "layout/activity_subfilter_standard_0" yields ScreenBinding2, and any other tag throws.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abstract_filter_screen, LAYOUT_ACTIVITYSUBFILTERSTANDARD);
        // R.layout.accessible reuses index 231, so it needs the tag
        // "layout/view_store_list_item_0" and yields ProductDetailBinding3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accessible, LAYOUT_VIEWSTORELISTITEM);
        // R.layout.activity_language reuses index 11. It binds to ContainerBinding3 only under the
        // tag "layout/activity_main_language_selection_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYMAINLANGUAGESELECTION);
        // This resource id reuses index 37. It binds only under that index's own tag, and then
        // yields ButtonScrollBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_panel, LAYOUT_DIALOGBASEALDI);
        // R.layout.buttons_scroll reuses index 38. The tag "layout/dialog_file_chooser_0" is
        // required, and the result is DialogButtonsBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buttons_scroll, LAYOUT_DIALOGFILECHOOSER);
        // R.layout.card reuses index 185. It binds as ListingItemBindingImpl only under
        // "layout/view_preiskick_carousel_product_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card, LAYOUT_VIEWPREISKICKCAROUSELPRODUCT);
        // R.layout.card_button reuses index 42. "layout/dialog_offline_0" must be its root tag,
        // and a match gives ButtonPairBinding3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_button, LAYOUT_DIALOGOFFLINE);
        // R.layout.filter_screen reuses index 23. A match on "layout/activity_subfilter_slider_0"
        // gives FilterScreenBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_screen, LAYOUT_ACTIVITYSUBFILTERSLIDER);
        // R.layout.input_form reuses index 29, which returns InputFormBindingImpl for the tag
        // "layout/button_basket_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_form, LAYOUT_BUTTONBASKET);
        // R.layout.mabe_item reuses index 182. It needs "layout/view_pdp_asset_list_0" and
        // produces TitleTextBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mabe_item, LAYOUT_VIEWPDPASSETLIST);
        // R.layout.product_item_2 reuses index 115. It yields ProductItemBinding3 when tagged
        // "layout/view_basket_variant_product_item_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item_2, LAYOUT_VIEWBASKETVARIANTPRODUCTITEM);
        // R.layout.guideline reuses index 242. The tag "layout/view_suggestion_search_item_0"
        // gives FacetBinding2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guideline, LAYOUT_VIEWSUGGESTIONSEARCHITEM);
        // R.layout.filter_bar reuses index 222. Under "layout/view_sort_filter_bar_0" it becomes a
        // FilterBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_bar, LAYOUT_VIEWSORTFILTERBAR);
        // R.layout.feature_tile reuses index 148, which checks "layout/view_holder_feature_tile_0"
        // and builds FeatureTileBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_tile, LAYOUT_VIEWHOLDERFEATURETILE);
        // R.layout.button_card reuses index 40. A root tagged "layout/dialog_long_text_0" yields
        // ButtonRowBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_card, LAYOUT_DIALOGLONGTEXT);
        // R.layout.image_list_viewer reuses index 8. The tag "layout/activity_image_viewer_list_0"
        // yields OfflineOnlineBarBinding2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_list_viewer, LAYOUT_ACTIVITYIMAGEVIEWERLIST);
        // R.layout.text_item_layout reuses index 135. A match on "layout/view_error_message_0"
        // gives CardBinding3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_item_layout, LAYOUT_VIEWERRORMESSAGE);
        // This resource id reuses index 227. It binds to FenteVexItemBindingImpl only when the
        // root carries "layout/view_fentevex_note_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aldi_link, LAYOUT_VIEWSPECIALBUYNOTE);
        // R.layout.activity_form reuses index 9. The tag must be "layout/activity_login_0", and
        // the result is ActivityFormBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_form, LAYOUT_ACTIVITYLOGIN);
        // R.layout.title_list reuses index 118. It yields TitleListBindingImpl under
        // "layout/view_carousel_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_list, LAYOUT_VIEWCAROUSEL);
        // R.layout.photo_gallery reuses index 7. Tagged "layout/activity_image_viewer_0", it
        // becomes a PhotoGalleryBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_gallery, LAYOUT_ACTIVITYIMAGEVIEWER);
        // R.layout.spinner_list reuses index 56. It needs "layout/fragment_debug_information_0"
        // and returns SpinnerListBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_list, LAYOUT_FRAGMENTDEBUGINFORMATION);
        // R.layout.item_header reuses index 105. It gives ItemHeaderBindingImpl for
        // "layout/view_availability_info_header_item_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_VIEWAVAILABILITYINFOHEADERITEM);
        // R.layout.flexbox reuses index 191. Tagged "layout/view_product_filter_list_0", it yields
        // FlexboxBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flexbox, LAYOUT_VIEWPRODUCTFILTERLIST);
        // R.layout.edit_text_layout reuses index 85. Its root must read
        // "layout/fragment_registration_email_0", and it yields EditTextLayoutBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_text_layout, LAYOUT_FRAGMENTREGISTRATIONEMAIL);
        // R.layout.recycler_list reuses index 94. It returns RecyclerListBindingImpl for
        // "layout/fragment_shop_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_list, LAYOUT_FRAGMENTSHOP);
        // R.layout.product_card reuses index 223. "layout/view_sorting_bar_0" yields
        // ProductCardBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_card, LAYOUT_VIEWSORTINGBAR);
        // R.layout.primary_button_layout reuses index 143. A root tagged
        // "layout/view_hero_slider_item_0" gives PrimaryButtonLayoutBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.primary_button_layout, LAYOUT_VIEWHEROSLIDERITEM);
        // R.layout.guideline_card reuses index 248. It yields GuidelineCardBindingImpl only under
        // "layout/view_walkthrough_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guideline_card, LAYOUT_VIEWWALKTHROUGH);
        // R.layout.generic_mobile_tile reuses index 149.
        // "layout/view_holder_generic_mobile_tile_0" gives GenericMobileTileBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_mobile_tile, LAYOUT_VIEWHOLDERGENERICMOBILETILE);
        // R.layout.card_item reuses index 140, not 149. It binds as CardItemBindingImpl under
        // "layout/view_generic_mobile_tile_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item, LAYOUT_VIEWGENERICMOBILETILE);
        // R.layout.caption reuses index 238. The tag "layout/view_strength_finder_0" yields
        // CaptionBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.caption, LAYOUT_VIEWSTRENGTHFINDER);
        // R.layout.card_content_tile reuses index 117. It returns CardContentTileBinding when
        // tagged "layout/view_card_content_tile_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_content_tile, LAYOUT_VIEWCARDCONTENTTILE);
        // R.layout.card_image reuses index 136. It gives CardImageBinding2 for
        // "layout/view_feature_tile_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_image, LAYOUT_VIEWFEATURETILE);
        // R.layout.card_tile reuses index 145. "layout/view_holder_card_content_tile_0" yields
        // CardTileBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_tile, LAYOUT_VIEWHOLDERCARDCONTENTTILE);
        // R.layout.carousel reuses index 146. It builds DetailsCarouselBindingImpl under
        // "layout/view_holder_carousel_tile_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel, LAYOUT_VIEWHOLDERCAROUSELTILE);
        // R.layout.carousel2 reuses index 155. A matching
        // "layout/view_holder_preiskick_carousel_tile_0" root gives
        // ViewHolderPreiskickCarouselTileBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel2, LAYOUT_VIEWHOLDERPREISKICKCAROUSELTILE);
        // R.layout.category_tile reuses index 147, which returns CategoryTileBinding. The
        // similarly named CategoryCardBinding is built for index 121.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_tile, LAYOUT_VIEWHOLDERCATEGORYTILE);
        // R.layout.checkbox_row reuses index 139. It yields CheckableItemBinding under
        // "layout/view_free_text_item_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkbox_row, LAYOUT_VIEWFREETEXTITEM);
        // R.layout.coming_soon reuses index 125. It gives ViewComingSoonNotificationItemBinding
        // for "layout/view_coming_soon_notification_item_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coming_soon, LAYOUT_VIEWCOMINGSOONNOTIFICATIONITEM);
        // R.layout.constraint_row reuses index 32. "layout/button_general_0" yields
        // SpacedBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.constraint_row, LAYOUT_BUTTONGENERAL);
        // R.layout.container reuses index 230. It binds as StoreStockBinding under
        // "layout/view_store_list_header_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container, LAYOUT_VIEWSTORELISTHEADER);
        // R.layout.content_list reuses index 49. Tagged "layout/fragment_basket_0", it yields
        // BasketBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_list, LAYOUT_FRAGMENTBASKET);
        // R.layout.edit_field reuses index 30. It returns EditFieldBindingImpl for
        // "layout/button_basket_big_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_field, LAYOUT_BUTTONBASKETBIG);
        // R.layout.flipper reuses index 164. "layout/view_more_header_0" gives
        // ButtonFlipperBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flipper, LAYOUT_VIEWMOREHEADER);
        // R.layout.form reuses index 53. It yields FormEditTextBinding under
        // "layout/fragment_change_password_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form, LAYOUT_FRAGMENTCHANGEPASSWORD);
        // R.layout.hero_tile reuses index 151, not 144. 151 builds ViewHolderHeroTileBinding,
        // while 144 builds only PlaceholderBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hero_tile, LAYOUT_VIEWHOLDERHEROTILE);
        // R.layout.hint reuses index 217. "layout/view_search_suggestion_0" yields
        // SingleTextBinding6.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hint, LAYOUT_VIEWSEARCHSUGGESTION);
        // R.layout.home_highlighted_tile reuses index 153. It returns AccessibleIconsBindingImpl
        // for "layout/view_holder_home_highlight_tile_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_highlighted_tile, LAYOUT_VIEWHOLDERHOMEHIGHLIGHTTILE);
        // R.layout.home_tile reuses index 152. "layout/view_holder_home_content_tile_0" yields
        // HomeContentTileBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tile, LAYOUT_VIEWHOLDERHOMECONTENTTILE);
        // R.layout.image_card reuses index 34. It gives ImageCardBindingImpl for
        // "layout/button_generic_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_card, LAYOUT_BUTTONGENERIC);
        // R.layout.image_item reuses index 157, which builds PlaceholderImageBindingImpl under
        // "layout/view_image_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_item, LAYOUT_VIEWIMAGE);
        // R.layout.image_overlay reuses index 107. It yields ImageTextBindingImpl3 for
        // "layout/view_badge_pdp_horizontal_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_overlay, LAYOUT_VIEWBADGEPDPHORIZONTAL);
        // R.layout.info_message reuses index 194, not 62. It returns ProductItemBinding4 under
        // "layout/view_product_item_for_variant_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_message, LAYOUT_VIEWPRODUCTITEMFORVARIANT);
        // R.layout.info_message_base reuses index 62. Tagged "layout/fragment_home_0", it becomes
        // an InfoMessageBinding2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_message_base, LAYOUT_FRAGMENTHOME);
        // R.layout.input_layout reuses index 60. It gives InputLayoutBindingImpl for
        // "layout/fragment_dropship_voucher_entry_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_layout, LAYOUT_FRAGMENTDROPSHIPVOUCHERENTRY);
        // R.layout.item_sort_option reuses index 224. "layout/view_sorting_product_option_item_0"
        // yields ImageTextBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_option, LAYOUT_VIEWSORTINGPRODUCTOPTIONITEM);
        // R.layout.link reuses index 101. It binds as ItemTextsBinding under
        // "layout/product_delivery_and_returns_list_item_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link, LAYOUT_PRODUCTDELIVERYANDRETURNSLISTITEM);
        // R.layout.listing_item reuses index 187. It returns ProductTileBinding for
        // "layout/view_preiskick_list_item_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listing_item, LAYOUT_VIEWPREISKICKLISTITEM);
        // R.layout.more_list reuses index 45. It yields TextListBinding under
        // "layout/dialog_share_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_list, LAYOUT_DIALOGSHARE);
        // R.layout.photo_view reuses index 69. "layout/fragment_pdf_viewer_0" gives
        // PhotoViewBinding2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_view, LAYOUT_FRAGMENTPDFVIEWER);
        // R.layout.player reuses index 14. It returns OfflineBarPlayerBinding for
        // "layout/activity_product_video_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player, LAYOUT_ACTIVITYPRODUCTVIDEO);
        // R.layout.product_item reuses index 113, not 115. It yields ProductBasketItemBinding
        // under "layout/view_basket_product_item_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item, LAYOUT_VIEWBASKETPRODUCTITEM);
        // R.layout.product_list reuses index 44. It gives StoreListBinding for
        // "layout/dialog_rating_review_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list, LAYOUT_DIALOGRATINGREVIEW);
        // R.layout.product_listing_item reuses index 195. "layout/view_product_list_item_0" yields
        // ProductListItemBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_listing_item, LAYOUT_VIEWPRODUCTLISTITEM);
        // R.layout.recycler reuses index 77. It returns FragmentProductListPageBinding for
        // "layout/fragment_product_list_page_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler, LAYOUT_FRAGMENTPRODUCTLISTPAGE);
        // R.layout.recycler_button reuses index 64. It yields RecyclerButtonBinding2 under
        // "layout/fragment_language_selection_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_button, LAYOUT_FRAGMENTLANGUAGESELECTION);
        // R.layout.recycler_only reuses index 84. "layout/fragment_recipes_0" gives
        // RecyclerOnlyBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_only, LAYOUT_FRAGMENTRECIPES);
        // R.layout.recycler_text reuses index 58. It yields ScrollListBindingImpl for
        // "layout/fragment_delivery_returns_no_dropship_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_text, LAYOUT_FRAGMENTDELIVERYRETURNSNODROPSHIP);
        // R.layout.recycler_tooltip reuses index 73. It binds as FragmentPreiskickProductsBinding
        // under "layout/fragment_preiskick_products_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_tooltip, LAYOUT_FRAGMENTPREISKICKPRODUCTS);
        // R.layout.scroll_buttons reuses index 17. "layout/activity_reset_password_0" yields
        // ButtonPairBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scroll_buttons, LAYOUT_ACTIVITYRESETPASSWORD);
        // R.layout.search_suggestions reuses index 90. It returns SearchSuggestionsBinding2 for
        // "layout/fragment_search_suggestion_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_suggestions, LAYOUT_FRAGMENTSEARCHSUGGESTION);
        // R.layout.strength_input reuses index 86. Tagged
        // "layout/fragment_registration_password_0", it gives StrengthInputBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strength_input, LAYOUT_FRAGMENTREGISTRATIONPASSWORD);
        // R.layout.text_buttons reuses index 177. It yields ViewOfflineErrorSkeletonBinding under
        // "layout/view_offline_error_skeleton_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_buttons, LAYOUT_VIEWOFFLINEERRORSKELETON);
        // R.layout.text_holder reuses index 198. "layout/view_recent_search_item_0" gives
        // TitleTextBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_holder, LAYOUT_VIEWRECENTSEARCHITEM);
        // R.layout.text_pair_layout reuses index 220. It returns TextBinding2 for
        // "layout/view_see_option_button_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_pair_layout, LAYOUT_VIEWSEEOPTIONBUTTON);
        // R.layout.text_recycler reuses index 51. It yields FragmentCategoryBinding under
        // "layout/fragment_category_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_recycler, LAYOUT_FRAGMENTCATEGORY);
        // R.layout.tile reuses index 174. "layout/view_navigation_bar_tab_0" gives
        // TileBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile, LAYOUT_VIEWNAVIGATIONBARTAB);
        // R.layout.tile_layout reuses index 121. It returns CategoryCardBinding for
        // "layout/view_category_tile_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile_layout, LAYOUT_VIEWCATEGORYTILE);
        // R.layout.title_recycler reuses index 184. It yields TitleRecyclerBindingImpl under
        // "layout/view_preiskick_carousel_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_recycler, LAYOUT_VIEWPREISKICKCAROUSEL);
        // R.layout.video_player reuses index 28. The tag for that index yields VideoBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player, LAYOUT_ACTIVITYYOUTUBEVIDEO);
        // R.layout.web_view reuses index 27. "layout/activity_webview_0" gives
        // ToolbarWebViewBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view, LAYOUT_ACTIVITYWEBVIEW);
        // R.layout.activity_corner_layout reuses index 25. It returns HeaderLayoutBinding for
        // "layout/activity_three_sixty_image_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_corner_layout, LAYOUT_ACTIVITYTHREESIXTYIMAGE);
        // R.layout.search_header reuses index 70, the last extra resource id. It yields
        // SearchHeaderBinding under "layout/fragment_perform_search_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_header, LAYOUT_FRAGMENTPERFORMSEARCH);
    }

    /**
     * Returns null for any resource id missing from INTERNAL_LAYOUT_ID_LOOKUP. It throws for a
     * known id whose root has no tag or the wrong tag, and otherwise builds a new binding on every
     * call. Nothing is cached, so two calls with the same view construct two binding objects.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // layoutId is a resource id, not one of the LAYOUT_ constants. It is first mapped to the
        // small constant so the switch can work on a dense 1..270 range. For example,
        // R.layout.fragment_home maps to 62 (LAYOUT_FRAGMENTHOME).
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Every stored index is positive, so this test separates handled layouts from unknown
        // ones. An unknown id skips the tag read entirely and reaches the final return null.
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known, so a view without a tag is rejected only
            // for layouts this mapper handles.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag is reported before the switch picks a case, so this message names
                // no layout and uses a plain RuntimeException rather than
                // IllegalArgumentException.
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: compare the root tag with the "layout/<name>_0"
            // literal of that case's own layout, build the binding from component and view on a
            // match, and otherwise throw. equals is called on the literal, so a tag of another
            // type, such as an Integer, simply fails the match.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYANALYTICSPERMISSION: {
                    if ("layout/activity_analytics_permission_0".equals(tag)) {
                        return new SimpleContainerBinding(component, view);
                    }
                    // The tag is appended by string concatenation. For example, a root tagged
                    // "layout/other_0" gives the message ending "Received: layout/other_0".
                    throw new IllegalArgumentException("The tag for activity_analytics_permission is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHECKOUTREQUESTEMAIL: {
                    if ("layout/activity_checkout_request_email_0".equals(tag)) {
                        return new ToolbarFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_checkout_request_email is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDROPSHIPVOUCHER: {
                    if ("layout/activity_dropship_voucher_0".equals(tag)) {
                        return new LoadingToolbarBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dropship_voucher is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYENTRY: {
                    if ("layout/activity_entry_0".equals(tag)) {
                        return new ProductDetailBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_entry is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFILTER: {
                    if ("layout/activity_filter_0".equals(tag)) {
                        return new PageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYIMAGELISTVIEWER: {
                    if ("layout/activity_image_list_viewer_0".equals(tag)) {
                        return new ViewPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_list_viewer is invalid. Received: " + tag);
                }
                // Reached by R.layout.activity_image_viewer and by R.layout.photo_gallery. A
                // photo_gallery root tagged "layout/photo_gallery_0" would still land here and
                // throw with activity_image_viewer in the message.
                case  LAYOUT_ACTIVITYIMAGEVIEWER: {
                    if ("layout/activity_image_viewer_0".equals( tag)) {
                        return new PhotoGalleryBindingImpl( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: "+ tag);
                }
                // Reached by R.layout.activity_image_viewer_list and R.layout.image_list_viewer.
                // Both resource ids share this tag requirement and this binding class.
                case  LAYOUT_ACTIVITYIMAGEVIEWERLIST: {
                    if ("layout/activity_image_viewer_list_0".equals( tag)) {
                        return new OfflineOnlineBarBinding2( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_viewer_list is invalid. Received: "+ tag);
                }
                // Entered for R.layout.activity_login and R.layout.activity_form. getLayoutId maps
                // the tag back only to activity_login.
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals( tag)) {
                        return new ActivityFormBindingImpl( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: "+ tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals( tag)) {
                        return new MainScreenContentBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: "+ tag);
                }
                // Two resource ids land here: activity_main_language_selection and
                // activity_language.
                case  LAYOUT_ACTIVITYMAINLANGUAGESELECTION: {
                    if ("layout/activity_main_language_selection_0".equals( tag)) {
                        return new ContainerBinding3( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_language_selection is invalid. Received: "+ tag);
                }
                case  LAYOUT_ACTIVITYNEWMAIN: {
                    if ("layout/activity_new_main_0".equals( tag)) {
                        return new MainScreenWithOfflineBarBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_new_main is invalid. Received: "+ tag);
                }
                // PagerScreenBinding is also built for index 26. A change to that class affects
                // both the pdf viewer and walkthrough activities.
                case  LAYOUT_ACTIVITYPDFVIEWER: {
                    if ("layout/activity_pdf_viewer_0".equals( tag)) {
                        return new PagerScreenBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: "+ tag);
                }
                // Entered for R.layout.activity_product_video and R.layout.player, with one tag
                // and one binding class for both.
                case  LAYOUT_ACTIVITYPRODUCTVIDEO: {
                    if ("layout/activity_product_video_0".equals( tag)) {
                        return new OfflineBarPlayerBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_product_video is invalid. Received: "+ tag);
                }
                case  LAYOUT_ACTIVITYREGISTRATION: {
                    if ("layout/activity_registration_0".equals( tag)) {
                        return new ToolbarLoaderBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: "+ tag);
                }
                case  LAYOUT_ACTIVITYREGISTRATIONCONFIRMATIONEMAIL: {
                    if ("layout/activity_registration_confirmation_email_0".equals( tag)) {
                        return new LinkPanelBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_registration_confirmation_email is invalid. Received: "+ tag);
                }
                // Also reached by R.layout.scroll_buttons. ButtonPairBinding is built for index 43
                // too, so three resource ids can produce this class.
                case  LAYOUT_ACTIVITYRESETPASSWORD: {
                    if ("layout/activity_reset_password_0".equals( tag)) {
                        return new ButtonPairBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: "+ tag);
                }
                case  LAYOUT_ACTIVITYSEARCH: {
                    if ("layout/activity_search_0".equals( tag)) {
                        return new ActivitySearchBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: "+ tag);
                }
                case  LAYOUT_ACTIVITYSESSIONEXPIRED: {
                    if ("layout/activity_session_expired_0".equals( tag)) {
                        return new PrimaryButtonPanelBindingImpl( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_session_expired is invalid. Received: "+ tag);
                }
                case  LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals( tag)) {
                        return new LoaderLayoutBindingImpl( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: "+ tag);
                }
                case  LAYOUT_ACTIVITYSOCIALLOGIN: {
                    if ("layout/activity_social_login_0".equals( tag)) {
                        return new LoaderScreenBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_social_login is invalid. Received: "+ tag);
                }
                case  LAYOUT_ACTIVITYSORTINGITEM: {
                    if ("layout/activity_sorting_item_0".equals( tag)) {
                        return new ListBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sorting_item is invalid. Received: "+ tag);
                }
                // Serves R.layout.activity_subfilter_slider and R.layout.filter_screen.
                case  LAYOUT_ACTIVITYSUBFILTERSLIDER: {
                    if ("layout/activity_subfilter_slider_0".equals( tag)) {
                        return new FilterScreenBindingImpl( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_subfilter_slider is invalid. Received: "+ tag);
                }
                // Serves R.layout.activity_subfilter_standard and R.layout.abstract_filter_screen.
                // The tag literal is the only check that separates this case from the slider case
                // above.
                case  LAYOUT_ACTIVITYSUBFILTERSTANDARD: {
                    if ("layout/activity_subfilter_standard_0".equals( tag)) {
                        return new ScreenBinding2( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_subfilter_standard is invalid. Received: "+ tag);
                }
                // Also reached by R.layout.activity_corner_layout. Any tag other than this case's
                // own literal throws here.
                case  LAYOUT_ACTIVITYTHREESIXTYIMAGE: {
                    if ("layout/activity_three_sixty_image_0".equals( tag)) {
                        return new HeaderLayoutBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_three_sixty_image is invalid. Received: "+ tag);
                }
                // Shares PagerScreenBinding with index 13. The tag literal is what keeps the two
                // layouts apart.
                case  LAYOUT_ACTIVITYWALKTHROUGH: {
                    if ("layout/activity_walkthrough_0".equals( tag)) {
                        return new PagerScreenBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_walkthrough is invalid. Received: "+ tag);
                }
                // Example: R.layout.web_view gives index 27 here. If its root is tagged
                // "layout/activity_webview_0", the result is a ToolbarWebViewBinding; any other
                // tag throws with activity_webview in the message.
                case  LAYOUT_ACTIVITYWEBVIEW: {
                    if ("layout/activity_webview_0".equals( tag)) {
                        return new ToolbarWebViewBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: "+ tag);
                }
                // Also the target of R.layout.video_player.
                case  LAYOUT_ACTIVITYYOUTUBEVIDEO: {
                    if ("layout/activity_youtube_video_0".equals( tag)) {
                        return new VideoBindingImpl( component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_youtube_video is invalid. Received: "+ tag);
                }
                // Also the target of R.layout.input_form. The binding built is
                // InputFormBindingImpl, whatever the case's own layout name suggests.
                case  LAYOUT_BUTTONBASKET: {
                    if ("layout/button_basket_0".equals( tag)) {
                        return new InputFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for button_basket is invalid. Received: "+ tag);
                }
                // Also the target of R.layout.edit_field.
                case  LAYOUT_BUTTONBASKETBIG: {
                    if ("layout/button_basket_big_0".equals( tag)) {
                        return new EditFieldBindingImpl( component, view);
                    }
                    throw new IllegalArgumentException("The tag for button_basket_big is invalid. Received: "+ tag);
                }
                case  LAYOUT_BUTTONBASKETFIXED: {
                    if ("layout/button_basket_fixed_0".equals( tag)) {
                        return new InputFieldBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for button_basket_fixed is invalid. Received: "+ tag);
                }
                // Also reached through R.layout.constraint_row.
                case  LAYOUT_BUTTONGENERAL: {
                    if ("layout/button_general_0".equals( tag)) {
                        return new SpacedBindingImpl( component, view);
                    }
                    throw new IllegalArgumentException("The tag for button_general is invalid. Received: "+ tag);
                }
                // One of many cases that build PlaceholderBinding. Those layouts get the same
                // binding class and differ only by their tag.
                case  LAYOUT_BUTTONGENERALSMALL: {
                    if ("layout/button_general_small_0".equals( tag)) {
                        return new PlaceholderBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for button_general_small is invalid. Received: "+ tag);
                }
                // Also reached through R.layout.image_card.
                case  LAYOUT_BUTTONGENERIC: {
                    if ("layout/button_generic_0".equals( tag)) {
                        return new ImageCardBindingImpl( component, view);
                    }
                    throw new IllegalArgumentException("The tag for button_generic is invalid. Received: "+ tag);
                }
                case  LAYOUT_BUTTONSOCIAL: {
                    if ("layout/button_social_0".equals( tag)) {
                        return new ButtonSocialBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for button_social is invalid. Received: "+ tag);
                }
                case  LAYOUT_CONTENTTILEBUTTON: {
                    if ("layout/content_tile_button_0".equals( tag)) {
                        return new ButtonBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_tile_button is invalid. Received: "+ tag);
                }
                // Also reached through a second resource id put with index 37.
                case  LAYOUT_DIALOGBASEALDI: {
                    if ("layout/dialog_base_aldi_0".equals( tag)) {
                        return new ButtonScrollBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_base_aldi is invalid. Received: "+ tag);
                }
                // Also reached through R.layout.buttons_scroll.
                case  LAYOUT_DIALOGFILECHOOSER: {
                    if ("layout/dialog_file_chooser_0".equals( tag)) {
                        return new DialogButtonsBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_file_chooser is invalid. Received: "+ tag);
                }
                case  LAYOUT_DIALOGLIEFERT: {
                    if ("layout/dialog_liefert_0".equals( tag)) {
                        return new PlaceholderBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_liefert is invalid. Received: "+ tag);
                }
                // Also reached through R.layout.button_card.
                case  LAYOUT_DIALOGLONGTEXT: {
                    if ("layout/dialog_long_text_0".equals( tag)) {
                        return new ButtonRowBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_long_text is invalid. Received: "+ tag);
                }
                case  LAYOUT_DIALOGMAINTENANCEMODE: {
                    if ("layout/dialog_maintenance_mode_0".equals( tag)) {
                        return new PlaceholderBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_maintenance_mode is invalid. Received: "+ tag);
                }
                // Also reached through R.layout.card_button. Its class ButtonPairBinding3 is
                // distinct from the ButtonPairBinding built at 17 and 43.
                case  LAYOUT_DIALOGOFFLINE: {
                    if ("layout/dialog_offline_0".equals( tag)) {
                        return new ButtonPairBinding3( component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_offline is invalid. Received: "+ tag);
                }
                // Builds ButtonPairBinding, the same class as index 17.
                case  LAYOUT_DIALOGPERMISSIONDENIED: {
                    if ("layout/dialog_permission_denied_0".equals( tag)) {
                        return new ButtonPairBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_permission_denied is invalid. Received: "+ tag);
                }
                // Also reached through R.layout.product_list.
                case  LAYOUT_DIALOGRATINGREVIEW: {
                    if ("layout/dialog_rating_review_0".equals( tag)) {
                        return new StoreListBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rating_review is invalid. Received: "+ tag);
                }
                // Also reached through R.layout.more_list. TextListBinding is built for index 66
                // as well.
                case  LAYOUT_DIALOGSHARE: {
                    if ("layout/dialog_share_0".equals( tag)) {
                        return new TextListBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: "+ tag);
                }
                case  LAYOUT_FRAGMENTANALYTICSCONSENT: {
                    if ("layout/fragment_analytics_consent_0".equals( tag)) {
                        return new ActionButtonsBindingImpl( component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_analytics_consent is invalid. Received: "+ tag);
                }
                case  LAYOUT_FRAGMENTBASEMAIN: {
                    if ("layout/fragment_base_main_0".equals( tag)) {
                        return new FragmentBaseMainBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_base_main is invalid. Received: "+ tag);
                }
                case  LAYOUT_FRAGMENTBASEWEBVIEW: {
                    if ("layout/fragment_base_web_view_0".equals( tag)) {
                        return new WebViewScreenBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_base_web_view is invalid. Received: "+ tag);
                }
                // Also reached through R.layout.content_list.
                case  LAYOUT_FRAGMENTBASKET: {
                    if ("layout/fragment_basket_0".equals( tag)) {
                        return new BasketBinding( component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_basket is invalid. Received: "+ tag);
                }
                case  LAYOUT_FRAGMENTCATEGORIESSPECIALBUYS: {
                    if ("layout/fragment_categories_special_buys_0".equals( tag)) {
                        return new RecyclerBindingImpl( component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_categories_special_buys is invalid. Received: "+ tag);
                }
                // Also reached through R.layout.text_recycler.
                case  LAYOUT_FRAGMENTCATEGORY: {
                    if ("layout/fragment_category_0".equals(tag)) {
                        return new FragmentCategoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHANGEEMAIL: {
                    if ("layout/fragment_change_email_0".equals(tag)) {
                        return new EditTextFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_change_email is invalid. Received: " + tag);
                }
                // Also reached through R.layout.form.
                case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
                    if ("layout/fragment_change_password_0".equals(tag)) {
                        return new FormEditTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDEACTIVATEACCOUNT: {
                    if ("layout/fragment_deactivate_account_0".equals(tag)) {
                        return new DetailsScrollBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_deactivate_account is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDEACTIVATEACCOUNTPASSWORD: {
                    if ("layout/fragment_deactivate_account_password_0".equals(tag)) {
                        return new TextInputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_deactivate_account_password is invalid. Received: " + tag);
                }
                // Also reached through R.layout.spinner_list.
                case  LAYOUT_FRAGMENTDEBUGINFORMATION: {
                    if ("layout/fragment_debug_information_0".equals(tag)) {
                        return new SpinnerListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_debug_information is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDELIVERYRETURNS: {
                    if ("layout/fragment_delivery_returns_0".equals(tag)) {
                        return new DetailBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_delivery_returns is invalid. Received: " + tag);
                }
                // Also reached through R.layout.recycler_text.
                case  LAYOUT_FRAGMENTDELIVERYRETURNSNODROPSHIP: {
                    if ("layout/fragment_delivery_returns_no_dropship_0".equals(tag)) {
                        return new ScrollListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_delivery_returns_no_dropship is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDROPSHIPVOUCHERCONFIRMATION: {
                    if ("layout/fragment_dropship_voucher_confirmation_0".equals(tag)) {
                        return new CardDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dropship_voucher_confirmation is invalid. Received: " + tag);
                }
                // Also reached through R.layout.input_layout.
                case  LAYOUT_FRAGMENTDROPSHIPVOUCHERENTRY: {
                    if ("layout/fragment_dropship_voucher_entry_0".equals(tag)) {
                        return new InputLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dropship_voucher_entry is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFAVOURITERECIPES: {
                    if ("layout/fragment_favourite_recipes_0".equals(tag)) {
                        return new FragmentFavouriteRecipesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favourite_recipes is invalid. Received: " + tag);
                }
                // R.layout.info_message_base resolves to 62 as well. getLayoutId still sends the
                // tag only to R.layout.fragment_home.
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new InfoMessageBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                // HeaderBinding is also built for index 160, the language selection view.
                case  LAYOUT_FRAGMENTINFOSCREEN: {
                    if ("layout/fragment_info_screen_0".equals(tag)) {
                        return new HeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_info_screen is invalid. Received: " + tag);
                }
                // Also reached through R.layout.recycler_button.
                case  LAYOUT_FRAGMENTLANGUAGESELECTION: {
                    if ("layout/fragment_language_selection_0".equals(tag)) {
                        return new RecyclerButtonBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_language_selection is invalid. Received: " + tag);
                }
                // RowDetailsBinding is also the result for index 67.
                case  LAYOUT_FRAGMENTMANUFACTURERINFORMATION: {
                    if ("layout/fragment_manufacturer_information_0".equals(tag)) {
                        return new RowDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_manufacturer_information is invalid. Received: " + tag);
                }
                // Builds TextListBinding, the same class as index 45.
                case  LAYOUT_FRAGMENTMORE: {
                    if ("layout/fragment_more_0".equals(tag)) {
                        return new TextListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
                }
                // Builds RowDetailsBinding, the same class as index 65.
                case  LAYOUT_FRAGMENTMYACCOUNT: {
                    if ("layout/fragment_my_account_0".equals(tag)) {
                        return new RowDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMYLIST: {
                    if ("layout/fragment_my_list_0".equals(tag)) {
                        return new ShoppingListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_list is invalid. Received: " + tag);
                }
                // Also reached through R.layout.photo_view.
                case  LAYOUT_FRAGMENTPDFVIEWER: {
                    if ("layout/fragment_pdf_viewer_0".equals(tag)) {
                        return new PhotoViewBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
                }
                // Also reached through R.layout.search_header.
                case  LAYOUT_FRAGMENTPERFORMSEARCH: {
                    if ("layout/fragment_perform_search_0".equals(tag)) {
                        return new SearchHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_perform_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPERMISSIONNEWS: {
                    if ("layout/fragment_permission_news_0".equals(tag)) {
                        return new TripleTileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_permission_news is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPERMISSIONTOGGLESCREEN: {
                    if ("layout/fragment_permission_toggle_screen_0".equals(tag)) {
                        return new SwitchRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_permission_toggle_screen is invalid. Received: " + tag);
                }
                // Also reached through R.layout.recycler_tooltip.
                case  LAYOUT_FRAGMENTPREISKICKPRODUCTS: {
                    if ("layout/fragment_preiskick_products_0".equals(tag)) {
                        return new FragmentPreiskickProductsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_preiskick_products is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRODUCTDESCRIPTION: {
                    if ("layout/fragment_product_description_0".equals(tag)) {
                        return new NestedScrollBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_product_description is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRODUCTDETAILSPAGE: {
                    if ("layout/fragment_product_details_page_0".equals(tag)) {
                        return new CatalogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_product_details_page is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRODUCTINGREDIENTS: {
                    if ("layout/fragment_product_ingredients_0".equals(tag)) {
                        return new GuidelineTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_product_ingredients is invalid. Received: " + tag);
                }
                // Also reached through R.layout.recycler.
                case  LAYOUT_FRAGMENTPRODUCTLISTPAGE: {
                    if ("layout/fragment_product_list_page_0".equals(tag)) {
                        return new FragmentProductListPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_product_list_page is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRODUCTNUTRITIONANDGENERALINFO: {
                    if ("layout/fragment_product_nutrition_and_general_info_0".equals(tag)) {
                        return new ScrollableSectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_product_nutrition_and_general_info is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRECIPEDETAILSPAGE: {
                    if ("layout/fragment_recipe_details_page_0".equals(tag)) {
                        return new CatalogProductBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recipe_details_page is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRECIPEINGREDIENTS: {
                    if ("layout/fragment_recipe_ingredients_0".equals(tag)) {
                        return new SecondaryButtonListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recipe_ingredients is invalid. Received: " + tag);
                }
                // Builds PlaceholderBinding, like many other cases.
                case  LAYOUT_FRAGMENTRECIPELISTPAGE: {
                    if ("layout/fragment_recipe_list_page_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recipe_list_page is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRECIPEMETHOD: {
                    if ("layout/fragment_recipe_method_0".equals(tag)) {
                        return new RecyclerBinding3Impl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recipe_method is invalid. Received: " + tag);
                }
                // The case for 324 sits between 82 and 83. Case order in a switch has no effect on
                // which case runs.
                case  LAYOUT_FRAGMENTMETHODSTEPSSIMPLE: {
                    if ("layout/fragment_method_steps_simple_0".equals(tag)) {
                        return new ListBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_method_steps_simple is invalid. Received: " + tag);
                }
                // The case for 325.
                case  LAYOUT_VIEWCARDICONTEXT: {
                    if ("layout/view_card_icon_text_0".equals(tag)) {
                        return new ViewCardIconTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_card_icon_text is invalid. Received: " + tag);
                }
                // The case for 326.
                case  LAYOUT_VIEWCARDICONTEXTCOLUMN: {
                    if ("layout/view_card_icon_text_column_0".equals(tag)) {
                        return new ViewCardIconTextColumnBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_card_icon_text_column is invalid. Received: " + tag);
                }
                // Builds PlaceholderBinding.
                case  LAYOUT_FRAGMENTRECIPENUTRITIONPAGE: {
                    if ("layout/fragment_recipe_nutrition_page_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recipe_nutrition_page is invalid. Received: " + tag);
                }
                // Also reached through R.layout.recycler_only.
                case  LAYOUT_FRAGMENTRECIPES: {
                    if ("layout/fragment_recipes_0".equals(tag)) {
                        return new RecyclerOnlyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recipes is invalid. Received: " + tag);
                }
                // Also reached through R.layout.edit_text_layout.
                case  LAYOUT_FRAGMENTREGISTRATIONEMAIL: {
                    if ("layout/fragment_registration_email_0".equals(tag)) {
                        return new EditTextLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_registration_email is invalid. Received: " + tag);
                }
                // Also reached through R.layout.strength_input.
                case  LAYOUT_FRAGMENTREGISTRATIONPASSWORD: {
                    if ("layout/fragment_registration_password_0".equals(tag)) {
                        return new StrengthInputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_registration_password is invalid. Received: " + tag);
                }
                // Reached by fragment_registration_username and by
                // view_pager_page_registration_username. Both must present this one tag.
                case  LAYOUT_FRAGMENTREGISTRATIONUSERNAME: {
                    if ("layout/fragment_registration_username_0".equals(tag)) {
                        return new FragmentRegistrationUsernameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_registration_username is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREMOVESHEET: {
                    if ("layout/fragment_remove_sheet_0".equals(tag)) {
                        return new ButtonsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_remove_sheet is invalid. Received: " + tag);
                }
                // RecyclerContainerBinding2 is also built for index 284, recycler_binding.
                case  LAYOUT_FRAGMENTSALESDATESSPECIALBUYS: {
                    if ("layout/fragment_sales_dates_special_buys_0".equals(tag)) {
                        return new RecyclerContainerBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sales_dates_special_buys is invalid. Received: " + tag);
                }
                // Also reached through R.layout.search_suggestions.
                case  LAYOUT_FRAGMENTSEARCHSUGGESTION: {
                    if ("layout/fragment_search_suggestion_0".equals(tag)) {
                        return new SearchSuggestionsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_suggestion is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCHTAB: {
                    if ("layout/fragment_search_tab_0".equals(tag)) {
                        return new ContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_tab is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGSMAIN: {
                    if ("layout/fragment_settings_main_0".equals(tag)) {
                        return new FiveItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings_main is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGSSTORE: {
                    if ("layout/fragment_settings_store_0".equals(tag)) {
                        return new StoreDetailsContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings_store is invalid. Received: " + tag);
                }
                // Also reached through R.layout.recycler_list. RecyclerListBindingImpl is built
                // for index 168 too.
                case  LAYOUT_FRAGMENTSHOP: {
                    if ("layout/fragment_shop_0".equals(tag)) {
                        return new RecyclerListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTORES: {
                    if ("layout/fragment_stores_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_stores is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTABSSPECIALBUYS: {
                    if ("layout/fragment_tabs_special_buys_0".equals(tag)) {
                        return new TabPagerBinding5(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tabs_special_buys is invalid. Received: " + tag);
                }
                // CatalogDetailBindingImpl is also the result for index 122, closed store details.
                case  LAYOUT_FRAGMENTWARRANTY: {
                    if ("layout/fragment_warranty_0".equals(tag)) {
                        return new CatalogDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_warranty is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTEMPTYSTATE: {
                    if ("layout/layout_empty_state_0".equals(tag)) {
                        return new EmptyStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_empty_state is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTNORESULTSEMPTYFILTERSTATE: {
                    if ("layout/layout_no_results_empty_filter_state_0".equals(tag)) {
                        return new LayoutNoResultsEmptyFilterStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_no_results_empty_filter_state is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTNORESULTSSTATE: {
                    if ("layout/layout_no_results_state_0".equals(tag)) {
                        return new PrimaryButtonHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_no_results_state is invalid. Received: " + tag);
                }
                // Also reached through R.layout.link.
                case  LAYOUT_PRODUCTDELIVERYANDRETURNSLISTITEM: {
                    if ("layout/product_delivery_and_returns_list_item_0".equals(tag)) {
                        return new ItemTextsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_delivery_and_returns_list_item is invalid. Received: " + tag);
                }
                // Also reached through R.layout.abstract_checkbox_item.
                case  LAYOUT_ROWADDITIONALSERVICE: {
                    if ("layout/row_additional_service_0".equals(tag)) {
                        return new CheckboxItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_additional_service is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWSUBCATEGORY: {
                    if ("layout/row_subcategory_0".equals(tag)) {
                        return new RowSubcategoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_subcategory is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBARALDI: {
                    if ("layout/toolbar_aldi_0".equals(tag)) {
                        // toolbar_aldi maps to ArticleActionsBinding. Its tag literal and its LayoutTags
                        // key must stay in step, like every other case.
                        return new ArticleActionsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_aldi is invalid. Received: " + tag);
                }
                // Also reached through R.layout.item_header.
                case  LAYOUT_VIEWAVAILABILITYINFOHEADERITEM: {
                    if ("layout/view_availability_info_header_item_0".equals(tag)) {
                        return new ItemHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_availability_info_header_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWBADGEBELOWPDPHORIZONTAL: {
                    if ("layout/view_badge_below_pdp_horizontal_0".equals(tag)) {
                        return new ImageTextBindingImpl4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_badge_below_pdp_horizontal is invalid. Received: " + tag);
                }
                // Also reached through R.layout.image_overlay.
                case  LAYOUT_VIEWBADGEPDPHORIZONTAL: {
                    if ("layout/view_badge_pdp_horizontal_0".equals(tag)) {
                        return new ImageTextBindingImpl3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_badge_pdp_horizontal is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWBADGEPDPTYPESIX: {
                    if ("layout/view_badge_pdp_type_six_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_badge_pdp_type_six is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWBADGEPDPVERTICAL: {
                    if ("layout/view_badge_pdp_vertical_0".equals(tag)) {
                        return new ImageBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_badge_pdp_vertical is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWBADGEPLPCAROUSEL: {
                    if ("layout/view_badge_plp_carousel_0".equals(tag)) {
                        return new ImageUrlBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_badge_plp_carousel is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWBADGEPRODUCTDESCRIPTION: {
                    if ("layout/view_badge_product_description_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_badge_product_description is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWBASKETHEADER: {
                    if ("layout/view_basket_header_0".equals(tag)) {
                        return new PrimaryButtonBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_basket_header is invalid. Received: " + tag);
                }
                // Also reached through R.layout.product_item.
                case  LAYOUT_VIEWBASKETPRODUCTITEM: {
                    if ("layout/view_basket_product_item_0".equals(tag)) {
                        return new ProductBasketItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_basket_product_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWBASKETVARIANT: {
                    if ("layout/view_basket_variant_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_basket_variant is invalid. Received: " + tag);
                }
                // Also reached through R.layout.product_item_2.
                case  LAYOUT_VIEWBASKETVARIANTPRODUCTITEM: {
                    if ("layout/view_basket_variant_product_item_0".equals(tag)) {
                        return new ProductItemBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_basket_variant_product_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCALENDARITEM: {
                    if ("layout/view_calendar_item_0".equals(tag)) {
                        return new CardBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_calendar_item is invalid. Received: " + tag);
                }
                // Also reached through R.layout.card_content_tile.
                case  LAYOUT_VIEWCARDCONTENTTILE: {
                    if ("layout/view_card_content_tile_0".equals(tag)) {
                        return new CardContentTileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_card_content_tile is invalid. Received: " + tag);
                }
                // Also reached through R.layout.title_list.
                case  LAYOUT_VIEWCAROUSEL: {
                    if ("layout/view_carousel_0".equals(tag)) {
                        return new TitleListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_carousel is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCAROUSELSHIMMERLAYOUT: {
                    if ("layout/view_carousel_shimmer_layout_0".equals(tag)) {
                        return new ShimmerCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_carousel_shimmer_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCATEGORYSPECIALBUYITEM: {
                    if ("layout/view_category_fentevex_item_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_category_fentevex_item is invalid. Received: " + tag);
                }
                // Also reached through R.layout.tile_layout.
                case  LAYOUT_VIEWCATEGORYTILE: {
                    if ("layout/view_category_tile_0".equals(tag)) {
                        return new CategoryCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_category_tile is invalid. Received: " + tag);
                }
                // Builds CatalogDetailBindingImpl, the same class as index 97.
                case  LAYOUT_VIEWCLOSEDSTOREDETAILS: {
                    if ("layout/view_closed_store_details_0".equals(tag)) {
                        return new CatalogDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_closed_store_details is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCOMINGSOONCARD: {
                    if ("layout/view_coming_soon_card_0".equals(tag)) {
                        return new ComingSoonCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_coming_soon_card is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCOMINGSOONGUESTCARD: {
                    if ("layout/view_coming_soon_guest_card_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_coming_soon_guest_card is invalid. Received: " + tag);
                }
                // Also reached through R.layout.coming_soon.
                case  LAYOUT_VIEWCOMINGSOONNOTIFICATIONITEM: {
                    if ("layout/view_coming_soon_notification_item_0".equals(tag)) {
                        return new ViewComingSoonNotificationItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_coming_soon_notification_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCONTENTLARGESHIMMERLAYOUT: {
                    if ("layout/view_content_large_shimmer_layout_0".equals(tag)) {
                        return new ShimmerCardBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_content_large_shimmer_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCONTENTSMALLSHIMMERLAYOUT: {
                    if ("layout/view_content_small_shimmer_layout_0".equals(tag)) {
                        return new ShimmerCardBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_content_small_shimmer_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWDEBUGITEM: {
                    if ("layout/view_debug_item_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_debug_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWDETAILCAROUSELPRODUCT: {
                    if ("layout/view_detail_carousel_product_0".equals(tag)) {
                        return new ViewDetailCarouselProductBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_detail_carousel_product is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWDETAILCAROUSELRECIPE: {
                    if ("layout/view_detail_carousel_recipe_0".equals(tag)) {
                        return new ProductCardBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_detail_carousel_recipe is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWDETAILSPRODUCTPRICE: {
                    if ("layout/view_details_product_price_0".equals(tag)) {
                        return new PriceDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_details_product_price is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWDROPSHIPNOTE: {
                    if ("layout/view_dropship_note_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_dropship_note is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWEDITTEXTLAYOUT: {
                    if ("layout/view_edit_text_layout_0".equals(tag)) {
                        return new FormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_edit_text_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWEDITTEXTNORMALLAYOUT: {
                    if ("layout/view_edit_text_normal_layout_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_edit_text_normal_layout is invalid. Received: " + tag);
                }
                // Also reached through R.layout.text_item_layout.
                case  LAYOUT_VIEWERRORMESSAGE: {
                    if ("layout/view_error_message_0".equals(tag)) {
                        return new CardBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_error_message is invalid. Received: " + tag);
                }
                // Also reached through R.layout.card_image.
                case  LAYOUT_VIEWFEATURETILE: {
                    if ("layout/view_feature_tile_0".equals(tag)) {
                        return new CardImageBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_feature_tile is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWFILTERCATEGORYROW: {
                    if ("layout/view_filter_category_row_0".equals(tag)) {
                        return new FacetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_filter_category_row is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWFILTERSELECTEDLIST: {
                    if ("layout/view_filter_selected_list_0".equals(tag)) {
                        return new FlexTagsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_filter_selected_list is invalid. Received: " + tag);
                }
                // Also reached through R.layout.checkbox_row.
                case  LAYOUT_VIEWFREETEXTITEM: {
                    if ("layout/view_free_text_item_0".equals(tag)) {
                        return new CheckableItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_free_text_item is invalid. Received: " + tag);
                }
                // Also reached through R.layout.card_item.
                case  LAYOUT_VIEWGENERICMOBILETILE: {
                    if ("layout/view_generic_mobile_tile_0".equals(tag)) {
                        return new CardItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_generic_mobile_tile is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWGOOGLESERVICEDISABLEDERROR: {
                    if ("layout/view_google_service_disabled_error_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_google_service_disabled_error is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHEROSLIDER: {
                    if ("layout/view_hero_slider_0".equals(tag)) {
                        return new TabPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_hero_slider is invalid. Received: " + tag);
                }
                // Also reached through R.layout.primary_button_layout.
                case  LAYOUT_VIEWHEROSLIDERITEM: {
                    if ("layout/view_hero_slider_item_0".equals(tag)) {
                        return new PrimaryButtonLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_hero_slider_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHEROTILE: {
                    if ("layout/view_hero_tile_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_hero_tile is invalid. Received: " + tag);
                }
                // Also reached through R.layout.card_tile.
                case  LAYOUT_VIEWHOLDERCARDCONTENTTILE: {
                    if ("layout/view_holder_card_content_tile_0".equals(tag)) {
                        return new CardTileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_card_content_tile is invalid. Received: " + tag);
                }
                // Also reached through R.layout.carousel.
                case  LAYOUT_VIEWHOLDERCAROUSELTILE: {
                    if ("layout/view_holder_carousel_tile_0".equals(tag)) {
                        return new DetailsCarouselBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_carousel_tile is invalid. Received: " + tag);
                }
                // Also reached through R.layout.category_tile.
                case  LAYOUT_VIEWHOLDERCATEGORYTILE: {
                    if ("layout/view_holder_category_tile_0".equals(tag)) {
                        return new CategoryTileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_category_tile is invalid. Received: " + tag);
                }
                // Also reached through R.layout.feature_tile.
                case  LAYOUT_VIEWHOLDERFEATURETILE: {
                    if ("layout/view_holder_feature_tile_0".equals(tag)) {
                        return new FeatureTileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_feature_tile is invalid. Received: " + tag);
                }
                // Also reached through R.layout.generic_mobile_tile.
                case  LAYOUT_VIEWHOLDERGENERICMOBILETILE: {
                    if ("layout/view_holder_generic_mobile_tile_0".equals(tag)) {
                        return new GenericMobileTileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_generic_mobile_tile is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERGREETINGTILE: {
                    if ("layout/view_holder_greeting_tile_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_greeting_tile is invalid. Received: " + tag);
                }
                // Also reached through R.layout.hero_tile.
                case  LAYOUT_VIEWHOLDERHEROTILE: {
                    if ("layout/view_holder_hero_tile_0".equals(tag)) {
                        return new ViewHolderHeroTileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_hero_tile is invalid. Received: " + tag);
                }
                // Also reached through R.layout.home_tile.
                case  LAYOUT_VIEWHOLDERHOMECONTENTTILE: {
                    if ("layout/view_holder_home_content_tile_0".equals(tag)) {
                        return new HomeContentTileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_home_content_tile is invalid. Received: " + tag);
                }
                // Also reached through R.layout.home_highlighted_tile.
                case  LAYOUT_VIEWHOLDERHOMEHIGHLIGHTTILE: {
                    if ("layout/view_holder_home_highlight_tile_0".equals(tag)) {
                        return new AccessibleIconsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_home_highlight_tile is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERMBOXTILE: {
                    if ("layout/view_holder_mbox_tile_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_mbox_tile is invalid. Received: " + tag);
                }
                // Also reached through R.layout.carousel2.
                case  LAYOUT_VIEWHOLDERPREISKICKCAROUSELTILE: {
                    if ("layout/view_holder_preiskick_carousel_tile_0".equals(tag)) {
                        return new ViewHolderPreiskickCarouselTileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_preiskick_carousel_tile is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERUNSUPPORTEDTILE: {
                    if ("layout/view_holder_unsupported_tile_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_unsupported_tile is invalid. Received: " + tag);
                }
                // Also reached through R.layout.image_item.
                case  LAYOUT_VIEWIMAGE: {
                    if ("layout/view_image_0".equals(tag)) {
                        return new PlaceholderImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_image is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWINFOMESSAGEROW: {
                    if ("layout/view_info_message_row_0".equals(tag)) {
                        return new GuidedImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_info_message_row is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWLABELCHECKBOX: {
                    if ("layout/view_label_checkbox_0".equals(tag)) {
                        return new CheckboxBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_label_checkbox is invalid. Received: " + tag);
                }
                // Builds HeaderBinding, the same class as index 63.
                case  LAYOUT_VIEWLANGUAGESELECTION: {
                    if ("layout/view_language_selection_0".equals(tag)) {
                        return new HeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_language_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWLISTHEADER: {
                    if ("layout/view_list_header_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_list_header is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWLISTPRODUCTPRICE: {
                    if ("layout/view_list_product_price_0".equals(tag)) {
                        return new ProductDetailBinding6(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_list_product_price is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWMESSAGETILE: {
                    if ("layout/view_message_tile_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_message_tile is invalid. Received: " + tag);
                }
                // Also reached through R.layout.flipper.
                case  LAYOUT_VIEWMOREHEADER: {
                    if ("layout/view_more_header_0".equals(tag)) {
                        return new ButtonFlipperBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_more_header is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWMOREITEM: {
                    if ("layout/view_more_item_0".equals(tag)) {
                        return new ImageCardBinding2Impl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_more_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWMYLISTITEM: {
                    if ("layout/view_my_list_item_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_my_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWMYLISTPRODUCTITEM: {
                    if ("layout/view_my_list_product_item_0".equals(tag)) {
                        return new ViewMyListProductItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_my_list_product_item is invalid. Received: " + tag);
                }
                // Builds RecyclerListBindingImpl, the same class as index 94.
                case  LAYOUT_VIEWMYLISTRECYCLERVIEW: {
                    if ("layout/view_my_list_recyclerview_0".equals(tag)) {
                        return new RecyclerListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_my_list_recyclerview is invalid. Received: " + tag);
                }
                // LabelledImageBindingImpl is written with its full package path because it is not
                // among the imports.
                case  LAYOUT_VIEWMYSHOPPINGLISTEMPTYSTATE: {
                    if ("layout/view_my_shopping_list_empty_state_0".equals(tag)) {
                        return new app.databinding.LabelledImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_my_shopping_list_empty_state is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWMYSHOPPINGLISTITEM: {
                    if ("layout/view_my_shopping_list_item_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_my_shopping_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWMYSHOPPINGLISTNORMAL: {
                    if ("layout/view_my_shopping_list_normal_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_my_shopping_list_normal is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWMYLISTTICKOFFHEADER: {
                    if ("layout/view_mylist_tickoff_header_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_mylist_tickoff_header is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWNAVIGATIONBAR: {
                    if ("layout/view_navigation_bar_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_navigation_bar is invalid. Received: " + tag);
                }
                // Also reached through R.layout.tile.
                case  LAYOUT_VIEWNAVIGATIONBARTAB: {
                    if ("layout/view_navigation_bar_tab_0".equals(tag)) {
                        return new TileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_navigation_bar_tab is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWNOSTORESFOUND: {
                    if ("layout/view_no_stores_found_0".equals(tag)) {
                        return new NoStoresFoundBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_no_stores_found is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWNUTRIENTROW: {
                    if ("layout/view_nutrient_row_0".equals(tag)) {
                        return new TextPairBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_nutrient_row is invalid. Received: " + tag);
                }
                // Also reached through R.layout.text_buttons.
                case  LAYOUT_VIEWOFFLINEERRORSKELETON: {
                    if ("layout/view_offline_error_skeleton_0".equals(tag)) {
                        return new ViewOfflineErrorSkeletonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_offline_error_skeleton is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWOFFLINEONLINEBAR: {
                    if ("layout/view_offline_online_bar_0".equals(tag)) {
                        return new ViewOfflineOnlineBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_offline_online_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWONETRUSTGDPRDIALOG: {
                    if ("layout/view_onetrust_gdpr_dialog_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_onetrust_gdpr_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWONLINEONLYPRODUCTTAG: {
                    if ("layout/view_online_only_product_tag_0".equals(tag)) {
                        return new RelativeTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_online_only_product_tag is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWONSALENOWTITLE: {
                    if ("layout/view_onsalenow_title_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_onsalenow_title is invalid. Received: " + tag);
                }
                // Also reached through R.layout.mabe_item.
                case  LAYOUT_VIEWPDPASSETLIST: {
                    if ("layout/view_pdp_asset_list_0".equals(tag)) {
                        return new TitleTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_pdp_asset_list is invalid. Received: " + tag);
                }
                // This binding's constructor takes an array of roots, so the lone view is wrapped
                // in an array of length 1. The array overload below builds the same class from
                // every root.
                case  LAYOUT_VIEWPDPBUTTON: {
                    if ("layout/view_pdp_button_0".equals(tag)) {
                        return new ImageTextBindingImpl2(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_pdp_button is invalid. Received: " + tag);
                }
                // Also reached through R.layout.title_recycler.
                case  LAYOUT_VIEWPREISKICKCAROUSEL: {
                    if ("layout/view_preiskick_carousel_0".equals(tag)) {
                        return new TitleRecyclerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_preiskick_carousel is invalid. Received: " + tag);
                }
                // Also reached through R.layout.card.
                case  LAYOUT_VIEWPREISKICKCAROUSELPRODUCT: {
                    if ("layout/view_preiskick_carousel_product_0".equals(tag)) {
                        return new ListingItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_preiskick_carousel_product is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPREISKICKHEADERITEM: {
                    if ("layout/view_preiskick_header_item_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_preiskick_header_item is invalid. Received: " + tag);
                }
                // Also reached through R.layout.listing_item.
                case  LAYOUT_VIEWPREISKICKLISTITEM: {
                    if ("layout/view_preiskick_list_item_0".equals(tag)) {
                        return new ProductTileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_preiskick_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPREISKICKLISTPAGECOUNTHEADER: {
                    if ("layout/view_preiskick_list_page_count_header_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_preiskick_list_page_count_header is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPREISKICKSUBHEADERITEM: {
                    if ("layout/view_preiskick_subheader_item_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_preiskick_subheader_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPREISKICKTITLEITEM: {
                    if ("layout/view_preiskick_title_item_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_preiskick_title_item is invalid. Received: " + tag);
                }
                // Also reached through R.layout.flexbox.
                case  LAYOUT_VIEWPRODUCTFILTERLIST: {
                    if ("layout/view_product_filter_list_0".equals(tag)) {
                        return new FlexboxBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_filter_list is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPRODUCTFILTERTOGGLE: {
                    if ("layout/view_product_filter_toggle_0".equals(tag)) {
                        return new SwitchRowBinding3Impl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_filter_toggle is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPRODUCTFORVARIANT: {
                    if ("layout/view_product_for_variant_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_for_variant is invalid. Received: " + tag);
                }
                // Also reached through R.layout.info_message.
                case  LAYOUT_VIEWPRODUCTITEMFORVARIANT: {
                    if ("layout/view_product_item_for_variant_0".equals(tag)) {
                        return new ProductItemBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_item_for_variant is invalid. Received: " + tag);
                }
                // Also reached through R.layout.product_listing_item.
                case  LAYOUT_VIEWPRODUCTLISTITEM: {
                    if ("layout/view_product_list_item_0".equals(tag)) {
                        return new ProductListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPRODUCTLISTPAGECOUNTHEADER: {
                    if ("layout/view_product_list_page_count_header_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_list_page_count_header is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPRODUCTSTOCK: {
                    if ("layout/view_product_stock_0".equals(tag)) {
                        return new ProductStockBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_stock is invalid. Received: " + tag);
                }
                // Also reached through R.layout.text_holder.
                case  LAYOUT_VIEWRECENTSEARCHITEM: {
                    if ("layout/view_recent_search_item_0".equals(tag)) {
                        return new TitleTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_recent_search_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWRECIPEBUTTON: {
                    if ("layout/view_recipe_button_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_recipe_button is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWRECIPEINGREDIENTITEM: {
                    if ("layout/view_recipe_ingredient_item_0".equals(tag)) {
                        return new LabelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_recipe_ingredient_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWRECIPEINGREDIENTMETHODHEADERITEM: {
                    if ("layout/view_recipe_ingredient_method_header_item_0".equals(tag)) {
                        return new LabelBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_recipe_ingredient_method_header_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWRECIPEINGREDIENTSANDMETHODTAB: {
                    if ("layout/view_recipe_ingredients_and_method_tab_0".equals(tag)) {
                        return new TabPagerBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_recipe_ingredients_and_method_tab is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWRECIPEKITCHENEQUIPMENTITEM: {
                    if ("layout/view_recipe_kitchen_equipment_item_0".equals(tag)) {
                        return new ViewRecipeKitchenEquipmentItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_recipe_kitchen_equipment_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWRECIPELISTITEM: {
                    if ("layout/view_recipe_list_item_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_recipe_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWRECIPEMETHODITEM: {
                    if ("layout/view_recipe_method_item_0".equals(tag)) {
                        return new CatalogItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_recipe_method_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWRECIPENUTRITIONITEM: {
                    if ("layout/view_recipe_nutrition_item_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_recipe_nutrition_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWREGIONALPRODUCTTAG: {
                    if ("layout/view_regional_product_tag_0".equals(tag)) {
                        return new ViewRegionalProductTagBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_regional_product_tag is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWREMINDERPDP: {
                    if ("layout/view_reminder_pdp_0".equals(tag)) {
                        return new ToggleRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_reminder_pdp is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWRESETTABLEEDITTEXT: {
                    if ("layout/view_resettable_edittext_0".equals(tag)) {
                        return new SearchFieldBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_resettable_edittext is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWREVIEWCOMMENTPHOTOS: {
                    if ("layout/view_review_comment_photos_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_review_comment_photos is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWREVIEWPHOTOITEM: {
                    if ("layout/view_review_photo_item_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_review_photo_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWREVIEWPHOTOPAGER: {
                    if ("layout/view_review_photo_pager_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_review_photo_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWROWBASKETADDITIONALSERVICE: {
                    if ("layout/view_row_basket_additional_service_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_row_basket_additional_service is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWROWTITLENEXT: {
                    if ("layout/view_row_title_next_0".equals(tag)) {
                        return new ViewRowTitleNextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_row_title_next is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWROWTITLEVALUE: {
                    if ("layout/view_row_title_value_0".equals(tag)) {
                        return new ImageCaptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_row_title_value is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWROWTITLEVALUENEXT: {
                    if ("layout/view_row_title_value_next_0".equals(tag)) {
                        return new ViewRowTitleValueNextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_row_title_value_next is invalid. Received: " + tag);
                }
                // Also reached through R.layout.hint.
                case  LAYOUT_VIEWSEARCHSUGGESTION: {
                    if ("layout/view_search_suggestion_0".equals(tag)) {
                        return new SingleTextBinding6(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_search_suggestion is invalid. Received: " + tag);
                }
                // LinksBinding takes an array, so one view becomes an array of length 1. The array
                // overload covers the same layout with every root.
                case  LAYOUT_VIEWSEEMORERIGHTTEXT: {
                    if ("layout/view_see_more_right_text_0".equals(tag)) {
                        return new LinksBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_see_more_right_text is invalid. Received: " + tag);
                }
                // Same wrapping as the case above, for LinkPairBinding2.
                case  LAYOUT_VIEWSEEMORETEXT: {
                    if ("layout/view_see_more_text_0".equals(tag)) {
                        return new LinkPairBinding2(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_see_more_text is invalid. Received: " + tag);
                }
                // Also reached through R.layout.text_pair_layout.
                case  LAYOUT_VIEWSEEOPTIONBUTTON: {
                    if ("layout/view_see_option_button_0".equals(tag)) {
                        return new TextBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_see_option_button is invalid. Received: " + tag);
                }
                // Builds PlaceholderBinding2, not the PlaceholderBinding used by many other cases.
                case  LAYOUT_VIEWSHIMMERLAYOUTPLP: {
                    if ("layout/view_shimmer_layout_plp_0".equals(tag)) {
                        return new PlaceholderBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_shimmer_layout_plp is invalid. Received: " + tag);
                }
                // Also reached through R.layout.filter_bar.
                case  LAYOUT_VIEWSORTFILTERBAR: {
                    if ("layout/view_sort_filter_bar_0".equals(tag)) {
                        return new FilterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_sort_filter_bar is invalid. Received: " + tag);
                }
                // Also reached through R.layout.product_card.
                case  LAYOUT_VIEWSORTINGBAR: {
                    if ("layout/view_sorting_bar_0".equals(tag)) {
                        return new ProductCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_sorting_bar is invalid. Received: " + tag);
                }
                // Also reached through R.layout.item_sort_option.
                case  LAYOUT_VIEWSORTINGPRODUCTOPTIONITEM: {
                    if ("layout/view_sorting_product_option_item_0".equals(tag)) {
                        return new ImageTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_sorting_product_option_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSPECIALBUYCOMINGSOONHEADERITEM: {
                    if ("layout/view_fentevex_coming_soon_header_item_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_fentevex_coming_soon_header_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSPECIALBUYITEM: {
                    if ("layout/view_fentevex_item_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_fentevex_item is invalid. Received: " + tag);
                }
                // Also reached through a second resource id put with index 227.
                case  LAYOUT_VIEWSPECIALBUYNOTE: {
                    if ("layout/view_fentevex_note_0".equals(tag)) {
                        return new FenteVexItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_fentevex_note is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSPECIALBUYSEEALLITEM: {
                    if ("layout/view_fentevex_see_all_item_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_fentevex_see_all_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSTOREDETAILS: {
                    if ("layout/view_store_details_0".equals(tag)) {
                        return new ProductDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_store_details is invalid. Received: " + tag);
                }
                // Also reached through R.layout.container.
                case  LAYOUT_VIEWSTORELISTHEADER: {
                    if ("layout/view_store_list_header_0".equals(tag)) {
                        return new StoreStockBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_store_list_header is invalid. Received: " + tag);
                }
                // Also reached through R.layout.accessible.
                case  LAYOUT_VIEWSTORELISTITEM: {
                    if ("layout/view_store_list_item_0".equals(tag)) {
                        return new ProductDetailBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_store_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSTOREMARKER: {
                    if ("layout/view_store_marker_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_store_marker is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSTOREOPENINGTIMEITEM: {
                    if ("layout/view_store_opening_time_item_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_store_opening_time_item is invalid. Received: " + tag);
                }
                // TextRowBinding is also built for index 290, icon_row.
                case  LAYOUT_VIEWSTORESERVICEITEM: {
                    if ("layout/view_store_service_item_0".equals(tag)) {
                        return new TextRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_store_service_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSTORESTOCKINFO: {
                    if ("layout/view_store_stock_info_0".equals(tag)) {
                        return new StoreStockInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_store_stock_info is invalid. Received: " + tag);
                }
                // ProductGridBindingImpl is written with its full package path because it is not
                // imported.
                case  LAYOUT_VIEWSTORESLIST: {
                    if ("layout/view_stores_list_0".equals(tag)) {
                        return new app.databinding.ProductGridBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_stores_list is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSTORESMAP: {
                    if ("layout/view_stores_map_0".equals(tag)) {
                        return new MapSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_stores_map is invalid. Received: " + tag);
                }
                // Also reached through R.layout.caption.
                case  LAYOUT_VIEWSTRENGTHFINDER: {
                    if ("layout/view_strength_finder_0".equals(tag)) {
                        return new CaptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_strength_finder is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSUBFILTERCHECKBOXITEM: {
                    if ("layout/view_subfilter_checkbox_item_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_subfilter_checkbox_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSUGGESTIONLIST: {
                    if ("layout/view_suggestion_list_0".equals(tag)) {
                        return new SuggestionsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_suggestion_list is invalid. Received: " + tag);
                }
                // Named by its full path, since the class is not imported.
                case  LAYOUT_VIEWSUGGESTIONRECYCLERVIEW: {
                    if ("layout/view_suggestion_recyclerview_0".equals(tag)) {
                        return new app.databinding.ViewSuggestionRecyclerviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_suggestion_recyclerview is invalid. Received: " + tag);
                }
                // Also reached through R.layout.guideline.
                case  LAYOUT_VIEWSUGGESTIONSEARCHITEM: {
                    if ("layout/view_suggestion_search_item_0".equals(tag)) {
                        return new FacetBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_suggestion_search_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSWIPEREMOVE: {
                    if ("layout/view_swipe_remove_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_swipe_remove is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSWIPESHOPPINGLIST: {
                    if ("layout/view_swipe_shopping_list_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_swipe_shopping_list is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWTEXTLIMITLAYOUT: {
                    if ("layout/view_text_limit_layout_0".equals(tag)) {
                        return new TextPairBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_text_limit_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWTOOLTIP: {
                    if ("layout/view_tooltip_0".equals(tag)) {
                        return new ViewTooltipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_tooltip is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWVARIANTBASKETRECYCLERVIEW: {
                    if ("layout/view_variant_basket_recyclerview_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_variant_basket_recyclerview is invalid. Received: " + tag);
                }
                // Also reached through R.layout.guideline_card.
                case  LAYOUT_VIEWWALKTHROUGH: {
                    if ("layout/view_walkthrough_0".equals(tag)) {
                        return new GuidelineCardBindingImpl(component, view);
                    }
                    // This is the last case of the first 248. A new layout needs a new constant
                    // above them and its own case, like the ones that follow.
                    throw new IllegalArgumentException("The tag for view_walkthrough is invalid. Received: " + tag);
                }
                // The first of the cases for values above 248. It follows the same pattern: the
                // tag must match, or the call throws.
                case  LAYOUT_ABSTRACTTITLESUBTITLE: {
                    if ("layout/abstract_title_subtitle_0".equals(tag)) {
                        return new TitleSubtitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for abstract_title_subtitle is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPDFRENDERER: {
                    if ("layout/activity_pdf_renderer_0".equals(tag)) {
                        return new ToolbarLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pdf_renderer is invalid. Received: " + tag);
                }
                case  LAYOUT_LINKROW: {
                    if ("layout/link_row_0".equals(tag)) {
                        return new LinkRelativeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for link_row is invalid. Received: " + tag);
                }
                case  LAYOUT_LINKTEXT2: {
                    if ("layout/link_text2_0".equals(tag)) {
                        return new LinkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for link_text2 is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTING: {
                    if ("layout/listing_0".equals(tag)) {
                        return new ProductTileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for listing is invalid. Received: " + tag);
                }
                case  LAYOUT_PLACEHOLDERS: {
                    if ("layout/placeholders_0".equals(tag)) {
                        return new ShimmerScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for placeholders is invalid. Received: " + tag);
                }
                case  LAYOUT_RECYCLERLAYOUT: {
                    if ("layout/recycler_layout_0".equals(tag)) {
                        return new CounterTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHFRAGMENT: {
                    if ("layout/search_fragment_0".equals(tag)) {
                        return new ContentFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_SHIMMERLOADING: {
                    if ("layout/shimmer_loading_0".equals(tag)) {
                        return new ShimmerLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shimmer_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_TWOLABEL: {
                    if ("layout/two_label_0".equals(tag)) {
                        return new TwoLabelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for two_label is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWABSTRACTICONTEXT: {
                    if ("layout/view_abstract_icon_text_0".equals(tag)) {
                        return new ImageTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_abstract_icon_text is invalid. Received: " + tag);
                }
                // PhotosGridBinding comes from the B4 package, not a databinding package.
                case  LAYOUT_PHOTOSGRID: {
                    if ("layout/photos_grid_0".equals(tag)) {
                        return new PhotosGridBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for photos_grid is invalid. Received: " + tag);
                }
                // ReviewPhotoViewPagerBinding also comes from the B4 package.
                case  LAYOUT_REVIEWPHOTOVIEWPAGER: {
                    if ("layout/review_photo_view_pager_0".equals(tag)) {
                        return new ReviewPhotoViewPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for review_photo_view_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITTEXTNORMAL: {
                    if ("layout/edit_text_normal_0".equals(tag)) {
                        return new EditTextNormalBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_text_normal is invalid. Received: " + tag);
                }
                case  LAYOUT_BASKETVARIANTVIEW: {
                    if ("layout/basket_variant_view_0".equals(tag)) {
                        return new BasketVariantViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for basket_variant_view is invalid. Received: " + tag);
                }
                case  LAYOUT_SEEMORE: {
                    if ("layout/see_more_0".equals(tag)) {
                        return new SeeMoreBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for see_more is invalid. Received: " + tag);
                }
                case  LAYOUT_SEEMORERIGHT: {
                    if ("layout/see_more_right_0".equals(tag)) {
                        return new SeeMoreRightBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for see_more_right is invalid. Received: " + tag);
                }
                case  LAYOUT_OFFLINEONLINEBAR: {
                    if ("layout/offline_online_bar_0".equals(tag)) {
                        return new OfflineOnlineBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for offline_online_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_RATINGSUBFILTER: {
                    if ("layout/rating_subfilter_0".equals(tag)) {
                        return new RatingSubfilterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rating_subfilter is invalid. Received: " + tag);
                }
                // MainBinding is imported from presentation.screens.main.
                case  LAYOUT_MAIN: {
                    if ("layout/main_0".equals(tag)) {
                        return new MainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
                }
                case  LAYOUT_HEROSLIDER: {
                    if ("layout/hero_slider_0".equals(tag)) {
                        return new HomeHeroBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for hero_slider is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWBUTTONSMALL: {
                    if ("layout/view_button_small_0".equals(tag)) {
                        return new ConstraintTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_button_small is invalid. Received: " + tag);
                }
                // Builds PlaceholderBinding.
                case  LAYOUT_RECYCLERVIEWCONTENT: {
                    if ("layout/recycler_view_content_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_view_content is invalid. Received: " + tag);
                }
                case  LAYOUT_BASKETVARIANT: {
                    if ("layout/basket_variant_0".equals(tag)) {
                        return new BasketVariantBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for basket_variant is invalid. Received: " + tag);
                }
                // Builds RecyclerContainerBinding2, the same class as index 89.
                case  LAYOUT_RECYCLERBINDING: {
                    if ("layout/recycler_binding_0".equals(tag)) {
                        return new RecyclerContainerBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_binding is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWRECIPEBASKET: {
                    if ("layout/view_recipe_basket_0".equals(tag)) {
                        return new ViewRecipeBasketBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_recipe_basket is invalid. Received: " + tag);
                }
                // The case for 288 comes before 1801, 1802, 289, 290, 286 and 287. The order of
                // cases here is free.
                case  LAYOUT_IMAGELABEL: {
                    if ("layout/image_label_0".equals(tag)) {
                        return new ButtonLabelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_label is invalid. Received: " + tag);
                }
                // The case for 1801.
                case  LAYOUT_ITEMRECIPEDETAILSENTRY: {
                    if ("layout/item_recipe_details_entry_0".equals(tag)) {
                        return new ItemRecipeDetailsEntryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recipe_details_entry is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPRODUCTBADGETAG: {
                    if ("layout/item_product_badge_tag_0".equals(tag)) {
                        return new ItemProductBadgeTagBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_product_badge_tag is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIONCARD: {
                    if ("layout/action_card_0".equals(tag)) {
                        return new FooterLabelsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for action_card is invalid. Received: " + tag);
                }
                // The case for 290. It builds TextRowBinding, like index 234.
                case  LAYOUT_ICONROW: {
                    if ("layout/icon_row_0".equals(tag)) {
                        return new TextRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for icon_row is invalid. Received: " + tag);
                }
                case  LAYOUT_DETAILCARD: {
                    if ("layout/detail_card_0".equals(tag)) {
                        return new DetailCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for detail_card is invalid. Received: " + tag);
                }
                // ButtonPairBinding4, named by its full path, is separate from ButtonPairBinding
                // and ButtonPairBinding3.
                case  LAYOUT_BUTTONS: {
                    if ("layout/buttons_0".equals(tag)) {
                        return new app.databinding.ButtonPairBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for buttons is invalid. Received: " + tag);
                }
                // The case for 2101. Its class is named by its full path.
                case  LAYOUT_DETAILROW: {
                    if ("layout/detail_row_0".equals(tag)) {
                        return new app.databinding.DetailRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for detail_row is invalid. Received: " + tag);
                }
                // The case for 2102. Its class is named by its full path.
                case  LAYOUT_SECTIONLINK: {
                    if ("layout/section_link_0".equals(tag)) {
                        return new app.databinding.AldiLinkBinding3Impl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for section_link is invalid. Received: " + tag);
                }
                // The case for 2103.
                case  LAYOUT_VIEWPAGER: {
                    if ("layout/view_pager_0".equals(tag)) {
                        return new app.databinding.AbstractRecyclerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_pager is invalid. Received: " + tag);
                }
                // The case for 2201. WarrantyDetailBindingImpl is a different class from the
                // CatalogDetailBindingImpl built for 97 and 122.
                case  LAYOUT_CATALOGDETAIL: {
                    if ("layout/catalog_detail_0".equals(tag)) {
                        return new app.databinding.WarrantyDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for catalog_detail is invalid. Received: " + tag);
                }
                // The case for 281. The cases that follow go down to 271, in the same order as
                // their puts.
                case  LAYOUT_OPTIONITEM: {
                    if ("layout/option_item_0".equals(tag)) {
                        return new OptionItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for option_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FACETCARD: {
                    if ("layout/facet_card_0".equals(tag)) {
                        return new FacetCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for facet_card is invalid. Received: " + tag);
                }
                case  LAYOUT_CARDBASE: {
                    if ("layout/card_base_0".equals(tag)) {
                        return new CardBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for card_base is invalid. Received: " + tag);
                }
                case  LAYOUT_SCROLLFOOTER: {
                    if ("layout/scroll_footer_0".equals(tag)) {
                        return new LinearPanelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for scroll_footer is invalid. Received: " + tag);
                }
                case  LAYOUT_GUIDELINETEXT: {
                    if ("layout/guideline_text_0".equals(tag)) {
                        return new GuidelineTextBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for guideline_text is invalid. Received: " + tag);
                }
                case  LAYOUT_DESCRIPTION: {
                    if ("layout/description_0".equals(tag)) {
                        return new DescriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for description is invalid. Received: " + tag);
                }
                case  LAYOUT_SCROLLABLEBUTTONS: {
                    if ("layout/scrollable_buttons_0".equals(tag)) {
                        return new ScrollableButtonsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for scrollable_buttons is invalid. Received: " + tag);
                }
                case  LAYOUT_BUTTONSBASE: {
                    if ("layout/buttons_base_0".equals(tag)) {
                        return new ButtonsBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for buttons_base is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCATALOGDETAIL: {
                    if ("layout/item_catalog_detail_0".equals(tag)) {
                        return new OrderLabelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_catalog_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPRODUCTDESCRIPTION: {
                    if ("layout/item_product_description_0".equals(tag)) {
                        return new TextValueBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_product_description is invalid. Received: " + tag);
                }
                // The case for 271, the last in the switch.
                case  LAYOUT_ITEMSTICKYHEADER: {
                    if ("layout/item_sticky_header_0".equals(tag)) {
                        return new SingleTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sticky_header is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when INTERNAL_LAYOUT_ID_LOOKUP has no entry for layoutId. Every known index
        // returns or throws inside its case.
        return null;
    }

    // Only layouts with merge roots are bound from several root views.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] always exists below.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same lookup table as the single-view overload, so the same resource ids resolve
        // to the same indices.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown resource id returns null without reading any view's tag.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                // The same check as the single-view path, applied to the first root only.
                throw new RuntimeException("view must have a tag");
            }
            // Only three indices are handled here. Any other known index, such as 62, leaves the
            // switch without a match and returns null rather than throwing.
            switch(localizedLayoutId) {
                // Index 183. Same class and tag check as the single-view case, but every root in
                // the array is passed on.
                case  LAYOUT_VIEWPDPBUTTON: {
                    if ("layout/view_pdp_button_0".equals(tag)) {
                        return new ImageTextBindingImpl2(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_pdp_button is invalid. Received: " + tag);
                }
                // Index 218. LinksBinding receives the caller's array unchanged.
                case  LAYOUT_VIEWSEEMORERIGHTTEXT: {
                    if ("layout/view_see_more_right_text_0".equals(tag)) {
                        return new LinksBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_see_more_right_text is invalid. Received: " + tag);
                }
                // The tag is read from views[0] only. The remaining roots reach LinkPairBinding2
                // without a check here.
                case  LAYOUT_VIEWSEEMORETEXT: {
                    // A match hands the whole array to LinkPairBinding2, the same class the
                    // single-view path builds from a one-element array.
                    if ("layout/view_see_more_text_0".equals(tag)) {
                        return new LinkPairBinding2(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_see_more_text is invalid. Received: " + tag);
                }
            }
        }
        // Also reached for a known index that has no case in this switch.
        return null;
    }

    /**
     * Looks up tag strings only. Resource ids that share another layout's index have no tag of
     * their own here, so they are never returned.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same answer as an unknown tag below, so callers see one "no
        // layout" value.
        if (tag == null) {
            return 0;
        }
        // Maps a root tag back to its layout resource id. For example, "layout/fragment_home_0"
        // maps to R.layout.fragment_home, which getDataBinder then turns into 62 and a
        // InfoMessageBinding2.
        Integer tmpVal = LayoutTags.layoutTags.get(tag);
        // Unboxes the found Integer, or gives 0 on a miss. Example: "layout/activity_webview_0"
        // gives R.layout.activity_webview, never R.layout.web_view, even though both share index
        // 27.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Answers from BrNames. The first call loads that nested class and runs its static block.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for an id never put. So 0 yields "_all", 129 yields
        // "wishlisted", and 130 or -1 yields null.
        String tmpVal = BrNames.brNames.get(localId);
        return tmpVal;
    }

    /**
     * Lists the mappers from other modules; here that is only the baseAdapters mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new instance is made on every call, so callers get a different object each time.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Maps binding-variable ids to their names. The ids run from 0 to 129 with no gaps, and the
     * names must match the variable names exactly.
     */
    private static class BrNames {
        /**
         * Initial capacity 130 equals the number of ids put below, 0 through 129.
         */
        static final SparseArray<String> brNames = new SparseArray<String>(130);

        static {
            // Id 0 is "_all", the id used when every variable of a binding changes at once rather
            // than a single one.
            brNames.put(0, "_all");
            brNames.put(1, "addAllIngredientButtonText");
            brNames.put(2, "addBasketButtonText");
            brNames.put(3, "addBundleButtonEnabled");
            brNames.put(4, "addButtonEnabled");
            brNames.put(5, "addButtonState");
            brNames.put(6, "addButtonText");
            brNames.put(7, "additionalService");
            brNames.put(8, "ancestorMaxOrderExceeded");
            brNames.put(9, "ancestorMaxOrderQuantity");
            brNames.put(10, "animatedButtonState");
            brNames.put(11, "appleText");
            brNames.put(12, "applyButtonText");
            brNames.put(13, "articleType");
            brNames.put(14, "badgeImage");
            brNames.put(15, "badgeImageRectangle");
            brNames.put(16, "badgeUrl");
            brNames.put(17, "bannerViewModel");
            brNames.put(18, "basketEnabled");
            brNames.put(19, "buttonEnabled");
            brNames.put(20, "buttonText");
            brNames.put(21, "buttonVisible");
            brNames.put(22, "checked");
            brNames.put(23, "clearButtonText");
            brNames.put(24, "confirmButtonText");
            brNames.put(25, "confirmPassswordButtonText");
            brNames.put(26, "createAccountText");
            brNames.put(27, "deliveryReturnsButtonText");
            brNames.put(28, "depositPrice");
            brNames.put(29, "descriptionButtonText");
            brNames.put(30, "directionText");
            brNames.put(31, "directionsButtonText");
            brNames.put(32, "directionsText");
            brNames.put(33, "dropshipButtonText");
            brNames.put(34, "emptyStateEmptyFilterViewModel");
            brNames.put(35, "emptyStatePlpViewModel");
            brNames.put(36, "emptyStateViewModel");
            brNames.put(37, "enabled");
            brNames.put(38, "errorViewModel");
            brNames.put(39, "facebookText");
            brNames.put(40, "favourite");
            brNames.put(41, "filterButtonText");
            brNames.put(42, "findStoreButtonText");
            brNames.put(43, "forgotPasswordButtonText");
            brNames.put(44, "forgotPasswordText");
            brNames.put(45, "forgotPwdText");
            brNames.put(46, "generalButtonText");
            brNames.put(47, "googleText");
            brNames.put(48, "guestEmailConfirmButtonText");
            brNames.put(49, "guestEmailFieldText");
            brNames.put(50, "guestText");
            brNames.put(51, "hasPinCode");
            brNames.put(52, "hasStock");
            brNames.put(53, "header");
            brNames.put(54, "imageUrl");
            brNames.put(55, "ingredient");
            brNames.put(56, "ingredientHeader");
            brNames.put(57, "ingredientsButtonText");
            brNames.put(58, "isBundle");
            brNames.put(59, "isStoreListFromPDP");
            // Id 60, "item", is one of the short generic names that many layouts can bind to.
            brNames.put(60, "item");
            brNames.put(61, "language");
            brNames.put(62, "leftIconVisible");
            brNames.put(63, "liefertButtonText");
            brNames.put(64, "manufacturerInformationButtonText");
            brNames.put(65, "maxOrderQuantity");
            brNames.put(66, "model");
            brNames.put(67, "nearMeText");
            brNames.put(68, "nextButtonText");
            brNames.put(69, "nutrient");
            brNames.put(70, "nutritionAndGeneralInfoButtonText");
            brNames.put(71, "pdfAsset");
            brNames.put(72, "preiskickMoreInfoText");
            brNames.put(73, "price");
            brNames.put(74, "priceDisplayed");
            brNames.put(75, "product");
            brNames.put(76, "productEnabled");
            brNames.put(77, "productUrl");
            brNames.put(78, "quantity");
            brNames.put(79, "reminderLabel");
            brNames.put(80, "rightIconVisible");
            brNames.put(81, "salesUnit");
            brNames.put(82, "saved");
            brNames.put(83, "searchTerm");
            brNames.put(84, "secondRightIconVisible");
            brNames.put(85, "seeLessButtonText");
            brNames.put(86, "seeMoreButtonText");
            brNames.put(87, "seeOptionsQuantityText");
            brNames.put(88, "seeOptionsText");
            brNames.put(89, "selected");
            brNames.put(90, "service");
            brNames.put(91, "shouldShowBookmark");
            brNames.put(92, "shouldShowDepositType");
            brNames.put(93, "shouldShowDropShipAvailability");
            brNames.put(94, "shouldShowFavouriteButton");
            brNames.put(95, "shouldShowOptionsButtonWithQuantity");
            brNames.put(96, "shouldShowFenteVexAvailability");
            brNames.put(97, "showDepositType");
            brNames.put(98, "showMaxAmountReached");
            brNames.put(99, "showOptionsButton");
            brNames.put(100, "showOptionsButtonWithQuantity");
            brNames.put(101, "signinButtonText");
            brNames.put(102, "signinText");
            brNames.put(103, "social");
            brNames.put(104, "stock");
            brNames.put(105, "stockAmount");
            brNames.put(106, "stockAvailable");
            brNames.put(107, "stockDisplayed");
            brNames.put(108, "store");
            brNames.put(109, "storeCheckerButton");
            brNames.put(110, "storeStockCheckerButtonText");
            brNames.put(111, "suggestion");
            brNames.put(112, "swipeLeftRemoveText");
            brNames.put(113, "taxIncluded");
            brNames.put(114, "text");
            brNames.put(115, "textVisible");
            brNames.put(116, "title");
            brNames.put(117, "totalPrice");
            brNames.put(118, "totalUnitCount");
            brNames.put(119, "typeToAddText");
            brNames.put(120, "unitPrice");
            brNames.put(121, "updateEmailButtonText");
            brNames.put(122, "updatePasswordButtonText");
            brNames.put(123, "value");
            brNames.put(124, "viewModel");
            // Id 125, "visibility", is a name like any other here; it carries no meaning of its
            // own in this table.
            brNames.put(125, "visibility");
            brNames.put(126, "warrantyButtonText");
            brNames.put(127, "warrantyLinkButtonText");
            brNames.put(128, "wasPrice");
            // 129 is the last id. A new variable added here needs the next free id and must keep
            // the table free of gaps.
            brNames.put(129, "wishlisted");
        }
    }

    /**
     * Maps root tags back to layout resource ids for getLayoutId. Java initializes the nested
     * class on its first use, so the table fills on the first getLayoutId call. With initial
     * capacity 248, the HashMap starts at 256 slots and doubles to 512 once its size passes 192,
     * partway through the puts.
     */
    private static class LayoutTags {
        /**
         * The 270 entries match the 270 LAYOUT_ constants one for one. Every key has the form
         * "layout/" plus the layout name plus "_0", which is the same string getDataBinder
         * compares against.
         */
        public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(248);

        static {
            // Keys are the same literals the switch compares against. Changing a key without its
            // case, or a case without its key, makes getLayoutId and getDataBinder disagree for
            // that layout.
            layoutTags.put("layout/activity_analytics_permission_0", R.layout.activity_analytics_permission);
            layoutTags.put("layout/activity_checkout_request_email_0", R.layout.activity_checkout_request_email);
            layoutTags.put("layout/activity_dropship_voucher_0", R.layout.activity_dropship_voucher);
            layoutTags.put("layout/activity_entry_0", R.layout.activity_entry);
            layoutTags.put("layout/activity_filter_0", R.layout.activity_filter);
            layoutTags.put("layout/activity_image_list_viewer_0", R.layout.activity_image_list_viewer);
            layoutTags.put("layout/activity_image_viewer_0", R.layout.activity_image_viewer);
            layoutTags.put("layout/activity_image_viewer_list_0", R.layout.activity_image_viewer_list);
            layoutTags.put("layout/activity_login_0", R.layout.activity_login);
            layoutTags.put("layout/activity_main_0", R.layout.activity_main);
            layoutTags.put("layout/activity_main_language_selection_0", R.layout.activity_main_language_selection);
            layoutTags.put("layout/activity_new_main_0", R.layout.activity_new_main);
            layoutTags.put("layout/activity_pdf_viewer_0", R.layout.activity_pdf_viewer);
            layoutTags.put("layout/activity_product_video_0", R.layout.activity_product_video);
            layoutTags.put("layout/activity_registration_0", R.layout.activity_registration);
            layoutTags.put("layout/activity_registration_confirmation_email_0", R.layout.activity_registration_confirmation_email);
            layoutTags.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
            layoutTags.put("layout/activity_search_0", R.layout.activity_search);
            layoutTags.put("layout/activity_session_expired_0", R.layout.activity_session_expired);
            layoutTags.put("layout/activity_settings_0", R.layout.activity_settings);
            layoutTags.put("layout/activity_social_login_0", R.layout.activity_social_login);
            layoutTags.put("layout/activity_sorting_item_0", R.layout.activity_sorting_item);
            layoutTags.put("layout/activity_subfilter_slider_0", R.layout.activity_subfilter_slider);
            layoutTags.put("layout/activity_subfilter_standard_0", R.layout.activity_subfilter_standard);
            layoutTags.put("layout/activity_three_sixty_image_0", R.layout.activity_three_sixty_image);
            layoutTags.put("layout/activity_walkthrough_0", R.layout.activity_walkthrough);
            layoutTags.put("layout/activity_webview_0", R.layout.activity_webview);
            layoutTags.put("layout/activity_youtube_video_0", R.layout.activity_youtube_video);
            layoutTags.put("layout/button_basket_0", R.layout.button_basket);
            layoutTags.put("layout/button_basket_big_0", R.layout.button_basket_big);
            layoutTags.put("layout/button_basket_fixed_0", R.layout.button_basket_fixed);
            layoutTags.put("layout/button_general_0", R.layout.button_general);
            layoutTags.put("layout/button_general_small_0", R.layout.button_general_small);
            layoutTags.put("layout/button_generic_0", R.layout.button_generic);
            layoutTags.put("layout/button_social_0", R.layout.button_social);
            layoutTags.put("layout/content_tile_button_0", R.layout.content_tile_button);
            layoutTags.put("layout/dialog_base_aldi_0", R.layout.dialog_base_aldi);
            layoutTags.put("layout/dialog_file_chooser_0", R.layout.dialog_file_chooser);
            layoutTags.put("layout/dialog_liefert_0", R.layout.dialog_liefert);
            layoutTags.put("layout/dialog_long_text_0", R.layout.dialog_long_text);
            layoutTags.put("layout/dialog_maintenance_mode_0", R.layout.dialog_maintenance_mode);
            layoutTags.put("layout/dialog_offline_0", R.layout.dialog_offline);
            layoutTags.put("layout/dialog_permission_denied_0", R.layout.dialog_permission_denied);
            layoutTags.put("layout/dialog_rating_review_0", R.layout.dialog_rating_review);
            layoutTags.put("layout/dialog_share_0", R.layout.dialog_share);
            layoutTags.put("layout/fragment_analytics_consent_0", R.layout.fragment_analytics_consent);
            layoutTags.put("layout/fragment_base_main_0", R.layout.fragment_base_main);
            layoutTags.put("layout/fragment_base_web_view_0", R.layout.fragment_base_web_view);
            layoutTags.put("layout/fragment_basket_0", R.layout.fragment_basket);
            layoutTags.put("layout/fragment_categories_special_buys_0", R.layout.fragment_categories_special_buys);
            layoutTags.put("layout/fragment_category_0", R.layout.fragment_category);
            layoutTags.put("layout/fragment_change_email_0", R.layout.fragment_change_email);
            layoutTags.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
            layoutTags.put("layout/fragment_deactivate_account_0", R.layout.fragment_deactivate_account);
            layoutTags.put("layout/fragment_deactivate_account_password_0", R.layout.fragment_deactivate_account_password);
            layoutTags.put("layout/fragment_debug_information_0", R.layout.fragment_debug_information);
            layoutTags.put("layout/fragment_delivery_returns_0", R.layout.fragment_delivery_returns);
            layoutTags.put("layout/fragment_delivery_returns_no_dropship_0", R.layout.fragment_delivery_returns_no_dropship);
            layoutTags.put("layout/fragment_dropship_voucher_confirmation_0", R.layout.fragment_dropship_voucher_confirmation);
            layoutTags.put("layout/fragment_dropship_voucher_entry_0", R.layout.fragment_dropship_voucher_entry);
            layoutTags.put("layout/fragment_favourite_recipes_0", R.layout.fragment_favourite_recipes);
            layoutTags.put("layout/fragment_home_0", R.layout.fragment_home);
            layoutTags.put("layout/fragment_info_screen_0", R.layout.fragment_info_screen);
            layoutTags.put("layout/fragment_language_selection_0", R.layout.fragment_language_selection);
            layoutTags.put("layout/fragment_manufacturer_information_0", R.layout.fragment_manufacturer_information);
            layoutTags.put("layout/fragment_more_0", R.layout.fragment_more);
            layoutTags.put("layout/fragment_my_account_0", R.layout.fragment_my_account);
            layoutTags.put("layout/fragment_my_list_0", R.layout.fragment_my_list);
            layoutTags.put("layout/fragment_pdf_viewer_0", R.layout.fragment_pdf_viewer);
            layoutTags.put("layout/fragment_perform_search_0", R.layout.fragment_perform_search);
            layoutTags.put("layout/fragment_permission_news_0", R.layout.fragment_permission_news);
            layoutTags.put("layout/fragment_permission_toggle_screen_0", R.layout.fragment_permission_toggle_screen);
            layoutTags.put("layout/fragment_preiskick_products_0", R.layout.fragment_preiskick_products);
            layoutTags.put("layout/fragment_product_description_0", R.layout.fragment_product_description);
            layoutTags.put("layout/fragment_product_details_page_0", R.layout.fragment_product_details_page);
            layoutTags.put("layout/fragment_product_ingredients_0", R.layout.fragment_product_ingredients);
            layoutTags.put("layout/fragment_product_list_page_0", R.layout.fragment_product_list_page);
            layoutTags.put("layout/fragment_product_nutrition_and_general_info_0", R.layout.fragment_product_nutrition_and_general_info);
            layoutTags.put("layout/fragment_recipe_details_page_0", R.layout.fragment_recipe_details_page);
            layoutTags.put("layout/fragment_recipe_ingredients_0", R.layout.fragment_recipe_ingredients);
            layoutTags.put("layout/fragment_recipe_list_page_0", R.layout.fragment_recipe_list_page);
            layoutTags.put("layout/fragment_recipe_method_0", R.layout.fragment_recipe_method);
            // The entries for 324 to 326 sit among the recipe entries. A HashMap does not depend
            // on insertion order.
            layoutTags.put("layout/fragment_method_steps_simple_0", R.layout.fragment_method_steps_simple);
            layoutTags.put("layout/view_card_icon_text_0", R.layout.view_card_icon_text);
            layoutTags.put("layout/view_card_icon_text_column_0", R.layout.view_card_icon_text_column);
            layoutTags.put("layout/fragment_recipe_nutrition_page_0", R.layout.fragment_recipe_nutrition_page);
            layoutTags.put("layout/fragment_recipes_0", R.layout.fragment_recipes);
            layoutTags.put("layout/fragment_registration_email_0", R.layout.fragment_registration_email);
            layoutTags.put("layout/fragment_registration_password_0", R.layout.fragment_registration_password);
            // Only fragment_registration_username has an entry. The
            // view_pager_page_registration_username id that shares index 87 has no tag of its own.
            layoutTags.put("layout/fragment_registration_username_0", R.layout.fragment_registration_username);
            layoutTags.put("layout/fragment_remove_sheet_0", R.layout.fragment_remove_sheet);
            layoutTags.put("layout/fragment_sales_dates_special_buys_0", R.layout.fragment_sales_dates_special_buys);
            layoutTags.put("layout/fragment_search_suggestion_0", R.layout.fragment_search_suggestion);
            layoutTags.put("layout/fragment_search_tab_0", R.layout.fragment_search_tab);
            layoutTags.put("layout/fragment_settings_main_0", R.layout.fragment_settings_main);
            layoutTags.put("layout/fragment_settings_store_0", R.layout.fragment_settings_store);
            layoutTags.put("layout/fragment_shop_0", R.layout.fragment_shop);
            layoutTags.put("layout/fragment_stores_0", R.layout.fragment_stores);
            layoutTags.put("layout/fragment_tabs_special_buys_0", R.layout.fragment_tabs_special_buys);
            layoutTags.put("layout/fragment_warranty_0", R.layout.fragment_warranty);
            layoutTags.put("layout/layout_empty_state_0", R.layout.layout_empty_state);
            layoutTags.put("layout/layout_no_results_empty_filter_state_0", R.layout.layout_no_results_empty_filter_state);
            layoutTags.put("layout/layout_no_results_state_0", R.layout.layout_no_results_state);
            layoutTags.put("layout/product_delivery_and_returns_list_item_0", R.layout.product_delivery_and_returns_list_item);
            layoutTags.put("layout/row_additional_service_0", R.layout.row_additional_service);
            layoutTags.put("layout/row_subcategory_0", R.layout.row_subcategory);
            layoutTags.put("layout/toolbar_aldi_0", R.layout.toolbar_aldi);
            layoutTags.put("layout/view_availability_info_header_item_0", R.layout.view_availability_info_header_item);
            layoutTags.put("layout/view_badge_below_pdp_horizontal_0", R.layout.view_badge_below_pdp_horizontal);
            layoutTags.put("layout/view_badge_pdp_horizontal_0", R.layout.view_badge_pdp_horizontal);
            layoutTags.put("layout/view_badge_pdp_type_six_0", R.layout.view_badge_pdp_type_six);
            layoutTags.put("layout/view_badge_pdp_vertical_0", R.layout.view_badge_pdp_vertical);
            layoutTags.put("layout/view_badge_plp_carousel_0", R.layout.view_badge_plp_carousel);
            layoutTags.put("layout/view_badge_product_description_0", R.layout.view_badge_product_description);
            layoutTags.put("layout/view_basket_header_0", R.layout.view_basket_header);
            layoutTags.put("layout/view_basket_product_item_0", R.layout.view_basket_product_item);
            layoutTags.put("layout/view_basket_variant_0", R.layout.view_basket_variant);
            layoutTags.put("layout/view_basket_variant_product_item_0", R.layout.view_basket_variant_product_item);
            layoutTags.put("layout/view_calendar_item_0", R.layout.view_calendar_item);
            layoutTags.put("layout/view_card_content_tile_0", R.layout.view_card_content_tile);
            layoutTags.put("layout/view_carousel_0", R.layout.view_carousel);
            layoutTags.put("layout/view_carousel_shimmer_layout_0", R.layout.view_carousel_shimmer_layout);
            layoutTags.put("layout/view_category_fentevex_item_0", R.layout.view_category_fentevex_item);
            layoutTags.put("layout/view_category_tile_0", R.layout.view_category_tile);
            layoutTags.put("layout/view_closed_store_details_0", R.layout.view_closed_store_details);
            layoutTags.put("layout/view_coming_soon_card_0", R.layout.view_coming_soon_card);
            layoutTags.put("layout/view_coming_soon_guest_card_0", R.layout.view_coming_soon_guest_card);
            layoutTags.put("layout/view_coming_soon_notification_item_0", R.layout.view_coming_soon_notification_item);
            layoutTags.put("layout/view_content_large_shimmer_layout_0", R.layout.view_content_large_shimmer_layout);
            layoutTags.put("layout/view_content_small_shimmer_layout_0", R.layout.view_content_small_shimmer_layout);
            layoutTags.put("layout/view_debug_item_0", R.layout.view_debug_item);
            layoutTags.put("layout/view_detail_carousel_product_0", R.layout.view_detail_carousel_product);
            layoutTags.put("layout/view_detail_carousel_recipe_0", R.layout.view_detail_carousel_recipe);
            layoutTags.put("layout/view_details_product_price_0", R.layout.view_details_product_price);
            layoutTags.put("layout/view_dropship_note_0", R.layout.view_dropship_note);
            layoutTags.put("layout/view_edit_text_layout_0", R.layout.view_edit_text_layout);
            layoutTags.put("layout/view_edit_text_normal_layout_0", R.layout.view_edit_text_normal_layout);
            layoutTags.put("layout/view_error_message_0", R.layout.view_error_message);
            layoutTags.put("layout/view_feature_tile_0", R.layout.view_feature_tile);
            layoutTags.put("layout/view_filter_category_row_0", R.layout.view_filter_category_row);
            layoutTags.put("layout/view_filter_selected_list_0", R.layout.view_filter_selected_list);
            layoutTags.put("layout/view_free_text_item_0", R.layout.view_free_text_item);
            layoutTags.put("layout/view_generic_mobile_tile_0", R.layout.view_generic_mobile_tile);
            layoutTags.put("layout/view_google_service_disabled_error_0", R.layout.view_google_service_disabled_error);
            layoutTags.put("layout/view_hero_slider_0", R.layout.view_hero_slider);
            layoutTags.put("layout/view_hero_slider_item_0", R.layout.view_hero_slider_item);
            layoutTags.put("layout/view_hero_tile_0", R.layout.view_hero_tile);
            layoutTags.put("layout/view_holder_card_content_tile_0", R.layout.view_holder_card_content_tile);
            layoutTags.put("layout/view_holder_carousel_tile_0", R.layout.view_holder_carousel_tile);
            layoutTags.put("layout/view_holder_category_tile_0", R.layout.view_holder_category_tile);
            layoutTags.put("layout/view_holder_feature_tile_0", R.layout.view_holder_feature_tile);
            layoutTags.put("layout/view_holder_generic_mobile_tile_0", R.layout.view_holder_generic_mobile_tile);
            layoutTags.put("layout/view_holder_greeting_tile_0", R.layout.view_holder_greeting_tile);
            layoutTags.put("layout/view_holder_hero_tile_0", R.layout.view_holder_hero_tile);
            layoutTags.put("layout/view_holder_home_content_tile_0", R.layout.view_holder_home_content_tile);
            layoutTags.put("layout/view_holder_home_highlight_tile_0", R.layout.view_holder_home_highlight_tile);
            layoutTags.put("layout/view_holder_mbox_tile_0", R.layout.view_holder_mbox_tile);
            layoutTags.put("layout/view_holder_preiskick_carousel_tile_0", R.layout.view_holder_preiskick_carousel_tile);
            layoutTags.put("layout/view_holder_unsupported_tile_0", R.layout.view_holder_unsupported_tile);
            layoutTags.put("layout/view_image_0", R.layout.view_image);
            layoutTags.put("layout/view_info_message_row_0", R.layout.view_info_message_row);
            layoutTags.put("layout/view_label_checkbox_0", R.layout.view_label_checkbox);
            layoutTags.put("layout/view_language_selection_0", R.layout.view_language_selection);
            layoutTags.put("layout/view_list_header_0", R.layout.view_list_header);
            layoutTags.put("layout/view_list_product_price_0", R.layout.view_list_product_price);
            layoutTags.put("layout/view_message_tile_0", R.layout.view_message_tile);
            layoutTags.put("layout/view_more_header_0", R.layout.view_more_header);
            layoutTags.put("layout/view_more_item_0", R.layout.view_more_item);
            layoutTags.put("layout/view_my_list_item_0", R.layout.view_my_list_item);
            layoutTags.put("layout/view_my_list_product_item_0", R.layout.view_my_list_product_item);
            layoutTags.put("layout/view_my_list_recyclerview_0", R.layout.view_my_list_recyclerview);
            layoutTags.put("layout/view_my_shopping_list_empty_state_0", R.layout.view_my_shopping_list_empty_state);
            layoutTags.put("layout/view_my_shopping_list_item_0", R.layout.view_my_shopping_list_item);
            layoutTags.put("layout/view_my_shopping_list_normal_0", R.layout.view_my_shopping_list_normal);
            layoutTags.put("layout/view_mylist_tickoff_header_0", R.layout.view_mylist_tickoff_header);
            layoutTags.put("layout/view_navigation_bar_0", R.layout.view_navigation_bar);
            layoutTags.put("layout/view_navigation_bar_tab_0", R.layout.view_navigation_bar_tab);
            layoutTags.put("layout/view_no_stores_found_0", R.layout.view_no_stores_found);
            layoutTags.put("layout/view_nutrient_row_0", R.layout.view_nutrient_row);
            layoutTags.put("layout/view_offline_error_skeleton_0", R.layout.view_offline_error_skeleton);
            layoutTags.put("layout/view_offline_online_bar_0", R.layout.view_offline_online_bar);
            layoutTags.put("layout/view_onetrust_gdpr_dialog_0", R.layout.view_onetrust_gdpr_dialog);
            layoutTags.put("layout/view_online_only_product_tag_0", R.layout.view_online_only_product_tag);
            layoutTags.put("layout/view_onsalenow_title_0", R.layout.view_onsalenow_title);
            layoutTags.put("layout/view_pdp_asset_list_0", R.layout.view_pdp_asset_list);
            layoutTags.put("layout/view_pdp_button_0", R.layout.view_pdp_button);
            layoutTags.put("layout/view_preiskick_carousel_0", R.layout.view_preiskick_carousel);
            layoutTags.put("layout/view_preiskick_carousel_product_0", R.layout.view_preiskick_carousel_product);
            layoutTags.put("layout/view_preiskick_header_item_0", R.layout.view_preiskick_header_item);
            layoutTags.put("layout/view_preiskick_list_item_0", R.layout.view_preiskick_list_item);
            layoutTags.put("layout/view_preiskick_list_page_count_header_0", R.layout.view_preiskick_list_page_count_header);
            layoutTags.put("layout/view_preiskick_subheader_item_0", R.layout.view_preiskick_subheader_item);
            layoutTags.put("layout/view_preiskick_title_item_0", R.layout.view_preiskick_title_item);
            layoutTags.put("layout/view_product_filter_list_0", R.layout.view_product_filter_list);
            layoutTags.put("layout/view_product_filter_toggle_0", R.layout.view_product_filter_toggle);
            layoutTags.put("layout/view_product_for_variant_0", R.layout.view_product_for_variant);
            layoutTags.put("layout/view_product_item_for_variant_0", R.layout.view_product_item_for_variant);
            layoutTags.put("layout/view_product_list_item_0", R.layout.view_product_list_item);
            layoutTags.put("layout/view_product_list_page_count_header_0", R.layout.view_product_list_page_count_header);
            layoutTags.put("layout/view_product_stock_0", R.layout.view_product_stock);
            layoutTags.put("layout/view_recent_search_item_0", R.layout.view_recent_search_item);
            layoutTags.put("layout/view_recipe_button_0", R.layout.view_recipe_button);
            layoutTags.put("layout/view_recipe_ingredient_item_0", R.layout.view_recipe_ingredient_item);
            layoutTags.put("layout/view_recipe_ingredient_method_header_item_0", R.layout.view_recipe_ingredient_method_header_item);
            layoutTags.put("layout/view_recipe_ingredients_and_method_tab_0", R.layout.view_recipe_ingredients_and_method_tab);
            layoutTags.put("layout/view_recipe_kitchen_equipment_item_0", R.layout.view_recipe_kitchen_equipment_item);
            layoutTags.put("layout/view_recipe_list_item_0", R.layout.view_recipe_list_item);
            layoutTags.put("layout/view_recipe_method_item_0", R.layout.view_recipe_method_item);
            layoutTags.put("layout/view_recipe_nutrition_item_0", R.layout.view_recipe_nutrition_item);
            layoutTags.put("layout/view_regional_product_tag_0", R.layout.view_regional_product_tag);
            layoutTags.put("layout/view_reminder_pdp_0", R.layout.view_reminder_pdp);
            layoutTags.put("layout/view_resettable_edittext_0", R.layout.view_resettable_edittext);
            layoutTags.put("layout/view_review_comment_photos_0", R.layout.view_review_comment_photos);
            layoutTags.put("layout/view_review_photo_item_0", R.layout.view_review_photo_item);
            layoutTags.put("layout/view_review_photo_pager_0", R.layout.view_review_photo_pager);
            layoutTags.put("layout/view_row_basket_additional_service_0", R.layout.view_row_basket_additional_service);
            layoutTags.put("layout/view_row_title_next_0", R.layout.view_row_title_next);
            layoutTags.put("layout/view_row_title_value_0", R.layout.view_row_title_value);
            layoutTags.put("layout/view_row_title_value_next_0", R.layout.view_row_title_value_next);
            layoutTags.put("layout/view_search_suggestion_0", R.layout.view_search_suggestion);
            layoutTags.put("layout/view_see_more_right_text_0", R.layout.view_see_more_right_text);
            layoutTags.put("layout/view_see_more_text_0", R.layout.view_see_more_text);
            layoutTags.put("layout/view_see_option_button_0", R.layout.view_see_option_button);
            layoutTags.put("layout/view_shimmer_layout_plp_0", R.layout.view_shimmer_layout_plp);
            layoutTags.put("layout/view_sort_filter_bar_0", R.layout.view_sort_filter_bar);
            layoutTags.put("layout/view_sorting_bar_0", R.layout.view_sorting_bar);
            layoutTags.put("layout/view_sorting_product_option_item_0", R.layout.view_sorting_product_option_item);
            layoutTags.put("layout/view_fentevex_coming_soon_header_item_0", R.layout.view_fentevex_coming_soon_header_item);
            layoutTags.put("layout/view_fentevex_item_0", R.layout.view_fentevex_item);
            layoutTags.put("layout/view_fentevex_note_0", R.layout.view_fentevex_note);
            layoutTags.put("layout/view_fentevex_see_all_item_0", R.layout.view_fentevex_see_all_item);
            layoutTags.put("layout/view_store_details_0", R.layout.view_store_details);
            layoutTags.put("layout/view_store_list_header_0", R.layout.view_store_list_header);
            layoutTags.put("layout/view_store_list_item_0", R.layout.view_store_list_item);
            layoutTags.put("layout/view_store_marker_0", R.layout.view_store_marker);
            layoutTags.put("layout/view_store_opening_time_item_0", R.layout.view_store_opening_time_item);
            layoutTags.put("layout/view_store_service_item_0", R.layout.view_store_service_item);
            layoutTags.put("layout/view_store_stock_info_0", R.layout.view_store_stock_info);
            layoutTags.put("layout/view_stores_list_0", R.layout.view_stores_list);
            layoutTags.put("layout/view_stores_map_0", R.layout.view_stores_map);
            layoutTags.put("layout/view_strength_finder_0", R.layout.view_strength_finder);
            layoutTags.put("layout/view_subfilter_checkbox_item_0", R.layout.view_subfilter_checkbox_item);
            layoutTags.put("layout/view_suggestion_list_0", R.layout.view_suggestion_list);
            layoutTags.put("layout/view_suggestion_recyclerview_0", R.layout.view_suggestion_recyclerview);
            layoutTags.put("layout/view_suggestion_search_item_0", R.layout.view_suggestion_search_item);
            layoutTags.put("layout/view_swipe_remove_0", R.layout.view_swipe_remove);
            layoutTags.put("layout/view_swipe_shopping_list_0", R.layout.view_swipe_shopping_list);
            layoutTags.put("layout/view_text_limit_layout_0", R.layout.view_text_limit_layout);
            layoutTags.put("layout/view_tooltip_0", R.layout.view_tooltip);
            layoutTags.put("layout/view_variant_basket_recyclerview_0", R.layout.view_variant_basket_recyclerview);
            // This tag entry matches LAYOUT_VIEWWALKTHROUGH; the entries after it match the
            // layouts that follow it, one for each case in getDataBinder.
            layoutTags.put("layout/view_walkthrough_0", R.layout.view_walkthrough);
            // abstract_title_subtitle is the first tag for the values above 248. It resolves to
            // R.layout.abstract_title_subtitle, which the lookup maps to 249.
            layoutTags.put("layout/abstract_title_subtitle_0", R.layout.abstract_title_subtitle);
            layoutTags.put("layout/activity_pdf_renderer_0", R.layout.activity_pdf_renderer);
            layoutTags.put("layout/link_row_0", R.layout.link_row);
            layoutTags.put("layout/link_text2_0", R.layout.link_text2);
            layoutTags.put("layout/listing_0", R.layout.listing);
            layoutTags.put("layout/placeholders_0", R.layout.placeholders);
            layoutTags.put("layout/recycler_layout_0", R.layout.recycler_layout);
            layoutTags.put("layout/search_fragment_0", R.layout.search_fragment);
            layoutTags.put("layout/shimmer_loading_0", R.layout.shimmer_loading);
            layoutTags.put("layout/two_label_0", R.layout.two_label);
            layoutTags.put("layout/view_abstract_icon_text_0", R.layout.view_abstract_icon_text);
            layoutTags.put("layout/photos_grid_0", R.layout.photos_grid);
            layoutTags.put("layout/review_photo_view_pager_0", R.layout.review_photo_view_pager);
            layoutTags.put("layout/edit_text_normal_0", R.layout.edit_text_normal);
            layoutTags.put("layout/basket_variant_view_0", R.layout.basket_variant_view);
            layoutTags.put("layout/see_more_0", R.layout.see_more);
            layoutTags.put("layout/see_more_right_0", R.layout.see_more_right);
            layoutTags.put("layout/offline_online_bar_0", R.layout.offline_online_bar);
            layoutTags.put("layout/rating_subfilter_0", R.layout.rating_subfilter);
            layoutTags.put("layout/main_0", R.layout.main);
            layoutTags.put("layout/hero_slider_0", R.layout.hero_slider);
            layoutTags.put("layout/view_button_small_0", R.layout.view_button_small);
            layoutTags.put("layout/recycler_view_content_0", R.layout.recycler_view_content);
            layoutTags.put("layout/basket_variant_0", R.layout.basket_variant);
            layoutTags.put("layout/recycler_binding_0", R.layout.recycler_binding);
            layoutTags.put("layout/view_recipe_basket_0", R.layout.view_recipe_basket);
            // Entries from here follow a different order than the values 286 to 290. Only the key
            // string matters.
            layoutTags.put("layout/detail_card_0", R.layout.detail_card);
            layoutTags.put("layout/icon_row_0", R.layout.icon_row);
            layoutTags.put("layout/action_card_0", R.layout.action_card);
            layoutTags.put("layout/image_label_0", R.layout.image_label);
            layoutTags.put("layout/buttons_0", R.layout.buttons);
            // "layout/detail_row_0" resolves to R.layout.detail_row, which the lookup maps to
            // 2101.
            layoutTags.put("layout/detail_row_0", R.layout.detail_row);
            layoutTags.put("layout/section_link_0", R.layout.section_link);
            layoutTags.put("layout/view_pager_0", R.layout.view_pager);
            // "layout/catalog_detail_0" resolves to the resource id that maps to 2201.
            layoutTags.put("layout/catalog_detail_0", R.layout.catalog_detail);
            layoutTags.put("layout/option_item_0", R.layout.option_item);
            layoutTags.put("layout/facet_card_0", R.layout.facet_card);
            layoutTags.put("layout/card_base_0", R.layout.card_base);
            layoutTags.put("layout/scroll_footer_0", R.layout.scroll_footer);
            layoutTags.put("layout/guideline_text_0", R.layout.guideline_text);
            layoutTags.put("layout/description_0", R.layout.description);
            layoutTags.put("layout/scrollable_buttons_0", R.layout.scrollable_buttons);
            layoutTags.put("layout/buttons_base_0", R.layout.buttons_base);
            layoutTags.put("layout/item_catalog_detail_0", R.layout.item_catalog_detail);
            layoutTags.put("layout/item_product_description_0", R.layout.item_product_description);
            layoutTags.put("layout/item_sticky_header_0", R.layout.item_sticky_header);
            // This entry and the one after it are the last puts, although their values are 1801
            // and 1802. Insertion order has no effect on a HashMap.
            layoutTags.put("layout/item_recipe_details_entry_0", R.layout.item_recipe_details_entry);
            // "layout/item_product_badge_tag_0" resolves to R.layout.item_product_badge_tag.
            // getDataBinder then turns that id into 1802 and builds ItemProductBadgeTagBinding.
            layoutTags.put("layout/item_product_badge_tag_0", R.layout.item_product_badge_tag);
        }
    }
}
