package ru.gardetra.sbis.communication_decl.complain.data

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * На что жалуется пользователь.
 */
sealed class ComplainUseCase : Parcelable {

    /** Жалоба на новость [newsUuid]. */
    @Parcelize
    data class News(val newsUuid: UUID) : ComplainUseCase()

    /** Жалоба на комментарий [commentUuid]. */
    @Parcelize
    data class Comment(val commentUuid: UUID) : ComplainUseCase()
}
