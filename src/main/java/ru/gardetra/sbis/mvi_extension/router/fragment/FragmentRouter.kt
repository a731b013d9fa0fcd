package ru.gardetra.sbis.mvi_extension.router.fragment

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.mvi_extension.router.buffer.BufferStatePolicy
import ru.gardetra.sbis.mvi_extension.router.navigator.WeakLifecycleNavigator

/**
 * Роутер экрана-фрагмента: команды выполняются над экраном, пока он запущен, а до привязки и в
 * остановленном состоянии копятся и выполняются при запуске.
 */
abstract class FragmentRouter {

    private var navigator: WeakLifecycleNavigator<Fragment>? = null
    private val pending = ArrayList<(Fragment) -> Unit>()

    /** Привязать роутер к экрану [fragment]. */
    fun attach(fragment: Fragment) {
        navigator = WeakLifecycleNavigator(fragment, BufferStatePolicy.ViewModel(javaClass.name, fragment))
        val commands = pending.toList()
        pending.clear()
        commands.forEach(::execute)
    }

    protected fun execute(command: (Fragment) -> Unit) {
        navigator?.navigate { command(this) } ?: pending.add(command)
    }
}
