package ru.gardetra.sbis.calendar_decl.calendar.events

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Данные о типе отпуска.
 * @param type тип отпуска
 * @param name наименование
 * @param planOnly запланирован ли только отпуск
 */
@Parcelize
data class VacationTypeInfo(
    val type: VacationType,
    val name: String,
    val planOnly: Boolean?
) : Parcelable
