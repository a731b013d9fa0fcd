package ru.gardetra.sbis.attachments.di

import android.content.Context
import ru.gardetra.sbis.attachment.signing.decl.AttachmentsSigningProvider
import ru.gardetra.sbis.attachments.base.data.interactor.ReadAttachmentUseCase
import ru.gardetra.sbis.attachments.generated.Attachment
import ru.gardetra.sbis.attachments.generated.AttachmentController
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.ResourceProvider

/**
 * Зависимости модуля вложений, общие для его экранов.
 */
interface AttachmentsDIComponent {

    fun context(): Context

    fun networkUtils(): NetworkUtils

    fun resourceProvider(): ResourceProvider

    /** Сервис вложения ядра. */
    fun attachment(): DependencyProvider<Attachment>

    /** Контроллер команд над вложениями ядра. */
    fun attachmentController(): DependencyProvider<AttachmentController>

    fun readAttachmentUseCase(): ReadAttachmentUseCase

    /** Экран подписания вложений, null - подписание в приложении недоступно. */
    val attachmentsSigningProvider: AttachmentsSigningProvider?
}
