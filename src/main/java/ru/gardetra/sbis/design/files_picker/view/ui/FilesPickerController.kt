/*
 * Wires the picker dialog to its store. The store is kept through provideStore for the fragment.
 * Results from tab fragments arrive through the child fragment manager and become FilesPicked
 * intents. For each new view lifecycle, a binding maps state to the view model, view events to
 * intents and labels to router calls. The router is attached first because showTab does nothing
 * until a dialog is attached.
 */
package ru.gardetra.sbis.design.files_picker.view.ui

import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import ru.gardetra.sbis.design.files_picker.decl.FILES_PICKER_TAB_DOCUMENTS_KEY
import ru.gardetra.sbis.design.files_picker.decl.FILES_PICKER_TAB_RESULT_KEY
import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem
import ru.gardetra.sbis.design.files_picker.view.di.FilesPickerDIScope
import ru.gardetra.sbis.disk.decl.params.DiskDocumentParams
import ru.gardetra.sbis.design.files_picker.view.FilesPickerFragment
import ru.gardetra.sbis.design.files_picker.view.store.FilesPickerStore
import ru.gardetra.sbis.design.files_picker.view.store.FilesPickerStoreFactory
import ru.gardetra.sbis.mvi_extension.attachTo
import ru.gardetra.sbis.mvi_extension.provideStore

/**
 * Контроллер окна выбора файлов [fragment]: связывает стор с view на каждую view окна, показывает
 * вкладки через [router] и передаёт стору файлы, выбранные во вкладках (результат фрагмента
 * вкладки по [FILES_PICKER_TAB_RESULT_KEY]).
 */
@FilesPickerDIScope
class FilesPickerController @Inject constructor(
    private val fragment: FilesPickerFragment,
    storeFactory: FilesPickerStoreFactory,
    viewFactory: FilesPickerView.Factory,
    private val router: FilesPickerRouter
) {

    private val store = provideStore(fragment) { storeFactory.create() }

    init {
        router.attach(fragment)
        // Results under this key carry a list of strings that become local files. A missing list
        // turns into an empty pick, which still sends FilesPicked and therefore closes the dialog.
        fragment.childFragmentManager.setFragmentResultListener(FILES_PICKER_TAB_RESULT_KEY, fragment) { key, bundle ->
            store.accept(FilesPickerStore.Intent.FilesPicked(bundle.getStringArrayList(key).orEmpty().map(SbisPickedItem::LocalFile)))
        }
        // Disk documents come as a parcelable list under their own key and map to DiskDocument
        // items the same way.
        fragment.childFragmentManager.setFragmentResultListener(FILES_PICKER_TAB_DOCUMENTS_KEY, fragment) { key, bundle ->
            @Suppress("DEPRECATION")
            val documents = bundle.getParcelableArrayList<DiskDocumentParams>(key).orEmpty()
            store.accept(FilesPickerStore.Intent.FilesPicked(documents.map(SbisPickedItem::DiskDocument)))
        }
        // The owner is null while the fragment has no view. Each new view gets a fresh binding
        // tied to that view's lifecycle, started on create and stopped on destroy.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            owner ?: return@observe
            val view = viewFactory(fragment.requireView())
            bind {
                // Titles are resolved from each tab's feature with the current context on every
                // state emission.
                store.states.map { state ->
                    FilesPickerView.Model(state.tabs.map { it.feature.getTitle(fragment.requireContext(), it.tab) }, state.selected)
                } bindTo view
                view.events.map { it.asIntent() } bindTo store
                store.labels bindTo ::handleLabel
            }.attachTo(owner.lifecycle, BinderLifecycleMode.CREATE_DESTROY)
        }
    }

    private fun handleLabel(label: FilesPickerStore.Label) {
        when (label) {
            is FilesPickerStore.Label.ShowTab -> router.showTab(label.tab.tab, label.tab.feature)
            FilesPickerStore.Label.Close -> router.close()
        }
    }

    private fun FilesPickerView.Event.asIntent(): FilesPickerStore.Intent = when (this) {
        is FilesPickerView.Event.TabClick -> FilesPickerStore.Intent.SelectTab(index)
        FilesPickerView.Event.CancelClick -> FilesPickerStore.Intent.Cancel
    }
}
