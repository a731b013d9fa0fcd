package ru.obnera.models.model.company_config

/**
 * Модуль главного экрана, включающий его вкладки.
 */
enum class CompanyNavigationModuleType {
    /** Каталог (меню, ассортимент, услуги). */
    CATALOG,

    /** Покупки. */
    ORDERS,

    /** Чаты. */
    CHATS,

    /** Доставка. */
    DELIVERY
}

/** Модуль навигации из записи ядра. */
fun ru.evlaria.clients.common.generated.CompanyNavigationModuleType.map(): CompanyNavigationModuleType =
    CompanyNavigationModuleType.valueOf(name)
