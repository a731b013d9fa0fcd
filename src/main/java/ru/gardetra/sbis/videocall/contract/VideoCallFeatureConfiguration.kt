package ru.gardetra.sbis.videocall.contract

/**
 * Конфигурация видеозвонков в приложении.
 *
 * @param shouldShowMissedTelephonyCallNotification показывать ли уведомление о пропущенном телефонном звонке.
 * @param shouldShowMissedVideoCallNotification показывать ли уведомление о пропущенном видеозвонке.
 */
data class VideoCallFeatureConfiguration(
    val shouldShowMissedTelephonyCallNotification: Boolean = true,
    val shouldShowMissedVideoCallNotification: Boolean = true
) {
    companion object {
        /** Конфигурация приложения SabyGet. */
        @JvmField
        val SABYGET = VideoCallFeatureConfiguration()
    }
}
