/*
 * Assembles the login store from a library default store and a provider of executors.
 */
package ru.gardetra.sbis.login.obnera.auth.entry.login.store

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import javax.inject.Provider

/** Фабрика [LoginPasswordStore] с исполнителем из [executorProvider]. */
internal class LoginPasswordStoreFactory(private val executorProvider: Provider<LoginPassExecutor>) {

    /**
     * The anonymous object forwards every Store member to the default store and only adds the
     * LoginPasswordStore type. The executor is taken from the provider when the store is built.
     * Nothing as the action type means there are no bootstrapper actions. The reducer only copies
     * inProgress, so State(false) with InProgressMsg(true) becomes State(true).
     */
    fun create(): LoginPasswordStore = object : LoginPasswordStore,
        Store<LoginPasswordStore.LoginPassEnteredIntent, LoginPasswordStore.State, LoginPasswordStore.Label> by
        DefaultStoreFactory().create<LoginPasswordStore.LoginPassEnteredIntent, Nothing, LoginPasswordStore.InProgressMsg,
            LoginPasswordStore.State, LoginPasswordStore.Label>(
            name = LoginPasswordStore::class.java.simpleName,
            initialState = LoginPasswordStore.State(),
            executorFactory = executorProvider::get,
            reducer = Reducer { msg -> copy(inProgress = msg.inProgress) }
        ) {}
}
