/*
 * Builds the picker store. The initial state holds the tabs that the picker feature requests and
 * that have a matching tab feature. The bootstrapper fires one Unit action at start, and the
 * executor turns intents into selection messages and labels. Selecting a tab first dispatches the
 * index to the reducer and then publishes a label to show that tab. Picked items go to the picker
 * feature before the close label is published.
 */
package ru.gardetra.sbis.design.files_picker.view.store

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import javax.inject.Inject
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTabFeature
import ru.gardetra.sbis.design.files_picker.feature.SbisFilesPickerImpl
import ru.gardetra.sbis.design.files_picker.view.di.FilesPickerDIScope
import ru.gardetra.sbis.design.files_picker.view.store.FilesPickerStore.Intent
import ru.gardetra.sbis.design.files_picker.view.store.FilesPickerStore.Label
import ru.gardetra.sbis.design.files_picker.view.store.FilesPickerStore.State

/**
 * Фабрика стора окна выбора файлов: вкладки - запрошенные у [filesPickerFeature], для которых есть
 * фича среди [tabFeatures] (первая подходящая); при запуске показывается первая. Выбранные файлы
 * передаются [filesPickerFeature], и окно закрывается.
 */
@FilesPickerDIScope
class FilesPickerStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val reducer: FilesPickerReducer,
    private val tabFeatures: List<SbisFilesPickerTabFeature<*>>,
    private val filesPickerFeature: SbisFilesPickerImpl
) {

    fun create(): FilesPickerStore =
        object : FilesPickerStore, Store<Intent, State, Label> by storeFactory.create(
            name = FilesPickerStore::class.java.simpleName,
            initialState = State(tabs(), selected = 0),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::Executor,
            reducer = reducer
        ) {}

    /**
     * Drops tabs that no feature accepts, and the first feature in tabFeatures whose isApplicable
     * returns true wins. For example, requested tabs [A, B] where only B has a feature give a
     * one-tab list, so B sits at index 0. The cast is unchecked and relies on that feature having
     * accepted the tab.
     */
    @Suppress("UNCHECKED_CAST")
    private fun tabs(): List<FilesPickerStore.Tab> = filesPickerFeature.tabs.mapNotNull { tab ->
        tabFeatures.firstOrNull { it.isApplicable(tab) }
            ?.let { FilesPickerStore.Tab(tab, it as SbisFilesPickerTabFeature<SbisFilesPickerTab>) }
    }

    private inner class Executor : CoroutineExecutor<Intent, Unit, State, Int, Label>() {

        /**
         * Runs for the single Unit action from SimpleBootstrapper and shows the first tab; with an
         * empty tab list nothing is shown.
         */
        override fun executeAction(action: Unit) {
            state().tabs.firstOrNull()?.let { publish(Label.ShowTab(it)) }
        }

        override fun executeIntent(intent: Intent) {
            when (intent) {
                is Intent.SelectTab -> {
                    dispatch(intent.index)
                    // After dispatch, state() already holds the new index. The index reads tabs
                    // directly, so it must lie within the list.
                    publish(Label.ShowTab(state().tabs[intent.index]))
                }
                is Intent.FilesPicked -> {
                    filesPickerFeature.onPicked(intent.items)
                    publish(Label.Close)
                }
                Intent.Cancel -> publish(Label.Close)
            }
        }
    }
}
