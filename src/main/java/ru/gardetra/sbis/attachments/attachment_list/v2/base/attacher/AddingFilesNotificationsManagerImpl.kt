/*
 * Cancels the system notification that was clicked, using its id. The cancel goes through
 * NotificationManagerCompat built from the application context. Only this click handling is
 * implemented here.
 */
package ru.gardetra.sbis.attachments.attachment_list.v2.base.attacher

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import ru.gardetra.sbis.attachments.decl.v2.attacher.AddingFilesNotificationsManager
import ru.gardetra.sbis.attachments.generated.Attachment
import ru.gardetra.sbis.attachments.loading.decl.AttachmentsLoadingManager
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.disk.decl.params.DiskParamsBuilderFactory
import ru.gardetra.sbis.pushnotification.controller.notification.base.PushIntentHelper

/**
 * Уведомления о добавлении файлов: открытое пользователем уведомление больше не нужно и снимается.
 */
class AddingFilesNotificationsManagerImpl(
    private val application: Application,
    private val diskParamsBuilderFactory: DiskParamsBuilderFactory,
    private val intentHelper: PushIntentHelper,
    private val attachment: DependencyProvider<Attachment>,
    private val attachmentsLoadingManager: AttachmentsLoadingManager
) : AddingFilesNotificationsManager {

    /**
     * The notification is cancelled by id with no tag, so it must have been posted without a tag.
     * Cancelling an id that is not showing does nothing.
     */
    override fun onNotificationClick(notificationId: Int) =
        NotificationManagerCompat.from(application).cancel(notificationId)
}
