package ru.gardetra.sbis.catalog_screens.presentation.units.list.contract

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents
import ru.gardetra.sbis.catalog_common.contract.UnitsNomenclatureInitParams
import ru.gardetra.sbis.catalog_common.events.OnChangedPacksList
import ru.gardetra.sbis.catalog_decl.catalog.Packs

/**
 * Единицы и упаковки номенклатуры, открытые на экране единиц: изменения экрана и его окон
 * приходят сюда и уходят карточке событием [OnChangedPacksList].
 */
class UnitsNomenclatureStore(
    val initParams: UnitsNomenclatureInitParams,
    private val events: ExternalNavigationEvents
) {
    private val mutablePacks = MutableLiveData(initParams.packs)

    /** Текущие упаковки: базовая единица (без упаковки) и упаковки. */
    val packs: LiveData<List<Packs>> = mutablePacks

    /** Текущие упаковки. */
    val current: List<Packs> get() = mutablePacks.value.orEmpty()

    /** Базовая единица. */
    val baseUnit: Packs.Pack? get() = current.firstOrNull { it.pack == null }?.base ?: current.firstOrNull()?.base

    /** Заменить упаковку [old] на [new]; null [old] - добавить, null [new] - удалить. */
    fun replace(old: Packs?, new: Packs?) {
        val list = current.toMutableList()
        val index = old?.let(list::indexOf) ?: -1
        when {
            new == null -> list.remove(old)
            index >= 0 -> list[index] = new
            else -> list += new
        }
        mutablePacks.value = list
        events.sendNavigationEvent(OnChangedPacksList(list))
    }
}
