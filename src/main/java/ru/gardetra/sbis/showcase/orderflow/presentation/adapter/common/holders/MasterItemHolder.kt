/*
 * Shows the master row of the final step as the full name of a Queue; row data of any other type
 * fails the cast.
 */
package ru.gardetra.sbis.showcase.orderflow.presentation.adapter.common.holders

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.queue_list_decl.models.Queue

/** Строка мастера ([Queue]). */
internal class MasterItemHolder(parent: ViewGroup, itemClicks: PublishSubject<Int>) : SubtitleItemHolder(parent, itemClicks) {

    override fun text(data: Any): CharSequence = (data as Queue).fullName
}
