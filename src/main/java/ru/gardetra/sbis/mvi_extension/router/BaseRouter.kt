package ru.gardetra.sbis.mvi_extension.router

import androidx.lifecycle.LifecycleOwner
import ru.gardetra.sbis.mvi_extension.router.navigator.WeakLifecycleNavigator

/**
 * Базовый роутер: отдаёт команды навигации навигатору экрана [T]. Команды, отданные до
 * [attachNavigator], ждут и выполняются, когда навигатор появится.
 */
abstract class BaseRouter<T : LifecycleOwner> {

    private var navigator: WeakLifecycleNavigator<T>? = null
    private val pending = ArrayList<T.() -> Unit>()

    /** Привязать роутер к навигатору экрана; заменяет прежний навигатор. */
    fun attachNavigator(navigator: WeakLifecycleNavigator<T>) {
        this.navigator = navigator
        val commands = pending.toList()
        pending.clear()
        commands.forEach(navigator::navigate)
    }

    /** Выполнить [command] над экраном. */
    protected fun execute(command: T.() -> Unit) {
        navigator?.navigate(command) ?: pending.add(command)
    }
}
