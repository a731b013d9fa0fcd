/*
 * Stores the optional comment feature provider from the plugin's dependency builder in
 * CatalogCardPlugin.
 */
package ru.gardetra.sbis.catalog_card

import ru.gardetra.sbis.catalog_card.comment.CommentFeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider

/**
 * Функция установки зависимости для CommentFeature
 *
 * @see CommentFeatureProvider
 */
internal object CookCommentFeatureProviderSetter : (FeatureProvider<CommentFeatureProvider>?) -> Unit {
    override fun invoke(provider: FeatureProvider<CommentFeatureProvider>?) {
        // A null provider here makes cookCommentFeature() return null.
        CatalogCardPlugin.cookCommentFeatureProvider = provider
    }
}
