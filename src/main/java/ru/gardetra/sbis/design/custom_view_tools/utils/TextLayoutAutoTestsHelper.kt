package ru.gardetra.sbis.design.custom_view_tools.utils

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import ru.gardetra.sbis.design.custom_view_tools.TextLayout

/**
 * Передаёт тексты разметок [layouts], нарисованных view [view], в события и узлы доступности,
 * чтобы их видели автотесты и службы доступности.
 */
class TextLayoutAutoTestsHelper(private val view: View, private vararg val layouts: TextLayout) {

    private val visibleText: String
        get() = layouts.filter { it.isVisible }.joinToString(" ") { it.text }

    /** Дополняет событие доступности [event] view [host] текстами разметок. */
    fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
        event.text.add(visibleText)
    }

    /** Дополняет узел доступности [info] view [host] текстами разметок. */
    fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        info.text = visibleText
    }
}
