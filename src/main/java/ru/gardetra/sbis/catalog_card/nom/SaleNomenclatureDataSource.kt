package ru.gardetra.sbis.catalog_card.nom

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Источник данных карточки продаваемой номенклатуры.
 */
interface SaleNomenclatureDataSource {

    /**
     * Поставщик источника данных по типу операции продажи.
     */
    interface Provider : Feature {

        /**
         * Источник данных для операции типа [operationType]; null — операция не поддерживается.
         */
        fun getSaleNomenclatureDataSource(operationType: Int?): SaleNomenclatureDataSource?
    }
}
