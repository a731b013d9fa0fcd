/*
 * Holds the unit chosen in the window. It starts as the edited unit, and onChangeBaseUnits
 * replaces it with a classifier unit that has no quantity yet. balance is the text of the quantity
 * field, and the view writes into it. onClickSave parses that text, runs its checks in a fixed
 * order and emits exactly one navigation event. Only the success case writes into the store.
 */
package ru.gardetra.sbis.catalog_screens.presentation.units.editunits.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.catalog_screens.data.classifier.Classifier
import ru.gardetra.sbis.catalog_screens.presentation.units.editunits.contract.EditUnitsNomenclatureContract
import ru.gardetra.sbis.catalog_screens.presentation.units.editunits.contract.EditUnitsNomenclatureContract.ModuleNavigationEvent
import ru.gardetra.sbis.catalog_screens.presentation.units.list.contract.UnitsNomenclatureStore
import ru.gardetra.sbis.common.util.SingleLiveEvent
import ru.gardetra.sbis.commonstorekeeper.presentation.util.TextFormatUtils

/**
 * Вью-модель окна единицы: единица [editableUnits] (null - новая) проверяется по уже заданным
 * [existsUnits] и сохраняется в [store] экрана единиц.
 */
internal class EditUnitsNomenclatureViewModel(
    private val editableUnits: Packs?,
    private val existsUnits: List<Packs.Pack>,
    private val store: UnitsNomenclatureStore?
) : ViewModel(), EditUnitsNomenclatureContract.ViewModel {

    /**
     * Starts as the edited unit, or null for a new one, which fails the first save check until a
     * unit is picked.
     */
    private var unit: Packs.Pack? = editableUnits?.pack

    override val navigationEvent = SingleLiveEvent<ModuleNavigationEvent>()
    override val maxQuantity = MAX_QUANTITY
    override val unitName = MutableLiveData(unit?.name)
    /**
     * For a new unit the field starts as an empty string.
     */
    override val balance = MutableLiveData(unit?.qty?.let { TextFormatUtils.formatDigits(it, removeTrailingZeros = true) }.orEmpty())

    override fun onChangeBaseUnits(classifier: Classifier) {
        // The quantity is left null here; it is taken from balance only on save.
        unit = Packs.Pack(classifier.fullUnitName, classifier.shortUnitName, classifier.code, null, null)
        unitName.value = classifier.fullUnitName
        navigationEvent.value = ModuleNavigationEvent.ChangeBaseUnits
    }

    override fun onClickSave() {
        val chosen = unit
        // The edited unit is excluded, so saving it unchanged is not reported as a duplicate.
        val others = existsUnits.filter { it != editableUnits?.pack }
        // A comma is read as the decimal point, so "1,5" gives 1.5. An empty field gives null,
        // which is reported as BalanceLessThanZero.
        val quantity = balance.value?.replace(',', '.')?.toDoubleOrNull()
        navigationEvent.value = when {
            chosen == null -> ModuleNavigationEvent.BaseUnitsNotEntered
            // A unit counts as a duplicate only when both its code and its name match.
            others.any { it.code == chosen.code && it.name == chosen.name } -> ModuleNavigationEvent.NotUniqueUnits
            // Only one weight unit is allowed: picking "163" when another unit has "166" is
            // rejected, even though the codes differ.
            chosen.code in WEIGHT_CODES && others.any { it.code in WEIGHT_CODES } -> ModuleNavigationEvent.AlreadyHasWeightUnits
            quantity == null || quantity <= 0 -> ModuleNavigationEvent.BalanceLessThanZero
            // 99999.0 is accepted and 99999.5 is rejected.
            quantity > maxQuantity -> ModuleNavigationEvent.BalanceGreaterThanMaxValue
            else -> {
                // When store is null nothing is written, but the success event is still emitted.
                // The base is read from the store at save time, and a null editableUnits appends
                // the unit.
                store?.replace(editableUnits, Packs(store.baseUnit, chosen.copy(qty = quantity)))
                ModuleNavigationEvent.SuccessfulSaveBaseUnits
            }
        }
    }

    private companion object {
        /** Наибольшее количество базовых единиц в единице. */
        const val MAX_QUANTITY = 99999.0

        /** Коды весовых единиц по классификатору: миллиграмм, грамм, килограмм, тонна. */
        val WEIGHT_CODES = setOf("161", "163", "166", "168")
    }
}
