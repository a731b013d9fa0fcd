/*
 * Supplies the disk screen's dependencies, each scoped to one DiskComponent instance by
 * @DiskScope. The possibly null input Bundle becomes DiskInitialParams through the packer. The
 * mode from those params then decides which stubs the attachment list shows. The attachment list
 * and the buffer list are both created against the same ViewModelStoreOwner bound in the component
 * builder. BindsDIModule lets Dagger hand out DiskPresenterImpl wherever DiskPresenter is
 * requested; the presenter is declared through an extension-receiver @Binds, so the receiver is
 * the bound implementation.
 */
package ru.gardetra.sbis.disk.diskmain.di

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import dagger.Binds
import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.attachments.decl.AllowedActionResolver
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentFactory
import ru.gardetra.sbis.attachments.decl.v2.BufferListComponentFactory
import ru.gardetra.sbis.attachments.decl.v2.BufferListParams
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponent
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentConfig
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentSetting
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.disk.diskmain.params.DiskInitialParams
import ru.gardetra.sbis.disk.diskmain.params.DiskInitialParamsPacker
import ru.gardetra.sbis.disk.diskmain.review.createDiskFilesAttachedCallback
import ru.gardetra.sbis.disk.diskmain.ui.DiskListStubFactory
import ru.gardetra.sbis.disk.diskmain.ui.DiskPresenter
import ru.gardetra.sbis.disk.diskmain.ui.DiskPresenterImpl
import ru.gardetra.sbis.review.decl.ReviewFeature

/**
 * Реализует модуль внедрения зависимостей пакета диска.
 */
@Module(includes = [DiskModule.BindsDIModule::class])
internal class DiskModule {

    /**
     * Предоставляет компонент списка вложений.
     *
     * @param storeOwner Владелец хранилища.
     * @param attachmentListComponentFactory Фабрика создания компонента списка вложений.
     * @param reviewFeature Фича отзывов.
     * @param initialParams Входные параметры компонента.
     */
    @Provides
    @DiskScope
    fun attachmentListComponent(
        storeOwner: ViewModelStoreOwner,
        attachmentListComponentFactory: AttachmentListComponentFactory,
        reviewFeature: ReviewFeature?,
        initialParams: DiskInitialParams
    ): DefAttachmentListComponent {
        // The stub factory gets initialParams.mode from the initialParams provider below, so the
        // empty-list stubs follow the mode packed into the input bundle.
        // AllowedActionResolver.AlwaysTrue is passed as the resolver for every action.
        // reviewFeature may be null, and createDiskFilesAttachedCallback is called on that
        // nullable receiver, so building the component still works when no review feature is
        // bound.
        return attachmentListComponentFactory
            .createDefAttachmentListComponent(
                storeOwner,
                DefAttachmentListComponentSetting(
                    DiskListStubFactory(initialParams.mode)
                ),
                DefAttachmentListComponentConfig(
                    allowedActionResolver = AllowedActionResolver.AlwaysTrue(),
                    onAttachedFilesCallback = reviewFeature.createDiskFilesAttachedCallback()
                )
            )
    }

    /**
     * @SelfDocumented
     */
    @Provides
    @DiskScope
    fun bufferListComponent(
        storeOwner: ViewModelStoreOwner,
        bufferListComponentFactory: BufferListComponentFactory
    ): AttachmentListComponent<AttachmentModel, BufferListParams>
        = bufferListComponentFactory.createBufferListComponent(storeOwner)


    /** @SelfDocumented */
    @Provides
    @DiskScope
    fun initialParams(
        inputBundle: Bundle?,
        packer: DiskInitialParamsPacker
    ): DiskInitialParams = packer.unpack(inputBundle)

    /** @SelfDocumented */
    @Module
    interface BindsDIModule {

        /**
         * @SelfDocumented
         */
        @Binds
        @DiskScope
        fun DiskPresenterImpl.asDiskPresenter(): DiskPresenter
    }
}
