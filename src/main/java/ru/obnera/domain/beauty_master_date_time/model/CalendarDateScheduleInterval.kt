package ru.obnera.domain.beauty_master_date_time.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed in a Bundle. hour and minutes are parsed from title.
 */
@Parcelize
data class CalendarDateScheduleInterval(val id: String,
                                        val title: String,
                                        val queueIds: ArrayList<Int>,
                                        val hour: Int,
                                        val minutes: Int): Parcelable
