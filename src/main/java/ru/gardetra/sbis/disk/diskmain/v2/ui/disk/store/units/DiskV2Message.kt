package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units

import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams

/**
 * Executor results that the reducer applies to state. Null params are allowed, as in the initial
 * state.
 */
internal sealed interface DiskV2Message {

    /**
     * MVIKotlin Message нового параметра листа
     * @param params параметр
     */
    data class OnParamsChanged(val params: DiskListParams?) : DiskV2Message

    /**
     * MVIKotlin Message нового флага возможности прикрепления
     * @param isCanAttach флаг
     */
    data class OnCanAttachChanged(val isCanAttach: Boolean) : DiskV2Message
}
