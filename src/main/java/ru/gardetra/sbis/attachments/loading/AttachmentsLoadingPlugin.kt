package ru.gardetra.sbis.attachments.loading

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин загрузки вложений.
 */
object AttachmentsLoadingPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    /** Расширения офисных документов, которые облако отдаёт в виде PDF. */
    private val convertibleToPdfExtensions = setOf("doc", "docx", "rtf", "odt", "xls", "xlsx", "ods", "ppt", "pptx", "odp")

    /**
     * Можно ли скачать файл [fileName] в виде PDF: определяется по расширению.
     */
    fun isConvertibleToPDF(fileName: String): Boolean =
        fileName.substringAfterLast('.', "").lowercase() in convertibleToPdfExtensions
}
