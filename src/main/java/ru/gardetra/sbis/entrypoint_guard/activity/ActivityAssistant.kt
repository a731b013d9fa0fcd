package ru.gardetra.sbis.entrypoint_guard.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import ru.gardetra.sbis.entrypoint_guard.EntryPointGuard

/**
 * Доводит activity-точку входа до готовности: дожидается приложения и пропускает построение
 * содержимого через [OnReadyInterceptor] (например, проверку версии).
 */
class ActivityAssistant {

    /**
     * Перехватчик готовности точки входа: решает, когда и вызывать ли onReady.
     */
    interface OnReadyInterceptor {

        /** Точка входа создаётся впервые и приложение готово. */
        suspend fun <T> interceptOnReady(
            activity: T, parentView: FrameLayout, savedInstanceState: Bundle?,
            onReady: suspend (T, FrameLayout, Bundle?) -> Unit
        ) where T : AppCompatActivity, T : EntryPointGuard.EntryPoint

        /** Точка входа восстанавливается из сохранённого состояния; onReady нужен сразу. */
        fun <T> interceptOnRestore(
            activity: T, parentView: FrameLayout, savedInstanceState: Bundle,
            onReady: (T, FrameLayout, Bundle) -> Unit
        ) where T : AppCompatActivity, T : EntryPointGuard.EntryPoint
    }

    private var onReadyInterceptor: OnReadyInterceptor = PassThrough

    /** Установить перехватчик готовности для [assistant]. */
    fun setOnReadyInterceptor(assistant: ActivityAssistant, interceptor: OnReadyInterceptor) {
        assistant.onReadyInterceptor = interceptor
    }

    /**
     * Построить содержимое [activity] после готовности приложения и вызвать onIntent с интентом
     * запуска.
     */
    internal suspend fun <T> onReady(activity: T, parent: FrameLayout, savedInstanceState: Bundle?)
        where T : AppCompatActivity, T : EntryPointGuard.EntryPoint {
        EntryPointGuard.awaitApplicationReady()
        onReadyInterceptor.interceptOnReady(activity, parent, savedInstanceState) { a, p, s ->
            a.onCreate(a, p, s)
            a.onIntent(a, a.intent)
        }
    }

    /** Построить содержимое восстанавливаемой [activity] сразу, в её onCreate. */
    internal fun <T> onRestore(activity: T, parent: FrameLayout, savedInstanceState: Bundle)
        where T : AppCompatActivity, T : EntryPointGuard.EntryPoint {
        onReadyInterceptor.interceptOnRestore(activity, parent, savedInstanceState) { a, p, s ->
            a.onCreate(a, p, s)
        }
    }

    /** Перехватчик, который сразу вызывает onReady. */
    object PassThrough : OnReadyInterceptor {
        override suspend fun <T> interceptOnReady(
            activity: T, parentView: FrameLayout, savedInstanceState: Bundle?,
            onReady: suspend (T, FrameLayout, Bundle?) -> Unit
        ) where T : AppCompatActivity, T : EntryPointGuard.EntryPoint =
            onReady(activity, parentView, savedInstanceState)

        override fun <T> interceptOnRestore(
            activity: T, parentView: FrameLayout, savedInstanceState: Bundle,
            onReady: (T, FrameLayout, Bundle) -> Unit
        ) where T : AppCompatActivity, T : EntryPointGuard.EntryPoint =
            onReady(activity, parentView, savedInstanceState)
    }
}
