package ru.gardetra.sbis.design.view_ext

import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorInt
import com.facebook.drawee.view.SimpleDraweeView

/** Заливает место под изображение цветом [color], пока изображения нет. */
fun SimpleDraweeView.setPlaceholderColor(@ColorInt color: Int) {
    hierarchy.setPlaceholderImage(ColorDrawable(color))
}
