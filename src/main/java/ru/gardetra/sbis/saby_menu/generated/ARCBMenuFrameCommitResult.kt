/*
 * Callback for a commit, with three outcomes: plain success, an error code with an optional
 * message, or a list of cart items reported as exceeding stop-list limits, whose entries may be
 * null.
 */
package ru.gardetra.sbis.saby_menu.generated

import ru.gardetra.saby.clients.cart.generated.UnavailableCartItem

abstract class ARCBMenuFrameCommitResult {
    abstract fun onDone()
    abstract fun onError(errorCode: Int, message: String?)
    abstract fun onExceedingStopListLimitsException(unavailableCartItems: ArrayList<UnavailableCartItem?>)
}
