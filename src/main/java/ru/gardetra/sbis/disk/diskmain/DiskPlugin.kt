/*
 * Collects feature providers from other modules through the dependency callbacks, builds the
 * disk's Dagger singleton component from them on first use, and publishes disk features through
 * api. The required providers are lateinit and are filled only when the plugin framework runs the
 * dependency callbacks. diComponent, loginInterface, the api lambdas and doAfterInitialize must
 * therefore run after those callbacks, or reading a provider throws
 * UninitializedPropertyAccessException. doAfterInitialize wires two things: the optional push
 * handler and the login-event subscription that clears the shared tab history. The share helpers
 * turn shared text into a file Uri so that every share path ends up with a list of file Uri
 * strings.
 */
package ru.gardetra.sbis.disk.diskmain

import android.annotation.SuppressLint
import android.net.Uri

import androidx.fragment.app.Fragment

import io.reactivex.schedulers.Schedulers

import ru.gardetra.sbis.attachments.decl.FileInfoFactory
import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentAppliedActionClickEventProvider
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentModelMapperFactory
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentFactory
import ru.gardetra.sbis.attachments.decl.v2.BufferListComponentFactory
import ru.gardetra.sbis.attachments.decl.v2.DiskAttachmentListEntityFactory
import ru.gardetra.sbis.attachments.decl.v2.attacher.AddingFilesNotificationsManager
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTabFeatureProvider
import ru.gardetra.sbis.design.gallery.decl.GalleryComponentFactory
import ru.gardetra.sbis.design.profile.person.feature.requirePersonViewComponent
import ru.gardetra.sbis.disk.R
import ru.gardetra.sbis.disk.base.util.TextFileWriter
import ru.gardetra.sbis.disk.decl.DiskActivityIntentFactory
import ru.gardetra.sbis.disk.decl.buffer.AddToBufferUseCase
import ru.gardetra.sbis.disk.decl.buffer.BufferDocumentsProvider
import ru.gardetra.sbis.disk.decl.params.DiskParamsBuilderFactory
import ru.gardetra.sbis.disk.diskmain.di.singleton.DaggerDiskSingletonComponent
import ru.gardetra.sbis.disk.diskmain.di.singleton.DiskSingletonComponent
import ru.gardetra.sbis.disk.diskmain.params.DiskParamsBuilderFactoryImpl
import ru.gardetra.sbis.disk.diskmain.share.share_handler.BufferShareHandler
import ru.gardetra.sbis.disk.diskmain.share.share_handler.CompanyDiskShareHandler
import ru.gardetra.sbis.disk.diskmain.share.share_handler.GeneralDiskShareHandler
import ru.gardetra.sbis.disk.diskmain.share.share_handler.MyDiskShareHandler
import ru.gardetra.sbis.disk.diskmain.ui.DiskActivity
import ru.gardetra.sbis.disk.diskmain.ui.history.TabHistoryStore
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.DiskScreenConfig
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.DiskV2Fragment
import ru.gardetra.sbis.main_screen_decl.navigation.service.NavigationService
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.pushnotification.PushType
import ru.gardetra.sbis.pushnotification.SimplePushSubscriber
import ru.gardetra.sbis.pushnotification.center.PushCenter
import ru.gardetra.sbis.review.decl.ReviewFeature
import ru.gardetra.sbis.storage.contract.InternalStorageProvider
import ru.gardetra.sbis.toolbox_decl.share.ShareData
import ru.gardetra.sbis.toolbox_decl.share.ShareHandler
import ru.gardetra.sbis.toolbox_decl.toolbar.ToolbarTabsController
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.verification_decl.permission.PermissionFeature

/**
 * Плагин диска.
 *
 * Основные функции:
 * - предоставление фич диска внешним модулям;
 * - получение [Dependency] из внешних модулей;
 * - предоставление опций для конфигурирования плагина.
 *
 * @see BasePlugin
 */
