package ru.gardetra.sbis.mvi_extension

import android.view.View
import androidx.fragment.app.Fragment
import com.arkivanov.mvikotlin.core.binder.Binder
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import kotlinx.coroutines.Dispatchers

/**
 * Привязки экрана к его view [view], созданной для очередной view фрагмента.
 */
class BinderScope<V> internal constructor(val view: V) {

    internal val binders = ArrayList<Binder>()

    /** Привязки [builder], которые живут вместе с view фрагмента. */
    fun bind(builder: BindingsBuilder.() -> Unit) {
        binders += com.arkivanov.mvikotlin.extensions.coroutines.bind(Dispatchers.Main.immediate, builder)
    }
}

/**
 * Для каждой view фрагмента [fragment] создать view экрана [viewFactory] и привязки [block],
 * запускаемые и останавливаемые по жизненному циклу view фрагмента в режиме [mode].
 */
fun <V> attachBinder(
    fragment: Fragment,
    viewFactory: (View) -> V,
    mode: BinderLifecycleMode,
    block: BinderScope<V>.() -> Unit
) {
    fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
        owner ?: return@observe
        val scope = BinderScope(viewFactory(fragment.requireView()))
        scope.block()
        scope.binders.forEach { it.attachTo(owner.lifecycle, mode) }
    }
}
