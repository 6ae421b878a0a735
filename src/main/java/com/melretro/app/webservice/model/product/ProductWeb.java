/*
 * Gson model of one product record from the web service, with nested media, source, price and text
 * objects read from the JSON keys "media", "srcs", "prices" and "texts". Convenience getters such
 * as the image URL, title and video check read through to those nested objects and return null or
 * false when the nested object is absent. The list fields start empty, but their setters store
 * whatever reference they are given, including null.
 */
package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductWeb {

    @Expose
    @SerializedName("media")
    private ProductMedia productMedia;

    @Expose
    @SerializedName("srcs")
    private ProductSrcs productSrcs;

    @Expose
    @SerializedName("prices")
    private ProductPrices productPrices;

    /**
     * Starts as an empty list, so callers get an empty list rather than null when the record has
     * no containing lists, unless a setter or the parsed data replaces it.
     */
    @Expose
    private List<ContainingList> containingLists = new ArrayList<>();

    @Expose
    private Market market;

    @Expose
    private ProductDescription texts;

    @Expose
    private String cmsInternalProductId;

    @Expose
    private String id;

    @Expose
    private String url;

    @Expose
    private String validFrom;

    /**
     * isRegionalAvailable treats this list being empty and being null the same way.
     */
    @Expose
    private List<String> regionalAvailability = new ArrayList<>();

    /**
     * Each related product is itself a full ProductWeb, so records can nest to any depth.
     */
    @Expose
    private List<ProductWeb> relatedProducts = new ArrayList<>();


    /**
     * Gson can create the object through this no-arg constructor, which keeps the empty-list
     * initializers.
     */
    public ProductWeb() { }



    public String getCmsInternalProductId() {
        return cmsInternalProductId;
    }

    public List<ContainingList> getContainingLists() {
        return containingLists;
    }

    /**
     * Returns null when the record has no media, instead of throwing.
     */
    public String getDefaultImageUrl() {
        if (productMedia == null) return null;

        return productMedia.getDefaultImageUrl();
    }

    public String getDescriptionWithAssets() {
        if (texts == null) return null;

        return texts.getDescriptionWithAssets();
    }

    public String getId() {
        return id;
    }

    public Market getMarket() {
        return market;
    }

    public ProductMedia getProductMedia() {
        return productMedia;
    }

    public ProductPrices getProductPrices() {
        return productPrices;
    }

    public ProductSrcs getProductSrcs() {
        return productSrcs;
    }

    public List<String> getRegionalAvailability() {
        return regionalAvailability;
    }

    public List<ProductWeb> getRelatedProducts() {
        return relatedProducts;
    }

    public ProductDescription getTexts() {
        return texts;
    }

    /**
     * The title is the default text of the description object, or null when there are no texts.
     */
    public String getTitle() {
        if (texts == null) return null;

        return texts.getDefault();
    }

    public String getUrl() {
        return url;
    }

    public String getValidFrom() {
        return validFrom;
    }

    /**
     * Returns false when media is missing, the video list is null, or the list is empty; a list
     * with one entry gives true.
     */
    public boolean hasVideo() {
        if (productMedia == null) return false;
        List<String> videos = productMedia.getVideos();

        if (videos == null || videos.isEmpty()) return false;
        else return true;
    }

    /**
     * To determine a products local availability, this method will be checked.
     *
     * @return True, if the product is regionally available.
     */
    public boolean isRegionalAvailable() {
        // For example, a list holding one region gives true, while an empty or null list gives
        // false.
        return regionalAvailability != null && regionalAvailability.size() > 0;
    }

    public void setCmsInternalProductId(String cmsInternalProductId) {
        this.cmsInternalProductId = cmsInternalProductId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContainingLists(List<ContainingList> containingLists) {
        this.containingLists = containingLists;
    }

    public void setMarket(Market market) {
        this.market = market;
    }

    public void setProductMedia(ProductMedia productMedia) {
        this.productMedia = productMedia;
    }

    public void setProductPrices(ProductPrices productPrices) {
        this.productPrices = productPrices;
    }


    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * here.
     */
    public void setRegionalAvailability(List<String> regionalAvailability) {
        this.regionalAvailability = regionalAvailability;
    }

    public void setRelatedProducts(List<ProductWeb> relatedProducts) {
        this.relatedProducts = relatedProducts;
    }

    public void setTexts(ProductDescription texts) {
        this.texts = texts;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }
}
