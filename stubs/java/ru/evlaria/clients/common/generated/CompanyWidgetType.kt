// Stand-in for the native core's CompanyWidgetType enum (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Виджет страницы компании. */
enum class CompanyWidgetType {
    ABOUT,
    MENU,
    BIG_BUTTONS,
    NEWS,
    GALLERY,
    CERTIFICATES,
    CATALOG_SLIDER,
    DISCOUNT_CARD_REFERRAL,
    QUEUES,
    ADVERTISING,
    PROMOCODES,
    USER_AGREEMENT,
    MENU_CHIPS,
    REVIEWS,
    MENU_COMPILATION,
    MENU_EMPTY_RESULT,
    MENU_CHIPS_EMPTY
}
