/*
 * Lets the user name a new catalog folder and create it under the parent UUID from the arguments,
 * or at the catalog root when none is given. onViewCreated loads the parent's name on
 * Dispatchers.IO to label the screen. The save button rejects a name that is empty after trimming
 * and otherwise calls save. save creates the folder through CatalogDataService, saves a copy
 * carrying the name, and pops the back stack. Both coroutines run in the view lifecycle scope, so
 * they are cancelled together with the view.
 */
package ru.gardetra.sbis.catalog_screens.presentation.folder

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.gardetra.sbis.catalog_common.data.items.CatalogDataService
import ru.gardetra.sbis.catalog_screens.CatalogScreenPlugin
import ru.gardetra.sbis.catalog_screens.R

/**
 * Экран создания папки каталога: название новой папки и её сохранение в папку-родителя.
 */
internal class FolderFragment : Fragment(R.layout.catalog_screens_fragment_folder) {

    /**
     * The getter asks the singleton component for the service on every access.
     */
    private val catalogDataService: CatalogDataService
        get() = CatalogScreenPlugin.catalogScreenSingletonComponent.catalogDataService()

    /** Папка, в которой создаётся новая; null - корень каталога. */
    private val parentUuid: UUID?
        get() = arguments?.getString(PARENT_UUID_KEY)?.let(UUID::fromString)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nameField = requireNotNull(view.findViewById<EditText>(R.id.folder_name))
        val currentFolder = requireNotNull(view.findViewById<TextView>(R.id.current_folder))
        val parent = parentUuid
        // The label stays hidden at the root, and also until a non-blank parent name arrives.
        currentFolder.visibility = View.GONE
        if (parent != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                // read may return null, which leaves the name null and the label hidden.
                val parentName = withContext(Dispatchers.IO) { catalogDataService.read(parent)?.name }
                currentFolder.text = parentName
                currentFolder.visibility = if (parentName.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }
        requireNotNull(view.findViewById<Button>(R.id.catalog_btn_save)).setOnClickListener {
            val name = nameField.text.toString().trim()
            if (name.isEmpty()) {
                nameField.error = getString(R.string.catalog_screens_eror_msg_empty_field)
            } else {
                save(parent, name, nameField)
            }
        }
    }

    /** Создать папку [name] в [parent] и закрыть экран; ошибку показать у поля названия. */
    private fun save(parent: UUID?, name: String, nameField: EditText) {
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                // Creation takes two steps: createFolder gives a folder for the parent, and
                // saveFolder stores its copy with the name. A failure in either step shows its
                // message on the name field and keeps the screen open.
                val folder = catalogDataService.createFolder(parent)
                catalogDataService.saveFolder(folder.copy(name = name))
            }.onSuccess {
                parentFragmentManager.popBackStack()
            }.onFailure { error ->
                nameField.error = error.message
            }
        }
    }

    companion object {

        private const val PARENT_UUID_KEY = "PARENT_UUID_KEY"

        /** Экран создания папки в [parentUuid]; null - в корне каталога. */
        fun newInstance(parentUuid: UUID?): FolderFragment = FolderFragment().apply {
            // The UUID is stored as a string, or null for the root, and parentUuid parses it back.
            arguments = bundleOf(PARENT_UUID_KEY to parentUuid?.toString())
        }
    }
}
