/*
 * Shows a text popup next to a view. It builds a padded TextView and measures it, then wraps it in
 * a PopupWindow placed below or above the target. Tapping the label dismisses it, and so does the
 * destruction of the fragment's view.
 */
package ru.gardetra.sbis.catalog_common.view

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipPointerPosition
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipPosition
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipState

/**
 * Подсказка по умолчанию: всплывающий текст у view, закрывается по нажатию или вместе с view фрагмента.
 */
internal object DefaultTooltip : TooltipInterface {

    override fun showTooltip(
        fragment: Fragment,
        targetView: View,
        text: String,
        offset: Int,
        state: TooltipState,
        position: TooltipPosition,
        pointerPosition: TooltipPointerPosition
    ) {
        // 8 dp converted to pixels; at density 2.0 this is 16 px on each side.
        val padding = (8 * targetView.resources.displayMetrics.density).toInt()
        val label = TextView(targetView.context).apply {
            this.text = text
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.WHITE)
            if (state == TooltipState.ERROR) setTextColor(Color.RED)
        }
        // Measured before showing so that its width and height can be used for the offsets below.
        label.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popup = PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup.isOutsideTouchable = true
        label.setOnClickListener { popup.dismiss() }
        // x is counted from the target's left edge. With END, the label's right edge sits offset
        // px inside the target's right edge; for example, width 300, label 120 and offset 10 give
        // 170.
        val x = when (pointerPosition) {
            TooltipPointerPosition.START -> offset
            TooltipPointerPosition.END -> targetView.width - label.measuredWidth - offset
        }
        val y = when (position) {
            TooltipPosition.BOTTOM -> 0
            // showAsDropDown places the popup below the anchor, so moving it up by the target's
            // height plus the label's height puts it above.
            TooltipPosition.TOP -> -(targetView.height + label.measuredHeight)
        }
        popup.showAsDropDown(targetView, x, y)
        // Uses the view lifecycle, so the call must come while the fragment has a view;
        // viewLifecycleOwner throws otherwise.
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) popup.dismiss()
        })
    }
}
