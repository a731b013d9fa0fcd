package ru.gardetra.sbis.disk.diskmain.v2.list_component

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

/**
 * Производное stateFlow от обычного, для расчётов значения value используется getValue.
 *
 * @param getValue Функиция рассчёта значения value
 * @param flow Исходный flow, собираем его чтобы вызвалась функция getValue
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class DerivedStateFlow<T>(
    private val getValue: () -> T,
    private val flow: Flow<T>,
) : StateFlow<T> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        coroutineScope {
            // Each collector gets its own upstream collection with duplicates dropped, which ends
            // when that collect is cancelled.
            flow.distinctUntilChanged().stateIn(this).collect(collector)
        }
    }

    override val replayCache: List<T>
        get() = listOf(value)

    /**
     * Each read calls getValue instead of using the collected flow, so value can differ from the
     * last emitted item.
     */
    override val value: T
        get() = getValue()
}
