/*
 * Dagger module for the attachment action component that maps implementation classes onto the
 * interfaces the component hands out. The outer class has no provider methods of its own and only
 * pulls in the nested interface through includes, since Dagger requires @Binds methods to be
 * abstract. Every binding is scoped with AttachmentActionDIScope, so within one component instance
 * each interface resolves to one shared instance.
 */
package ru.gardetra.sbis.attachments.action.di

import dagger.Binds
import dagger.Module
import io.reactivex.functions.Function
import ru.gardetra.sbis.attachments.access.control.data.provide.ProvideAccessRightsUseCase
import ru.gardetra.sbis.attachments.access.control.data.provide.ProvideAccessRightsUseCaseImpl
import ru.gardetra.sbis.attachments.action.presentation.AttachmentActionPresenter
import ru.gardetra.sbis.attachments.action.presentation.AttachmentActionPresenterImpl
import ru.gardetra.sbis.attachments.attachment_link.data.AttachmentLinkInteractor
import ru.gardetra.sbis.attachments.attachment_link.data.AttachmentLinkInteractorImpl
import ru.gardetra.sbis.attachments.attachment_link.ui.mapper.AttachmentLinkVMMapper
import ru.gardetra.sbis.attachments.attachment_link.ui.viewmodel.AttachmentLinkVM
import ru.gardetra.sbis.attachments.generated.LinkInfo

@Module(includes = [AttachmentActionDIModule.BindsDIModule::class])
class AttachmentActionDIModule {

    @Module
    interface BindsDIModule {

        /**
         * Exposes the mapper as an RxJava Function from LinkInfo to AttachmentLinkVM, so consumers
         * depend only on the function type.
         */
        @AttachmentActionDIScope
        @Binds
        fun asVMMapper(mapper: AttachmentLinkVMMapper): Function<LinkInfo, AttachmentLinkVM>

        @AttachmentActionDIScope
        @Binds
        fun asInteractor(interactor: AttachmentLinkInteractorImpl): AttachmentLinkInteractor

        @AttachmentActionDIScope
        @Binds
        fun asProvideAccessRightsUseCase(
            useCase: ProvideAccessRightsUseCaseImpl
        ): ProvideAccessRightsUseCase

        @AttachmentActionDIScope
        @Binds
        fun asAttachmentActionPresenter(
            presenter: AttachmentActionPresenterImpl
        ): AttachmentActionPresenter
    }
}
