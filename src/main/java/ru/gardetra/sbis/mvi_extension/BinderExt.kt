/*
 * Ties a Binder to an Android Lifecycle: one observer starts the binder on the event that opens
 * the window of the chosen mode and stops it on the matching closing event, then removes itself on
 * destroy.
 */
package ru.gardetra.sbis.mvi_extension

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.arkivanov.mvikotlin.core.binder.Binder
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode

/**
 * Запускать и останавливать [Binder] по жизненному циклу Android [lifecycle] в режиме [mode].
 */
fun Binder.attachTo(lifecycle: Lifecycle, mode: BinderLifecycleMode): Binder {
    val binder = this
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        // Each mode matches one start and one stop event; for START_STOP, onStart calls start and
        // onStop calls stop, and the other events do nothing.
        override fun onCreate(owner: LifecycleOwner) = startIf(mode == BinderLifecycleMode.CREATE_DESTROY)
        override fun onStart(owner: LifecycleOwner) = startIf(mode == BinderLifecycleMode.START_STOP)
        override fun onResume(owner: LifecycleOwner) = startIf(mode == BinderLifecycleMode.RESUME_PAUSE)
        override fun onPause(owner: LifecycleOwner) = stopIf(mode == BinderLifecycleMode.RESUME_PAUSE)
        override fun onStop(owner: LifecycleOwner) = stopIf(mode == BinderLifecycleMode.START_STOP)
        override fun onDestroy(owner: LifecycleOwner) {
            stopIf(mode == BinderLifecycleMode.CREATE_DESTROY)
            // The observer is removed after the final stop, so the ended lifecycle stops
            // referencing the binder.
            owner.lifecycle.removeObserver(this)
        }

        private fun startIf(condition: Boolean) {
            if (condition) binder.start()
        }

        private fun stopIf(condition: Boolean) {
            if (condition) binder.stop()
        }
    })
    return this
}
