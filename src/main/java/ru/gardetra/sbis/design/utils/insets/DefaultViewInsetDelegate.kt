package ru.gardetra.sbis.design.utils.insets

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** Вид отступа, в который добавляется системная вставка. */
enum class IndentType {
    PADDING,
    MARGIN
}

/** Сторона, с которой добавляется системная вставка. */
enum class Position {
    TOP,
    BOTTOM
}

/**
 * View, к отступам которой добавляются системные вставки.
 *
 * @property view  view.
 * @property types какие отступы и с какой стороны увеличиваются.
 */
data class ViewToAddInset(
    val view: View,
    val types: List<Pair<IndentType, Position>>
)

/**
 * Параметры обработки системных вставок.
 *
 * @property viewsToAddInset          view, к отступам которых добавляются вставки.
 * @property viewsWithOffsetForHeight view, высота которых увеличивается на верхнюю вставку.
 * @property toolBarView              шапка и обработчик вставок для неё.
 */
data class DefaultViewInsetDelegateParams(
    val viewsToAddInset: List<ViewToAddInset> = emptyList(),
    val viewsWithOffsetForHeight: List<View> = emptyList(),
    val toolBarView: Pair<View, (WindowInsetsCompat) -> Unit>? = null
)

/**
 * Делегат экрана, который учитывает системные вставки (статус-бар, навигация) в отступах view.
 */
interface DefaultViewInsetDelegate {

    /** Начинает учитывать вставки согласно [params]. */
    fun initInsetListener(params: DefaultViewInsetDelegateParams)
}
