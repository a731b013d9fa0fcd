// Stand-in for the view helpers of the platform's map module (ru.gardetra.sbis.map, not in this tree).
package ru.gardetra.sbis.map.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object ViewUtil {

    /** Картинка [view], измеренного по содержимому. */
    fun toBitmap(view: View): Bitmap {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { view.draw(Canvas(it)) }
    }
}
