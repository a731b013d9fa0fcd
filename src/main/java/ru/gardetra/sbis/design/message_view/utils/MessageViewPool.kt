package ru.gardetra.sbis.design.message_view.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Пул view сообщений переписки: переиспользует их между списками и создаёт новые в теме [context].
 */
class MessageViewPool(private val context: Context) : RecyclerView.RecycledViewPool() {

    /** Новая view сообщения из разметки [layout] для списка [parent], в теме пула. */
    fun inflate(@LayoutRes layout: Int, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(layout, parent, false)
}
