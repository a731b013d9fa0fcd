/*
 * Connects a DiskBufferStore to a DiskBufferView each time the fragment gets a view. The
 * controller watches the fragment's view lifecycle owner. When that lifecycle reaches ON_CREATE,
 * it wraps the fragment's root view and binds store states to rendered view models, view events to
 * store intents, and store labels to view handling. On ON_DESTROY it removes both of its
 * observers.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.ui.controller

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.DiskBufferStore
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.units.DiskBufferIntent
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.units.DiskBufferLabel
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.units.DiskBufferState
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.ui.view.DiskBufferView
import ru.gardetra.sbis.mvi_extension.attachTo
import ru.gardetra.sbis.mvi_extension.provideStore

/**
 * Contoller отложенных файлов.
 */
internal class DiskBufferController(
    private val fragment: Fragment,
    private val storeFactory: DiskBufferStore.Factory,
    viewFactory: DiskBufferView.Factory
) {
    /**
     * This property initializer runs before the init block below, so the store already exists when
     * the binder is built.
     */
    private val store = fragment.provideStore(
        storeType = DiskBufferStore::class,
        storeFactory::create
    )

    init {
        // In CREATE_DESTROY mode the binder starts when the attached view lifecycle is created and
        // stops when it is destroyed.
        val mode = BinderLifecycleMode.CREATE_DESTROY
        // Each new view lifecycle gets its own binder, created with the view and dropped with it.
        lateinit var viewOwnerObserver: Observer<LifecycleOwner?>
        // Declared lateinit and assigned here so that the ON_DESTROY branch can pass this same
        // observer to removeObserver.
        viewOwnerObserver = Observer { owner ->
            owner?.lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        val view = viewFactory(fragment.requireView())

                        bind {
                            // The configure intent is sent again for every newly created view.
                            store.accept(DiskBufferIntent.OnRequireConfigureListComponentView)

                            // Renders the current state at once, so the new view shows a model
                            // before any later state is emitted.
                            view.render(store.state.mapViewModel())
                            store.states.map { state ->
                                state.mapViewModel()
                            } bindTo view
                            view.events.map { event ->
                                event.mapIntent()
                            } bindTo store
                            store.labels bindTo { label ->
                                view.handleLabel(label)
                            }
                        }.attachTo(source.lifecycle, mode)
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        // Detaches from the finished view lifecycle and stops watching the
                        // view owner; the next view gets a fresh controller.
                        source.lifecycle.removeObserver(this)
                        fragment.viewLifecycleOwnerLiveData.removeObserver(viewOwnerObserver)
                    }
                }
            })
        }
        // observeForever is not bound to any lifecycle, so the removeObserver call in the
        // ON_DESTROY branch is the only place this observation ends.
        fragment.viewLifecycleOwnerLiveData.observeForever(viewOwnerObserver)
    }

    private fun DiskBufferState.mapViewModel(): DiskBufferView.ViewModel =
        DiskBufferView.ViewModel(
            isCanAttach
        )

    /**
     * The when is exhaustive, so adding a view event requires adding its intent here.
     */
    private fun DiskBufferView.Event.mapIntent(): DiskBufferIntent = when (this) {
        DiskBufferView.Event.OnAddButtonClicked -> DiskBufferIntent.OnAddButtonClicked
    }

    private fun DiskBufferView.handleLabel(label: DiskBufferLabel) {
        when (label) {
            is DiskBufferLabel.ConfigureListComponentView -> configureListComponent(label.config)
            // Close finishes the whole hosting activity, not only this fragment.
            DiskBufferLabel.Close -> fragment.requireActivity().finish()
        }
    }
}
