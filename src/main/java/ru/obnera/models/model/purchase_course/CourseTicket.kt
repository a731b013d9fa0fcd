package ru.obnera.models.model.purchase_course

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Билет на доступ к купленному курсу.
 *
 * @property title название билета.
 * @property previewUrl ссылка на превью билета.
 */
@Parcelize
data class CourseTicket(
    val title: String,
    val previewUrl: String
) : Serializable, Parcelable

/** Билет из модели ядра. */
internal fun ru.evlaria.clients.common.generated.CourseTicket.map() = CourseTicket(title, previewUrl)
