/*
 * Parses small JSON snippets with a plain Gson into the web model classes and checks their derived
 * getters: the rating-dialogue flag, the products built from mixed list content, and the detail
 * image URLs, as well as what each getter returns once its source is set to null.
 */
package com.melretro.app.webservice.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.melretro.app.webservice.model.config.Config;
import com.melretro.app.webservice.model.product.ImageContainer;
import com.melretro.app.webservice.model.product.ProductListWeb;

import org.junit.Test;

import java.util.Arrays;

/** Rules of the web models as they are read from the service's JSON. */
public class WebModelRulesTest {

    /**
     * A default Gson with no custom adapters, so the JSON keys must match the models' field names
     * or their serialized names.
     */
    private final Gson gson = new Gson();

    @Test
    public void onlyARatingValueOfOneShowsTheRatingDialogue() {
        assertTrue(gson.fromJson("{\"ratingDialogue\":1}", Config.class).showRatingDialogueConfig());
        assertFalse(gson.fromJson("{\"ratingDialogue\":2}", Config.class).showRatingDialogueConfig());
        // An absent field leaves the number at its default, which also gives false; of the three
        // cases only the value 1 gives true.
        assertFalse(gson.fromJson("{}", Config.class).showRatingDialogueConfig());
    }

    @Test
    public void productsOfAListSkipTheSeparatorsAndNullContentGivesNull() {
        ProductListWeb list = gson.fromJson(
                "{\"content\":[{\"product\":{}},{\"separator\":{}},{\"product\":{}}]}", ProductListWeb.class);
        // Three content entries, one of them a separator, give two products.
        assertEquals(2, list.getProducts().size());

        list.setContentWeb(null);
        assertNull(list.getProducts());
    }

    @Test
    public void imageUrlsFollowTheDetailImagesInOrder() {
        ImageContainer images = gson.fromJson(
                "{\"default\":{\"src\":\"d.jpg\"},\"detail\":[{\"src\":\"a.jpg\"},{\"src\":\"b.jpg\"}]}", ImageContainer.class);
        // The default image's "d.jpg" is not included; only the detail sources are listed, in
        // array order.
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), images.getImageUrls());

        images.setImages(null);
        assertNull(images.getImageUrls());
    }
}
