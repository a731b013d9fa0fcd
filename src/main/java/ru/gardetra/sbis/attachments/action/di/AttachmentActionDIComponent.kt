/*
 * Declares the graph that exposes the attachment-action presenter, built from the parent
 * attachments component through its `Factory`. The Dagger implementation hands out one presenter
 * per component instance.
 */
package ru.gardetra.sbis.attachments.action.di

import javax.inject.Scope
import ru.gardetra.sbis.attachments.action.presentation.AttachmentActionPresenter
import ru.gardetra.sbis.attachments.di.AttachmentsDIComponent

/** Область выполнения действий над вложением. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AttachmentActionDIScope

/**
 * Граф выполнения действий над вложением.
 */
@AttachmentActionDIScope
@dagger.Component(dependencies = [AttachmentsDIComponent::class], modules = [AttachmentActionDIModule::class])
internal interface AttachmentActionDIComponent {

    val attachmentActionPresenter: AttachmentActionPresenter

    @dagger.Component.Factory
    interface Factory {
        fun create(attachmentsDIComponent: AttachmentsDIComponent): AttachmentActionDIComponent
    }
}
