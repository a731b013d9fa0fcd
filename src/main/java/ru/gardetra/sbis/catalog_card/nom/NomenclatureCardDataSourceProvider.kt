package ru.gardetra.sbis.catalog_card.nom

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Поставщик источника данных карточки номенклатуры.
 */
interface NomenclatureCardDataSourceProvider : Feature {

    /** @SelfDocumented */
    fun getDataSource(): NomenclatureCardDataSource
}
