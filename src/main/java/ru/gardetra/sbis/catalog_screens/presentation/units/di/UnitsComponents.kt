/*
 * Builds the units screen and its unit window and connects them through one
 * UnitsNomenclatureStore. UnitsComponent.Builder creates a new store from the init params, hands
 * it to onStore, and the component then injects that store and a view model over it into the list
 * fragment. EditUnitsNomenclatureComponent.Factory reads the store through a lambda only when the
 * window's view model is first created, so the window writes into whatever store is current at
 * that moment. Every view model comes from viewModelOf, which scopes it to a given fragment, so
 * fragments injected with the same owner share one instance.
 */
package ru.gardetra.sbis.catalog_screens.presentation.units.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents
import ru.gardetra.sbis.catalog_common.contract.UnitsNomenclatureInitParams
import ru.gardetra.sbis.catalog_common.view.TooltipInterface
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.catalog_screens.presentation.units.editunits.view.EditUnitsNomenclatureContainerFragment
import ru.gardetra.sbis.catalog_screens.presentation.units.editunits.view.EditUnitsNomenclatureDialogFragment
import ru.gardetra.sbis.catalog_screens.presentation.units.editunits.viewmodel.EditUnitsNomenclatureViewModel
import ru.gardetra.sbis.catalog_screens.presentation.units.list.contract.UnitsNomenclatureStore
import ru.gardetra.sbis.catalog_screens.presentation.units.list.view.UnitsNomenclatureFragmentRetail
import ru.gardetra.sbis.catalog_screens.presentation.units.list.viewmodel.UnitsNomenclatureViewModel

/** Вью-модель [create] фрагмента [owner]. */
private inline fun <reified VM : ViewModel> viewModelOf(owner: Fragment, crossinline create: () -> VM): VM =
    ViewModelProvider(owner, object : ViewModelProvider.Factory {
        // The factory ignores modelClass and always returns create(). The cast holds because the
        // provider is only queried with VM::class.java. The provider calls create only when the
        // owner has no instance of that class yet; later calls return the stored instance and
        // leave the lambda unused.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    })[VM::class.java]

/**
 * Компонент экрана единиц: единицы открытой номенклатуры ([UnitsNomenclatureStore]), которые
 * видят и окна экрана через [onStore].
 */
class UnitsComponent private constructor(private val fragment: Fragment, private val store: UnitsNomenclatureStore) {

    /**
     * The view model is scoped to the builder's fragment, not to the injected one.
     */
    fun inject(fragment: UnitsNomenclatureFragmentRetail) {
        fragment.unitsNomenclatureStore = store
        // If that owner already holds a UnitsNomenclatureViewModel, that instance is returned and
        // this store is not passed to a new one.
        fragment.viewModel = viewModelOf(this.fragment) { UnitsNomenclatureViewModel(store) }
    }

    /** Собирает компонент экрана единиц. */
    class Builder internal constructor(
        private val events: ExternalNavigationEvents,
        private val onStore: (UnitsNomenclatureStore) -> Unit
    ) {
        /**
         * Both stay null until their setters run. build throws IllegalArgumentException from
         * requireNotNull if either one is missing.
         */
        private var fragment: Fragment? = null
        private var initParams: UnitsNomenclatureInitParams? = null

        /**
         * apply returns the builder itself, so the setters can be chained before build.
         */
        fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
        fun initParams(initParams: UnitsNomenclatureInitParams) = apply { this.initParams = initParams }

        /**
         * also(onStore) publishes the new store before the component exists, so the windows see
         * the same store this component injects.
         */
        fun build() = UnitsComponent(requireNotNull(fragment), UnitsNomenclatureStore(requireNotNull(initParams), events).also(onStore))
    }
}

/** Компонент окна единицы измерения: вью-модель над единицами открытого экрана единиц. */
class EditUnitsNomenclatureComponent private constructor(
    private val router: Fragment,
    private val create: () -> EditUnitsNomenclatureViewModel,
    private val tooltip: TooltipInterface,
    private val events: ExternalNavigationEvents
) {

    fun inject(fragment: EditUnitsNomenclatureDialogFragment) {
        // The same router is used for both fragments, so a dialog and a container injected with
        // one router share a single view model.
        fragment.viewModel = viewModelOf(router, create)
        fragment.tooltipInterface = tooltip
    }

    fun inject(fragment: EditUnitsNomenclatureContainerFragment) {
        fragment.viewModel = viewModelOf(router, create)
        fragment.tooltipInterface = tooltip
        // Only the container fragment receives the external navigation events.
        fragment.externalNavigationEvents = events
    }

    /** Создаёт компонент окна. */
    class Factory internal constructor(
        private val store: () -> UnitsNomenclatureStore?,
        private val tooltip: TooltipInterface,
        private val events: ExternalNavigationEvents
    ) {
        /** Компонент окна единицы [editableUnits] (null - новой) при заданных [existsUnits] для фрагмента [router]. */
        fun create(editableUnits: Packs?, existsUnits: List<Packs.Pack>, router: Fragment) =
            EditUnitsNomenclatureComponent(router, { EditUnitsNomenclatureViewModel(editableUnits, existsUnits, store()) }, tooltip, events)
    }
}
