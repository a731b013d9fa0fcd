package ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.units

/**События для редьюсера*/
internal sealed interface DiskBufferMessage {

    /**Изменена возможность добавлять или нет вложения*/
    data class OnCanAttachChanged(val isCanAttach: Boolean) : DiskBufferMessage
}
