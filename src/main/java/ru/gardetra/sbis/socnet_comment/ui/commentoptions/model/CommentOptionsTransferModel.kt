package ru.gardetra.sbis.socnet_comment.ui.commentoptions.model

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Комментарий, для которого открыты действия.
 *
 * @property isOwn комментарий написал пользователь
 * @property isFailed комментарий не отправлен
 */
@Parcelize
data class CommentOptionsTransferModel(
    val commentUuid: UUID,
    val text: String,
    val isOwn: Boolean,
    val isFailed: Boolean = false
) : Parcelable
