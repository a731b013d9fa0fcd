/*
 * Exposes an attachments loading manager as the plugin's one feature. The manager is built lazily,
 * on first request, from the common singleton component the plugin declares as a dependency.
 * isConvertibleToPDF checks the text after the last dot, case-insensitively, against a fixed set
 * of office extensions, so "Report.DOCX" gives true and "archive.tar.gz" gives false.
 */
package ru.gardetra.sbis.attachments.loading

import ru.gardetra.sbis.attachments.loading.decl.AttachmentsLoadingManager
import ru.gardetra.sbis.attachments.loading.di.AttachmentsLoadingDIModule
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин загрузки вложений.
 */
object AttachmentsLoadingPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(AttachmentsLoadingManager::class.java) { loadingManager }
    )

    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponent)
        .build()

    /**
     * Filled through the property reference passed to require; reading loadingManager before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var commonSingletonComponent: FeatureProvider<CommonSingletonComponent>

    /** Менеджер загрузок по модулю [AttachmentsLoadingDIModule]; один на приложение. */
    private val loadingManager: AttachmentsLoadingManager by lazy {
        // All five constructor arguments are built here from one common component and one module
        // instance. lazy runs this block once, so later requests reuse the same manager.
        val common = commonSingletonComponent.get()
        val module = AttachmentsLoadingDIModule()
        AttachmentsLoadingManagerImpl(
            module.fileLoader(UriToStreamResolverImpl(common.context)),
            common.fileUriUtil,
            module.contentStorageApi(),
            LoadErrorMessageProvider(common.context),
            module.subscriptionManager(module.eventManagerServiceSubscriber(common.context))
        )
    }

    override val customizationOptions = Unit

    /** Расширения офисных документов, которые облако отдаёт в виде PDF. */
    private val convertibleToPdfExtensions = setOf("doc", "docx", "rtf", "odt", "xls", "xlsx", "ods", "ppt", "pptx", "odp")

    /**
     * Можно ли скачать файл [fileName] в виде PDF: определяется по расширению.
     */
    fun isConvertibleToPDF(fileName: String): Boolean =
        fileName.substringAfterLast('.', "").lowercase() in convertibleToPdfExtensions
}
