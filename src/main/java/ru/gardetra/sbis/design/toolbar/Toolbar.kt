package ru.gardetra.sbis.design.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView
import ru.gardetra.sbis.design.theme.global_variables.Offset

/**
 * Шапка экрана: левая панель (значок [leftIcon], изначально "назад", и текст [leftText]), контейнер для своего
 * содержимого [customViewContainer] (изначально скрыт) и разделитель [divider] снизу.
 */
class Toolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Значок левой панели ("назад"). */
    val leftIcon: TextView = SbisTextView(context).apply {
        text = context.getString(R.string.design_mobile_icon_arrow_back)
        setPadding(0, 0, Offset.XS.getDimenPx(context), 0)
    }

    /** Текст левой панели. */
    val leftText: TextView = SbisTextView(context).apply { maxLines = 1 }

    /** Левая панель: стрелка "назад" и текст. */
    val leftPanel: LinearLayout = LinearLayout(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        addView(leftIcon)
        addView(leftText)
    }

    /** Контейнер своего содержимого шапки. */
    val customViewContainer: FrameLayout = FrameLayout(context).apply { visibility = View.GONE }

    /** Разделитель под шапкой. */
    val divider: View = View(context).apply {
        setBackgroundColor(ContextCompat.getColor(context, R.color.palette_alpha_color_black1))
    }

    init {
        orientation = VERTICAL
        val offset = Offset.M.getDimenPx(context)
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(offset, offset, offset, offset)
            addView(leftPanel)
            addView(customViewContainer, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        })
        addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.common_separator_size)))
    }
}
