/*
 * Folds executor messages into the disk screen state. Each message yields a copy of the state with
 * one field replaced (params or isCanAttach), and every other field keeps its value.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store

import com.arkivanov.mvikotlin.core.store.Reducer
import javax.inject.Inject
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di.DiskV2DIScope
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units.DiskV2Message
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units.DiskV2State

/**
 * Редьюсер для дискового экрана.
 */
@DiskV2DIScope
internal class DiskV2Reducer @Inject constructor() : Reducer<DiskV2State, DiskV2Message> {

    /**
     * The when is exhaustive over messages, so adding a message type will not compile until a
     * handler is added here.
     */
    override fun DiskV2State.reduce(msg: DiskV2Message): DiskV2State {
        return when (msg) {
            is DiskV2Message.OnParamsChanged -> onParamsChanged(msg)
            is DiskV2Message.OnCanAttachChanged -> onCanAttachChanged(msg)
        }
    }

    private fun DiskV2State.onCanAttachChanged(msg: DiskV2Message.OnCanAttachChanged): DiskV2State {
        return copy(isCanAttach = msg.isCanAttach)
    }

    private fun DiskV2State.onParamsChanged(msg: DiskV2Message.OnParamsChanged): DiskV2State {
        return copy(params = msg.params)
    }

}
