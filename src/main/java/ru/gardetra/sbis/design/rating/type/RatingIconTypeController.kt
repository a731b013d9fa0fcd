package ru.gardetra.sbis.design.rating.type

import ru.gardetra.sbis.design.custom_view_tools.TextLayout
import ru.gardetra.sbis.design.rating.api.SbisRatingIconTypeApi

/** Контроллер одного типа иконограммы рейтинга: состояние и иконки. */
internal interface RatingIconTypeController : SbisRatingIconTypeApi {

    /** Иконки рейтинга по порядку. */
    var icons: MutableList<TextLayout>
}
