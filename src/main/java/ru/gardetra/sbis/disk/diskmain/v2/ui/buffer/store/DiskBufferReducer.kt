/*
 * Applies the buffer store's messages to its state. The only message, OnCanAttachChanged, returns
 * a copy of the state with isCanAttach replaced and every other field, such as config, left
 * unchanged.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store

import com.arkivanov.mvikotlin.core.store.Reducer
import javax.inject.Inject
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.units.DiskBufferMessage
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.units.DiskBufferState

internal class DiskBufferReducer @Inject constructor() : Reducer<DiskBufferState, DiskBufferMessage> {
    override fun DiskBufferState.reduce(msg: DiskBufferMessage): DiskBufferState = when(msg) {
        is DiskBufferMessage.OnCanAttachChanged -> onCanAttachChanged(msg.isCanAttach)
    }

    private fun DiskBufferState.onCanAttachChanged(
        isCanAttach: Boolean
    ): DiskBufferState {
        return copy(isCanAttach = isCanAttach)
    }
}