object DiskPlugin : BasePlugin<DiskPlugin.CustomizationOptions>() {
    /**
     * Optional dependency: it stays null when no module provides NavigationService, and
     * diComponent then receives null in its place.
     */
    internal var navigationServiceProvider: FeatureProvider<NavigationService>? = null
    /**
     * Assigned by the matching require callback in dependency, as are the other lateinit providers
     * below. A provider is read only through get() at the moment a consumer needs it.
     */
    internal lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>
    internal lateinit var pushCenterProvider: FeatureProvider<PushCenter>
    internal lateinit var loginInterfaceProvider: FeatureProvider<LoginInterface.Provider>
    internal lateinit var permissionFeatureProvider: FeatureProvider<PermissionFeature>
    /**
     * Optional like navigationServiceProvider, so the component may be created with a null
     * ReviewFeature.
     */
    internal var reviewFeatureProvider: FeatureProvider<ReviewFeature>? = null
    internal lateinit var attachmentListComponentFactoryProvider: FeatureProvider<AttachmentListComponentFactory>
    internal lateinit var addingFilesNotificationsManagerProvider: FeatureProvider<AddingFilesNotificationsManager>
    internal lateinit var attachmentModelMapperFactoryProvider: FeatureProvider<AttachmentModelMapperFactory>
    internal lateinit var fileInfoFactoryProvider: FeatureProvider<FileInfoFactory>
    internal lateinit var galleryComponentFactoryProvider: FeatureProvider<GalleryComponentFactory>
    /**
     * Despite its name, this holds the provider of ToolbarTabsController, which is resolved once
     * when diComponent is created.
     */
    internal lateinit var tabsVisibilityController: FeatureProvider<ToolbarTabsController>
    internal lateinit var appliedDetailsActionEventProvider: FeatureProvider<AttachmentAppliedActionClickEventProvider>
    /**
     * Not passed to diComponent. It is read only by textFiles, which resolves internal storage on
     * each call.
     */
    internal lateinit var internalStorageProvider: FeatureProvider<InternalStorageProvider>

    /**
     * A single instance is shared by diComponent and by the login subscription in
     * doAfterInitialize, so clearing it on a login event resets the history the disk screens use.
     */
    private val tabHistoryStore by lazy {
        TabHistoryStore()
    }

    /**
     * The same instance is handed to diComponent and exposed in api through a property reference,
     * so both sides see one factory.
     */
    private val diskParamsBuilderFactory by lazy {
        DiskParamsBuilderFactoryImpl()
    }

    /**
     * Built on first access, which calls get() on every required provider at that moment and on
     * the optional ones only if they are present. Only the permissionChecker is taken from
     * PermissionFeature. Access from api lambdas or doAfterInitialize triggers creation.
     */
    internal val diComponent: DiskSingletonComponent by lazy {
        DaggerDiskSingletonComponent.factory().create(
            commonSingletonComponentProvider.get(),
            application,
            pushCenterProvider.get(),
            permissionFeatureProvider.get().permissionChecker,
            navigationServiceProvider?.get(),
            reviewFeatureProvider?.get(),
            tabHistoryStore,
            diskParamsBuilderFactory,
            attachmentListComponentFactoryProvider.get(),
            addingFilesNotificationsManagerProvider.get(),
            attachmentModelMapperFactoryProvider.get(),
            fileInfoFactoryProvider.get(),
            galleryComponentFactoryProvider.get(),
            tabsVisibilityController.get(),
            appliedDetailsActionEventProvider.get()
        )
    }

    /**
     * Resolved on every read rather than cached, so each access goes through
     * loginInterfaceProvider.get().
     */
    internal val loginInterface: LoginInterface
        get() = loginInterfaceProvider.get().loginInterface

