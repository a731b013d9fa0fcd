/*
 * Ends a trace on the first layout pass after registration: the listener unregisters itself, runs
 * the action directly, then drops any copy of it still queued on the widget's handler.
 */
package ru.gardetra.sbis.main_screen.widget

import android.view.View
import android.view.ViewTreeObserver

/**
 * Однократно выполняет [endTabTraceAction] после следующего layout и отменяет его отложенный запуск.
 */
class EndTraceOnNextLayoutListener(
    private val view: View,
    private val endTabTraceAction: Runnable,
    private val widget: MainScreenWidget
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregistering first means later layout passes never run the action again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        endTabTraceAction.run()

        // A still-queued post of the same Runnable would otherwise end the trace a second time.
        widget.handler.removeCallbacks(endTabTraceAction)
    }
}
