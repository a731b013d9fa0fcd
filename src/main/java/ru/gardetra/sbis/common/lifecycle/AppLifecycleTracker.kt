/*
 * Tracks whether the app is in the foreground by counting started activities through lifecycle
 * callbacks registered at construction, and publishes count > 0 as a StateFlow. The flow starts
 * false and turns true only at the next onActivityStarted, so an activity started before
 * construction is not counted.
 */
package ru.gardetra.sbis.common.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Следит, находится ли приложение на переднем плане: есть ли хотя бы одна запущенная активность.
 */
class AppLifecycleTracker(application: Application) {

    private val foreground = MutableStateFlow(false)
    private var startedActivities = 0

    /** true, пока у приложения есть видимая (started) активность. */
    val appForegroundStateFlow: StateFlow<Boolean> = foreground

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
                foreground.value = true
            }

            override fun onActivityStopped(activity: Activity) {
                // Clamping at zero absorbs a stop for an activity whose start was not counted.
                // Switching from A to B runs B's start (count 2) before A's stop (count 1), so the
                // flow stays true throughout.
                startedActivities = maxOf(0, startedActivities - 1)
                foreground.value = startedActivities > 0
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}
