/*
 * Mirrors the shared store into LiveData through an observer that is added in init and removed in
 * onCleared. User actions either emit a one-shot navigation event or call store.replace, and every
 * replace comes back through the observer as a new list. Removing a pack takes two steps:
 * onClickRemoveItem remembers it, and confirm or decline settles it. The editable flag from the
 * init params sets the add and change modes and gates item clicks and base unit removal.
 */
package ru.gardetra.sbis.catalog_screens.presentation.units.list.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.data.classifier.Classifier
import ru.gardetra.sbis.catalog_screens.presentation.units.list.contract.UnitsNomenclatureContract
import ru.gardetra.sbis.catalog_screens.presentation.units.list.contract.UnitsNomenclatureContract.NavigationEvents
import ru.gardetra.sbis.catalog_screens.presentation.units.list.contract.UnitsNomenclatureStore
import ru.gardetra.sbis.common.util.SingleLiveEvent
import ru.gardetra.sbis.commonstorekeeper.presentation.util.TextFormatUtils

/**
 * Вью-модель экрана единиц: базовая единица и упаковки из [store]; менять их можно, если экран
 * открыт для изменения.
 */
internal class UnitsNomenclatureViewModel(private val store: UnitsNomenclatureStore) : ViewModel(), UnitsNomenclatureContract.ViewModel {

    /**
     * Read once, so the modes stay fixed for the view model's life.
     */
    private val editable = store.initParams.isEditable

    /** Упаковка, удаление которой ждёт подтверждения. */
    private var removing: Packs? = null

    override val changeMode = MutableLiveData(editable)
    override val addMode = MutableLiveData(editable)
    override val removeBaseUnits = MutableLiveData<Boolean>()
    override val basePacks = MutableLiveData<UnitsNomenclatureContract.BaseUnits?>()
    override val additionalPacks = MutableLiveData<List<Packs>>()
    override val strBalance = MutableLiveData<String?>()
    override val navigationEvents = SingleLiveEvent<NavigationEvents>()

    /** Показывает упаковки [packs] хранилища. */
    private val packsObserver = Observer<List<Packs>> { packs ->
        val base = store.baseUnit
        // The base unit can be removed only on an editable screen and only when a base unit
        // exists.
        removeBaseUnits.value = editable && base != null
        basePacks.value = base?.let { UnitsNomenclatureContract.BaseUnits(it.name) }
        // Only entries with a pack are listed; the base-only entry is shown through basePacks.
        additionalPacks.value = packs.filter { it.pack != null }
        // A null stock balance keeps strBalance null, so it is hidden. A balance of 12 with
        // abbreviation "pcs" becomes "12 pcs".
        strBalance.value = store.initParams.stockBalance?.let {
            "${TextFormatUtils.formatDigits(it, removeTrailingZeros = true)} ${base?.abbr.orEmpty()}".trim()
        }
    }

    init {
        // observeForever is used because a ViewModel has no lifecycle of its own, which is why
        // onCleared must remove the observer.
        store.packs.observeForever(packsObserver)
    }

    override fun onCleared() {
        store.packs.removeObserver(packsObserver)
    }

    override fun onClickItem(item: Packs) {
        // On a read-only screen the click is ignored.
        if (editable) navigationEvents.value = NavigationEvents.ShowAddPack(store.current, item)
    }

    override fun onClickRemoveItem(item: Packs) {
        // Clicking another item before confirming replaces the pending one.
        removing = item
        navigationEvents.value = NavigationEvents.ShowConfirmRemoveDialog(isPack = true)
    }

    override fun onClickConfirmRemoveItem() {
        // Confirm removes only the pending item; decline just forgets it.
        removing?.let { store.replace(it, null) }
        removing = null
    }

    override fun onClickDeclineRemoveItem() {
        removing = null
    }

    override fun onClickShowUnitsList() {
        navigationEvents.value = NavigationEvents.ShowUnitsList(true)
    }

    override fun closeUnitsList() {
        navigationEvents.value = NavigationEvents.ShowUnitsList(false)
    }

    override fun onClosedFragmentRightContainer() = Unit

    /** Новая базовая единица заменяет прежнюю и в упаковках. */
    override fun onChangeBaseUnits(classifier: Classifier) {
        // The new base unit has no quantity.
        val base = Packs.Pack(classifier.fullUnitName, classifier.shortUnitName, classifier.code, null, null)
        // This snapshot is taken before any replace, so the loop walks the old list while the
        // store changes. Each replace pushes an update and an OnChangedPacksList event, one per
        // pack plus one for the base unit.
        val packs = store.current
        packs.forEach { if (it.pack != null) store.replace(it, it.copy(base = base)) }
        // If there was no base-only entry, old is null and the new base unit is appended.
        store.replace(packs.firstOrNull { it.pack == null }, Packs(base, null))
        closeUnitsList()
    }

    /** Базовую единицу, к которой привязаны упаковки, убрать нельзя. */
    override fun onClickRemoveBaseUnits() {
        // Any entry with a pack blocks removal and shows an error dialog instead.
        if (store.current.any { it.pack != null }) {
            navigationEvents.value = NavigationEvents.ShowErrorDialog(
                R.string.catalog_screens_units_failure_delete_unit, R.string.catalog_screens_units_failure_linked_packages
            )
        } else {
            // Removes the base-only entry; if there is none, nothing changes.
            store.current.firstOrNull { it.pack == null }?.let { store.replace(it, null) }
        }
    }

    /** Упаковка задаётся в базовых единицах, поэтому без базовой единицы её не добавить. */
    override fun onClickAddPacks() {
        // Without a base unit the pack window does not open and an error dialog is shown.
        navigationEvents.value = if (store.baseUnit == null) {
            NavigationEvents.ShowErrorDialog(R.string.catalog_screens_units_failure_save_message, R.string.catalog_screens_units_failure_delete_unit)
        } else {
            NavigationEvents.ShowAddPack(store.current, null)
        }
    }

    override fun onClickAddUnits() {
        // Base and pack units of all entries are flattened and deduplicated, so two packs over the
        // same "kg" base list it only once.
        navigationEvents.value = NavigationEvents.ShowAddUnits(
            null, store.current.flatMap { listOfNotNull(it.base, it.pack) }.distinct(), store.baseUnit?.name
        )
    }

    /**
     * Back is never consumed here.
     */
    override fun onBackPress(): Boolean = false
}
