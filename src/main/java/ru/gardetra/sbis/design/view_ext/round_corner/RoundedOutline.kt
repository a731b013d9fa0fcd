package ru.gardetra.sbis.design.view_ext.round_corner

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Обрезает view по прямоугольнику со скруглёнными углами радиуса [radius] (в пикселях). */
fun View.setRoundedOutlineProvider(radius: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
    clipToOutline = true
}

/**
 * Обрезает view со скруглением радиуса [cornerRadius] (в пикселях) только верхних ([isTop]) и/или
 * нижних ([isBottom]) углов; без сторон - прямоугольник.
 */
fun View.setRoundedSideOutlineProvider(cornerRadius: Int, isTop: Boolean = false, isBottom: Boolean = false) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Скругление невидимой стороны уходит за границы view.
            val top = if (isTop || !isBottom) 0 else -cornerRadius
            val bottom = if (isBottom || !isTop) view.height else view.height + cornerRadius
            if (isTop || isBottom) {
                outline.setRoundRect(0, top, view.width, bottom, cornerRadius.toFloat())
            } else {
                outline.setRect(0, 0, view.width, view.height)
            }
        }
    }
    clipToOutline = true
}
