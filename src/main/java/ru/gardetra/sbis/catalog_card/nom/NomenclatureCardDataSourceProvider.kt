package ru.gardetra.sbis.catalog_card.nom

import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureIdentifier
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Поставщик источника данных карточки номенклатуры.
 */
interface NomenclatureCardDataSourceProvider : Feature {

    /** @SelfDocumented */
    fun getDataSource(): NomenclatureCardDataSource

    /**
     * Источник данных карточки номенклатуры [identifier]. Источник один на все номенклатуры: каждый
     * его запрос получает идентификатор номенклатуры.
     */
    fun getNomenclatureCardDataSource(identifier: NomenclatureIdentifier): NomenclatureCardDataSource =
        getDataSource()
}