    /**
     * Фичи, предоставляемые модулем.
     * Набор обработчиков [ShareHandler] зависит от [CustomizationOptions.isGeneralShareDiskTab].
     */
    override val api: Set<FeatureWrapper<out Feature>> by lazy {
        // Lambdas that read diComponent defer its creation until a consumer calls get() on the
        // wrapper. The set can hold several ShareHandler wrappers for the same interface class.
        mutableSetOf<FeatureWrapper<out Feature>>(
            FeatureWrapper(DiskParamsBuilderFactory::class.java, ::diskParamsBuilderFactory),
            FeatureWrapper(DiskActivityIntentFactory::class.java, FeatureProvider { DiskActivity.Companion }),
            FeatureWrapper(BufferDocumentsProvider::class.java, FeatureProvider { diComponent.bufferDocumentsProvider }),
            FeatureWrapper(AddToBufferUseCase::class.java, FeatureProvider { diComponent.addToBufferUseCase }),
            FeatureWrapper(BufferListComponentFactory::class.java, FeatureProvider { diComponent.bufferListComponentFactory }),
            FeatureWrapper(DiskAttachmentListEntityFactory::class.java, FeatureProvider { diComponent.diskAttachmentListEntityFactory }),
            FeatureWrapper(SbisFilesPickerTabFeatureProvider::class.java, ::DiskFilesPickerTabFeatureProvider),
            FeatureWrapper(ShareHandler::class.java, ::BufferShareHandler)
        ).apply {
            // Because api is lazy, isGeneralShareDiskTab is read only once, when api is first
            // accessed. With true, api registers two ShareHandler wrappers: buffer and general.
            // With false, it registers three: buffer, my disk and company disk.
            if (customizationOptions.isGeneralShareDiskTab) {
                add(FeatureWrapper(ShareHandler::class.java, ::GeneralDiskShareHandler))
            } else {
                add(FeatureWrapper(ShareHandler::class.java, ::MyDiskShareHandler))
                add(FeatureWrapper(ShareHandler::class.java, ::CompanyDiskShareHandler))
            }
        }
    }

    /**
     * @see [Dependency]
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java) { commonSingletonComponentProvider = it }
        .require(LoginInterface.Provider::class.java) { loginInterfaceProvider = it }
        .require(PushCenter::class.java) { pushCenterProvider = it }
        .require(PermissionFeature::class.java) { permissionFeatureProvider = it }
        .optional(ReviewFeature::class.java) { reviewFeatureProvider = it }
        .require(AttachmentListComponentFactory::class.java) { attachmentListComponentFactoryProvider = it }
        .require(AddingFilesNotificationsManager::class.java) {
            addingFilesNotificationsManagerProvider = it
        }
        .require(AttachmentModelMapperFactory::class.java) { attachmentModelMapperFactoryProvider = it }
        .require(FileInfoFactory::class.java) { fileInfoFactoryProvider = it }
        .optional(NavigationService::class.java) { navigationServiceProvider = it }
        .require(GalleryComponentFactory::class.java) { galleryComponentFactoryProvider = it }
        .require(ToolbarTabsController::class.java) { tabsVisibilityController = it }
        .require(AttachmentAppliedActionClickEventProvider::class.java) {
            appliedDetailsActionEventProvider = it
        }
        .require(InternalStorageProvider::class.java) { internalStorageProvider = it }
        .requirePersonViewComponent()
        .build()

    /**
     * @see BasePlugin.getCustomizationOptions
     */
    override val customizationOptions = CustomizationOptions()

    /**
     * The Disposable returned by subscribe is not kept, so the login subscription lasts for the
     * life of the process.
     */
    @SuppressLint("CheckResult")
    override fun doAfterInitialize() {
        // Only OPEN_BUFFER_DISK pushes are routed, and they go to the disk notification
        // controller. Reading that controller creates diComponent here if it does not exist yet.
        if (customizationOptions.pushMessageHandlerEnabled) {
            SimplePushSubscriber(
                hashMapOf(PushType.OPEN_BUFFER_DISK to diComponent.diskNotificationController)
            ).subscribe(pushCenterProvider.get())
        }
        // Every event emitted by the login interface clears the tab history, whatever the event's
        // kind. The clearing runs on the io scheduler.
        loginInterface.eventsObservable
            .observeOn(Schedulers.io())
            .subscribe { tabHistoryStore.clear() }
    }

