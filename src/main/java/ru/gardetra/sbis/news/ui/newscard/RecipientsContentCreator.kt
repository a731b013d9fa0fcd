/*
 * Builds a plain TextView listing recipient names one per line, padded on every side by a quarter
 * of the platform app icon size.
 */
package ru.gardetra.sbis.news.ui.newscard

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.setPadding
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.design.container.ViewContentCreatorParcelable
import ru.gardetra.sbis.news.R

/** Окно получателей новости: [recipients] и сколько ещё не показано ([hiddenRecipientsCount]). */
@Parcelize
class RecipientsContentCreator(
    private val recipients: List<String>,
    private val hiddenRecipientsCount: Int
) : ViewContentCreatorParcelable {

    override fun createView(context: Context): View = TextView(context).apply {
        setPadding(context.resources.getDimensionPixelSize(android.R.dimen.app_icon_size) / 4)
        // The "more" line is formatted but dropped unless hiddenRecipientsCount is positive: names
        // A and B with count 4 give three lines, and with count 0 or -1 they give two.
        text = (recipients + listOfNotNull(
            context.getString(R.string.news_recipients_more, hiddenRecipientsCount).takeIf { hiddenRecipientsCount > 0 }
        )).joinToString("\n")
    }
}
