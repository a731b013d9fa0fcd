/*
 * Connects the disk screen's store to its view and router for the life of a fragment. The store is
 * created once, while a new binder is built for each view lifecycle of the fragment. Each binder
 * maps store states to view models, view events to intents, and labels to view, navigation or
 * popup actions. Back presses and sort selection results go to the list component.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.controller

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import ru.gardetra.sbis.design_notification.SbisPopupNotification
import ru.gardetra.sbis.disk.diskmain.v2.list_component.DiskListComponent
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di.DiskV2DIScope
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.DiskV2Store
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units.DiskV2Intent
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units.DiskV2Label
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.view.DiskV2View
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.DiskSortSelectionFragment
import ru.gardetra.sbis.mvi_extension.attachTo
import ru.gardetra.sbis.mvi_extension.provideStore
import ru.gardetra.sbis.mvi_extension.router.buffer.BufferStatePolicy
import ru.gardetra.sbis.mvi_extension.router.navigator.WeakLifecycleNavigator

@DiskV2DIScope
internal class DiskV2Controller @Inject constructor(
    private val fragment: Fragment,
    private val storeFactory: DiskV2Store.Factory,
    private val diskListComponent: DiskListComponent,
    viewFactory: DiskV2View.Factory,
    private val router: DiskV2Router
) {

    /**
     * Created once per controller, so it outlives view recreations; its class name also keys the
     * navigator's buffer policy below.
     */
    private val store = provideStore(fragment, storeFactory::create)

    init {
        // Навигатор роутера привязан к жизненному циклу фрагмента
        router.attachNavigator(
            WeakLifecycleNavigator(fragment, BufferStatePolicy.ViewModel(store.javaClass.name, fragment))
        )

        // Binder создаётся заново для каждого жизненного цикла view фрагмента
        fragment.viewLifecycleOwnerLiveData.observeForever { viewLifecycleOwner ->
            viewLifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
                // Observers added to a lifecycle receive the events up to its current state, so
                // ON_CREATE arrives even if the view already exists.
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_CREATE -> {
                            // Built from the fragment's current root view, so each recreated view
                            // gets its own wrapper.
                            val view = viewFactory(fragment.requireView())
                            // The binder is attached in CREATE_DESTROY mode, so these bindings
                            // live from create to destroy of this view lifecycle.
                            bind {
                                // Asks the store for the attachment list configuration; an
                                // AttachmentListConfigure label is applied to the view by
                                // handleLabel.
                                store.accept(DiskV2Intent.RequireAttachmentListConfigure)
                                // Draws the current state at once, before the binder starts.
                                view.render(store.state.asViewModel())
                                store.states.map {
                                    it.asViewModel()
                                } bindTo view
                                view.events.map {
                                    viewEventToIntent(it)
                                } bindTo store
                                store.labels bindTo {
                                    handleLabel(view, it)
                                }
                            }.attachTo(source.lifecycle, BinderLifecycleMode.CREATE_DESTROY)
                        }
                        Lifecycle.Event.ON_DESTROY -> {
                            // Removes this observer so it is not kept once this view lifecycle
                            // ends.
                            source.lifecycle.removeObserver(this)
                        }
                        else -> Unit
                    }
                }
            })
        }
        DiskSortSelectionFragment.subscribeOnResult(fragment, diskListComponent)
    }

    /**
     * Returns whatever the list component reports for the back press.
     */
    fun onBackPressed() = diskListComponent.onBackPressed()

    // region binder logic
    private fun handleLabel(view: DiskV2View, label: DiskV2Label) {
        // Labels act on the view of the current view lifecycle; the popup message is a string
        // resource resolved through the fragment.
        when (label) {
            is DiskV2Label.AttachmentListConfigure -> view.configureAttachmentList(label.config)
            is DiskV2Label.ShowSortSelectionScreen -> router.showSortSelectionScreen(label.config)
            is DiskV2Label.ShowPopupNotification ->
                SbisPopupNotification.push(label.style, fragment.getString(label.message))
        }
    }

    /**
     * Used as an expression, so this when must have a branch for each Event subtype.
     */
    private fun viewEventToIntent(event: DiskV2View.Event): DiskV2Intent {
        return when (event) {
            is DiskV2View.Event.OnAddButtonClick -> DiskV2Intent.OnAddClicked
        }
    }
    // endregion binder logic
}
