/*
 * Supplies the disk component's own bindings. @Provides methods construct objects from factory
 * inputs and common dependencies, while the nested BindsDIModule maps feature interfaces onto
 * implementations whose constructors Dagger fills. Every binding here is @PerApp, so each is built
 * on first request and then reused for the component's lifetime. Providers chain: the preview
 * sources factory feeds the file mapper, and the permissions provider receives the nullable
 * navigation service handed to the component factory.
 */
package ru.gardetra.sbis.disk.diskmain.di.singleton

import android.app.Application
import android.content.Context

import dagger.Binds
import dagger.Module
import dagger.Provides

import ru.gardetra.sbis.attachments.decl.mapper.AttachmentModelMapperFactory
import ru.gardetra.sbis.attachments.decl.mapper.NewAttachmentModelFromVMMapper
import ru.gardetra.sbis.attachments.decl.v2.BufferListComponentFactory
import ru.gardetra.sbis.attachments.decl.v2.DiskAttachmentListEntityFactory
import ru.gardetra.sbis.attachments.ui.mapper.AttachmentPreviewSourcesFactory
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFileVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFolderVMMapper
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.util.di.PerApp
import ru.gardetra.sbis.disk.decl.DiskActivityIntentFactory
import ru.gardetra.sbis.disk.decl.buffer.AddToBufferUseCase
import ru.gardetra.sbis.disk.decl.buffer.BufferDocumentsProvider
import ru.gardetra.sbis.disk.diskmain.buffer.AddToBufferUseCaseImpl
import ru.gardetra.sbis.disk.diskmain.buffer.BufferListComponentFactoryImpl
import ru.gardetra.sbis.disk.diskmain.data.DiskPermissionsProvider
import ru.gardetra.sbis.disk.diskmain.data.DiskPermissionsProviderImpl
import ru.gardetra.sbis.disk.diskmain.entity.DiskAttachmentListEntityFactoryImpl
import ru.gardetra.sbis.disk.diskmain.ui.DiskActivity
import ru.gardetra.sbis.disk.diskmain.v2.list_component.DiskListComponentFactory
import ru.gardetra.sbis.disk.diskmain.v2.list_component.DiskListComponentFactoryImpl
import ru.gardetra.sbis.disk.docview.contract.feature.buffer.BufferDocumentsProviderImpl
import ru.gardetra.sbis.main_screen_decl.navigation.service.NavigationService
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext
import ru.gardetra.sbis.pushnotification.controller.notification.base.PushIntentHelper
import ru.gardetra.sbis.smartbuffer.generated.BufferController
import ru.gardetra.sbis.verification_decl.permission.PermissionChecker

@Module(includes = [DiskSingletonModule.BindsDIModule::class])
internal class DiskSingletonModule {

    /**
     * Dagger matches exact types, so this needs a Context binding in the graph; the Application
     * bound by the factory does not satisfy it.
     */
    @PerApp
    @Provides
    fun providePushIntentHelper(context: Context) = PushIntentHelper(context)

    /**
     * The companion object already implements the interface, so the same object is returned on
     * every call and nothing is constructed.
     */
    @PerApp
    @Provides
    fun diskActivityIntentFactory(): DiskActivityIntentFactory = DiskActivity.Companion

    /**
     * navigationService may be null here, and the implementation receives it unchanged.
     */
    @PerApp
    @Provides
    fun provideDiskPermissionsProvider(
        navigationService: NavigationService?,
        permissionChecker: PermissionChecker
    ): DiskPermissionsProvider =
        DiskPermissionsProviderImpl(navigationService, permissionChecker)

    @PerApp
    @Provides
    fun providePreviewSourcesFactory(application: Application) =
        AttachmentPreviewSourcesFactory(application)

    /**
     * previewSourcesFactory is the scoped instance from the provider above, so this mapper and the
     * component's accessor share one factory.
     */
    @PerApp
    @Provides
    fun provideTableFileVMMapper(
        themedContext: SbisThemedContext,
        previewSourcesFactory: AttachmentPreviewSourcesFactory,
    ) = AttachmentVerticalFileVMMapper(themedContext, previewSourcesFactory)

    @PerApp
    @Provides
    fun provideTableFolderVMMapper(context: SbisThemedContext) =
        AttachmentVerticalFolderVMMapper(context)

    /**
     * Wraps a lambda around BufferController.instance() rather than a controller, so that call
     * runs only when the DependencyProvider invokes the lambda.
     */
    @PerApp
    @Provides
    fun bufferController(): DependencyProvider<BufferController> =
        DependencyProvider.create { BufferController.instance() }

    @Module
    interface BindsDIModule {
        @PerApp
        @Binds
        fun asProvider(impl: BufferDocumentsProviderImpl): BufferDocumentsProvider

        @PerApp
        @Binds
        fun asUseCase(impl: AddToBufferUseCaseImpl): AddToBufferUseCase

        @PerApp
        @Binds
        fun asDiskEntityFactory(impl: DiskAttachmentListEntityFactoryImpl): DiskAttachmentListEntityFactory

        @PerApp
        @Binds
        fun asBufferFactory(impl: BufferListComponentFactoryImpl): BufferListComponentFactory

        @PerApp
        @Binds
        fun asDiskComponentFactory(impl: DiskListComponentFactoryImpl): DiskListComponentFactory
    }

    /**
     * Delegates to the mapper factory passed into the component. Being scoped, every consumer of
     * NewAttachmentModelFromVMMapper receives the same mapper.
     */
    @PerApp
    @Provides
    fun attachmentModelFromVMMapper(
        attachmentModelMapperFactory: AttachmentModelMapperFactory
    ): NewAttachmentModelFromVMMapper {
        return attachmentModelMapperFactory.createNewAttachmentModelFromVMMapper()
    }
}
