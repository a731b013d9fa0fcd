/*
 * Binds the disk screen layout and renders the view model. When add-button visibility changes, it
 * sets or clears the bottom-bar FAB listener that dispatches OnAddButtonClick. Attachment list
 * setup is forwarded to the bound list component.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.view

import android.content.Context
import android.view.View
import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentView
import ru.gardetra.sbis.common.provider.BottomBarProvider
import ru.gardetra.sbis.disk.databinding.DocviewFragmentDiskV2Binding

/**
 * Имплементация [DiskV2View]
 */
internal class DiskV2ViewImpl(view: View) : BaseMviView<DiskV2View.VM, DiskV2View.Event>(), DiskV2View {

    private val binding = DocviewFragmentDiskV2Binding.bind(view)
    private val context: Context = view.context
    /**
     * Null when the view's context does not implement BottomBarProvider, and then visibility
     * changes have no effect.
     */
    private val bottomBarProvider = context as? BottomBarProvider
    private val attachmentList: AttachmentListComponentView = binding.attachmentListComponentView

    /**
     * diff calls addButtonVisibleChanged on the first render and afterwards only when
     * isAddButtonVisible changes.
     */
    override val renderer: ViewRenderer<DiskV2View.VM> = diff {
        diff(
            get = DiskV2View.VM::isAddButtonVisible,
            set = ::addButtonVisibleChanged
        )
    }

    private fun addButtonVisibleChanged(value: Boolean) {
        if (value) {
            bottomBarProvider?.setNavigationFabClickListener {
                dispatch(DiskV2View.Event.OnAddButtonClick)
            }
        } else {
            // False removes the listener, so FAB taps stop dispatching add events.
            bottomBarProvider?.setNavigationFabClickListener(null)
        }
    }

    override fun configureAttachmentList(config: AttachmentListComponentView.Config<*, *>) {
        attachmentList.configure(config)
    }
}
