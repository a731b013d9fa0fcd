/*
 * Hosts the queue-list screen. onCreate reads the required parameters, builds the screen's DI
 * component and gets the controller. It passes a function that wraps the inflated root in a
 * QueueListView, injects it and binds the list. The controller calls that function whenever a new
 * fragment view appears, so onCreateView only inflates the layout.
 */
package ru.gardetra.sbis.queue_list.queue_list.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.queue_list.QueueListPlugin
import ru.gardetra.sbis.queue_list.R
import ru.gardetra.sbis.queue_list.queue_list.di.DaggerQueueListViewComponent
import ru.gardetra.sbis.queue_list.queue_list.presentation.controller.QueueListController
import ru.gardetra.sbis.queue_list_decl.QueueListParams

/**
 * Экран "Список очередей": выбор очереди (специалиста) точки обслуживания.
 */
internal class QueueListFragment : BaseFragment() {

    private lateinit var controller: QueueListController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments and requireNotNull both throw if the fragment was created without the
        // parameters that newInstance sets.
        val params = requireNotNull(requireArguments().getParcelable<QueueListParams>(ARG_PARAMS))
        val component = DaggerQueueListViewComponent.builder()
            .component(QueueListPlugin.singletonComponent)
            .androidComponent(this)
            .viewModelStoreOwner(this)
            .params(params)
            .scope(lifecycleScope)
            .nestedContainerId(R.id.queue_list_fragment_container)
            .build()
        controller = component.injector().inject(this) { root ->
            QueueListView(root).also {
                component.inject(it)
                // viewLifecycleOwner is the owner of the view just created, so the list
                // subscriptions end together with that view.
                it.bindList(viewLifecycleOwner)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.queue_list_fragment, container, false)

    companion object {
        private const val ARG_PARAMS = "QUEUE_LIST_PARAMS"

        /** Экран с параметрами [params]. */
        fun newInstance(params: QueueListParams) = QueueListFragment().apply { arguments = bundleOf(ARG_PARAMS to params) }
    }
}
