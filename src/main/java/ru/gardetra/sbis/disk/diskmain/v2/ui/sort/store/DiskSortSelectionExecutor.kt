/*
 * Handles the only intent, SelectSort. It first dispatches OnSortChanged so the reducer makes that
 * sort current, then publishes SortSelected wrapping the same sort in a DiskSortSelectionResult.
 * The Nothing action type means the executor never receives bootstrapper actions.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.sort.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.DiskSortSelectionResult

/**
 * Исполнитель шторки выбора сортировки: выбор сортировки делает её текущей и публикует результат.
 */
internal class DiskSortSelectionExecutor @AssistedInject constructor() :
    CoroutineExecutor<DiskSortSelectionStore.Intent, Nothing, DiskSortSelectionStore.State,
        DiskSortSelectionMessage, DiskSortSelectionStore.Label>() {

    override fun executeIntent(intent: DiskSortSelectionStore.Intent) {
        when (intent) {
            is DiskSortSelectionStore.Intent.SelectSort -> {
                // Dispatching before publishing means state already holds the chosen sort when
                // label subscribers react.
                dispatch(DiskSortSelectionMessage.OnSortChanged(intent.sort))
                publish(DiskSortSelectionStore.Label.SortSelected(DiskSortSelectionResult(intent.sort)))
            }
        }
    }

    /** Фабрика исполнителя: стор создаёт новый исполнитель на каждый запуск. */
    @AssistedFactory
    interface Factory {
        fun create(): DiskSortSelectionExecutor
    }
}
