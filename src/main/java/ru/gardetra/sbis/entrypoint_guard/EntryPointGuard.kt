package ru.gardetra.sbis.entrypoint_guard

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CompletableDeferred
import ru.gardetra.sbis.entrypoint_guard.activity.ActivityAssistant

/**
 * Охрана точек входа: экраны-точки входа строят своё содержимое только после того, как
 * приложение закончило инициализацию ([onApplicationReady]).
 */
object EntryPointGuard {

    /**
     * Точка входа в приложение (activity), чьё содержимое строится, когда приложение готово.
     */
    interface EntryPoint {

        /** Построить содержимое [activity] в [parent]. */
        fun onCreate(activity: AppCompatActivity, parent: FrameLayout, savedInstanceState: Bundle?)

        /** Обработать интент запуска или новый интент [activity]. */
        fun onIntent(activity: AppCompatActivity, intent: Intent?)
    }

    /** Помощник activity-точек входа. */
    val activityAssistant = ActivityAssistant()

    private val applicationReady = CompletableDeferred<Unit>()

    /** Готово ли приложение. */
    val isApplicationReady: Boolean
        get() = applicationReady.isCompleted

    /** Сообщить, что приложение закончило инициализацию. */
    fun onApplicationReady() {
        applicationReady.complete(Unit)
    }

    /** Дождаться окончания инициализации приложения. */
    suspend fun awaitApplicationReady() = applicationReady.await()
}
