/*
 * Shows one icon character centred on a circle. The background is an oval GradientDrawable whose
 * fill, like the text colour, comes from the current style. Setting style recolours the button,
 * icon sets the text and size sets a minimum diameter.
 */
package ru.gardetra.sbis.design.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.design.TypefaceManager
import ru.gardetra.sbis.design.buttons.base.models.style.SbisButtonStyle
import ru.gardetra.sbis.design.buttons.base.models.style.primaryButtonStyle
import ru.gardetra.sbis.design.utils.ThemeUtil

/**
 * Круглая кнопка с иконкой [SbisMobileIcon.Icon].
 */
class SbisRoundButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Стиль кнопки: цвет круга и иконки. */
    var style: SbisButtonStyle = primaryButtonStyle
        set(value) {
            field = value
            applyStyle()
        }

    init {
        gravity = Gravity.CENTER
        typeface = TypefaceManager.getSbisMobileIconTypeface(context)
        isClickable = true
        // The oval must be in place before applyStyle runs, because applyStyle colours only a
        // GradientDrawable background.
        background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
        applyStyle()
    }

    /** Иконка кнопки. */
    var icon: SbisMobileIcon.Icon? = null
        set(value) {
            field = value
            // A null icon clears the text.
            text = value?.character?.toString()
        }

    /** Диаметр кнопки, dp; 0 - по содержимому. */
    var size: Int = 0
        set(value) {
            field = value
            // Converts dp to px: 40 dp at density 2.0 gives 80 px. These are minimums, so larger
            // content can still make the view bigger.
            val px = (value * resources.displayMetrics.density).toInt()
            minWidth = px
            minHeight = px
        }

    /**
     * If the background was replaced by another drawable type, the circle colour is skipped but
     * the text colour is still set.
     */
    private fun applyStyle() {
        (background as? GradientDrawable)?.color =
            ColorStateList.valueOf(ThemeUtil.getThemeColorInt(context, style.backgroundColorAttr))
        setTextColor(ContextCompat.getColor(context, style.contentColorRes))
    }
}
