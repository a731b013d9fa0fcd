/*
 * Header row built in code rather than from a layout: a back icon, a title that fills the
 * remaining width, an optional label and a menu icon, placed left to right in that order. Icons
 * are SbisMobileIcon characters set as text on TextViews, so changing an icon only replaces the
 * text. The label and the menu start hidden and appear only through their setters. The click
 * setters wrap the given lambdas.
 */
package ru.gardetra.sbis.attachments.ui.v2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import ru.gardetra.sbis.common.util.setNotGone
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.design.theme.res.PlatformSbisString

/**
 * Шапка компонента списка вложений: кнопка "назад", заголовок, метка и кнопка меню.
 */
class AttachmentListComponentHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val backButton = iconView(SbisMobileIcon.Icon.smi_arrowBack)
    private val titleView = TextView(context).apply {
        // Zero width with weight 1 gives the title all the width the other views leave free.
        // Single-line keeps the row one line high.
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        setSingleLine()
    }
    /**
     * The label and the menu start hidden until setLabel or setMenuBtnVisible shows them.
     */
    private val labelView = TextView(context).apply { setNotGone(false) }
    private val menuButton = iconView(SbisMobileIcon.Icon.smi_navBarMore).apply { setNotGone(false) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The order of addView calls sets the left-to-right order of the row.
        addView(backButton)
        addView(titleView)
        addView(labelView)
        addView(menuButton)
    }

    private fun iconView(icon: SbisMobileIcon.Icon) = TextView(context).apply {
        text = icon.character.toString()
        gravity = Gravity.CENTER
        // Converts the dp padding to pixels. Example: at density 2.0, 12 dp becomes 24 px on every
        // side, and toInt drops any fraction.
        val padding = (ICON_PADDING_DP * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    /** Слушатель нажатия на кнопку "назад". */
    fun setOnBackClickListener(listener: () -> Unit) = backButton.setOnClickListener { listener() }

    /** Слушатель нажатия на метку. */
    fun setOnLabelClickListener(listener: () -> Unit) = labelView.setOnClickListener { listener() }

    /** Слушатель нажатия на кнопку меню. */
    fun setOnMenuClickListener(listener: () -> Unit) = menuButton.setOnClickListener { listener() }

    /** Иконка кнопки "назад", например крестик для закрытия экрана. */
    fun setBackButtonIcon(icon: SbisMobileIcon.Icon) {
        backButton.text = icon.character.toString()
    }

    /** Показать или скрыть кнопку "назад". */
    fun setBackBtnVisible(isVisible: Boolean) = backButton.setNotGone(isVisible)

    /** Показать или скрыть кнопку меню. */
    fun setMenuBtnVisible(isVisible: Boolean) = menuButton.setNotGone(isVisible)

    /** Заголовок. */
    fun setTitle(title: PlatformSbisString) {
        titleView.text = title.getString(context)
    }

    /** Метка рядом с заголовком; null - метки нет. */
    fun setLabel(label: HeaderLabelVM?) {
        // The text is the icon character, a space and the label string. A null label clears the
        // text, and the next line hides the view.
        labelView.text = label?.let { "${it.icon.character} ${it.label.getString(context)}" }
        labelView.setNotGone(label != null)
    }

    private companion object {
        const val ICON_PADDING_DP = 12
    }
}
