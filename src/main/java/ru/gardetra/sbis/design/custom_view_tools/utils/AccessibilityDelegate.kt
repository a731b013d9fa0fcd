package ru.gardetra.sbis.design.custom_view_tools.utils

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import ru.gardetra.sbis.design.custom_view_tools.TextLayout

/**
 * Делегат доступности view, которая стоит на месте разметки: узел view с id из [layouts] получает
 * текст и видимость разметки, которую отдаёт её поставщик.
 */
fun createAccessibilityDelegate(layouts: Map<Int, () -> TextLayout>): View.AccessibilityDelegate =
    object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val layout = layouts[host.id]?.invoke() ?: return
            info.text = layout.text
            info.isVisibleToUser = layout.isVisible
            info.isClickable = layout.onClickListener != null
        }
    }
