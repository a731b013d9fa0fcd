/*
 * Assembles the options presenter from two values bound at build time: the comment and the themed
 * context used for option titles. Both builder calls must come before build.
 */
package ru.gardetra.sbis.socnet_comment.ui.commentoptions.di

import dagger.BindsInstance
import dagger.Component
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext
import ru.gardetra.sbis.socnet_comment.ui.commentoptions.CommentOptionsContentContract
import ru.gardetra.sbis.socnet_comment.ui.commentoptions.model.CommentOptionsTransferModel

/** Компонент окна действий с комментарием. */
@Component(modules = [CommentOptionsModule::class])
interface CommentOptionsComponent {

    /**
     * Unscoped, so each read creates a new presenter. The fragment reads it once through its lazy
     * property.
     */
    val presenter: CommentOptionsContentContract.Presenter

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun commentOptionsTransferModel(commentOptionsTransferModel: CommentOptionsTransferModel): Builder

        @BindsInstance
        fun themeContext(themeContext: SbisThemedContext): Builder

        fun build(): CommentOptionsComponent
    }
}
