package ru.gardetra.sbis.business.receipt.view.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Команда роутера над экраном [F] и его активити. */
typealias RouterCommand<F> = (F, FragmentActivity) -> Unit

/**
 * Исполнитель команд роутера: команда выполняется над экраном, пока он добавлен в активити, а пришедшая
 * без экрана ждёт его.
 */
class RouterCommandRunner<F : Fragment> {

    private var fragment: F? = null
    private val pending = mutableListOf<RouterCommand<F>>()

    fun attach(fragment: F) {
        this.fragment = fragment
        pending.toList().also { pending.clear() }.forEach(::runCommand)
    }

    fun detach() {
        fragment = null
    }

    fun runCommand(command: RouterCommand<F>) {
        val target = fragment?.takeIf { it.isAdded }
        if (target == null) pending += command else command(target, target.requireActivity())
    }
}
