package ru.gardetra.sbis.pushnotification.di;

import ru.gardetra.sbis.pushnotification.center.PushCenter;

/**
 * Компонент модуля push-уведомлений.
 */
public interface PushNotificationComponent {

    /**
     * Центр push-уведомлений приложения.
     */
    PushCenter getPushCenter();
}
