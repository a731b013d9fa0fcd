package ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.units

/**Интенты для Экзекьютора*/
internal sealed interface DiskBufferIntent {

    /** Клик по кнопке добавления файла. */
    object OnAddButtonClicked : DiskBufferIntent

    /**Запрос на конфигурирование View списка вложений*/
    object OnRequireConfigureListComponentView : DiskBufferIntent
}
