package ru.gardetra.sbis.mvi_extension.router.buffer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Где хранятся команды навигации, ожидающие, пока экран сможет их выполнить.
 */
sealed class BufferStatePolicy {

    /** Очередь ожидающих команд. */
    internal abstract fun <T> commands(): MutableList<T.() -> Unit>

    /**
     * Очередь хранится во [androidx.lifecycle.ViewModel] владельца [owner] под ключом [key] и
     * переживает пересоздание экрана: команда, отданная во время смены конфигурации, выполнится
     * на новом экземпляре экрана.
     */
    class ViewModel(private val key: String, private val owner: ViewModelStoreOwner) : BufferStatePolicy() {

        private val holder: CommandsHolder by lazy {
            ViewModelProvider(owner)["${CommandsHolder::class.java.name}:$key", CommandsHolder::class.java]
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T> commands(): MutableList<T.() -> Unit> = holder.commands as MutableList<T.() -> Unit>
    }

    /** Хранитель очереди команд. */
    class CommandsHolder : androidx.lifecycle.ViewModel() {
        internal val commands: MutableList<Any?.() -> Unit> = ArrayList()
    }
}
