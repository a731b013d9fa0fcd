package ru.gardetra.sbis.socnet_comment.ui.commentlist

import java.util.UUID

/**
 * Комментарий в списке: нажатие открывает ответ на него, долгое нажатие - его действия.
 *
 * @property highlighted комментарий, к которому перешли по ссылке
 */
data class CommentVM(
    val uuid: UUID,
    val author: String,
    val text: String,
    val highlighted: Boolean,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit
)
