package ru.gardetra.sbis.showcase.orderflow.presentation

/**
 * Экраны шагов оформления заказа.
 */
enum class ScreenType {
    /** Каталог продукции (услуг). */
    CATALOG_ITEM_LIST,

    /** Выбор мастера (очереди). */
    BEAUTY_MASTER_LIST,

    /** Выбор даты и времени записи. */
    BOOKING_DATE_TIME_PICKER,

    /** Бронь столика. */
    TABLE_BOOKING,

    /** Заказ сертификата. */
    CERTIFICATE,

    /** Настройки оплаты - последний шаг, показывается самим экраном оформления. */
    PAYMENT_SETTINGS
}
