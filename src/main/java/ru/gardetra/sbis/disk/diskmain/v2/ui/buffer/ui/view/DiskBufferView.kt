package ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.ui.view

import android.view.View
import com.arkivanov.mvikotlin.core.view.MviView
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentView

/**
 * Интерфейс View для экрана буфера
 */
interface DiskBufferView : MviView<DiskBufferView.ViewModel, DiskBufferView.Event> {

    /**
     * Конфигурация list-component для списка буферных файлов.
     */
    fun configureListComponent(config: AttachmentListComponentView.Config<*, *>)

    /**
     * Фабрика для создания [DiskBufferView] по корневой View.
     */
    fun interface Factory : (View) -> DiskBufferView

    /**
     * Модель View для отображения экрана буфера.
     */
    data class ViewModel(
        /**
         * Флаг видимости элемента "добавить файл в буфер".
         */
        val isAddButtonVisible: Boolean
    )

    /**
     * Интерфейс представляющий модель событий от View Буфера диска.
     */
    sealed interface Event {

        /**
         * Событие при нажатии на элемент добавления файла в буфер.
         */
        object OnAddButtonClicked : Event
    }
}
