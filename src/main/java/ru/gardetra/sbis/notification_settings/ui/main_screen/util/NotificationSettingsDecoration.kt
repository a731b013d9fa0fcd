/*
 * Adds a vertical `DividerItemDecoration` from `context` between rows; each call adds one more
 * decoration.
 */
package ru.gardetra.sbis.notification_settings.ui.main_screen.util

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** Разделители строк списка настроек уведомлений. */
internal fun RecyclerView.decorateNotificationSettingsScreen(context: Context) {
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
}
