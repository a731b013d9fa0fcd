/*
 * Builds the attachment details screen graph by hand, with no generated injector. It creates the
 * screen module and a subscription manager from the parent component's context, then wires one
 * presenter from those and the parent's use case, attachment access and resource provider. The
 * fragment creates one instance in createPresenter and keeps only its presenter, so each new
 * component builds a fresh presenter with fresh dependencies.
 */
package ru.gardetra.sbis.attachments.details.di

import ru.gardetra.sbis.attachments.base.data.interactor.ReadAttachmentModelUseCaseImpl
import ru.gardetra.sbis.attachments.base.data.mapper.AttachmentModelFromVMMapperImpl
import ru.gardetra.sbis.attachments.base.data.mapper.AttachmentModelMapperImpl
import ru.gardetra.sbis.attachments.base.di.SubscriptionManagerDIModule
import ru.gardetra.sbis.attachments.details.presentation.AttachmentDetailsArgs
import ru.gardetra.sbis.attachments.details.presentation.AttachmentDetailsErrorHandler
import ru.gardetra.sbis.attachments.details.presentation.AttachmentDetailsPresenter
import ru.gardetra.sbis.attachments.details.presentation.AttachmentDetailsPresenterImpl
import ru.gardetra.sbis.attachments.di.AttachmentsDIComponent
import ru.gardetra.sbis.attachments.signature_list.data.SignatureListRepository

/**
 * Граф экрана реквизитов вложения [args] по модулю [AttachmentDetailsDIModule] и зависимостям
 * модуля вложений.
 */
internal class AttachmentDetailsDIComponent(args: AttachmentDetailsArgs, parent: AttachmentsDIComponent) {

    /**
     * Supplies the allowed-action resolver built from args, plus the signature list command and
     * its view-model mapper.
     */
    private val module = AttachmentDetailsDIModule()
    /**
     * Built from the parent context's event manager subscriber and handed to the presenter, whose
     * init registers the signature refresh subscription through it.
     */
    private val subscriptions = SubscriptionManagerDIModule().let { it.subscriptionManager(it.eventManagerServiceSubscriber(parent.context())) }

    /** Презентер экрана; один на граф. */
    val presenter: AttachmentDetailsPresenter = AttachmentDetailsPresenterImpl(
        args,
        module.allowedActionResolver(args),
        ReadAttachmentModelUseCaseImpl(parent.readAttachmentUseCase(), AttachmentModelFromVMMapperImpl()),
        AttachmentModelMapperImpl(),
        module.signatureListCommand(SignatureListRepository(parent.attachment()), module.signatureListVMMapper(parent.context())),
        AttachmentDetailsErrorHandler(),
        parent.resourceProvider(),
        subscriptions
    )
}
