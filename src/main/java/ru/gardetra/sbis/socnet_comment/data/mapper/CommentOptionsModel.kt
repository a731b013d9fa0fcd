package ru.gardetra.sbis.socnet_comment.data.mapper

import ru.gardetra.sbis.socnet_comment.ui.commentoptions.model.CommentOptionsTransferModel

/** Действие с комментарием. */
enum class CommentAction { COPY, EDIT, DELETE, RESEND, COMPLAIN }

/** Действие [action] с подписью [title]. */
data class CommentOption(val action: CommentAction, val title: String)

/** Действия с комментарием [comment] в порядке показа. */
data class CommentOptionsModel(val comment: CommentOptionsTransferModel, val options: List<CommentOption>)
