package ru.gardetra.sbis.design.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import android.content.res.ColorStateList
import ru.gardetra.sbis.design.buttons.base.models.style.SbisButtonStyle
import ru.gardetra.sbis.design.utils.ThemeUtil

/**
 * Кнопка дизайна с текстом; цвета задаёт стиль [SbisButtonStyle].
 */
class SbisButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /** Применяет стиль [style]: фон и цвет содержимого. */
    fun setStyle(style: SbisButtonStyle) {
        ViewCompat.setBackgroundTintList(
            this,
            ColorStateList.valueOf(ThemeUtil.getThemeColorInt(context, style.backgroundColorAttr))
        )
        setTextColor(ContextCompat.getColor(context, style.contentColorRes))
    }
}
