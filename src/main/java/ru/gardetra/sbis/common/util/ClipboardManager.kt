package ru.gardetra.sbis.common.util

import android.content.ClipData
import android.content.Context

/**
 * Буфер обмена системы.
 */
class ClipboardManager(private val context: Context) {

    /** Положить в буфер обмена текст [text] с подписью [label]. */
    fun copyToClipboard(text: String, label: String = "") {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
