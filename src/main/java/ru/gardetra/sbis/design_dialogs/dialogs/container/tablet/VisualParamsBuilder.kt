package ru.gardetra.sbis.design_dialogs.dialogs.container.tablet

import android.os.Parcelable
import android.view.Gravity
import androidx.annotation.DimenRes
import kotlinx.parcelize.Parcelize

/**
 * Параметры размещения окна контейнера на планшете.
 *
 * @property horizontalMargin отступы окна от краёв экрана.
 * @property anchorTag        тег фрагмента, рядом с которым окно размещается, или null.
 * @property containerTag     тег фрагмента-контейнера, в области которого размещается окно, или null.
 * @property fixedWidthRes    ресурс фиксированной ширины окна (0 - стандартная ширина) или null.
 * @property gravity          гравитация окна.
 * @property belowActionBar   окно размещается ниже панели действий.
 */
@Parcelize
data class VisualParams(
    val horizontalMargin: Boolean = false,
    val anchorTag: String? = null,
    val containerTag: String? = null,
    @DimenRes val fixedWidthRes: Int? = null,
    val gravity: Int = Gravity.CENTER,
    val belowActionBar: Boolean = false
) : Parcelable

/** Построитель [VisualParams]. */
class VisualParamsBuilder {

    private var params = VisualParams()

    /** Окно с отступами от краёв экрана. */
    fun horizontalMargin() = apply { params = params.copy(horizontalMargin = true) }

    /** Окно рядом с фрагментом [anchorId] в области фрагмента [containerId] (теги фрагментов). */
    fun autoAnchor(anchorId: String?, containerId: String?) =
        apply { params = params.copy(anchorTag = anchorId, containerTag = containerId) }

    /** Фиксированная ширина окна из ресурса [widthRes] (0 - стандартная). */
    fun fixedWidth(@DimenRes widthRes: Int = 0) = apply { params = params.copy(fixedWidthRes = widthRes) }

    /** Гравитация окна. */
    fun gravity(gravity: Int) = apply { params = params.copy(gravity = gravity) }

    /** Окно ниже панели действий. */
    fun belowActionBar() = apply { params = params.copy(belowActionBar = true) }

    fun build(): VisualParams = params
}
