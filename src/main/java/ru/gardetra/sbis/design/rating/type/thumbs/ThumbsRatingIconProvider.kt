/*
 * Builds the clickable icons for the thumbs icon type and keeps their size and colours in step
 * with the rating controller. createIcons makes one icon per symbol of the current icon type, then
 * sizes and colours them through updateIconSize, which reads the size from the controller's
 * current type controller and ends with updateIcons. A tap maps the icon index to a rating of 1 or
 * 5 and writes it back to the controller.
 */
package ru.gardetra.sbis.design.rating.type.thumbs

import androidx.annotation.Px
import ru.gardetra.sbis.design.TypefaceManager
import ru.gardetra.sbis.design.custom_view_tools.TextLayout
import ru.gardetra.sbis.design.rating.R
import ru.gardetra.sbis.design.rating.api.SbisRatingViewController
import ru.gardetra.sbis.design.rating.type.RatingIconProvider
import ru.gardetra.sbis.design.rating.utils.RatingTextLayoutFactory
import ru.gardetra.sbis.design.theme.global_variables.IconSize
import ru.gardetra.sbis.design.theme.global_variables.Offset

/**
 * Поставщик иконок для типа "Пальцы": палец вниз ставит оценку 1, палец вверх - 5.
 *
 * @param controller контроллер иконок
 */
internal class ThumbsRatingIconProvider(private val controller: SbisRatingViewController) : RatingIconProvider {

    private val iconFactory = RatingTextLayoutFactory()

    /** Размер иконок в пикселях, задаётся в [updateIconSize]. */
    @Px
    private var iconSizePx: Int = 0

    /** Отступ между пальцами, задаётся вместе с размером иконок. */
    @Px
    override var iconsOffset: Int = 0

    override fun createIcons(): List<TextLayout> {
        // The icon count follows emptyIcons of the controller's current iconType, two for THUMBS.
        val icons = List(controller.iconType.emptyIcons.size) { index ->
            iconFactory.create {
                paint.typeface = TypefaceManager.getSbisMobileIconTypeface(controller.ratingView.context)
            }.apply {
                id = R.id.rating_icon
                makeClickable(controller.ratingView)
                setOnClickListener { _, _ ->
                    val rating = getRatingByIconIndex(index)
                    // Нажатие на выбранный палец сбрасывает оценку, если сброс разрешён.
                    val shouldResetRating = rating == controller.currentRating
                    // When resetting is not allowed, tapping the selected thumb changes nothing
                    // and the callback is not called.
                    if (shouldResetRating && !controller.allowUserToResetRating) {
                        return@setOnClickListener
                    }
                    // Example: with rating 5.0, a tap on thumb up (index 1, rating 5.0) gives 0.0
                    // if reset is allowed, and a tap on thumb down gives 1.0; the callback then
                    // receives the stored value.
                    controller.currentRating = if (shouldResetRating) 0.0 else rating
                    controller.onRatingSelected?.invoke(controller.currentRating)
                }
            }
        }
        updateIconSize(icons)
        return icons
    }

    override fun updateIconSize(icons: List<TextLayout>) {
        val iconSize = controller.currentIconTypeController.iconSize
        iconSizePx = iconSize.getDimenPx(controller.ratingView.context)
        // Same offset rule that SbisRatingView uses when measuring: up to X3L the ST offset,
        // larger sizes M.
        iconsOffset = (if (iconSize <= IconSize.X3L) Offset.ST else Offset.M).getDimenPx(controller.ratingView.context)
        updateIcons(icons)
    }

    override fun updateIcons(icons: List<TextLayout>) {
        // -1 means no thumb is selected, so both icons get the empty colour.
        val selectedIndex = getIconIndexByRating(controller.currentRating)
        icons.forEachIndexed { index, textLayout ->
            textLayout.configure {
                text = controller.iconType.emptyIcons[index]
                paint.color = if (index == selectedIndex) {
                    // Палец вниз - цветом худшей оценки, вверх - лучшей.
                    if (index == 0) controller.styleHolder.otherIconColors.first() else controller.styleHolder.otherIconColors.last()
                } else {
                    controller.styleHolder.emptyIconColor
                }
                paint.textSize = iconSizePx.toFloat()
            }
        }
    }

    /**
     * Any index other than 0 and 1 throws IllegalStateException.
     */
    private fun getRatingByIconIndex(iconIndex: Int): Double = when (iconIndex) {
        0 -> 1.0
        1 -> 5.0
        else -> error("Unexpected rating icon index $iconIndex")
    }

    /** Оценка ниже 3 - палец вниз, выше 3 - палец вверх, 0 и 3 - ни один. */
    private fun getIconIndexByRating(rating: Double): Int = when {
        // Example: 1.0 or 2.5 gives 0, 4.0 or 5.0 gives 1; 0.5, 3.0 and 0.0 give -1.
        rating >= 1.0 && rating < 3.0 -> 0
        rating > 3.0 -> 1
        else -> -1
    }
}
