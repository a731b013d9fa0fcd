package ru.gardetra.sbis.communicator.common.list

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import java.util.Date
import ru.gardetra.sbis.design.list_header.format.ListDateFormatter

/**
 * Последнее сообщение переписки в элементе списка.
 *
 * @property text текст сообщения
 * @property date время сообщения для показа
 * @property isOutgoing отправлено пользователем
 * @property unreadCount непрочитанные сообщения переписки
 */
data class LastMessageItem(
    val text: String,
    val date: String,
    val isOutgoing: Boolean,
    val unreadCount: Int
) {

    /** Показать сообщение: текст, дата, значок отправки (только для своих), счётчик (если есть непрочитанные). */
    fun bindTo(message: TextView, date: TextView, sendIcon: View, counter: TextView) {
        message.text = text
        date.text = this.date
        sendIcon.isVisible = isOutgoing
        counter.isVisible = unreadCount > 0
        counter.text = unreadCount.toString()
    }

    companion object {
        /** Сообщение с датой, отформатированной [formatter]; отрицательный счётчик считается нулём. */
        fun of(formatter: ListDateFormatter, text: String, date: Date, isOutgoing: Boolean, unreadCount: Int) =
            LastMessageItem(text, formatter.format(date), isOutgoing, unreadCount.coerceAtLeast(0))
    }
}
