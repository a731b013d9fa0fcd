package ru.gardetra.sbis.price_filter_decl

import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Поставщик содержимого панели фильтрации по цене.
 */
interface PriceFilterContentCreatorProvider : Feature {

    /**
     * Содержимое панели фильтрации по цене с параметрами [params].
     */
    fun getPriceFilterContentCreator(params: PriceFilterParams): ContentCreatorParcelable
}
