package ru.gardetra.sbis.business_card_list_decl.ui

import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Идентификатор тумблера на фичу "Визитки".
 */
const val BUSINESS_CARD_FEATURE_TOGGLE = "business-cards-mob"

/**
 * Интерфейс для получения фрагмента для функциональности "Визитки".
 */
interface BusinessCardListFragmentProvider : Feature {
    /**
     * Получить Фрагмент списка визитных карточек.
     *
     * @param personUuid - UUID владельца (персоны).
     *
     * @return - Фрагмент списка визиток.
     */
    fun getBusinessCardListFragment(personUuid: UUID): Fragment
}
