/*
 * Shows the picker window for the SbisFilesPickerImpl whose key is in the fragment arguments.
 * onCreate looks up that picker and builds the DI component from the window, the picker, the
 * gallery tab followed by the module tabs, the view factory and the content container id. It then
 * injects the controller. If the key no longer maps to a picker, the window dismisses itself
 * instead, and the controller stays uninitialized. The gallery tab posts the gallery's selected
 * files as a child fragment result under FILES_PICKER_TAB_RESULT_KEY, the same key
 * deliverPickedFiles uses. onDismiss removes the picker from the registry.
 */
package ru.gardetra.sbis.design.files_picker.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.gardetra.sbis.design.files_picker.R
import ru.gardetra.sbis.design.files_picker.SbisFilesPickerPlugin
import ru.gardetra.sbis.design.files_picker.decl.FILES_PICKER_TAB_RESULT_KEY
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTabFeature
import ru.gardetra.sbis.design.files_picker.feature.SbisFilesPickerImpl
import ru.gardetra.sbis.design.files_picker.view.di.DaggerFilesPickerDIComponent
import ru.gardetra.sbis.design.files_picker.view.ui.FilesPickerController
import ru.gardetra.sbis.design.files_picker.view.ui.FilesPickerViewImpl
import ru.gardetra.sbis.design.gallery.decl.GalleryConfig

/**
 * Окно выбора файлов компонента [SbisFilesPickerImpl] (ключ в аргументах): вкладки галереи и
 * модулей, выбранное во вкладке передаётся компоненту. Если компонента уже нет (процесс
 * пересоздан), окно закрывается.
 */
class FilesPickerFragment : DialogFragment() {

    /** Контроллер окна; задаётся DI-компонентом. */
    @Inject
    lateinit var controller: FilesPickerController

    /**
     * Looked up again on every read, so it becomes null after onClosed removed the entry, or when
     * a recreated process has an empty registry.
     */
    private val picker: SbisFilesPickerImpl? get() = SbisFilesPickerImpl.find(requireArguments().getString(ARG_PICKER))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_NoActionBar)
        // Returns before injection, so nothing else in onCreate runs for a missing picker.
        val picker = picker ?: return dismissAllowingStateLoss()
        // The gallery tab is always first in the tab list, with module tabs after it in provider
        // order.
        DaggerFilesPickerDIComponent.factory()
            .create(this, picker, listOf(galleryTab()) + SbisFilesPickerPlugin.moduleTabFeatures(), ::FilesPickerViewImpl, R.id.filesPickerContentContainer)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.files_picker_v2_fragment, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // After this, find returns null for this key and picker reads in this fragment give null.
        picker?.onClosed()
    }

    /**
     * Вкладка галереи: экран компонента галереи, живущего, пока живо окно; выбранное в галерее
     * передаётся окну, как результат вкладки.
     */
    private fun galleryTab() = object : SbisFilesPickerTabFeature<SbisFilesPickerTab.Gallery> {
        override fun isApplicable(tab: SbisFilesPickerTab) = tab is SbisFilesPickerTab.Gallery

        override fun getTitle(context: android.content.Context, tab: SbisFilesPickerTab.Gallery): String =
            context.getString(ru.gardetra.sbis.design.gallery.R.string.design_gallery_tab_title)

        // Every call creates a new gallery component tied to this window and starts a collection
        // in the window's lifecycleScope, which is cancelled only when that scope ends.
        override fun createFragment(tab: SbisFilesPickerTab.Gallery) =
            SbisFilesPickerPlugin.galleryComponentFactory.createGalleryComponent(tab, this@FilesPickerFragment).let { gallery ->
                lifecycleScope.launch {
                    gallery.selectedFiles.collect {
                        // Copies each selection into an ArrayList so that bundleOf can store it as
                        // a list value.
                        childFragmentManager.setFragmentResult(FILES_PICKER_TAB_RESULT_KEY, bundleOf(FILES_PICKER_TAB_RESULT_KEY to ArrayList(it)))
                    }
                }
                gallery.createGalleryFragment(GalleryConfig())
            }
    }

    companion object {
        /** Тег окна в менеджере фрагментов. */
        const val TAG = "SbisFilesPicker"
        /**
         * The argument key under which newInstance stores the picker's key.
         */
        private const val ARG_PICKER = "FilesPickerFragment.PICKER"

        /** Окно выбора файлов компонента с ключом [pickerId]. */
        fun newInstance(pickerId: String) = FilesPickerFragment().apply { arguments = bundleOf(ARG_PICKER to pickerId) }
    }
}
