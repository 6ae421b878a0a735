/*
 * Reports ingredient-list and saved-recipe actions through AnalyticsTracker.events. Each call gets
 * a context map from createContextMap, sets a flag key named after the action to "1", and passes
 * the map and that same name to trackAction. Recipe changes go through buildIngredientParams
 * first, which adds the product string, the page name and an optional mbox id.
 */
package app.analytics2

/**
 * Handles ingredient and recipe-related events: add all ingredients, add ingredients,
 * and adding or removing recipes in the "my recipe" list.
 */
object IngredientTracker {

    @JvmStatic
    fun trackAddAllIngredients() {
        val contextMap = AnalyticsTracker.events.createContextMap()
        contextMap["e_add_all_ingredients_to_list"] = "1"
        AnalyticsTracker.events.trackAction("e_add_all_ingredients_to_list", contextMap)
    }

    @JvmStatic
    fun trackAddIngredients() {
        val contextMap = AnalyticsTracker.events.createContextMap()
        contextMap["e_add_ingredients_to_list"] = "1"
        AnalyticsTracker.events.trackAction("e_add_ingredients_to_list", contextMap)
    }

    @JvmStatic
    fun trackMyRecipeChange(code: String, screenName: String, isAdded: Boolean, mboxId: String?) {
        val eventName = if (isAdded) "e_add_recipe_to_myrecipe" else "e_remove_recipe_from_myrecipe"
        val contextMap = buildIngredientParams(code, screenName, eventName, mboxId)
        AnalyticsTracker.events.trackAction(eventName, contextMap)
    }

    private fun formatChannelKey(productId: String): String {
        return String.format("%s_%s", "ch", productId)
    }

    private fun buildIngredientParams(
        productId: String,
        pageName: String,
        eventName: String,
        mboxId: String?
    ): MutableMap<String, String> {
        val contextMap = AnalyticsTracker.events.createContextMap()
        // Both the product slot and the last slot get the same ch_ key, so code "R1" yields
        // ";ch_R1;;;ch_R1".
        contextMap["&&products"] = String.format(";%s;;;%s", formatChannelKey(productId), formatChannelKey(productId))
        // A null or blank id leaves the key out rather than sending it empty.
        if (!mboxId.isNullOrBlank()) {
            contextMap["ev_mboxId"] = mboxId
        }
        contextMap["ev_pagename"] = pageName
        contextMap[eventName] = "1"
        return contextMap
    }
}
