/*
 * Builds the tab's store by delegating the interface to an MVIKotlin store that is wired with the
 * injected reducer and executor factory. A bootstrapper dispatches Action.Init when the store
 * starts. The initial state is taken from the StateKeeper if one was saved, and otherwise built
 * from the injected config. The current state is then registered under the same key so that it can
 * be saved again.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.store

import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.gardetra.sbis.disk.diskmain.files_picker.view.PickerFilesTabConfig
import ru.gardetra.sbis.disk.diskmain.files_picker.view.di.PickerFilesTabDIScope
import ru.gardetra.sbis.mvi_extension.consumeParcelable
import ru.gardetra.sbis.mvi_extension.registerParcelable

@PickerFilesTabDIScope
internal class PickerFilesTabStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val reducer: PickerFilesTabReducer,
    private val config: PickerFilesTabConfig,
    internal val executorFactory: PickerFilesTabExecutor.Factory
) {

    /**
     * consumeParcelable yields null on a first launch, when nothing has been saved, so the ?:
     * fallback builds a fresh state.
     */
    fun create(stateKeeper: StateKeeper): PickerFilesTabStore =
        object : PickerFilesTabStore,
            Store<PickerFilesTabStore.Intent, PickerFilesTabStore.State, PickerFilesTabStore.Label> by storeFactory.create(
                name = PickerFilesTabStoreFactory::class.java.simpleName,
                // the state is saved and restored under the name of the State class
                initialState = stateKeeper.consumeParcelable(
                    PickerFilesTabStore.State::class.toString(),
                    PickerFilesTabStore.State::class
                ) ?: createInitialState(
                    config = config
                ),
                bootstrapper = SimpleBootstrapper(PickerFilesTabStore.Action.Init),
                executorFactory = executorFactory::create,
                reducer = reducer
            ) {}.apply {
                // The lambda reads state only when saving happens, so the latest state is stored
                // rather than the initial one.
                stateKeeper.registerParcelable(PickerFilesTabStore.State::class.toString()) {
                    state
                }
            }

    /**
     * A fresh tab has no selected files and shows the FOLDERS screen.
     */
    private fun createInitialState(config: PickerFilesTabConfig) = PickerFilesTabStore.State(
        config = config,
        selectedFiles = listOf(),
        screenState = PickerFilesTabStore.ScreenState.FOLDERS
    )
}
