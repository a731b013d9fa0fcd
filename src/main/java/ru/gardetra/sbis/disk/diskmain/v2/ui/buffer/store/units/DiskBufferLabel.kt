package ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.units

import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentView

/** События для UI-а*/
internal sealed interface DiskBufferLabel {

    /**Закрыть экран*/
    object Close : DiskBufferLabel

    /**Сконфигурировать список вложений по [config]*/
    data class ConfigureListComponentView(val config: AttachmentListComponentView.Config<*,*>) : DiskBufferLabel
}
