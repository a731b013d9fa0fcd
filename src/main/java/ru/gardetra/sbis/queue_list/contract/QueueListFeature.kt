/*
 * Exposes the queue list screen to other modules through QueueListFragmentProvider, creating a new
 * QueueListFragment for the given params on each request.
 */
package ru.gardetra.sbis.queue_list.contract

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.queue_list.queue_list.presentation.view.QueueListFragment
import ru.gardetra.sbis.queue_list_decl.QueueListFragmentProvider
import ru.gardetra.sbis.queue_list_decl.QueueListParams

/**
 * Фича экрана "Список очередей".
 */
internal class QueueListFeature : QueueListFragmentProvider {

    override fun getQueueListFragment(params: QueueListParams): Fragment = QueueListFragment.newInstance(params)
}
