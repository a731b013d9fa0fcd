/*
 * Wires the attachments feature into the plugin system. api lists the features it publishes to
 * other modules. dependency lists the required and optional features, whose providers are stored
 * in the fields below, and customizationOptions holds its settings. Most published objects are
 * resolved lazily or inside lambdas, so they read those provider fields only after the plugin
 * system has filled them. diComponent gives module screens common services and access to the core
 * attachment objects. appliedActionClicks is a subject that module code emits into and other
 * modules observe through attachmentAppliedActionClickEventProvider.
 */
package ru.gardetra.sbis.attachments

import android.content.Context
import ru.gardetra.sbis.attachments.loading.decl.AttachmentsLoadingManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.android_ext_decl.MainActivityProvider
import ru.gardetra.sbis.attachment.signing.decl.AttachmentsSigningProvider
import ru.gardetra.sbis.attachments.link_open.AttachmentLinkOpenHandlerProvider
import ru.gardetra.sbis.attachments.attachment_list.AttachmentListViewerActivity
import ru.gardetra.sbis.attachments.attachment_list.v2.AttachmentListComponentFactoryImpl
import ru.gardetra.sbis.attachments.attachment_list.v2.base.attacher.AddingFilesNotificationsManagerImpl_Factory
import ru.gardetra.sbis.disk.decl.params.DiskParamsBuilderFactory
import ru.gardetra.sbis.pushnotification.controller.notification.base.PushIntentHelper
import ru.gardetra.sbis.attachments.base.data.interactor.ReadAttachmentUseCase
import ru.gardetra.sbis.attachments.base.data.interactor.ReadAttachmentUseCaseImpl
import ru.gardetra.sbis.attachments.decl.attachment_list.AttachmentListViewerIntentFactory
import ru.gardetra.sbis.attachments.di.AttachmentsDIComponent
import ru.gardetra.sbis.attachments.generated.Attachment
import ru.gardetra.sbis.attachments.generated.AttachmentController
import ru.gardetra.sbis.attachments.decl.FileInfoFactory
import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentAppliedActionClickEvent
import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentAppliedActionClickEventProvider
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentModelMapperFactory
import ru.gardetra.sbis.attachments.decl.mapper.NewAttachmentModelFromVMMapper
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentFactory
import ru.gardetra.sbis.attachments.decl.v2.attacher.AddingFilesNotificationsManager
import ru.gardetra.sbis.attachments.mapper.FileInfoFactoryImpl
import ru.gardetra.sbis.attachments.mapper.NewAttachmentModelFromVMMapperImpl
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.communication_decl.selection.recipient.RecipientSelectionProvider
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerFactory
import ru.gardetra.sbis.edo_decl.document.DocWebViewerFeature
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.toolbox_decl.linkopener.builder.LinkOpenHandlerCreator
import ru.gardetra.sbis.toolbox_decl.linkopener.handler.LinkOpenHandler
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderIntentFactory

/**
 * Плагин вложений.
 */
object AttachmentsPlugin : BasePlugin<AttachmentsPlugin.CustomizationOptions>() {

    /**
     * Each entry pairs a published interface with a lambda that returns its implementation; the
     * lambdas read the fields below only when they are called.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(FileInfoFactory::class.java) { fileInfoFactory },
        FeatureWrapper(AttachmentAppliedActionClickEventProvider::class.java) { attachmentAppliedActionClickEventProvider },
        FeatureWrapper(AttachmentModelMapperFactory::class.java) { attachmentModelMapperFactory },
        FeatureWrapper(AttachmentListComponentFactory::class.java) { attachmentListComponentFactory },
        FeatureWrapper(AddingFilesNotificationsManager::class.java) { addingFilesNotificationsManager },
        FeatureWrapper(AttachmentListViewerIntentFactory::class.java) { AttachmentListViewerActivity },
        FeatureWrapper(LinkOpenHandler.Provider::class.java) {
            // Each call of this lambda creates a new handler provider. It is given the
            // FeatureProvider wrappers themselves, not the features resolved from them.
            AttachmentLinkOpenHandlerProvider(linkOpenHandlerCreator, mainActivityProvider, docWebViewerFeature, viewerSliderIntentFactoryProvider)
        }
    )

    /**
     * Each required entry fills a lateinit field. Each optional entry fills a nullable field that
     * starts as null and stays null when nothing is supplied.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponent)
        .require(LinkOpenHandlerCreator.Provider::class.java, ::linkOpenHandlerCreator)
        .require(MainActivityProvider::class.java, ::mainActivityProvider)
        .require(DocWebViewerFeature::class.java, ::docWebViewerFeature)
        .require(ViewerSliderIntentFactory::class.java, ::viewerSliderIntentFactoryProvider)
        .require(DiskParamsBuilderFactory::class.java, ::diskParamsBuilderFactory)
        .optional(RecipientSelectionProvider::class.java, ::recipientSelectionFeatureProvider)
        .optional(AttachmentsLoadingManager::class.java, ::loadingManager)
        .optional(AttachmentsSigningProvider::class.java, ::attachmentsSigningFeatureProvider)
        .optional(SbisFilesPickerFactory::class.java) { filesPickerFactoryProvider = it }
        .build()

    /**
     * One mutable instance for the whole plugin; any code that reads bigFileSizeInBytes later sees
     * whatever value was set last.
     */
    override val customizationOptions = CustomizationOptions()

