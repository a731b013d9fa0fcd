/*
 * Shows a date row of the final step, formatted with the shared DATE_FORMAT pattern; the row data
 * must be a Date, or the cast throws ClassCastException.
 */
package ru.gardetra.sbis.showcase.orderflow.presentation.adapter.common.holders

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import java.util.Date

/** Строка даты и времени записи ([Date]). */
internal class DateItemHolder(parent: ViewGroup, itemClicks: PublishSubject<Int>) : SubtitleItemHolder(parent, itemClicks) {

    override fun text(data: Any): CharSequence = DATE_FORMAT.format(data as Date)
}
