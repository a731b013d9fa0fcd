package ru.gardetra.sbis.common_catalog_items_decl.screen_feature

import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Поставщик содержимого панели корзины.
 */
interface CartContentCreatorProvider : Feature {

    /**
     * Содержимое панели корзины с параметрами [params].
     */
    fun getCartContentCreator(params: CartParams): ContentCreatorParcelable
}
