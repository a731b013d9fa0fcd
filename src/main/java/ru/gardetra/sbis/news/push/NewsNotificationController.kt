/*
 * Builds the notification for a news push with the standard helper and sets its tap action to the
 * news intent from IntentUtils, limited to this app's package; a missing or empty document id
 * yields null.
 */
package ru.gardetra.sbis.news.push

import android.content.Context
import ru.gardetra.sbis.news.IntentUtils
import ru.gardetra.sbis.pushnotification.contract.PushCancelContract
import ru.gardetra.sbis.pushnotification.controller.base.SinglePushNotificationController
import ru.gardetra.sbis.pushnotification.notification.PushNotification
import ru.gardetra.sbis.pushnotification.repository.model.PushNotificationMessage

/**
 * Уведомления о новостях: нажатие открывает карточку новости пуша; пуш без новости не показывается.
 */
class NewsNotificationController(private val context: Context) : SinglePushNotificationController(context) {

    override fun createNotification(message: PushNotificationMessage): PushNotification? {
        val newsUuid = message.data[PushCancelContract.DOCUMENT_UUID_KEY]?.takeIf { it.isNotEmpty() } ?: return null
        val intent = IntentUtils.getNewsIntent(newsUuid).setPackage(context.packageName)
        return pushBuildingHelper.createSbisNotification(message).apply {
            // The request code is the id string's hash, so pushes for the same news reuse one
            // pending intent while different news usually get separate ones.
            builder.setContentIntent(pushIntentHelper.getUpdateCurrentActivityImmutable(newsUuid.hashCode(), intent))
        }
    }
}
