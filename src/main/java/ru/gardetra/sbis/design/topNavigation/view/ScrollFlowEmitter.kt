package ru.gardetra.sbis.design.topNavigation.view

/**
 * Передаёт вертикальное смещение скролла в flow контроллера.
 */
internal class ScrollFlowEmitter(
    private val controller: SbisTopNavigationController,
    private val distanceY: Float
) {

    suspend operator fun invoke() {
        // Truncates toward zero: 3.7 emits 3, -2.9 emits -2.
        controller.flow.emit(distanceY.toInt())
    }
}
