package ru.gardetra.sbis.catalog_card

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Поставщик фрагмента, встраиваемого в карточку номенклатуры (отчёты по номенклатуре).
 */
interface NomenclatureEmbeddingFragmentProvider : Feature {

    /** Есть ли у пользователя права на просмотр остатков во встраиваемом фрагменте. */
    fun checkBalanceRights(): Boolean
}