    /** Общие зависимости приложения. */
    internal lateinit var commonSingletonComponent: FeatureProvider<CommonSingletonComponent>

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before the plugin
     * system assigns them through dependency.
     */
    private lateinit var diskParamsBuilderFactory: FeatureProvider<DiskParamsBuilderFactory>
    private lateinit var linkOpenHandlerCreator: FeatureProvider<LinkOpenHandlerCreator.Provider>
    private lateinit var mainActivityProvider: FeatureProvider<MainActivityProvider>
    private lateinit var docWebViewerFeature: FeatureProvider<DocWebViewerFeature>
    private lateinit var viewerSliderIntentFactoryProvider: FeatureProvider<ViewerSliderIntentFactory>

    /** Открывает слайдер просмотрщиков вложений. */
    internal val viewerSliderIntentFactory: ViewerSliderIntentFactory get() = viewerSliderIntentFactoryProvider.get()

    private var filesPickerFactoryProvider: FeatureProvider<SbisFilesPickerFactory>? = null

    /** Окно выбора прикрепляемых файлов; null - окна в приложении нет. */
    internal val filesPickerFactory: SbisFilesPickerFactory?
        get() = filesPickerFactoryProvider?.get()

    /** Загрузка файлов вложений. */
    internal var loadingManager: FeatureProvider<AttachmentsLoadingManager>? = null

    /** Экран выбора получателей (предоставление доступа), если он есть в приложении. */
    internal var recipientSelectionFeatureProvider: FeatureProvider<RecipientSelectionProvider>? = null

    /** Экран подписания вложений, если он есть в приложении. */
    private var attachmentsSigningFeatureProvider: FeatureProvider<AttachmentsSigningProvider>? = null

    /** Зависимости экранов модуля. */
    internal val diComponent: AttachmentsDIComponent by lazy {
        // Runs once, on the first access to diComponent; after that, context, network utilities
        // and resources all come from this one CommonSingletonComponent instance.
        val common = commonSingletonComponent.get()
        object : AttachmentsDIComponent {
            override fun context(): Context = common.context
            override fun networkUtils(): NetworkUtils = common.networkUtils
            override fun resourceProvider(): ResourceProvider = common.resourceProvider
            // Each call creates a new DependencyProvider around the Attachment::instance
            // reference.
            override fun attachment(): DependencyProvider<Attachment> = DependencyProvider(Attachment::instance)
            override fun attachmentController(): DependencyProvider<AttachmentController> =
                DependencyProvider(AttachmentController::instance)
            // Each call creates a new use case over a new attachment() provider.
            override fun readAttachmentUseCase(): ReadAttachmentUseCase = ReadAttachmentUseCaseImpl(attachment())
            // Read on every access, so it follows the optional provider and is null when no
            // signing screen was supplied.
            override val attachmentsSigningProvider: AttachmentsSigningProvider?
                get() = attachmentsSigningFeatureProvider?.get()
        }
    }

    private val fileInfoFactory: FileInfoFactory = FileInfoFactoryImpl()

    /** Нажатия на прикладные действия экрана реквизитов вложения. */
    internal val appliedActionClicks = PublishSubject.create<AttachmentAppliedActionClickEvent>()

    /**
     * Returns the same subject typed as Observable, so callers of this interface can subscribe but
     * get no method to emit.
     */
    private val attachmentAppliedActionClickEventProvider = object : AttachmentAppliedActionClickEventProvider {
        override fun attachmentDetailsAppliedActionClickEvents(): Observable<AttachmentAppliedActionClickEvent> =
            appliedActionClicks
    }

    /**
     * Each call returns a new mapper.
     */
    private val attachmentModelMapperFactory = object : AttachmentModelMapperFactory {
        override fun createNewAttachmentModelFromVMMapper(): NewAttachmentModelFromVMMapper =
            NewAttachmentModelFromVMMapperImpl()
    }

    /** Фабрика компонентов списка вложений; доступна прикладным экранам модуля. */
    internal val attachmentListComponentFactory: AttachmentListComponentFactory = AttachmentListComponentFactoryImpl()

    /**
     * Built on first use from the application, the disk params factory and the loading manager. If
     * the optional loadingManager was not supplied, requireNotNull throws
     * IllegalArgumentException. Kotlin lazy does not keep a failed result, so the next access
     * tries to build it again.
     */
    private val addingFilesNotificationsManager: AddingFilesNotificationsManager by lazy {
        AddingFilesNotificationsManagerImpl_Factory.newInstance(
            application,
            diskParamsBuilderFactory.get(),
            PushIntentHelper(application),
            DependencyProvider(Attachment::instance),
            requireNotNull(loadingManager).get()
        )
    }

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Порог размера большого файла в байтах. */
        var bigFileSizeInBytes: Int = 20 * 1024 * 1024
    }
}
