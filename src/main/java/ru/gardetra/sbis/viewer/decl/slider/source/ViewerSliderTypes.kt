package ru.gardetra.sbis.viewer.decl.slider.source

import timber.log.Timber

/** Направление подгрузки коллекции слайдера. */
enum class ViewerSliderDirection {
    FORWARD,
    BACKWARD,
    BOTH_WAY
}

/** Заглушка коллекции слайдера вместо данных. */
enum class ViewerSliderStubType {
    BAD_FILTER_STUB,
    NO_DATA_STUB,
    NO_NETWORK_STUB,
    SERVER_TROUBLE
}

/** Место заглушки или индикатора загрузки в слайдере. */
enum class ViewerSliderViewPosition {
    HEADER,
    IN_PLACE
}

/** Логгер для отладки коллекций слайдера просмотрщика. */
fun logViewerCollection(message: String) = Timber.tag("ViewerSliderCollection").d(message)
