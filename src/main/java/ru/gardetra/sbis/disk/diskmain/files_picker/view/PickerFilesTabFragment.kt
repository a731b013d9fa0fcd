/*
 * Hosts the Files tab of the file picker. onCreate reads the tab config from the arguments and
 * injects the controller through the DI component. It hands the component this fragment as owner
 * and feature, the view factory, the container id and the storage launcher. onCreateView only
 * inflates the host layout, and the controller builds the tab view over it. Device-storage results
 * come back through storageLauncher to the controller. Items picked anywhere in the tab come back
 * to onPicked, which splits them into local files and Disk documents for delivery.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab
import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem
import ru.gardetra.sbis.design.files_picker.decl.deliverPickedDocuments
import ru.gardetra.sbis.design.files_picker.decl.deliverPickedFiles
import ru.gardetra.sbis.disk.R
import ru.gardetra.sbis.disk.databinding.DocviewFragmentPickerFilesTabFoldersBinding
import ru.gardetra.sbis.disk.databinding.DocviewFragmentPickerFilesTabHostBinding
import ru.gardetra.sbis.disk.diskmain.DiskPlugin
import ru.gardetra.sbis.disk.diskmain.files_picker.feature.PickerFilesTabFeature
import ru.gardetra.sbis.disk.diskmain.files_picker.view.di.DaggerPickerFilesTabDIComponent
import ru.gardetra.sbis.disk.diskmain.files_picker.view.ui.PickerFilesTabController
import ru.gardetra.sbis.disk.diskmain.files_picker.view.ui.PickerFilesTabView
import ru.gardetra.sbis.disk.diskmain.files_picker.view.ui.PickerFilesTabViewImpl

/**
 * Вкладка "Файлы" окна выбора файлов: выбранное в её разделах уходит в окно выбора
 * ([deliverPickedFiles], [deliverPickedDocuments]).
 */
class PickerFilesTabFragment : Fragment(), PickerFilesTabFeature {

    /** Контроллер вкладки; внедряется при создании. */
    internal lateinit var controller: PickerFilesTabController

    /**
     * This is registered as a field initializer, so it happens before the fragment is created, as
     * the Activity Result API requires. A result that is not RESULT_OK, or that has no data, is
     * ignored. Multi-select results arrive in clipData, one uri per item. A single pick arrives in
     * data, and a null there gives an empty list, which is not passed on.
     */
    private val storageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data?.takeIf { result.resultCode == Activity.RESULT_OK } ?: return@registerForActivityResult
        val uris = data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } } ?: listOfNotNull(data.data)
        if (uris.isNotEmpty()) controller.onStorageFilesSelected(uris)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val config = requireNotNull(requireArguments().getParcelable<PickerFilesTabConfig>(ARG_CONFIG))
        // Injection runs in onCreate, before onCreateView, so controller is set before the first
        // view exists and before storageLauncher can deliver.
        DaggerPickerFilesTabDIComponent.factory()
            .create(DiskPlugin.diComponent, this, ViewFactory, config, this, R.id.docviewFragmentContainer, storageLauncher)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DocviewFragmentPickerFilesTabHostBinding.inflate(inflater, container, false).root

    /**
     * Items of any other kind are dropped, and an empty group is not delivered. Example: two local
     * files and one document give one deliverPickedFiles call with two uris and one
     * deliverPickedDocuments call with one params.
     */
    override fun onPicked(items: List<SbisPickedItem>) {
        val files = items.filterIsInstance<SbisPickedItem.LocalFile>().map { it.uri }
        val documents = items.filterIsInstance<SbisPickedItem.DiskDocument>().map { it.params }
        if (files.isNotEmpty()) deliverPickedFiles(files)
        if (documents.isNotEmpty()) deliverPickedDocuments(documents)
    }

    /** Вид вкладки над её корневым видом, разделы - отдельным макетом. */
    private object ViewFactory : PickerFilesTabView.Factory {
        /**
         * The folders layout is inflated with the root view as parent but with attachToRoot false,
         * so it is not added to the root here. The cast assumes that the root view is a ViewGroup.
         */
        override fun invoke(view: View): PickerFilesTabView = PickerFilesTabViewImpl(
            DocviewFragmentPickerFilesTabHostBinding.bind(view),
            DocviewFragmentPickerFilesTabFoldersBinding.inflate(LayoutInflater.from(view.context), view as ViewGroup, false)
        )
    }

    companion object {
        private const val ARG_CONFIG = "picker_files_tab_config"

        /** Вкладка для [tab]. */
        fun newInstance(tab: SbisFilesPickerTab.Files) = PickerFilesTabFragment().apply {
            // The config goes into the arguments so that onCreate can read it back after the
            // fragment is recreated.
            arguments = bundleOf(ARG_CONFIG to PickerFilesTabConfig(tab))
        }
    }
}
