/*
 * Builds the MVIKotlin store for the file upload buffer screen and keeps its state across
 * recreation. On creation the store starts from state saved in the StateKeeper if there is any,
 * otherwise from a default with attaching disabled. The bootstrapper then dispatches Initialize,
 * and a supplier is registered so that the current state gets saved later.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store

import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.DiskBufferConfig
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.units.DiskBufferAction
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.units.DiskBufferIntent
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.units.DiskBufferLabel
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.units.DiskBufferState

/**Стор экрана буфера загрузки файлов*/
internal interface DiskBufferStore : Store<DiskBufferIntent, DiskBufferState, DiskBufferLabel> {
    /**Фабрика для создания [DiskBufferStore]*/
    class Factory(
            private val storeFactory: StoreFactory,
            private val reducer: DiskBufferReducer,
            private val executorFactory: () -> DiskBufferExecutor,
            private val config: DiskBufferConfig
    ) {

        /**Создать стор для работы с компонентом буфера загрузки файлов.*/
        fun create(stateKeeper: StateKeeper): DiskBufferStore {
            val token = DiskBufferStore::class.java.simpleName
            // Attaching starts as false; this default is used only when no saved state exists.
            val defaultState = DiskBufferState(config = config, isCanAttach = false)
            // Initialize is dispatched when the store initializes, which autoInit = true below
            // makes happen during create.
            val bootstrapper = SimpleBootstrapper(DiskBufferAction.Initialize)
            // The same key string is used for both consume and register, so saved state is found
            // on restore.
            val key = DiskBufferState::class.toString()
            // This is null on first creation, when nothing was saved under the key.
            val savedState: DiskBufferState? = stateKeeper.consume(key, DiskBufferState::class)
            val store = storeFactory.create(
                    name = token,
                    autoInit = true,
                    initialState = savedState ?: defaultState,
                    bootstrapper = bootstrapper,
                    executorFactory = executorFactory,
                    reducer = reducer,
            )
            // The lambda reads store.state when saving happens, so the latest state is stored
            // rather than the initial one.
            stateKeeper.register(key) { store.state }
            // Delegation gives the result the DiskBufferStore type, while every Store member
            // forwards to the created store.
            return object : DiskBufferStore, Store<DiskBufferIntent, DiskBufferState, DiskBufferLabel> by store {}
        }
    }
}
