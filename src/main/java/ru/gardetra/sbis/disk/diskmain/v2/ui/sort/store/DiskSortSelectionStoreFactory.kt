/*
 * Builds the sort-selection store through the injected MVIKotlin StoreFactory. Its first state
 * holds the sort list and the current sort from the config, and it uses the injected reducer and
 * executor factory. The anonymous object passes every Store call on to the created store.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.sort.store

import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.DiskSortSelectionConfig
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.di.DiskSortSelectionDIScope

/**
 * Фабрика стора [DiskSortSelectionStore]. Начальное состояние берётся из конфига [config], который
 * хранится в аргументах фрагмента, поэтому состояние в [StateKeeper] не сохраняется.
 */
@DiskSortSelectionDIScope
internal class DiskSortSelectionStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val reducer: DiskSortSelectionReducer,
    private val executorFactory: DiskSortSelectionExecutor.Factory,
    private val config: DiskSortSelectionConfig,
) {

    /**
     * Takes a StateKeeper so that create matches the function shape the controller passes to
     * provideStore. autoInit = true starts the store as soon as it is created.
     */
    @Suppress("UNUSED_PARAMETER")
    fun create(stateKeeper: StateKeeper): DiskSortSelectionStore =
        object : DiskSortSelectionStore,
            Store<DiskSortSelectionStore.Intent, DiskSortSelectionStore.State, DiskSortSelectionStore.Label> by
            storeFactory.create(
                name = DiskSortSelectionStore::class.java.simpleName,
                autoInit = true,
                initialState = DiskSortSelectionStore.State(config.sortData.sorts, config.sortData.currentSort),
                executorFactory = executorFactory::create,
                reducer = reducer,
            ) {}
}
