package ru.gardetra.sbis.login.obnera.auth.util

import android.view.View
import androidx.fragment.app.Fragment
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.view.MviView
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import ru.gardetra.sbis.mvi_extension.attachTo

/**
 * Связать стор [store] с каждой view фрагмента [fragment], создаваемой [viewCreator]: состояния
 * стора приходят во view через [model], события view - в стор через [intent], разовые события
 * стора - в [onLabel].
 */
internal fun <I : Any, S : Any, L : Any, M : Any, E : Any> bindStoreToViews(
    fragment: Fragment,
    store: Store<I, S, L>,
    viewCreator: (View) -> MviView<M, E>,
    model: (S) -> M,
    intent: (E) -> I,
    onLabel: (L) -> Unit
) {
    fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
        owner ?: return@observe
        val view = viewCreator(fragment.requireView())
        // Subscribed at once: a label of an intent sent while the view starts is not lost.
        bind(Dispatchers.Main.immediate) {
            store.states.map(model) bindTo view
            view.events.map(intent) bindTo store
            store.labels bindTo onLabel
        }.attachTo(owner.lifecycle, BinderLifecycleMode.CREATE_DESTROY)
    }
}
