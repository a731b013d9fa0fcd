/*
 * Holds a single shared TextPaint for drawing names. It is anti-aliased Roboto Regular at 18 dp,
 * colored palette_color_white1, with a palette_color_black1 shadow layer. initNameTextPaint must
 * run with a Context before nameTextPaint is read; otherwise reading the field throws
 * UninitializedPropertyAccessException.
 */
package unnamed

import android.content.Context
import android.text.TextPaint

import ru.obnera.design.view.SabyClientsViewUtils
import ru.obnera.design.view.setShadowLayer
import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.design.TypefaceManager
import ru.gardetra.sbis.design.utils.extentions.getColorFrom

internal object NameTextPaintProvider {
    lateinit var nameTextPaint: TextPaint

    fun initNameTextPaint(context: Context) {
        // Later calls keep the first paint, so its font and colors come from the Context passed
        // first.
        if (this::nameTextPaint.isInitialized) return

        val nameTextColor = context.getColorFrom(R.color.palette_color_white1)
        val shadowColor = context.getColorFrom(R.color.palette_color_black1)

        nameTextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            typeface = TypefaceManager.getRobotoRegularFont(context)
            color = nameTextColor
            textSize = SabyClientsViewUtils.getDp(18f)
            setShadowLayer(shadowColor)
        }
    }
}
