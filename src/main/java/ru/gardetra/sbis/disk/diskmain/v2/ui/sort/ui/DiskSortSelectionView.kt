package ru.gardetra.sbis.disk.diskmain.v2.ui.sort.ui

import android.view.View

import com.arkivanov.mvikotlin.core.view.MviView

import ru.gardetra.sbis.disk.diskmain.v2.domain.model.DiskSort

/**
 * View шторки выбора сортировки: сетка сортировок с отмеченной текущей.
 */
internal interface DiskSortSelectionView : MviView<DiskSortSelectionView.VM, DiskSortSelectionView.Event> {

    /**
     * @property sorts сортировки в порядке показа.
     * @property currentSort отмеченная сортировка.
     */
    data class VM(
        val sorts: List<DiskSort>,
        val currentSort: DiskSort
    )

    sealed interface Event {
        /** Нажата сортировка [sort]. */
        data class OnSortClick(val sort: DiskSort) : Event
    }

    /** Создаёт view по уже созданному корню фрагмента. */
    fun interface Factory {
        operator fun invoke(view: View): DiskSortSelectionView
    }
}
