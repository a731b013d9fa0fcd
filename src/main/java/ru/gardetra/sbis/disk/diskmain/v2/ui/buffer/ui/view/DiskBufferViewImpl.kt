/*
 * Binds the buffer screen layout to the MVI view contract: init wires the add button to dispatch
 * OnAddButtonClicked and swaps the list header's back icon for a close icon, while the renderer
 * applies each ViewModel's add-button visibility; list content comes from configureListComponent.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.ui.view

import android.view.View
import androidx.core.view.isVisible
import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import ru.gardetra.sbis.attachments.ui.R
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentHeaderView
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentView
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.disk.databinding.DocviewBufferFragmentBinding

/**
 * Реализация View для списка буфера.
 */
class DiskBufferViewImpl(
    view: View
) : BaseMviView<DiskBufferView.ViewModel, DiskBufferView.Event>(), DiskBufferView {

    private val binding = DocviewBufferFragmentBinding.bind(view)

    override val renderer: ViewRenderer<DiskBufferView.ViewModel>

    init {
        binding.apply {
            addButton.setOnClickListener { dispatch(DiskBufferView.Event.OnAddButtonClicked) }
            // Safe call: if the layout has no header with this id, the icon change is skipped
            // without error.
            componentView.findViewById<AttachmentListComponentHeaderView>(R.id.attachmentsui_list_component_header_id)?.apply {
                setBackButtonIcon(SbisMobileIcon.Icon.smi_navBarClose)
            }
        }
        renderer = diff {
            // MVIKotlin's diff runs this block only when isAddButtonVisible differs from the
            // previously rendered model.
            diff(get = DiskBufferView.ViewModel::isAddButtonVisible) {
                binding.addButton.isVisible = it
            }
        }
    }

    override fun configureListComponent(config: AttachmentListComponentView.Config<*, *>) {
        binding.componentView.configure(config)
    }

}
