/*
 * Contract of the disk screen view. It renders a VM holding add-button visibility, emits
 * add-button clicks as events, and lets the controller configure the embedded attachment list.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.view

import android.view.View
import com.arkivanov.mvikotlin.core.view.MviView
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentView

/**
 * View диска со списком вложений и кнопкой добавления
 */
internal interface DiskV2View : MviView<DiskV2View.VM, DiskV2View.Event> {

    fun configureAttachmentList(config: AttachmentListComponentView.Config<*, *>)

    data class VM(
        val isAddButtonVisible: Boolean
    )

    sealed interface Event {
        object OnAddButtonClick : Event
    }

    /**
     * Builds the view from an inflated root View.
     */
    fun interface Factory : (View) -> DiskV2View
}
