package ru.evlaria.clients.brand.presentation.main.navigation

import ru.obnera.models.model.company_config.CompanyWidgetSettings

/** Вкладка с именем этой строки; null, если такой нет. */
fun String.getNavigationTabByName(): NavigationTab? = NavigationTab.entries.firstOrNull { it.name == this }

/**
 * Вкладка, которую открывает кнопка страницы компании: кнопки заказа - покупки ([currentPurchasesTab])
 * после входа и вход без него. У кнопки QR своей вкладки нет.
 */
fun CompanyWidgetSettings.map(currentPurchasesTab: NavigationTab?, isAuthorized: Boolean): NavigationTab? =
    when (this) {
        CompanyWidgetSettings.ORDER_BUTTONS -> if (isAuthorized) currentPurchasesTab else NavigationTab.SIGN_IN
        CompanyWidgetSettings.QR_BUTTON -> null
    }
