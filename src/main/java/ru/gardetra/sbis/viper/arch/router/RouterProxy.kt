package ru.gardetra.sbis.viper.arch.router

import android.os.SystemClock

/**
 * Посредник между презентером и роутером экрана. Роутер есть только пока есть view: действия,
 * пришедшие без роутера, выполняются, когда он будет установлен.
 * Действие получает роутер и как получатель, и как параметр.
 */
class RouterProxy<T> {

    /** Текущий роутер (null — view ушла); при установке выполняются отложенные действия. */
    @set:JvmName("assignRouter")
    var router: T? = null
        set(value) {
            field = value
            if (value != null) {
                val actions = pending.toList()
                pending.clear()
                actions.forEach { value.it(value) }
            }
        }

    private val pending = mutableListOf<T.(T) -> Unit>()
    private var lastExecutionTime = 0L

    /** Устанавливает роутер (null — view ушла) и выполняет отложенные действия. */
    fun setRouter(router: T?) {
        this.router = router
    }

    /** Выполняет переход, если с прошлого перехода прошло не меньше [THROTTLE_MS]; иначе пропускает. */
    fun execute(action: T.(T) -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (lastExecutionTime != 0L && now - lastExecutionTime < THROTTLE_MS) return
        lastExecutionTime = now
        executeWithoutThrottle(action)
    }

    /** Выполняет переход сразу или, без роутера, когда он будет установлен. */
    fun executeWithoutThrottle(action: T.(T) -> Unit) {
        val current = router
        if (current != null) current.action(current) else pending.add(action)
    }

    /** То же, что [execute], для готовой команды роутера. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @kotlin.internal.LowPriorityInOverloadResolution
    @JvmName("executeCommand")
    fun execute(command: (T) -> Unit) = execute { command(it) }

    /** То же, что [executeWithoutThrottle], для готовой команды роутера. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @kotlin.internal.LowPriorityInOverloadResolution
    @JvmName("executeCommandWithoutThrottle")
    fun executeWithoutThrottle(command: (T) -> Unit) = executeWithoutThrottle { command(it) }

    /** Забывает роутер и отложенные действия. */
    fun onDestroy() {
        router = null
        pending.clear()
    }

    private companion object {
        /** Минимальный промежуток между переходами, защита от двойного нажатия. */
        const val THROTTLE_MS = 500L
    }
}
