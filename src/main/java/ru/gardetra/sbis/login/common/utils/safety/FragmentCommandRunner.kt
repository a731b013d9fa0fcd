package ru.gardetra.sbis.login.common.utils.safety

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Выполняет команды над фрагментом [fragment] и его дочерним менеджером фрагментов. Команда,
 * пришедшая, пока фрагмент не запущен (или его состояние уже сохранено), ждёт его запуска.
 */
class FragmentCommandRunner<F : Fragment>(private val fragment: F) : DefaultLifecycleObserver {

    private val pending = ArrayDeque<(F, FragmentManager) -> Unit>()

    init {
        fragment.lifecycle.addObserver(this)
    }

    /** Выполнить [command] сейчас или, если фрагмент не запущен, при его запуске. */
    fun runCommandSticky(command: (F, FragmentManager) -> Unit) {
        pending.addLast(command)
        if (canRun()) runPending()
    }

    override fun onStart(owner: LifecycleOwner) = runPending()

    override fun onDestroy(owner: LifecycleOwner) = pending.clear()

    private fun canRun(): Boolean =
        fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !fragment.childFragmentManager.isStateSaved

    private fun runPending() {
        while (pending.isNotEmpty() && canRun()) pending.removeFirst()(fragment, fragment.childFragmentManager)
    }
}
