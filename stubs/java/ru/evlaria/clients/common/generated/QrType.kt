// Stand-in for the native core's QrType enum (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Тип ссылки или отсканированного кода. */
enum class QrType {
    /** Главный экран. */
    MAIN,
    /** Компания. */
    COMPANY,
    /** Реферальная ссылка компании. */
    REFEREE,
    /** Стол заведения (с компанией, залом и столом). */
    TABLE,
    /** Код стола (только UUID кода). */
    TABLE_CODE,
    /** Категория каталога. */
    CATEGORY,
    /** Город. */
    CITY,
    /** Страница приложения. */
    PAGE,
    /** Короткая ссылка. */
    GO_LINK,
    /** СПП компании. */
    SPP,
    /** QR-код чека. */
    RECEIPT,
    /** Неизвестная ссылка. */
    UNKNOWN
}
