package ru.gardetra.sbis.disk.diskmain.v2.ui.sort.store

import ru.gardetra.sbis.disk.diskmain.v2.domain.model.DiskSort

/** Сообщения исполнителя редьюсеру шторки выбора сортировки. */
internal sealed interface DiskSortSelectionMessage {
    /** Текущей стала сортировка [sort]. */
    data class OnSortChanged(val sort: DiskSort) : DiskSortSelectionMessage
}
