/*
 * Connects the sort-selection store to a new view for each view lifecycle of the fragment. Store
 * states become view models, view clicks become SelectSort intents, and store labels are handled
 * here. When the store emits SortSelected, the result is set under the fragment's request key on
 * the activity's fragment manager, and the dialog container that holds the fragment is then
 * closed.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.sort.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

import javax.inject.Inject

import kotlinx.coroutines.flow.map

import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.DiskSortSelectionFragment
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.di.DiskSortSelectionDIScope
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.store.DiskSortSelectionStore
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.store.DiskSortSelectionStoreFactory
import ru.gardetra.sbis.disk.diskmain.v2.ui.utils.closeMe
import ru.gardetra.sbis.mvi_extension.attachTo
import ru.gardetra.sbis.mvi_extension.provideStore

/**
 * Контроллер шторки выбора сортировки: связывает стор с view на каждый жизненный цикл view
 * фрагмента; выбранная сортировка отдаётся результатом фрагмента активности
 * ([DiskSortSelectionFragment.subscribeOnResult]) и шторка закрывается.
 */
@DiskSortSelectionDIScope
internal class DiskSortSelectionController @Inject constructor(
    private val fragment: Fragment,
    storeFactory: DiskSortSelectionStoreFactory,
    viewFactory: DiskSortSelectionView.Factory,
) {

    /**
     * The store is obtained through provideStore with the fragment as owner, and the store
     * factory's create is the builder.
     */
    private val store = provideStore(fragment, storeFactory::create)

    init {
        // Binder создаётся на каждую view фрагмента и живёт до её уничтожения.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner ?: return@observe
            // Wraps the current fragment root each time a view lifecycle appears, so it runs only
            // after the view exists. The null check above skips the emission that comes when the
            // view is gone.
            val view = viewFactory(fragment.requireView())
            bind {
                // Renders the current state once when the binder is built, before the bound state
                // flow emits anything.
                view.render(store.state.asViewModel())
                store.states.map { it.asViewModel() } bindTo view
                view.events.map { it.asIntent() } bindTo store
                // Labels go to handleLabel. With CREATE_DESTROY the bindings run from the create
                // to the destroy of this view lifecycle, so a recreated view gets fresh bindings.
                store.labels bindTo ::handleLabel
            }.attachTo(viewLifecycleOwner.lifecycle, BinderLifecycleMode.CREATE_DESTROY)
        }
    }

    private fun handleLabel(label: DiskSortSelectionStore.Label) {
        when (label) {
            is DiskSortSelectionStore.Label.SortSelected -> {
                // The result is set on the activity's fragment manager, not the fragment's own
                // one, so listeners there under REQUEST_KEY receive the chosen sort in the
                // RESULT_KEY entry.
                fragment.requireActivity().supportFragmentManager.setFragmentResult(
                    DiskSortSelectionFragment.REQUEST_KEY,
                    bundleOf(DiskSortSelectionFragment.RESULT_KEY to label.result)
                )
                // Closing comes after the result is set. Outside a dialog container closeMe does
                // nothing, and the fragment stays shown.
                fragment.closeMe()
            }
        }
    }

    /**
     * Maps store state to the view model field for field: sorts keep their order and currentSort
     * is passed as it is.
     */
    private fun DiskSortSelectionStore.State.asViewModel() = DiskSortSelectionView.VM(sorts, currentSort)

    /**
     * The single view event maps to SelectSort with the clicked sort.
     */
    private fun DiskSortSelectionView.Event.asIntent(): DiskSortSelectionStore.Intent = when (this) {
        is DiskSortSelectionView.Event.OnSortClick -> DiskSortSelectionStore.Intent.SelectSort(sort)
    }
}
