package ru.gardetra.sbis.design.text_span

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible

/**
 * Заглушка списка: иконка, заголовок и подробности; фрагменты подробностей из
 * [Content.clickableDetails] нажимаются.
 */
class SimpleInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Содержимое заглушки.
     *
     * @property clickableDetails фрагменты текста подробностей и действия по нажатию на них
     */
    open class Content(
        val title: String?,
        val icon: String?,
        val details: String?,
        val clickableDetails: Map<String, () -> Unit> = emptyMap()
    ) {
        /** Содержимое из строк [titleRes], [iconRes], [detailsRes] (0 - нет) и нажимаемых фрагментов [clickable]. */
        constructor(
            context: Context,
            @StringRes titleRes: Int,
            @StringRes iconRes: Int,
            @StringRes detailsRes: Int,
            clickable: Map<Int, () -> Unit> = emptyMap()
        ) : this(
            context.stringOrNull(titleRes), context.stringOrNull(iconRes), context.stringOrNull(detailsRes),
            clickable.mapKeys { context.getString(it.key) }
        )
    }

    private val iconView = TextView(context).apply { gravity = Gravity.CENTER }
    private val titleView = TextView(context).apply { gravity = Gravity.CENTER }
    private val detailsView = TextView(context).apply {
        gravity = Gravity.CENTER
        movementMethod = LinkMovementMethod.getInstance()
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(iconView)
        addView(titleView)
        addView(detailsView)
    }

    /** Показываемое содержимое. */
    var content: Content? = null
        set(value) {
            field = value
            iconView.show(value?.icon)
            titleView.show(value?.title)
            detailsView.show(value?.details?.let { details ->
                SpannableString(details).apply {
                    value.clickableDetails.forEach { (part, action) ->
                        val start = details.indexOf(part)
                        if (start >= 0) setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) = action()
                        }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            })
        }

    private fun TextView.show(text: CharSequence?) {
        this.text = text
        isVisible = !text.isNullOrEmpty()
    }
}

private fun Context.stringOrNull(@StringRes res: Int): String? = if (res == 0) null else getString(res)
