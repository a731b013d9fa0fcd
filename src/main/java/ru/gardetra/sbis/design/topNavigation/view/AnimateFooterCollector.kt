/*
 * Forwards each integer received from a flow straight to the controller's footer animation.
 */
package ru.gardetra.sbis.design.topNavigation.view

import kotlinx.coroutines.flow.FlowCollector

internal class AnimateFooterCollector(private val controller: SbisTopNavigationController) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        controller.animateFooter(value)
    }
}
