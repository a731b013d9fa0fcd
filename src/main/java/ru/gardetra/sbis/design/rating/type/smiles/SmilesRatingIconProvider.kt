/*
 * Builds the clickable text icons of the smiles rating, one per glyph in the icon type's
 * emptyIcons list, and turns taps into ratings of 1, 3 or 5. createIcons sets up the layouts and
 * their click handlers, then calls updateIconSize. updateIconSize stores the pixel size and
 * spacing and then calls updateIcons. updateIcons repaints every layout from
 * controller.currentRating, so the icon matching that rating takes its colour from otherIconColors
 * and the others take emptyIconColor.
 */
package ru.gardetra.sbis.design.rating.type.smiles

import androidx.annotation.Px

import ru.gardetra.sbis.design.TypefaceManager
import ru.gardetra.sbis.design.custom_view_tools.TextLayout
import ru.gardetra.sbis.design.rating.R
import ru.gardetra.sbis.design.rating.api.SbisRatingViewController
import ru.gardetra.sbis.design.rating.type.RatingIconProvider
import ru.gardetra.sbis.design.rating.utils.RatingIconModel
import ru.gardetra.sbis.design.rating.utils.RatingTextLayoutFactory
import ru.gardetra.sbis.design.theme.global_variables.IconSize
import ru.gardetra.sbis.design.theme.global_variables.Offset

/**
 * Поставщик иконок для типа "Смайлики"
 *
 * @param controller              контроллер иконок
 *
 */
internal class SmilesRatingIconProvider(
    private val controller: SbisRatingViewController,
    private val iconFactory: RatingTextLayoutFactory = RatingTextLayoutFactory()
) : RatingIconProvider {

    /**
     * Spacing between icons in pixels, recomputed from the current icon size on each
     * updateIconSize call.
     */
    @Px
    override var iconsOffset: Int = 0

    /**
     * Text size used by updateIcons; it stays 0 until updateIconSize has run, so createIcons calls
     * that before returning.
     */
    @Px
    private var iconSizePx: Int = 0

    /**
     * Создаем иконку
     */
    private fun createIcon(): TextLayout = iconFactory.create {
        // The glyphs in emptyIcons are drawn with the icon typeface, so each layout needs it set
        // here.
        paint.typeface = TypefaceManager.getSbisMobileIconTypeface(controller.ratingView.context)
    }

    /**
     * Получаем иконку по индексу и текущему рейтингу
     */
    private fun getIcon(index: Int, currentRating: Double): RatingIconModel {
        // A rating maps to at most one highlighted index, e.g. 3.0 gives 1; 0.0 gives -1, which
        // matches no index, so all icons get the empty colour.
        val iconIndex: Int = getIconIndexByRating(currentRating)
        return when (index) {
            iconIndex -> {
                RatingIconModel(
                    iconText = controller.iconType.emptyIcons[index],
                    iconColor = controller.styleHolder.otherIconColors[index]
                )
            }
            else -> {
                RatingIconModel(
                    iconText = controller.iconType.emptyIcons[index],
                    iconColor = controller.styleHolder.emptyIconColor
                )
            }
        }
    }

    /**
     * Получение текущего смещения в зависимости от размера Иконки
     *
     * @param iconSize Размер Иконки
     */
    private fun getOffsetIcon(iconSize: IconSize): Offset =
        if (iconSize <= IconSize.X3L) Offset.ST else Offset.M

    /**
     * Получение рейтинга по индексу иконки
     *
     * @param iconIndex индекс иконки
     */
    private fun getRatingByIconIndex(iconIndex: Int): Double {
        // Taps rate only the values 1, 3 and 5; an index past 2 throws IllegalStateException.
        return when (iconIndex) {
            0 -> 1.0
            1 -> 3.0
            2 -> 5.0
            else -> error("Unexpected rating icon index $iconIndex")
        }
    }

    override fun createIcons(): List<TextLayout> {
        val icons: MutableList<TextLayout> = mutableListOf()
        repeat(controller.iconType.emptyIcons.size) { i ->
            val textLayout = createIcon().apply {
                id = R.id.rating_icon
                makeClickable(controller.ratingView)
                setOnClickListener { _, _ ->
                    val rating = getRatingByIconIndex(i)
                    // Tapping the icon of the rating already set clears it to 0.0, unless the
                    // controller forbids resets, in which case the tap does nothing and no
                    // callback fires.
                    val shouldResetRating = rating == controller.currentRating
                    if (shouldResetRating && !controller.allowUserToResetRating) {
                        return@setOnClickListener
                    }
                    controller.currentRating = if (rating == controller.currentRating) 0.0 else rating
                    // The callback receives the new value, e.g. 0.0 after a reset tap.
                    controller.onRatingSelected?.invoke(controller.currentRating)
                }
            }
            icons.add(textLayout)
        }

        // Sizes and colours the new layouts so they don't keep a text size of 0.
        updateIconSize(icons)

        return icons
    }

    override fun updateIconSize(icons: List<TextLayout>) {
        val iconTypeController = controller.currentIconTypeController
        iconSizePx = iconTypeController.iconSize.getDimenPx(controller.ratingView.context)
        iconsOffset = getOffsetIcon(iconTypeController.iconSize).getDimenPx(controller.ratingView.context)
        updateIcons(icons)
    }

    override fun updateIcons(icons: List<TextLayout>) {
        icons.forEachIndexed { index, textLayout ->
            val iconModel = getIcon(index, controller.currentRating)
            textLayout.configure {
                text = iconModel.iconText
                paint.color = iconModel.iconColor
                paint.textSize = iconSizePx.toFloat()
            }
        }
    }

    /**
     * Получаем индекс иконки по рейтингу
     */
    private fun getIconIndexByRating(rating: Double): Int {
        // Values from 1.0 up to but not including 3.0 go to the first icon, e.g. 2.0 gives 0.
        // Values above 3.0, such as 4.0 or 5.0, give 2, and anything below 1.0 gives -1.
        return when {
            rating >= 1.0 && rating < 3.0 -> 0
            rating == 3.0 -> 1
            rating > 3.0 -> 2
            else -> -1
        }
    }
}
