package ru.gardetra.sbis.queue_list_decl

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика экрана "Список очередей".
 */
interface QueueListFragmentProvider : Feature {

    /** Экран списка очередей с параметрами [params]. */
    fun getQueueListFragment(params: QueueListParams): Fragment
}
