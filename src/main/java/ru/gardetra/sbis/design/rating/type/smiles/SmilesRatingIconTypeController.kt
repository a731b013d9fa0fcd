/*
 * Holds the settings of the smiles rating and forwards changes to its icon provider, which creates
 * and repaints the icons. Icon count, colours mode and filled mode ignore writes. Only changes to
 * the size and the rating reach the provider, and the icon list is filled once in init.
 */
package ru.gardetra.sbis.design.rating.type.smiles

import ru.gardetra.sbis.design.custom_view_tools.TextLayout
import ru.gardetra.sbis.design.rating.api.SbisRatingViewController
import ru.gardetra.sbis.design.rating.model.SbisRatingColorsMode
import ru.gardetra.sbis.design.rating.model.SbisRatingFilledMode
import ru.gardetra.sbis.design.rating.model.SbisRatingIconType
import ru.gardetra.sbis.design.rating.type.RatingIconProvider
import ru.gardetra.sbis.design.rating.type.RatingIconTypeController
import ru.gardetra.sbis.design.theme.global_variables.IconSize

/**
 * Controller of the "Smiles" type rating view.
 *
 * @param iconProvider icons provider
 *
 * @constructor
 * @param controller common view controller
 */
internal class SmilesRatingIconTypeController(
    controller: SbisRatingViewController,
    private val iconProvider: RatingIconProvider = SmilesRatingIconProvider(controller)
) : RatingIconTypeController {

    /**
     * The setter discards any value, so the count stays equal to the number of smile glyphs.
     */
    override var iconCount: Int = SbisRatingIconType.SMILES.emptyIcons.size
        set(_) = Unit

    override var iconSize: IconSize = IconSize.X3L
        set(value) {
            if (field == value) return
            // Any size above X3L becomes X7L, and any other size becomes X3L. The early return
            // compares the requested value, so asking again for a size above X3L while X7L is held
            // still makes the provider reread the size.
            field = if (value > IconSize.X3L) IconSize.X7L else IconSize.X3L
            iconProvider.updateIconSize(icons)
        }

    override var currentRating: Double = 0.0
        set(value) {
            // Values outside 0.0..5.0 throw IllegalArgumentException before the field changes; an
            // equal value returns early and skips the repaint.
            require(value in 0.0..5.0) {
                "The rating value must be in the range from 0.0 to $iconCount."
            }
            if (field == value) return
            field = value
            iconProvider.updateIcons(icons)
        }

    override var colorsMode: SbisRatingColorsMode = SbisRatingColorsMode.MULTI
        set(_) = Unit

    override var filledMode: SbisRatingFilledMode = SbisRatingFilledMode.BORDERED
        set(_) = Unit

    /**
     * Declared before init, so the list already exists when createIcons output is added to it.
     */
    override var icons = mutableListOf<TextLayout>()

    init {
        icons.addAll(iconProvider.createIcons())
    }
}
