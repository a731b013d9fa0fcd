package ru.gardetra.sbis.design.rating.model

/** Режим заполненности иконок рейтинга. */
enum class SbisRatingFilledMode {

    /** Невыбранные иконки показаны контуром. */
    BORDERED
}
