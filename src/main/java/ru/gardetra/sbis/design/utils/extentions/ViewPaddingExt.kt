package ru.gardetra.sbis.design.utils.extentions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

/** Задаёт левый отступ содержимого. */
fun View.setLeftPadding(padding: Int) = updatePadding(left = padding)

/** Задаёт правый отступ содержимого. */
fun View.setRightPadding(padding: Int) = updatePadding(right = padding)

/** Задаёт верхний отступ содержимого. */
fun View.setTopPadding(padding: Int) = updatePadding(top = padding)

/** Задаёт нижний отступ содержимого. */
fun View.setBottomPadding(padding: Int) = updatePadding(bottom = padding)

/** Задаёт левый и правый отступы содержимого. */
fun View.setHorizontalPadding(left: Int, right: Int) = updatePadding(left = left, right = right)

/** Задаёт левый внешний отступ (у view должны быть [ViewGroup.MarginLayoutParams]). */
fun View.setLeftMargin(margin: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> { leftMargin = margin }

/** Задаёт верхний внешний отступ (у view должны быть [ViewGroup.MarginLayoutParams]). */
fun View.setTopMargin(margin: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = margin }

/** Задаёт нижний внешний отступ (у view должны быть [ViewGroup.MarginLayoutParams]). */
fun View.setBottomMargin(margin: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = margin }

/** Задаёт левый и правый внешние отступы (у view должны быть [ViewGroup.MarginLayoutParams]). */
fun View.setHorizontalMargin(left: Int, right: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> {
    leftMargin = left
    rightMargin = right
}

/** Задаёт ширину view [width] в пикселях. */
fun View.applyWidth(width: Int) = updateLayoutParams<ViewGroup.LayoutParams> { this.width = width }

/** Задаёт все внешние отступы (у view должны быть [ViewGroup.MarginLayoutParams]). */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) =
    updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(left, top, right, bottom) }
