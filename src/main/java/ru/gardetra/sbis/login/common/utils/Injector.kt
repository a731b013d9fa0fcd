/*
 * Defers dagger-android injection of a fragment until its lifecycle reports creation, so
 * constructing an Injector in a fragment's init block is enough.
 */
package ru.gardetra.sbis.login.common.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import dagger.android.support.AndroidSupportInjection

/**
 * Внедряет зависимости во фрагмент [fragment] при его создании: инжектор берётся у ближайшего
 * родителя, реализующего [dagger.android.HasAndroidInjector].
 */
class Injector(fragment: Fragment) {

    init {
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // The observer removes itself first, so injection runs once. ON_CREATE arrives
                    // after the fragment's onCreate returns, so injected fields are usable only
                    // from later callbacks.
                    source.lifecycle.removeObserver(this)
                    AndroidSupportInjection.inject(fragment)
                }
            }
        })
    }
}
