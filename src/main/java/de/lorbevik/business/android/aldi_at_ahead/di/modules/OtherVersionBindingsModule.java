package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import app.install.AppInstallEventRepository;
import app.store.favourite.FavouriteStoreRepository;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ConfigurationRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.EntryScreenRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.EntryScreenRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ErrorRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ErrorRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.GoLiveRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.GoLiveRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.HomePageRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.HomePageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ProductListRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ProductListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RedeemVoucherRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RedeemVoucherRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SearchResultsRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SearchResultsRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShopLandingRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShopLandingRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShoppingListRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShoppingListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SubcategoryRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SubcategoryRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WishListRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WishListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ZenneTixRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ZenneTixRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.TokenRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.ProductDeliveryAndReturnsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.ProductDeliveryAndReturnsView;
import domain.ConfigurationRepository;
import domain.TokenRepository;
import domain.VoucherRepository;
import favouritedata.FavouriteStoreRepositoryImpl;
import installdata.AppInstallEventRepositoryImpl;
import javax.inject.Singleton;
import messaging.NewsletterRepository;
import newsletter.NewsletterRepositoryImpl;
import page.PageSource;
import pagedata.PageSourceImpl;
import review.ReviewFragment;
import review.ReviewView;
import storage.LocalStorageSource;
import storage.LocalStorageSourceImpl;
import voucher.VoucherRepositoryImpl;

/**
 * Bindings of another version, moved out of RepositoryBindingsModule, ScreenBindingsModule,
 * FragmentInjectionModule and DataSourceProvidersModule: they bind classes that no file holds, and
 * nothing outside di injects them. No component includes this module.
 */
@Module
public abstract class OtherVersionBindingsModule {

    @Binds
    abstract AppInstallEventRepository bindAppInstallEventRepository(AppInstallEventRepositoryImpl appInstallEventRepository);

    @Binds
    abstract FavouriteStoreRepository bindFavouriteStoreRepository(FavouriteStoreRepositoryImpl favouriteStoreRepository);

    @Binds
    abstract ConfigurationRepository bindConfigurationRepository(ConfigurationRepositoryImpl configurationRepository);

    @Binds
    abstract EntryScreenRepository bindEntryScreenRepository(EntryScreenRepositoryImpl entryScreenRepository);

    @Binds
    abstract ErrorRepository bindErrorRepository(ErrorRepositoryImpl errorRepository);

    @Binds
    abstract GoLiveRepository bindGoLiveRepository(GoLiveRepositoryImpl goLiveRepository);

    /**
     * VoucherRepository and RedeemVoucherRepository are independent keys with distinct
     * implementations.
     */
    @Binds
    abstract VoucherRepository bindVoucherRepository(VoucherRepositoryImpl voucherRepository);

    @Binds
    abstract HomePageRepository bindHomePageRepository(HomePageRepositoryImpl homePageRepository);

    @Binds
    abstract ProductListRepository bindProductListRepository(ProductListRepositoryImpl productListRepository);

    /**
     * Scoped like the cart repository: one token repository per component, so any state it holds
     * is seen by every consumer.
     */
    @Binds
    @Singleton
    abstract TokenRepository bindTokenRepository(TokenRepositoryImpl tokenRepository);

    @Binds
    abstract RedeemVoucherRepository bindRedeemVoucherRepository(RedeemVoucherRepositoryImpl redeemVoucherRepository);

    @Binds
    abstract SearchResultsRepository bindSearchResultsRepository(SearchResultsRepositoryImpl searchResultsRepository);

    @Binds
    abstract NewsletterRepository bindNewsletterRepository(NewsletterRepositoryImpl newsletterRepository);

    @Binds
    abstract ShopLandingRepository bindShopLandingRepository(ShopLandingRepositoryImpl shopLandingRepository);

    @Binds
    abstract ShoppingListRepository bindShoppingListRepository(ShoppingListRepositoryImpl shoppingListRepository);

    @Binds
    abstract PageSource bindPageSource(PageSourceImpl pageSource);

    @Binds
    abstract ZenneTixRepository bindZenneTixRepository(ZenneTixRepositoryImpl zenneTixRepository);

    @Binds
    abstract SubcategoryRepository bindSubcategoryRepository(SubcategoryRepositoryImpl subcategoryRepository);

    @Binds
    abstract WishListRepository bindWishListRepository(WishListRepositoryImpl wishListRepository);

    @Binds
    abstract ReviewView bindReviewView(ReviewFragment reviewFragment);

    /**
     * DeliveryReturnsView and ProductDeliveryAndReturnsView are separate types backed by separate
     * fragments. Each needs its own binding, and removing one does not cover the other.
     */
    @Binds
    abstract ProductDeliveryAndReturnsView bindProductDeliveryAndReturnsView(ProductDeliveryAndReturnsFragment productDeliveryAndReturnsFragment);

    /**
     * This binding uses the fully qualified name because the type is not imported. It is its own
     * binding, separate from every other screen here.
     */
    @Provides
    public section.SectionFragment provideSectionScreen(Fragment fragment) {
        return (section.SectionFragment) fragment;
    }

    @Provides
    @Singleton
    static LocalStorageSource provideFileSource(@NonNull PreferenceStore preferenceStore) {
        return new LocalStorageSourceImpl(preferenceStore);
    }
}
