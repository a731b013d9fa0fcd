/*
 * Emits each value to the wrapped collector inside the given coroutine context without
 * dispatching, and applies that context's thread-context elements around the call.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

internal class UndispatchedContextCollector<in T>(
    private val collector: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    /**
     * The thread-context elements and the emit lambda are built once here, so each emit reuses
     * them instead of creating them again.
     */
    private val contextElements = threadContextElements(context)
    private val emitBlock: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, contextElements, emitBlock)
    }
}
