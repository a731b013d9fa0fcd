/*
 * Assembles the phone confirmation store from a library default store, a provider of executors and
 * a reducer over two message kinds.
 */
package ru.gardetra.sbis.login.obnera.auth.socnet_confirm.store

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import javax.inject.Provider

/** Фабрика [SocnetConfirmStore] с исполнителем из [executorProvider]. */
internal class SocnetConfirmStoreFactory(private val executorProvider: Provider<SocnetConfirmExecutor>) {

    /**
     * The reducer changes one field per message. InProgress(true) applied to the initial
     * State(false, Default("")) gives State(true, Default("")), and PhoneValidStatus replaces only
     * phoneStatus. The when covers the sealed Msg exhaustively. Nothing as the action type means
     * there are no bootstrapper actions.
     */
    fun create(): SocnetConfirmStore = object : SocnetConfirmStore,
        Store<SocnetConfirmStore.Intent, SocnetConfirmStore.State, SocnetConfirmStore.Label> by
        DefaultStoreFactory().create<SocnetConfirmStore.Intent, Nothing, SocnetConfirmStore.Msg,
            SocnetConfirmStore.State, SocnetConfirmStore.Label>(
            name = SocnetConfirmStore::class.java.simpleName,
            initialState = SocnetConfirmStore.State(),
            executorFactory = executorProvider::get,
            reducer = Reducer { msg ->
                when (msg) {
                    is SocnetConfirmStore.Msg.InProgress -> copy(inProgress = msg.inProgress)
                    is SocnetConfirmStore.Msg.PhoneValidStatus -> copy(phoneStatus = msg.status)
                }
            }
        ) {}
}
