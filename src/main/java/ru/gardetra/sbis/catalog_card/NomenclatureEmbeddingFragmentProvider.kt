package ru.gardetra.sbis.catalog_card

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Поставщик фрагмента, встраиваемого в карточку номенклатуры (отчёты по номенклатуре).
 */
interface NomenclatureEmbeddingFragmentProvider : Feature {

    /** Есть ли у пользователя права на просмотр остатков во встраиваемом фрагменте. */
    fun checkBalanceRights(): Boolean

    /** Фрагмент отчётов по номенклатуре [nomenclatureId]; [showBalance] - с остатками. */
    fun createEmbeddingFragment(nomenclatureId: Long, showBalance: Boolean): Fragment
}
