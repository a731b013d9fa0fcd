package ru.gardetra.sbis.mvi_extension

import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.rx.observer
import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Executor
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory

/**
 * Фабрика store для экранов Android: создаёт store через [defaultStoreFactory] и доставляет его
 * label'ы по [labelBufferStrategy], чтобы label, опубликованный без подписчика (экран остановлен
 * или пересоздаётся), не терялся.
 */
class AndroidStoreFactory(
    private val defaultStoreFactory: StoreFactory,
    private val labelBufferStrategy: LabelBufferStrategy
) : StoreFactory {

    override fun <Intent : Any, Action : Any, Message : Any, State : Any, Label : Any> create(
        name: String?,
        autoInit: Boolean,
        initialState: State,
        bootstrapper: Bootstrapper<Action>?,
        executorFactory: () -> Executor<Intent, Action, State, Message, Label>,
        reducer: Reducer<State, Message>
    ): Store<Intent, State, Label> {
        // The store starts only after the buffer is subscribed, so labels of the bootstrapper are
        // kept too.
        val store = defaultStoreFactory.create(name, false, initialState, bootstrapper, executorFactory, reducer)
        val result = when (labelBufferStrategy) {
            is LabelBufferStrategy.Buffer -> LabelBufferingStore(store)
        }
        if (autoInit) result.init()
        return result
    }

    /**
     * Store, копящий label'ы, пока на него никто не подписан.
     */
    private class LabelBufferingStore<in Intent : Any, out State : Any, Label : Any>(
        private val delegate: Store<Intent, State, Label>
    ) : Store<Intent, State, Label> by delegate {

        private val observers = ArrayList<Observer<Label>>()
        private val buffer = ArrayDeque<Label>()

        init {
            delegate.labels(
                observer(
                    onComplete = { observers.toList().forEach { it.onComplete() } },
                    onNext = ::onLabel
                )
            )
        }

        private fun onLabel(label: Label) {
            if (observers.isEmpty()) {
                buffer.addLast(label)
            } else {
                observers.toList().forEach { it.onNext(label) }
            }
        }

        override fun labels(observer: Observer<Label>): Disposable {
            if (delegate.isDisposed) {
                observer.onComplete()
                return Disposable()
            }
            observers += observer
            // A subscriber that unsubscribes while receiving stops the delivery; the rest stays
            // buffered for the next one.
            while (buffer.isNotEmpty() && observer in observers) {
                observer.onNext(buffer.removeFirst())
            }
            return Disposable { observers -= observer }
        }
    }

    companion object {
        /**
         * Фабрика на основе [DefaultStoreFactory], копящая label'ы без подписчика.
         */
        fun default(): StoreFactory = AndroidStoreFactory(DefaultStoreFactory(), LabelBufferStrategy.Buffer())
    }
}
