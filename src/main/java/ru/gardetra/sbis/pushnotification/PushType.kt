package ru.gardetra.sbis.pushnotification

/**
 * Тип push-уведомления.
 */
enum class PushType {
    /** Новость. */
    NEWS,

    /** Новость приложения клиента. */
    SABYGET_NEWS,

    /** Сообщение чата приложения клиента. */
    SABYGET_CHAT_MESSAGE,

    /** Доставка покупки приложения клиента. */
    SABYGET_ON_DELIVERY,

    /** Покупка приложения клиента. */
    SABYGET_PURCHASE,

    /** Реферальная программа компании в приложении клиента. */
    SABYGET_REFERRAL,

    /** Открыть буфер диска. */
    OPEN_BUFFER_DISK
}
