/*
 * Holds the comment's fixed option list and shows it as soon as a view attaches. A click becomes a
 * delivery only while a view is attached.
 */
package ru.gardetra.sbis.socnet_comment.ui.commentoptions

import ru.gardetra.sbis.socnet_comment.data.mapper.CommentAction
import ru.gardetra.sbis.socnet_comment.data.mapper.CommentOptionsModel

/** Презентер окна действий с комментарием [model]. */
class CommentOptionsPresenter(private val model: CommentOptionsModel) : CommentOptionsContentContract.Presenter {

    private var view: CommentOptionsContentContract.View? = null

    override fun attachView(view: CommentOptionsContentContract.View) {
        this.view = view
        view.showOptions(model.options)
    }

    override fun detachView() {
        view = null
    }

    override fun onDestroy() = Unit

    override fun onOptionClick(action: CommentAction) {
        // Actions missing from the list are ignored, for example COMPLAIN on the user's own
        // comment.
        if (model.options.any { it.action == action }) view?.deliverAction(action, model.comment)
    }
}
