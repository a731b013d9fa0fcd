package ru.gardetra.sbis.attachments.loading

import android.content.Context
import android.net.Uri
import java.io.InputStream
import javax.inject.Inject
import ru.gardetra.sbis.diskmobile.generated.CacheInfo
import ru.gardetra.sbis.diskmobile.generated.LoaderEventCallback
import ru.gardetra.sbis.diskmobile.generated.OperationErrorCode
import ru.gardetra.sbis.diskmobile.generated.UriToStreamResolver

/** Слушатель событий загрузчика файлов: событие [eventName] с параметрами передаётся в [handler]. */
internal class LoaderEventListener(
    private val handler: (String, HashMap<String, String>) -> Unit
) : LoaderEventCallback {

    override fun onEvent(eventName: String, eventParams: HashMap<String, String>) = handler(eventName, eventParams)
}

/** Путь к файлу кэша: кэш хранит один файл на скачивание, будь то оригинал, PDF или файл для просмотра. */
internal val OriginalDownloadedPathSelector: (CacheInfo) -> String = CacheInfo::pathOriginal
internal val PdfDownloadedPathSelector: (CacheInfo) -> String = OriginalDownloadedPathSelector
internal val SabydocDownloadedPathSelector: (CacheInfo) -> String = OriginalDownloadedPathSelector

/**
 * Тексты ошибок загрузки для пользователя: текст сервера, если он есть, иначе по коду ошибки.
 */
internal class LoadErrorMessageProvider @Inject constructor(private val context: Context) {

    fun downloadErrorMessage(code: OperationErrorCode, userMessage: String?): String =
        userMessage?.takeIf(String::isNotBlank) ?: context.getString(
            when (code) {
                OperationErrorCode.NO_INTERNET -> R.string.attachments_download_offline_error
                OperationErrorCode.PRINT_FORM_GENERATION_FAILED -> R.string.attachments_download_pdf_service_note_responding_error
                else -> ru.gardetra.sbis.common.R.string.common_unknown_error
            }
        )

    fun uploadErrorMessage(code: OperationErrorCode, userMessage: String?): String =
        downloadErrorMessage(code, userMessage)
}

/** Открытие потоков по адресам content:// для загрузчика файлов. */
class UriToStreamResolverImpl @Inject constructor(private val context: Context) : UriToStreamResolver() {

    override fun openStream(uri: String): InputStream? = context.contentResolver.openInputStream(Uri.parse(uri))
}
