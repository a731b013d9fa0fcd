/*
 * Sets a TextView's text color by resolving the given theme attribute through the view.
 */
package ru.gardetra.sbis.attachments.details.presentation

import android.widget.TextView
import androidx.annotation.AttrRes
import ru.gardetra.sbis.design.utils.extentions.getColorFromAttr

/** Цвет текста из атрибута темы [attr]. */
fun setTextAttrColor(view: TextView, @AttrRes attr: Int) {
    view.setTextColor(view.getColorFromAttr(attr))
}
