package ru.obnera.models.model.purchase_course

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import ru.evlaria.clients.common.generated.CourseTicket as GeneratedCourseTicket

/**
 * Билет на доступ к курсу.
 *
 * @property title название билета.
 * @property previewUrl ссылка на картинку-превью билета.
 */
@Parcelize
data class CourseTicket(
    val title: String,
    val previewUrl: String
) : Serializable, Parcelable

/** Поля билета копируются как есть. */
internal fun GeneratedCourseTicket.map(): CourseTicket =
    CourseTicket(title = title, previewUrl = previewUrl)
