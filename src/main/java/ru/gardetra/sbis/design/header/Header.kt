/*
 * Builds a window header as a horizontal layout: a title that takes all free width and, for the
 * icon accept option, a clickable check icon that calls the given callback. The divider flag only
 * changes the bottom padding. The titled container variant always uses the text-resource title,
 * the icon accept and the divider flag set.
 */
package ru.gardetra.sbis.design.header

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.design.header.data.HeaderAcceptSettings
import ru.gardetra.sbis.design.header.data.HeaderTitleSettings
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView
import ru.gardetra.sbis.design.theme.global_variables.Offset

/**
 * Шапка окна: заголовок [title] и кнопка «применить» [accept], нажатие которой вызывает
 * [onAcceptAction]; [hasDivider] не рисуется отдельно - шапка отделена отступом.
 */
fun createHeader(
    context: Context,
    title: HeaderTitleSettings,
    accept: HeaderAcceptSettings,
    hasDivider: Boolean,
    onAcceptAction: () -> Unit
): View = LinearLayout(context).apply {
    gravity = Gravity.CENTER_VERTICAL
    val offset = Offset.M.getDimenPx(context)
    // With a divider, the bottom padding equals the M offset used on the other sides. Without it,
    // the bottom padding is zero.
    setPadding(offset, offset, offset, if (hasDivider) offset else 0)
    // The zero width with weight 1 makes the title fill all space left beside the accept icon.
    addView(SbisTextView(context).apply {
        when (title) {
            is HeaderTitleSettings.TextResTitle -> setText(title.titleRes)
        }
        textSize = 20f
    }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    when (accept) {
        // The accept view gets a fixed id, and every click on it runs onAcceptAction.
        HeaderAcceptSettings.IconAccept -> addView(SbisTextView(context).apply {
            id = R.id.design_header_accept_button
            setText(R.string.design_mobile_icon_check)
            textSize = 20f
            setOnClickListener { onAcceptAction() }
        })
    }
}

/** Шапка окна контейнера с заголовком [titleRes] и кнопкой «применить» ([onAcceptAction]). */
fun createContainerHeaderTitled(context: Context, @StringRes titleRes: Int, onAcceptAction: () -> Unit): View =
    createHeader(context, HeaderTitleSettings.TextResTitle(titleRes), HeaderAcceptSettings.IconAccept, true, onAcceptAction)
