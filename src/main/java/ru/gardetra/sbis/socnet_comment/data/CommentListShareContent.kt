package ru.gardetra.sbis.socnet_comment.data

import android.content.Intent
import android.os.Bundle
import ru.gardetra.sbis.message_panel.model.ShareContent

/** Содержимое, которым поделились с экраном комментариев. */
object CommentListShareContent {

    /** Текст, переданный в аргументах экрана ([Intent.EXTRA_TEXT]); null - ничего не передано. */
    fun fromArguments(arguments: Bundle): ShareContent? = arguments.getString(Intent.EXTRA_TEXT)?.let(::ShareContent)
}
