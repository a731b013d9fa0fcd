package ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import ru.gardetra.sbis.design.list_utils.decoration.Decoration
import ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration.OneSideDividerDrawerBefore.Side

/**
 * Разделитель [drawable] с одной стороны элемента ([side]): отступ элемента с этой стороны равен
 * размеру [drawable]. При письме справа налево LEFT и RIGHT меняются местами.
 */
class OneSideDividerItemDecoration(
    context: Context,
    side: Side,
    drawable: Drawable
) : Decoration() {

    init {
        val isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val actualSide = when {
            isRtl && side == Side.LEFT -> Side.RIGHT
            isRtl && side == Side.RIGHT -> Side.LEFT
            else -> side
        }
        drawer = OneSideDividerDrawerBefore(actualSide, drawable)
        offsets = OffsetProvider { outRect, _, _ ->
            when (actualSide) {
                Side.LEFT -> outRect.left = drawable.intrinsicWidth
                Side.TOP -> outRect.top = drawable.intrinsicHeight
                Side.RIGHT -> outRect.right = drawable.intrinsicWidth
                Side.BOTTOM -> outRect.bottom = drawable.intrinsicHeight
            }
        }
    }
}

/** Разделитель цвета [color] толщиной [width] px (для [OneSideDividerItemDecoration]). */
fun createDecorationDrawable(width: Int, @ColorInt color: Int): Drawable = GradientDrawable().apply {
    setColor(color)
    setSize(width, width)
}
