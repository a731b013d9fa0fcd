/*
 * Builds the gallery store from the framework store factory, the executor and the reducer. A
 * bootstrapper hands the executor a single Unit action at start, and every store begins with an
 * empty state.
 */
package ru.gardetra.sbis.design.gallery.impl.store

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

/** Фабрика стора экрана галереи: альбомы загружаются при создании. */
class GalleryStoreFactory(
    private val storeFactory: StoreFactory,
    private val executor: GalleryExecutor,
    private val reducer: GalleryReducer
) {

    /**
     * Each call makes a new delegated store, but each one shares the same executor and reducer
     * instances.
     */
    fun create(): GalleryStore =
        object : GalleryStore, Store<GalleryStore.Intent, GalleryStore.State, GalleryStore.Label> by storeFactory.create(
            name = GalleryStore::class.java.simpleName,
            initialState = GalleryStore.State(),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = { executor },
            reducer = reducer
        ) {}
}
