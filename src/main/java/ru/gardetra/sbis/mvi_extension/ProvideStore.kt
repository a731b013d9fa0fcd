package ru.gardetra.sbis.mvi_extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import com.arkivanov.mvikotlin.core.store.Store
import kotlin.reflect.KClass

/**
 * Store экрана [fragment]: создаётся [factory] при первом обращении и живёт, пока жив экран
 * (переживает пересоздание фрагмента); уничтожается вместе с ним.
 */
fun <S : Store<*, *, *>> provideStore(fragment: Fragment, factory: (StateKeeper) -> S): S =
    fragment.provideStore(null, factory)

/**
 * Store фрагмента; [storeType] отличает store одного фрагмента, если их несколько.
 */
fun <S : Store<*, *, *>> Fragment.provideStore(storeType: KClass<S>?, factory: (StateKeeper) -> S): S {
    val key = "${ObjectViewModel::class.java.name}:${storeType?.java?.name ?: "store"}"
    val holder = ViewModelProvider(this, WrapViewModelFactory { factory(StateKeeperDispatcher()) })
        .get(key, ObjectViewModel::class.java)
    @Suppress("UNCHECKED_CAST")
    return holder.obj as S
}
