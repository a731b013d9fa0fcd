package ru.gardetra.sbis.news.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Данные мотивационного события, открытого как новость.
 *
 * @property positive событие поощрения (иначе - взыскания)
 */
@Parcelize
data class MotivationEventData(val positive: Boolean) : Parcelable
