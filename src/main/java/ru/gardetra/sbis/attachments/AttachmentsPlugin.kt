package ru.gardetra.sbis.attachments

import androidx.core.app.NotificationManagerCompat
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.attachments.attachment_list.v2.AttachmentListComponentFactoryImpl
import ru.gardetra.sbis.attachments.decl.FileInfoFactory
import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentAppliedActionClickEvent
import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentAppliedActionClickEventProvider
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentModelMapperFactory
import ru.gardetra.sbis.attachments.decl.mapper.NewAttachmentModelFromVMMapper
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentFactory
import ru.gardetra.sbis.attachments.decl.v2.attacher.AddingFilesNotificationsManager
import ru.gardetra.sbis.attachments.mapper.FileInfoFactoryImpl
import ru.gardetra.sbis.attachments.mapper.NewAttachmentModelFromVMMapperImpl
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerFactory
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderIntentFactory

/**
 * Плагин вложений.
 */
object AttachmentsPlugin : BasePlugin<AttachmentsPlugin.CustomizationOptions>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(FileInfoFactory::class.java) { fileInfoFactory },
        FeatureWrapper(AttachmentAppliedActionClickEventProvider::class.java) { attachmentAppliedActionClickEventProvider },
        FeatureWrapper(AttachmentModelMapperFactory::class.java) { attachmentModelMapperFactory },
        FeatureWrapper(AttachmentListComponentFactory::class.java) { attachmentListComponentFactory },
        FeatureWrapper(AddingFilesNotificationsManager::class.java) { addingFilesNotificationsManager }
    )

    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponent)
        .optional(ViewerSliderIntentFactory::class.java) { viewerSliderIntentFactoryProvider = it }
        .optional(SbisFilesPickerFactory::class.java) { filesPickerFactoryProvider = it }
        .build()

    override val customizationOptions = CustomizationOptions()

    /** Общие зависимости приложения. */
    internal lateinit var commonSingletonComponent: FeatureProvider<CommonSingletonComponent>

    private var viewerSliderIntentFactoryProvider: FeatureProvider<ViewerSliderIntentFactory>? = null

    private var filesPickerFactoryProvider: FeatureProvider<SbisFilesPickerFactory>? = null

    /** Окно выбора прикрепляемых файлов; null - окна в приложении нет. */
    internal val filesPickerFactory: SbisFilesPickerFactory?
        get() = filesPickerFactoryProvider?.get()

    /** Открывает слайдер просмотрщиков вложений; null - просмотрщиков в приложении нет. */
    internal val viewerSliderIntentFactory: ViewerSliderIntentFactory?
        get() = viewerSliderIntentFactoryProvider?.get()

    private val fileInfoFactory: FileInfoFactory = FileInfoFactoryImpl()

    /** Нажатия на прикладные действия экрана реквизитов вложения. */
    private val appliedActionClicks = PublishSubject.create<AttachmentAppliedActionClickEvent>()

    private val attachmentAppliedActionClickEventProvider = object : AttachmentAppliedActionClickEventProvider {
        override fun attachmentDetailsAppliedActionClickEvents(): Observable<AttachmentAppliedActionClickEvent> =
            appliedActionClicks
    }

    private val attachmentModelMapperFactory = object : AttachmentModelMapperFactory {
        override fun createNewAttachmentModelFromVMMapper(): NewAttachmentModelFromVMMapper =
            NewAttachmentModelFromVMMapperImpl()
    }

    /** Фабрика компонентов списка вложений; доступна прикладным экранам модуля. */
    internal val attachmentListComponentFactory: AttachmentListComponentFactory = AttachmentListComponentFactoryImpl()

    private val addingFilesNotificationsManager = object : AddingFilesNotificationsManager {
        override fun onNotificationClick(notificationId: Int) =
            NotificationManagerCompat.from(application).cancel(notificationId)
    }

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Порог размера большого файла в байтах. */
        var bigFileSizeInBytes: Int = 20 * 1024 * 1024
    }
}
