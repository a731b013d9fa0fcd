package ru.gardetra.sbis.design.rating.model

/** Режим взаимодействия с рейтингом. */
enum class SbisRatingInteractionMode {

    /** Пользователь выбирает оценку нажатием на иконку. */
    CHANGEABLE,

    /** Оценка только показывается, нажатия не меняют её. */
    READ_ONLY
}
