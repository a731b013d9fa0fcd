/*
 * Converts a generated purchase result into an app model that can be parcelled or serialized,
 * mapping each ticket and copying both URLs; one shared empty instance stands for a stub result.
 */
package ru.obnera.models.model.purchase_course

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import ru.evlaria.clients.common.generated.CoursePurchaseResult as GeneratedCoursePurchaseResult

@Parcelize
data class CoursePurchaseResult(
    val tickets: List<CourseTicket>,
    val downloadUrl: String,
    val shareUrl: String
): Serializable, Parcelable {
    companion object {
        // Single shared instance, so stub checks compare by reference
        private val STUB = CoursePurchaseResult(arrayListOf(), "", "")

        fun stub(): CoursePurchaseResult = STUB

        /**
         * Because the check compares identity, an equal result built separately or restored from a
         * Parcel or serialization still counts as not a stub.
         */
        fun CoursePurchaseResult.isNotStub(): Boolean {
            return this !== STUB
        }
    }
}

internal fun GeneratedCoursePurchaseResult.map(): CoursePurchaseResult =
    CoursePurchaseResult(
        tickets = tickets.map {
            // Ticket order is kept as received.
            it.map()
        },
        downloadUrl = downloadUrl,
        shareUrl = shareUrl
    )
