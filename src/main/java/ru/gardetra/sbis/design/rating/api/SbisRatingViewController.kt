/*
 * Keeps the rating form state and hands most of it to a controller for the current icon type. The
 * size, count, rating, fill and colour properties are delegates that read and write whichever type
 * controller is current, and each write asks ratingView to re-measure and redraw. Changing
 * iconType replaces that controller, and switchIconType itself copies only the rating, clamped to
 * 0..5. Before the first switch a placeholder with no icons is current, so the first real
 * controller sees size X3L and rating 0.
 */
package ru.gardetra.sbis.design.rating.api

import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty
import ru.gardetra.sbis.design.custom_view_tools.TextLayout
import ru.gardetra.sbis.design.rating.model.SbisRatingColorsMode
import ru.gardetra.sbis.design.rating.model.SbisRatingFilledMode
import ru.gardetra.sbis.design.rating.model.SbisRatingIconType
import ru.gardetra.sbis.design.rating.model.SbisRatingInteractionMode
import ru.gardetra.sbis.design.rating.type.RatingIconTypeController
import ru.gardetra.sbis.design.rating.type.smiles.SmilesRatingIconTypeController
import ru.gardetra.sbis.design.rating.type.thumbs.ThumbsRatingIconTypeController
import ru.gardetra.sbis.design.rating.utils.SbisRatingStyleHolder
import ru.gardetra.sbis.design.theme.global_variables.IconSize

/**
 * Контроллер рейтинга: состояние формы рейтинга [ratingView] и контроллер текущего типа иконограммы.
 * Изменения перерисовывают [ratingView].
 *
 * @property ratingView view, в которой рисуются и нажимаются иконки.
 * @property styleHolder цвета иконок.
 */
class SbisRatingViewController(
    val ratingView: View,
    iconType: SbisRatingIconType = SbisRatingIconType.SMILES,
    val styleHolder: SbisRatingStyleHolder = SbisRatingStyleHolder()
) : SbisRatingViewApi {

    /**
     * Контроллер текущего типа иконограммы. Пока новый тип создаётся, здесь остаётся прежний:
     * новые иконки берут его размер.
     */
    internal var currentIconTypeController: RatingIconTypeController = NoIconsController()
        private set

    /** Иконки текущего типа по порядку. */
    val icons: List<TextLayout> get() = currentIconTypeController.icons

    override var iconType: SbisRatingIconType = iconType
        set(value) {
            // Setting the same type returns early, so the current controller and its icons are
            // kept.
            if (field == value) return
            field = value
            switchIconType(value)
        }

    override var interactionMode: SbisRatingInteractionMode = SbisRatingInteractionMode.CHANGEABLE
        set(value) {
            field = value
            // The view stays enabled only in CHANGEABLE mode; READ_ONLY disables it.
            ratingView.isEnabled = value == SbisRatingInteractionMode.CHANGEABLE
        }

    override var onRatingSelected: ((Double) -> Unit)? = null

    override var allowUserToResetRating: Boolean = true

    override var iconSize: IconSize by typeControllerProperty(RatingIconTypeController::iconSize)

    override var iconCount: Int by typeControllerProperty(RatingIconTypeController::iconCount)

    override var currentRating: Double by typeControllerProperty(RatingIconTypeController::currentRating)

    override var filledMode: SbisRatingFilledMode by typeControllerProperty(RatingIconTypeController::filledMode)

    override var colorsMode: SbisRatingColorsMode by typeControllerProperty(RatingIconTypeController::colorsMode)

    /**
     * The property initializer does not run the setter, so the first real type controller is
     * created here.
     */
    init {
        switchIconType(iconType)
    }

    private fun switchIconType(type: SbisRatingIconType) {
        val previous = currentIconTypeController
        // Each switch creates a new controller instance, even when switching back to an earlier
        // type.
        val next = when (type) {
            SbisRatingIconType.SMILES -> SmilesRatingIconTypeController(this)
            SbisRatingIconType.THUMBS -> ThumbsRatingIconTypeController(this)
        }
        currentIconTypeController = next
        // Written straight to the new controller, bypassing the delegate, so the layout request
        // below is needed. Example: 7.0 becomes 5.0, -1.0 becomes 0.0, 3.0 stays 3.0.
        next.currentRating = previous.currentRating.coerceIn(0.0, 5.0)
        ratingView.requestLayout()
        ratingView.invalidate()
    }

    /** Свойство текущего контроллера типа иконограммы; изменение перерисовывает [ratingView]. */
    private fun <T> typeControllerProperty(property: KMutableProperty1<RatingIconTypeController, T>) =
        object : ReadWriteProperty<Any?, T> {
            // Reads from the controller that is current at call time, so a value set before a type
            // switch is lost unless the new controller copies it.
            override fun getValue(thisRef: Any?, property1: KProperty<*>): T = property.get(currentIconTypeController)

            override fun setValue(thisRef: Any?, property1: KProperty<*>, value: T) {
                property.set(currentIconTypeController, value)
                // Size and count change the width that SbisRatingView measures, hence the layout
                // request; invalidate repaints the icons.
                ratingView.requestLayout()
                ratingView.invalidate()
            }
        }

    /** Состояние до создания первого типа иконограммы: иконок нет, размер стандартный. */
    private class NoIconsController : RatingIconTypeController {
        /**
         * With no icons the rating view measures zero content width and draws nothing.
         */
        override var icons: MutableList<TextLayout> = mutableListOf()
        override var iconSize: IconSize = IconSize.X3L
        override var iconCount: Int = 0
        override var currentRating: Double = 0.0
        override var filledMode: SbisRatingFilledMode = SbisRatingFilledMode.BORDERED
        override var colorsMode: SbisRatingColorsMode = SbisRatingColorsMode.MULTI
    }
}
