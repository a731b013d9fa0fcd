package ru.gardetra.sbis.base_components.keyboard

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Следит за экранной клавиатурой окна [view] и сообщает [delegate] о её открытии и закрытии.
 * Высота клавиатуры — нижний отступ IME окна, в пикселях.
 */
class KeyboardDetector(
    private val view: View,
    private val delegate: Delegate,
) {

    /**
     * Получатель событий клавиатуры. Возвращает true, если событие обработано.
     */
    interface Delegate {
        fun onKeyboardOpenMeasure(keyboardHeight: Int): Boolean
        fun onKeyboardCloseMeasure(keyboardHeight: Int): Boolean
    }

    private var keyboardHeight = 0
    private var started = false
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { measure() }

    /** Начать слежение. */
    fun start() {
        if (started) return
        started = true
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        measure()
    }

    /** Остановить слежение. */
    fun stop() {
        if (!started) return
        started = false
        view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    private fun measure() {
        val insets = ViewCompat.getRootWindowInsets(view) ?: return
        val height = if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
            insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        } else {
            0
        }
        if (height == keyboardHeight) return
        val closedHeight = keyboardHeight
        keyboardHeight = height
        if (height > 0) delegate.onKeyboardOpenMeasure(height) else delegate.onKeyboardCloseMeasure(closedHeight)
    }
}

/** Детектор клавиатуры для окна [view]; запускается через [manageBy] или [KeyboardDetector.start]. */
fun KeyboardAware.keyboardDetector(view: View, delegate: KeyboardDetector.Delegate): KeyboardDetector =
    KeyboardDetector(view, delegate)

/** Следить за клавиатурой, пока [lifecycle] не ниже STARTED. */
fun KeyboardDetector.manageBy(lifecycle: Lifecycle): KeyboardDetector = apply {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) = start()
        override fun onStop(owner: LifecycleOwner) = stop()
    })
}
