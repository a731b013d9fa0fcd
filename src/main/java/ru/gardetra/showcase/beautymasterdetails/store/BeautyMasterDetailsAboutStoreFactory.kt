/*
 * Builds the store for the master's about tab: it starts from the master in the params and streams
 * images of that master's root folder into the gallery list, while image taps become labels that
 * open the gallery. The bootstrapper sends a single Unit action, which starts the only loading
 * coroutine, and every emitted list replaces the previous one through the reducer.
 */
package ru.gardetra.showcase.beautymasterdetails.store

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import ru.obnera.models.model.Image
import ru.gardetra.showcase.beautymasterdetails.contract.internal.about.BeautyMasterDetailsAboutStore
import ru.gardetra.showcase.beautymasterdetails.contract.internal.about.BeautyMasterDetailsAboutStore.Intent
import ru.gardetra.showcase.beautymasterdetails.contract.internal.about.BeautyMasterDetailsAboutStore.Label
import ru.gardetra.showcase.beautymasterdetails.contract.internal.about.BeautyMasterDetailsAboutStore.State
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostInteractor
import ru.gardetra.showcase.beautymasterdetails.presentation.view.BeautyMasterDetailsAboutFragment.Companion.BeautyMasterAboutParams
import timber.log.Timber

/**
 * Фабрика store вкладки "О специалисте": галерея - фото корневой папки специалиста.
 */
internal class BeautyMasterDetailsAboutStoreFactory(
    private val storeFactory: StoreFactory,
    private val interactor: BeautyMasterDetailsHostInteractor
) {

    fun create(params: BeautyMasterAboutParams): BeautyMasterDetailsAboutStore =
        object : BeautyMasterDetailsAboutStore, Store<Intent, State, Label> by storeFactory.create(
            name = "BeautyMasterDetailsAboutStore",
            initialState = State(params.master),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::ExecutorImpl,
            reducer = Reducer<State, List<Image>> { images -> copy(galleryImagesList = images) }
        ) {}

    private inner class ExecutorImpl : CoroutineExecutor<Intent, Unit, State, List<Image>, Label>() {

        override fun executeAction(action: Unit) {
            scope.launch {
                try {
                    // Reads the master at action time, which is still the initial one because no
                    // message changes it. Collection lasts until the stream completes or fails, or
                    // until the store's scope is cancelled on dispose.
                    interactor.getImagesWithRefreshed(state().master.rootFolder).asFlow().collect { dispatch(it) }
                } catch (error: Exception) {
                    // A failure is only logged; the gallery keeps its last list and loading is not
                    // restarted.
                    Timber.w(error)
                }
            }
        }

        override fun executeIntent(intent: Intent) {
            when (intent) {
                is Intent.OnImageClicked -> publish(Label.OpenGallery(intent.image))
            }
        }
    }
}
