package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.evlaria.clients.common.generated.CompanySortingType

/**
 * Порядок сортировки списка компаний.
 */
@Parcelize
enum class SortingType : Parcelable {
    /** Сначала популярные. */
    POPULAR,

    /** Сначала ближайшие. */
    DISTANCE,

    /** Сначала с высоким рейтингом. */
    RATING;

    /** Порядок сортировки для запроса к ядру. */
    fun map(): CompanySortingType = when (this) {
        POPULAR -> CompanySortingType.POPULAR
        DISTANCE -> CompanySortingType.DISTANCE
        RATING -> CompanySortingType.RATING
    }
}
