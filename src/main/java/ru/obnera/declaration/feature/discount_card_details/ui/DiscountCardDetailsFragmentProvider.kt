package ru.obnera.declaration.feature.discount_card_details.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента карточки дисконтной карты.
 */
interface DiscountCardDetailsFragmentProvider : Feature {

    /** Карточка дисконтной карты [params]. */
    fun getDiscountCardDetailsFragment(params: DiscountCardDetailsParams): Fragment
}
