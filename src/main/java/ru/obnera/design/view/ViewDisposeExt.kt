/*
 * Looks up the lifecycle only once the view is attached, through the attached view's hierarchy,
 * and disposes on ON_DESTROY.
 */
package ru.obnera.design.view

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import io.reactivex.disposables.Disposable

/**
 * Освободить [disposable], когда уничтожается владелец жизненного цикла, к которому прикреплена
 * вью. Владелец берётся при прикреплении вью к окну.
 */
fun View.disposeOnDestroy(disposable: Disposable) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            // The listener removes itself on the first attach, so later attaches add no more
            // observers; if no lifecycle owner is found then, the disposable is not registered for
            // disposal here.
            view.removeOnAttachStateChangeListener(this)
            val lifecycle = view.findViewTreeLifecycleOwner()?.lifecycle ?: return
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // The observer unregisters before disposing, so this path disposes at most
                        // once.
                        source.lifecycle.removeObserver(this)
                        disposable.dispose()
                    }
                }
            })
        }

        override fun onViewDetachedFromWindow(view: View) = Unit
    })
}
