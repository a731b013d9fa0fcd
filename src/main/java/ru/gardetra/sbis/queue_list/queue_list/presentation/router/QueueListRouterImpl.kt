package ru.gardetra.sbis.queue_list.queue_list.presentation.router

import androidx.core.os.bundleOf
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.queue_list.queue_list.contract.QueueListRouter
import ru.gardetra.sbis.queue_list_decl.models.Queue

/**
 * Переходы экрана списка очередей.
 *
 * @param androidComponent экран списка.
 * @param resultKey ключи, с которыми возвращается выбранная очередь.
 * @param rootContainerId контейнер вложенных экранов списка.
 */
internal class QueueListRouterImpl(
    private val androidComponent: AndroidComponent,
    private val resultKey: List<String>,
    private val rootContainerId: Int
) : QueueListRouter {

    override fun setResult(queue: Queue) {
        val fragmentManager = androidComponent.fragment?.parentFragmentManager ?: androidComponent.supportFragmentManager
        resultKey.forEach { key -> fragmentManager.setFragmentResult(key, bundleOf(key to queue)) }
    }

    /** Сначала закрывается вложенный экран контейнера, затем сам список. */
    override fun back() {
        val fragment = androidComponent.fragment ?: return
        val childFragmentManager = fragment.childFragmentManager
        if (childFragmentManager.findFragmentById(rootContainerId) != null && childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            fragment.parentFragmentManager.popBackStack()
        }
    }
}
