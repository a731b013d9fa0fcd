package ru.gardetra.sbis.disk.diskmain.v2.ui.sort.store

import com.arkivanov.mvikotlin.core.store.Store

import ru.gardetra.sbis.disk.diskmain.v2.domain.model.DiskSort
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.DiskSortSelectionResult

/**
 * Стор шторки выбора сортировки: держит список сортировок с выбранной и сообщает о выборе.
 */
internal interface DiskSortSelectionStore :
    Store<DiskSortSelectionStore.Intent, DiskSortSelectionStore.State, DiskSortSelectionStore.Label> {

    /** Намерения пользователя. */
    sealed interface Intent {
        /** Выбрана сортировка [sort]. */
        data class SelectSort(val sort: DiskSort) : Intent
    }

    /**
     * Состояние шторки.
     *
     * @property sorts возможные сортировки корня.
     * @property currentSort выбранная сортировка.
     */
    data class State(
        val sorts: List<DiskSort>,
        val currentSort: DiskSort
    )

    /** Однократные события. */
    sealed interface Label {
        /** Сортировка выбрана: результат отдаётся экрану и шторка закрывается. */
        data class SortSelected(val result: DiskSortSelectionResult) : Label
    }
}
