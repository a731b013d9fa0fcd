package ru.gardetra.sbis.socnet_common.util

import android.content.Context
import ru.gardetra.sbis.common.util.CommonUtils

/** Открывает вложения и ссылки из содержимого соцсети. */
interface AttachmentOpenHelper {

    /** Открыть документ по ссылке [url] с заголовком [title]. */
    fun openLink(context: Context, url: String, title: String?)
}

/** Кто открывает документы по ссылкам во встроенном просмотрщике. */
interface DocumentLinkOpener {

    /** Открыть документ по ссылке [url] с заголовком [title]. */
    fun showDocumentLink(context: Context, title: String?, url: String)
}

/**
 * Настройки открытия вложений модуля.
 *
 * @property openLinksInBrowser открывать ссылки в браузере, а не во встроенном просмотрщике
 */
class AttachmentOpenerConfiguration(val openLinksInBrowser: Boolean = false)

/** [AttachmentOpenHelper], передающий открытие [opener] или браузеру по настройкам [configuration]. */
class DelegateAttachmentOpenHelper private constructor(
    private val opener: DocumentLinkOpener,
    private val configuration: AttachmentOpenerConfiguration?
) : AttachmentOpenHelper {

    override fun openLink(context: Context, url: String, title: String?) {
        if (configuration?.openLinksInBrowser == true) {
            CommonUtils.openLinkInBrowser(context, url)
        } else {
            opener.showDocumentLink(context, title, url)
        }
    }

    companion object {
        /** Открытие медиа и файлов через [opener]. */
        fun mediaAndFiles(opener: DocumentLinkOpener, configuration: AttachmentOpenerConfiguration?): AttachmentOpenHelper =
            DelegateAttachmentOpenHelper(opener, configuration)
    }
}
