/*
 * Callback that receives either an add-item result or an error code with an optional message.
 */
package ru.gardetra.sbis.saby_menu.generated

abstract class ARCBMenuFrameAddItem {
    abstract fun onDone(result: MenuFrameAddItemResult)
    abstract fun onError(errorCode: Int, message: String?)
}
