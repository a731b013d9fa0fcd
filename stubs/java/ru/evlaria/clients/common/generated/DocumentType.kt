// Stand-in for the native core's DocumentType enum (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Документ компании, который пользователь подписывает при заказе. */
enum class DocumentType {
    /** Пользовательское соглашение */
    USER_AGREEMENT,

    /** Политика обработки персональных данных */
    DATA_PROCESSING_POLICY
}
