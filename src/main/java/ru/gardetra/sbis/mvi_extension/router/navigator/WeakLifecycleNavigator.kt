package ru.gardetra.sbis.mvi_extension.router.navigator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import ru.gardetra.sbis.mvi_extension.router.buffer.BufferStatePolicy

/**
 * Исполнитель команд навигации над экраном [owner], который хранит на него только слабую ссылку.
 * Команда выполняется сразу, если экран запущен (не раньше onStart и не после onStop, когда
 * состояние уже сохранено), иначе ждёт в очереди [bufferStatePolicy] до следующего onStart.
 */
class WeakLifecycleNavigator<T : LifecycleOwner>(
    owner: T,
    private val bufferStatePolicy: BufferStatePolicy
) {

    private val ownerRef = WeakReference(owner)

    init {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> flush()
                    Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
                    else -> Unit
                }
            }
        })
    }

    /** Выполнить [command] над экраном сейчас или, если он не запущен, когда запустится. */
    fun navigate(command: T.() -> Unit) {
        val commands = bufferStatePolicy.commands<T>()
        commands += command
        if (ownerRef.get()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) flush()
    }

    private fun flush() {
        val commands = bufferStatePolicy.commands<T>()
        while (commands.isNotEmpty()) {
            val owner = ownerRef.get() ?: return
            if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
            commands.removeAt(0).invoke(owner)
        }
    }
}
