package ru.gardetra.sbis.socnet_rating.ui.ratingdetails.adapter.viewmodel

import androidx.annotation.ColorInt

/**
 * Список самых активных авторов оценок.
 */
data class TopAuthorsRatingDetailsVM(val authors: List<Person>) {

    /** Автор: имя, его цвет и число оценок. */
    data class Person(val name: String, @ColorInt val nameColor: Int, val counter: String)
}
