/*
 * Binds one comment row to a CommentVM: author and text, an activated state for the highlighted
 * comment, and click and long click forwarded to the model's callbacks. A null model clears both
 * texts and leaves the row not activated.
 */
package ru.gardetra.sbis.socnet_comment.databinding

import android.view.View
import android.widget.TextView
import ru.gardetra.sbis.socnet_comment.R
import ru.gardetra.sbis.socnet_comment.ui.commentlist.CommentVM
import ru.gardetra.sbis.socnet_common.databinding.SocnetViewBinding

/** Привязка socnet_comment_item: автор и текст комментария; выделенный комментарий подсвечен. */
class SocnetCommentItemBinding(root: View) : SocnetViewBinding<CommentVM>(root, CommentVM::class.java) {

    val socnetCommentAuthor: TextView = root.requireViewById(R.id.socnet_comment_author)
    val socnetCommentText: TextView = root.requireViewById(R.id.socnet_comment_text)

    override fun bind(viewModel: CommentVM?) {
        socnetCommentAuthor.text = viewModel?.author
        socnetCommentText.text = viewModel?.text
        root.isActivated = viewModel?.highlighted == true
        root.setOnClickListener { viewModel?.onClick?.invoke() }
        // Handled only when onLongClick is set, since invoking it yields non-null Unit; a null
        // model or callback leaves it unhandled.
        root.setOnLongClickListener { viewModel?.onLongClick?.invoke() != null }
    }
}
