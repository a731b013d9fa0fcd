package ru.gardetra.sbis.design.rating.api

import ru.gardetra.sbis.design.rating.model.SbisRatingIconType
import ru.gardetra.sbis.design.rating.model.SbisRatingInteractionMode

/**
 * Форма рейтинга.
 */
interface SbisRatingViewApi : SbisRatingIconTypeApi {

    /** Тип иконограммы. */
    var iconType: SbisRatingIconType

    /** Режим взаимодействия с рейтингом. */
    var interactionMode: SbisRatingInteractionMode

    /**
     * Коллбэк выбора очередной звезды.
     */
    var onRatingSelected: ((Double) -> Unit)?

    /**
     * Обнуляется ли в рейтинге выбранное значение, если нажата кнопка, отвечающая за текущее значение.
     */
    var allowUserToResetRating: Boolean
}
