/*
 * Supplies the mapper that turns a comment into its ordered action list and the presenter that
 * receives the mapped result. For example, a user's own comment that failed to send yields copy,
 * resend and delete, while someone else's sent comment yields copy and complain. Titles are
 * resolved from the themed context when the mapper runs.
 */
package ru.gardetra.sbis.socnet_comment.ui.commentoptions.di

import dagger.Module
import dagger.Provides
import io.reactivex.functions.Function
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext
import ru.gardetra.sbis.socnet_comment.R
import ru.gardetra.sbis.socnet_comment.data.mapper.CommentAction
import ru.gardetra.sbis.socnet_comment.data.mapper.CommentOption
import ru.gardetra.sbis.socnet_comment.data.mapper.CommentOptionsModel
import ru.gardetra.sbis.socnet_comment.ui.commentoptions.CommentOptionsContentContract
import ru.gardetra.sbis.socnet_comment.ui.commentoptions.CommentOptionsPresenter
import ru.gardetra.sbis.socnet_comment.ui.commentoptions.model.CommentOptionsTransferModel

/** Модуль окна действий с комментарием. */
@Module
class CommentOptionsModule {

    /**
     * Действия комментария: копировать - всегда; свой можно изменить и удалить, неотправленный -
     * отправить снова, на чужой - пожаловаться.
     */
    @Provides
    fun provideOptionsMapper(context: SbisThemedContext): Function<CommentOptionsTransferModel, CommentOptionsModel> =
        Function { comment ->
            CommentOptionsModel(comment, listOfNotNull(
                CommentAction.COPY to R.string.socnet_comment_copy,
                (CommentAction.EDIT to R.string.socnet_comment_edit).takeIf { comment.isOwn && !comment.isFailed },
                (CommentAction.RESEND to R.string.socnet_comment_resend).takeIf { comment.isFailed },
                (CommentAction.DELETE to R.string.socnet_comment_delete).takeIf { comment.isOwn },
                (CommentAction.COMPLAIN to R.string.socnet_comment_complain).takeIf { !comment.isOwn }
            ).map { (action, title) -> CommentOption(action, context.getString(title)) })
        }

    /**
     * The mapper runs only once here, so the option list and its titles are fixed when the
     * presenter is created.
     */
    @Provides
    fun providePresenter(
        comment: CommentOptionsTransferModel,
        mapper: Function<CommentOptionsTransferModel, CommentOptionsModel>
    ): CommentOptionsContentContract.Presenter = CommentOptionsPresenter(mapper.apply(comment))
}
