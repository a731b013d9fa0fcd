/*
 * Builds the MVIKotlin store for the disk screen from the store factory, reducer, executor factory
 * and screen config. The store starts at once and its bootstrapper sends the Initialize action.
 * The initial state is taken from the StateKeeper when one was saved, and is otherwise built from
 * the config. The store's current state is then registered under the same key, so it is saved
 * again.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store

import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.DiskScreenConfig
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di.DiskV2DIScope
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units.DiskV2Action
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units.DiskV2Intent
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units.DiskV2Label
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units.DiskV2State

internal interface DiskV2Store : Store<DiskV2Intent, DiskV2State, DiskV2Label> {

    /**
     * Фабрика стора [DiskV2Store].
     *
     * в стор должен попадать конфиг экрана [DiskScreenConfig],
     * При этом если стор сохраняется в бандл и восстанавливается,
     * то используется сохраненный стор, а не проинициализированный на основе канфига.
     *
     */
    @DiskV2DIScope
    class Factory @Inject constructor(
        private val storeFactory: StoreFactory,
        private val reducer: DiskV2Reducer,
        val executorFactory: DiskV2Executor.Factory,
        private val config: DiskScreenConfig,
    ) {

        /**
         * Fresh state, used only when nothing was restored: no list params yet and attaching off.
         */
        private fun createInitState(config: DiskScreenConfig): DiskV2State =
            DiskV2State(
                config = config,
                params = null,
                isCanAttach = false
            )

        /**
         * consume and register both use DiskV2State::class.toString() as the key. If the two keys
         * differ, a saved state is never restored.
         */
        fun create(stateKeeper: StateKeeper): DiskV2Store =
            object : DiskV2Store, Store<DiskV2Intent, DiskV2State, DiskV2Label> by storeFactory.create(
                name = "${DiskV2Store::class.java.simpleName} $config",
                autoInit = true,
                initialState = stateKeeper.consume(DiskV2State::class.toString(), DiskV2State::class)
                    ?: createInitState(config),
                bootstrapper = SimpleBootstrapper(DiskV2Action.Initialize),
                executorFactory = executorFactory::create,
                reducer = reducer,
            ).also({ store ->
                stateKeeper.register(DiskV2State::class.toString()) { store.state }
            }) {}
    }
}
