package ru.gardetra.sbis.design.skeleton_view

import android.content.Context

/**
 * Настройки скелета.
 *
 * @property maskCornerRadius радиус скругления маски элементов, px.
 */
class SkeletonConfig(var maskCornerRadius: Float) {

    companion object {
        /** Настройки по умолчанию: маска без скругления. */
        @JvmStatic
        fun default(context: Context) = SkeletonConfig(maskCornerRadius = 0f)
    }
}
