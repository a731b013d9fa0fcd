/*
 * Declares the link screen's graph. Its builder takes the parent attachments component plus the
 * business-logic object name and the attachment id, both bound as instances. The name carries the
 * `BL_OBJECT_NAME` qualifier that the presenter's constructor asks for, and `build` requires all
 * three inputs.
 */
package ru.gardetra.sbis.attachments.attachment_link.di

import dagger.BindsInstance
import javax.inject.Named
import ru.gardetra.sbis.attachments.attachment_link.ui.AttachmentLinkPresenter
import ru.gardetra.sbis.attachments.attachment_link.ui.AttachmentLinkPresenterImpl
import ru.gardetra.sbis.attachments.di.AttachmentsDIComponent
import ru.gardetra.sbis.attachments.models.id.AttachmentId

/**
 * Граф экрана ссылки на вложение.
 */
@dagger.Component(dependencies = [AttachmentsDIComponent::class])
interface AttachmentLinkDIComponent {

    val presenter: AttachmentLinkPresenter

    @dagger.Component.Builder
    interface Builder {
        fun attachmentsDIComponent(component: AttachmentsDIComponent): Builder

        @BindsInstance
        fun blObjectName(@Named(AttachmentLinkPresenterImpl.BL_OBJECT_NAME) blObjectName: String): Builder

        @BindsInstance
        fun attachmentId(attachmentId: AttachmentId): Builder

        fun build(): AttachmentLinkDIComponent
    }
}
