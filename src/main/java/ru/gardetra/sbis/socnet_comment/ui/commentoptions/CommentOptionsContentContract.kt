package ru.gardetra.sbis.socnet_comment.ui.commentoptions

import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.socnet_comment.data.mapper.CommentAction
import ru.gardetra.sbis.socnet_comment.data.mapper.CommentOption
import ru.gardetra.sbis.socnet_comment.ui.commentoptions.model.CommentOptionsTransferModel

/** Контракт окна действий с комментарием. */
interface CommentOptionsContentContract {

    interface View {
        /** Показать действия [options]. */
        fun showOptions(options: List<CommentOption>)

        /** Выбрано действие [action] с комментарием [comment]: сообщить экрану комментариев и закрыться. */
        fun deliverAction(action: CommentAction, comment: CommentOptionsTransferModel)
    }

    interface Presenter : BasePresenter<View> {
        fun onOptionClick(action: CommentAction)
    }
}
