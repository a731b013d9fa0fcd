/*
 * Wires the attachment details screen for Dagger. The outer module provides objects taken from the
 * screen arguments and builds the signature list pipeline, and the nested interface binds
 * implementations to the interfaces consumers ask for. Signature data flows from the repository
 * through the mapper into a command that yields paged SignatureVM lists. Every binding shown is in
 * AttachmentDetailsDIScope, so one component reuses a single presenter, mapper and repository.
 */
package ru.gardetra.sbis.attachments.details.di

import android.content.Context

import dagger.Binds
import dagger.Module
import dagger.Provides

import io.reactivex.functions.Function

import ru.gardetra.sbis.attachments.base.data.interactor.ReadAttachmentModelUseCase
import ru.gardetra.sbis.attachments.base.data.interactor.ReadAttachmentModelUseCaseImpl
import ru.gardetra.sbis.attachments.base.data.mapper.AttachmentModelFromVMMapperImpl
import ru.gardetra.sbis.attachments.base.data.mapper.AttachmentModelMapperImpl
import ru.gardetra.sbis.attachments.base.di.SubscriptionManagerDIModule
import ru.gardetra.sbis.attachments.decl.AllowedActionResolver
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentModelFromVMMapper
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentModelMapper
import ru.gardetra.sbis.attachments.details.presentation.AttachmentDetailsArgs
import ru.gardetra.sbis.attachments.details.presentation.AttachmentDetailsErrorHandler
import ru.gardetra.sbis.attachments.details.presentation.AttachmentDetailsPresenter
import ru.gardetra.sbis.attachments.details.presentation.AttachmentDetailsPresenterImpl
import ru.gardetra.sbis.attachments.generated.DataRefreshedSignInfoCallback
import ru.gardetra.sbis.attachments.generated.ListResultOfSignDataMapOfStringString
import ru.gardetra.sbis.attachments.generated.SignFilter
import ru.gardetra.sbis.attachments.signature_list.data.SignatureListRepository
import ru.gardetra.sbis.attachments.signature_list.data.SignatureListVMMapper
import ru.gardetra.sbis.attachments.signature_list.presentaton.viewmodel.SignatureVM
import ru.gardetra.sbis.common.exceptions.ErrorHandler
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.BaseListRepository
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand

/**
 * Dagger модуль для экрана деталей вложения.
 *
 */
@Module(includes = [AttachmentDetailsDIModule.BindsDIModule::class, SubscriptionManagerDIModule::class])
class AttachmentDetailsDIModule {

    /**
     * Reuses the resolver carried in the screen arguments, so the details screen applies whatever
     * action rules its caller passed in.
     */
    @Provides
    @AttachmentDetailsDIScope
    fun allowedActionResolver(args: AttachmentDetailsArgs): AllowedActionResolver {
        return args.allowedActionResolver
    }

    /**
     * Combines the repository bound in BindsDIModule with the mapper from signatureListVMMapper;
     * both generic signatures must match exactly for Dagger to resolve these parameters.
     */
    @Provides
    @AttachmentDetailsDIScope
    fun signatureListCommand(
        listRepository: BaseListRepository<ListResultOfSignDataMapOfStringString, SignFilter, DataRefreshedSignInfoCallback>,
        mapper: Function<ListResultOfSignDataMapOfStringString, PagedListResult<SignatureVM>>
    ):
            BaseListObservableCommand<PagedListResult<SignatureVM>, SignFilter, DataRefreshedSignInfoCallback> {
        return BaseListCommand(listRepository, mapper)
    }

    /**
     * Exposed as a plain RxJava Function type, because that exact type is the key
     * signatureListCommand asks for.
     */
    @Provides
    @AttachmentDetailsDIScope
    fun signatureListVMMapper(context: Context): Function<ListResultOfSignDataMapOfStringString, PagedListResult<SignatureVM>> {
        return SignatureListVMMapper(context, 1)
    }

    @Module
    interface BindsDIModule {

        @Binds
        @AttachmentDetailsDIScope
        fun asAttachmentDetailsPresenter(presenterImpl: AttachmentDetailsPresenterImpl): AttachmentDetailsPresenter

        @Binds
        @AttachmentDetailsDIScope
        fun asAttachmentModelMapper(mapperImpl: AttachmentModelMapperImpl): AttachmentModelMapper

        /**
         * The type argument is part of the binding key, so only requests for
         * ErrorHandler<StubViewContent> receive AttachmentDetailsErrorHandler.
         */
        @Binds
        @AttachmentDetailsDIScope
        fun asErrorHandler(errorHandler: AttachmentDetailsErrorHandler): ErrorHandler<StubViewContent>

        @Binds
        @AttachmentDetailsDIScope
        fun asNewAttachmentModelMapper(newMapperImpl: AttachmentModelFromVMMapperImpl): AttachmentModelFromVMMapper

        @Binds
        @AttachmentDetailsDIScope
        fun asReadAttachmentModelUseCase(useCaseImpl: ReadAttachmentModelUseCaseImpl): ReadAttachmentModelUseCase

        /**
         * Binding the concrete SignatureListRepository to the generic BaseListRepository type lets
         * signatureListCommand receive it.
         */
        @Binds
        @AttachmentDetailsDIScope
        fun asSignatureListRepository(repositoryImpl: SignatureListRepository): BaseListRepository<ListResultOfSignDataMapOfStringString, SignFilter, DataRefreshedSignInfoCallback>
    }
}
