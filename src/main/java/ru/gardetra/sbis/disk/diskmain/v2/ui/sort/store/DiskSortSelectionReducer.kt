/*
 * Reduces the sort sheet's state: OnSortChanged copies the state with the new currentSort and
 * leaves the sorts list untouched.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.sort.store

import com.arkivanov.mvikotlin.core.store.Reducer

import javax.inject.Inject

import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.di.DiskSortSelectionDIScope

/**
 * Редьюсер шторки выбора сортировки.
 */
@DiskSortSelectionDIScope
internal class DiskSortSelectionReducer @Inject constructor() :
    Reducer<DiskSortSelectionStore.State, DiskSortSelectionMessage> {

    /**
     * The when has no else, so any new message type must get a branch here.
     */
    override fun DiskSortSelectionStore.State.reduce(msg: DiskSortSelectionMessage): DiskSortSelectionStore.State =
        when (msg) {
            is DiskSortSelectionMessage.OnSortChanged -> copy(currentSort = msg.sort)
        }
}
