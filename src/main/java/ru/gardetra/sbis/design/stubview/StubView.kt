package ru.gardetra.sbis.design.stubview

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * Заглушка пустого списка или ошибки: изображение, сообщение и пояснение, фрагменты которого
 * могут быть кнопками действий.
 */
class StubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView = ImageView(context)
    private val messageView = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = MESSAGE_TEXT_SIZE_SP
    }
    private val detailsView = TextView(context).apply {
        gravity = Gravity.CENTER
        movementMethod = LinkMovementMethod.getInstance()
    }

    private var denseMode = false

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(messageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(detailsView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Показывает содержимое [content]. */
    fun setContent(content: StubViewContent) {
        val icon = content.getIcon(context)
        iconView.setImageDrawable(icon)
        iconView.isVisible = !denseMode && icon != null
        val message = content.getMessage(context)
        messageView.text = message
        messageView.isVisible = !message.isNullOrEmpty()
        val details = content.getDetails(context)
        detailsView.text = details?.let { withActions(it, content.getActions(context)) }
        detailsView.isVisible = !details.isNullOrEmpty()
    }

    /** Вид заглушки [mode]: плотная заглушка без изображения и с меньшим сообщением. */
    fun setMode(mode: StubViewMode) {
        val dense = mode == StubViewMode.DENS
        denseMode = dense
        iconView.isVisible = !dense && iconView.drawable != null
        messageView.textSize = if (dense) DENSE_MESSAGE_TEXT_SIZE_SP else MESSAGE_TEXT_SIZE_SP
    }

    private fun withActions(details: CharSequence, actions: Map<String, () -> Unit>): CharSequence {
        if (actions.isEmpty()) return details
        val text = SpannableString(details)
        actions.forEach { (fragment, action) ->
            val start = details.indexOf(fragment)
            if (start < 0) return@forEach
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = action()
            }, start, start + fragment.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    private companion object {
        const val MESSAGE_TEXT_SIZE_SP = 18f
        const val DENSE_MESSAGE_TEXT_SIZE_SP = 14f
    }
}
