/*
 * Builds a disk attachment buffer screen by assembling an MVI store and handing it to a
 * controller. The config arrives through fragment arguments stored by newInstance and is read back
 * in onViewCreated. That method builds the buffer list component from the DI graph, the reducer
 * and a lazy executor factory. It then passes them, together with the config, into
 * DiskBufferStore.Factory and gives that to DiskBufferController along with a view factory.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory

import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent
import ru.gardetra.sbis.attachments.decl.v2.BufferListComponentFactory
import ru.gardetra.sbis.attachments.decl.v2.BufferListParams
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.disk.databinding.DocviewBufferFragmentBinding
import ru.gardetra.sbis.disk.diskmain.DiskPlugin
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.DiskBufferConfig
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.DiskBufferExecutor
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.DiskBufferReducer
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.DiskBufferStore
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.ui.controller.DiskBufferController
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.ui.view.DiskBufferView
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.ui.view.DiskBufferViewImpl
import ru.gardetra.sbis.mvi_extension.AndroidStoreFactory
import ru.gardetra.sbis.mvi_extension.LabelBufferStrategy

/**
 * Фрагмент буфера прикрепленных файлов в диске.
 *
 * Реализация в соответствии с паттерном MVI
 */
class DiskBufferFragment : BaseFragment() {

    /** Экземпляр корневого контроллера mvi цикла */
    private lateinit var controller: DiskBufferController

    /**
     * Inflates without attaching to the container and returns only the root, so the binding object
     * itself is not kept.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DocviewBufferFragmentBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val storeFactory = AndroidStoreFactory(DefaultStoreFactory(), LabelBufferStrategy.Buffer())
        val reducer = DiskBufferReducer()
        // Both requireArguments() and the !! throw if the fragment was not created through
        // newInstance, since that is the only place here that stores the config under CONFIG_ARG.
        val config = requireArguments().getParcelableUniversally(CONFIG_ARG, DiskBufferConfig::class.java)!!
        val diComponent = DiskPlugin.diComponent
        val componentFactory: BufferListComponentFactory = diComponent.bufferListComponentFactory
        val bufferListComponent: AttachmentListComponent<AttachmentModel, BufferListParams> =
            componentFactory.createBufferListComponent(this, config.isNeedFolders)
        bufferListComponent.params = BufferListParams(false)
        // A lambda rather than an instance: every call creates a new DiskBufferExecutor, and all
        // of them share the same bufferListComponent configured above.
        val executorFactory = { DiskBufferExecutor(
            bufferListComponent,
            diComponent.attachmentVerticalFileVMMapper,
            diComponent.attachmentVerticalFolderVMMapper,
            diComponent.scrollHelper,
            diComponent.addingFilesNotificationsManager
        )}
        val diskStoreFactory = DiskBufferStore.Factory(storeFactory, reducer, executorFactory, config)
        // Assigning here means controller is only initialised after the view exists; reading it
        // earlier throws UninitializedPropertyAccessException.
        controller = DiskBufferController(
            fragment = this,
            storeFactory = diskStoreFactory,
            viewFactory = DiskBufferView.Factory(::DiskBufferViewImpl)
        )
    }

    companion object {

        private const val CONFIG_ARG = "DiskBufferFragment.CONFIG_ARG"

        fun newInstance(config: DiskBufferConfig): Fragment {
            val fragment = DiskBufferFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(CONFIG_ARG, config)
            }

            return fragment
        }
    }
}
