// Stand-in for the native core's BnpCountersChangedCallback (binding ru.gardetra.sbis.common.generated).
package ru.gardetra.sbis.common.generated

import java.util.ArrayList

/** Счётчики изменились: все текущие счётчики [counters]. */
fun interface BnpCountersChangedCallback {
    fun onEvent(counters: ArrayList<BnpCounter>)
}
