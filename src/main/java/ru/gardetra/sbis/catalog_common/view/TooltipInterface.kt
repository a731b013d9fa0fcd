package ru.gardetra.sbis.catalog_common.view

import android.view.View
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipPointerPosition
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipPosition
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipState
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Показ подсказок у view экранов каталога.
 */
interface TooltipInterface : Feature {

    /**
     * Показать подсказку [text] у [targetView] фрагмента [fragment].
     *
     * @param offset отступ подсказки от края view со стороны указателя, px
     * @param state вид подсказки
     * @param position положение подсказки относительно view
     * @param pointerPosition положение указателя подсказки
     */
    fun showTooltip(
        fragment: Fragment,
        targetView: View,
        text: String,
        offset: Int = 0,
        state: TooltipState,
        position: TooltipPosition,
        pointerPosition: TooltipPointerPosition
    )
}
