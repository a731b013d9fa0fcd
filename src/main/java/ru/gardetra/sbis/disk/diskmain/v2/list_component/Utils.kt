package ru.gardetra.sbis.disk.diskmain.v2.list_component

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/** Функция для создания [DerivedStateFlow] из двух потоков [StateFlow] */
internal fun <T1, T2, R> combineStates(
    flow: StateFlow<T1>,
    flow2: StateFlow<T2>,
    transform: (T1, T2) -> R
): StateFlow<R> {
    // transform runs both in getValue and on each combined emission, so it should be pure and have
    // no side effects.
    return DerivedStateFlow(
        getValue = { transform(flow.value, flow2.value) },
        flow = combine(flow, flow2) { t1, t2 ->
            transform(t1, t2)
        }
    )
}

/** Функция для создания [DerivedStateFlow] из потока [StateFlow] */
internal fun <T1, R> StateFlow<T1>.mapState(transform: (T1) -> R): StateFlow<R> =
    DerivedStateFlow(
        getValue = { transform(value) },
        flow = this.map(transform)
    )
