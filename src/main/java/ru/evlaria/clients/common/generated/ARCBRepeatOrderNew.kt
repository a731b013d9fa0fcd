/*
 * Callback that hands OrderRepeatInfo to onDone, or an error to onError.
 */
package ru.evlaria.clients.common.generated

@Suppress
abstract class ARCBRepeatOrderNew {
    
    abstract fun onDone(order: OrderRepeatInfo)
    
    abstract fun onError(errorCode: Int, message: String?)
}
