/*
 * Draws a text button whose background tint and text colour come from a style. Setting model
 * builds the whole look: it applies the style, the enabled state, the click action and a
 * transparent background, and it makes the text from the title and the icon character. setTitle
 * and setStyle can also be called on their own.
 */
package ru.gardetra.sbis.design.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import android.content.res.ColorStateList
import android.graphics.Color
import ru.gardetra.sbis.design.buttons.base.models.state.SbisButtonState
import ru.gardetra.sbis.design.buttons.base.models.style.SbisButtonStyle
import ru.gardetra.sbis.design.buttons.base.models.style.primaryButtonStyle
import ru.gardetra.sbis.design.buttons.button.models.SbisButtonBackground
import ru.gardetra.sbis.design.buttons.button.models.SbisButtonModel
import ru.gardetra.sbis.design.theme.HorizontalPosition
import ru.gardetra.sbis.design.utils.ThemeUtil

/**
 * Кнопка дизайна с текстом; цвета задаёт стиль [SbisButtonStyle].
 */
class SbisButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Модель кнопки: стиль, подпись, иконка и фон. Иконка рисуется символом рядом с подписью,
     * по ту сторону, которую задаёт положение подписи.
     */
    var model: SbisButtonModel = SbisButtonModel(primaryButtonStyle)
        set(value) {
            field = value
            setStyle(value.style)
            // Any state other than ENABLED, which here means IN_PROGRESS, disables the button.
            isEnabled = value.state == SbisButtonState.ENABLED
            // A null onClick leaves any listener set earlier in place.
            value.onClick?.let { listener -> setOnClickListener { listener() } }
            // This runs after setStyle, so the transparent tint replaces the style tint; Default
            // and Contrast keep the style colour.
            if (value.background == SbisButtonBackground.Transparent) {
                ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(Color.TRANSPARENT))
            }
            val icon = value.icon?.icon?.character?.toString()
            val title = value.title
            // Example: title "Send" at the default RIGHT with icon character c gives "c Send", and
            // LEFT gives "Send c"; with neither a title nor an icon the current text stays.
            text = when {
                title == null -> icon ?: text?.toString().orEmpty()
                icon == null -> title.text
                title.position == HorizontalPosition.LEFT -> "${title.text} $icon"
                else -> "$icon ${title.text}"
            }
        }

    /** Подпись кнопки [title]. */
    fun setTitle(title: String?) {
        // This replaces the whole text, including any icon character that the model added.
        text = title
    }

    /** Применяет стиль [style]: фон и цвет содержимого. */
    fun setStyle(style: SbisButtonStyle) {
        ViewCompat.setBackgroundTintList(
            this,
            ColorStateList.valueOf(ThemeUtil.getThemeColorInt(context, style.backgroundColorAttr))
        )
        setTextColor(ContextCompat.getColor(context, style.contentColorRes))
    }
}