    /** Uri файлов, которыми делятся: текст сохраняется файлом. */
    internal fun sharedFiles(shareData: ShareData): List<String> =
        if (shareData is ShareData.Text) textFiles(shareData.text) else shareData.files()

    /** Uri файла с текстом [text] (пусто, если его не удалось записать). */
    internal fun textFiles(text: String): List<String> = listOfNotNull(
        TextFileWriter(internalStorageProvider.get().sbisInternalStorage)
            .writeTextFile(application.getString(R.string.docview_share_new_file_name), text)
            ?.let { Uri.fromFile(it).toString() }
    )

    /**
     * Создаёт фрагмент диска.
     * @param config конфигурация для создания фрагмента диска
     */
    fun createDiskFragment(config: DiskScreenConfig): Fragment =
        DiskV2Fragment.newInstance(config)

    /**
     * Опции для конфигурирования плагина.
     */
    class CustomizationOptions {
        /**
         * Отображает активный раздел диска на главном фрагменте в правой части тулбара.
         * @default false
         */
        var isShowCurrentFolderInToolbar = false

        /**
         * Отображает разделитель тулбара главного фрагмента диска.
         * @default false
         */
        var isVisibleMainFragmentToolbarDivider = false

        /**
         * Управляет возможностью обработки пуш-сообщений модулем.
         * @default false
         */
        var pushMessageHandlerEnabled: Boolean = false
            // pushMessageHandlerEnabled is read in doAfterInitialize, so it must be set before the
            // plugin finishes initializing to have any effect.
            @Suppress("unused") set

        /**
         * Флаг, определяющий возможны ли вложения в сообщения СБИС из разела
         * "Мои файлы" на Диске. Данное свойство не влияет на другие возможности
         * приложения.
         *
         * @default true
         **/
        var sharingViaMyDocumentsEnabled: Boolean = true
            // Like the other sharing flags, its value is readable and writable through
            // CustomizationOptions. It defaults to true, so attaching from My files is on unless a
            // caller turns it off.
            @Suppress("UNUSED") set

        /**
         * Флаг, определяющий возможны ли вложения в сообщения СБИС из разела
         * "Документы компании" на Диске. Данное свойство не влияет на другие возможности
         * приложения.
         *
         * @default true
         **/
        var sharingViaCompanyDocumentsEnabled: Boolean = true
            @Suppress("UNUSED") set

        /**
         * Флаг, определяющий прикрепление документов в сообщения из вкладки буфера.
         * @default true
         */
        var sharingViaBufferEnabled: Boolean = true
            // Defaults to true, so attaching from the buffer tab stays enabled unless set to
            // false.
            @Suppress("UNUSED") set

        /**
         * Определяет, какие обработчики [ShareHandler] регистрирует плагин:
         * общий обработчик диска или отдельные обработчики для разделов.
         * @default true
         */
        var isGeneralShareDiskTab = true
            // Must be assigned before api is first read, because the ShareHandler set is fixed on
            // that first read.
            @Suppress("UNUSED") set
    }

    /**
     * Коды потоков активити формируемых в [DiskPlugin]
     */
    const val GALLERY_ACTIVITY_REQUEST_CODE = 1255
    /**
     * The codes 1254, 1255 and 1256 are consecutive and differ from 6285 and from the permission
     * code 1251, so results from the camera, gallery, documents and document-selection activities
     * can be told apart in one result handler.
     */
    const val TAKING_PHOTO_ACTIVITY_REQUEST_CODE = 1254
    const val DOCUMENTS_ACTIVITY_REQUEST_CODE = 1256
    const val SELECT_DOCUMENT_ACTIVITY_REQUEST_CODE = 6285

    /**
     * Код запроса разрешений для работы фрагментов диска.
     */
    const val ATTACHMENT_PERMISSIONS_REQUEST_CODE = 1251
}
