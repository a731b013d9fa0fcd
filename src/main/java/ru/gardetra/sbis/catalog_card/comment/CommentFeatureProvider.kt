package ru.gardetra.sbis.catalog_card.comment

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Поставщик фичи комментариев
 */
interface CommentFeatureProvider : Feature {

    /**
     * @return фича [CommentFeature]
     */
    fun provideFeature(): CommentFeature
}
