package ru.gardetra.sbis.socnet_comment.databinding

import android.view.View
import ru.gardetra.sbis.socnet_common.databinding.SocnetViewBinding

/** Привязка socnet_comment_list_empty: заглушка пустого списка комментариев без модели. */
class SocnetCommentListEmptyBinding(root: View) : SocnetViewBinding<Any>(root, null) {

    override fun bind(viewModel: Any?) = Unit
}
