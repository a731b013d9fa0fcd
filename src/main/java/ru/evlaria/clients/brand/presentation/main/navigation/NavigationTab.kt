/*
 * Defines the app's navigation tabs as an enum that implements NavigationItem. Each entry carries
 * a label string id and a pair of string ids for the normal and selected icon. Each entry exposes
 * its label and icon as single-value Observables built when the entry is created, and as Flows
 * converted from them lazily on first access. The persistent identifier defaults to the entry
 * name; CHAT overrides it. Two extension functions map a tab name, or a company page button
 * setting, back to a tab.
 */
package ru.evlaria.clients.brand.presentation.main.navigation

import androidx.annotation.StringRes

import io.reactivex.Observable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

import ru.evlaria.clients.brand.R
import ru.gardetra.sbis.design.navigation.view.model.NavigationItem
import ru.gardetra.sbis.design.navigation.view.model.NavigationItemIcon
import ru.gardetra.sbis.design.navigation.view.model.NavigationItemLabel
import ru.obnera.models.model.company_config.CompanyWidgetSettings

/**
 * Enum для описания табов
 */
enum class NavigationTab(
    @StringRes var tabNavViewLabelId: Int,
    @StringRes iconId: Int,
    @StringRes iconSelectedId: Int,
    @StringRes var navViewLabelId: Int = tabNavViewLabelId
) : NavigationItem {
    /**
     * Omitting navViewLabelId makes it equal tabNavViewLabelId, so both label slots use the same
     * string here and in every other entry.
     */
    COMPANY_ABOUT(
        R.string.brand_navigation_company_about,
        ru.gardetra.sbis.design.R.string.design_nav_icon_retail,
        ru.gardetra.sbis.design.R.string.design_nav_icon_ashop_fill
    ),
    /**
     * Same label and icons as ORDER_CATALOG; the two entries differ only by name and so by
     * persistent identifier.
     */
    ORDER_MENU(
        R.string.brand_navigation_order_catalog,
        ru.gardetra.sbis.design.R.string.design_nav_icon_application,
        ru.gardetra.sbis.design.R.string.design_nav_icon_application_fill
    ), // todo Нужно ли будет тут SVG?
    ORDER_CATALOG(
        R.string.brand_navigation_order_catalog,
        ru.gardetra.sbis.design.R.string.design_nav_icon_application,
        ru.gardetra.sbis.design.R.string.design_nav_icon_application_fill
    ),
    ORDER_SERVICES(
        R.string.brand_navigation_order_services,
        ru.gardetra.sbis.design.R.string.design_nav_icon_application,
        ru.gardetra.sbis.design.R.string.design_nav_icon_application_fill
    ),
    /**
     * Uses the order menu label, not a delivery label, with the market icons.
     */
    ORDER_DELIVERY(
        R.string.brand_navigation_order_menu,
        ru.gardetra.sbis.design.R.string.design_nav_icon_market,
        ru.gardetra.sbis.design.R.string.design_nav_icon_market_fill
    ),
    /**
     * This entry and the next two share the purchases icons and differ only in label.
     */
    PURCHASES(
        R.string.brand_navigation_shop_purchases,
        ru.gardetra.sbis.design.R.string.design_nav_icon_purchases,
        ru.gardetra.sbis.design.R.string.design_nav_icon_purchases_fill
    ),
    SALON_PURCHASES(
        R.string.brand_navigation_salon_purchases,
        ru.gardetra.sbis.design.R.string.design_nav_icon_purchases,
        ru.gardetra.sbis.design.R.string.design_nav_icon_purchases_fill
    ),
    RESTAURANT_PURCHASES(
        R.string.brand_navigation_restaurant_purchases,
        ru.gardetra.sbis.design.R.string.design_nav_icon_purchases,
        ru.gardetra.sbis.design.R.string.design_nav_icon_purchases_fill
    ),
    CHAT(
        R.string.brand_navigation_chat,
        ru.gardetra.sbis.design.R.string.design_nav_icon_contacts,
        ru.gardetra.sbis.design.R.string.design_nav_icon_contacts_fill
    ){
        // A fixed identifier keeps the persisted value apart from the enum name, so renaming CHAT
        // would not change it; getNavigationTabByName still matches "CHAT", not this value.
        override val persistentUniqueIdentifier: String = "sabybrandSupport"
    },
    PROFILE(
        R.string.brand_navigation_profile,
        ru.gardetra.sbis.design.R.string.design_nav_icon_profile_saby,
        ru.gardetra.sbis.design.R.string.design_nav_icon_profile_saby_fill
    ),
    /**
     * Shares the profile icons with PROFILE and differs only in label.
     */
    SIGN_IN(
        R.string.brand_navigation_title_sign,
        ru.gardetra.sbis.design.R.string.design_nav_icon_profile_saby,
        ru.gardetra.sbis.design.R.string.design_nav_icon_profile_saby_fill
    );

    /**
     * Captures the label ids once, during construction; later writes to the var label fields do
     * not change what this emits.
     */
    override val labelObservable: Observable<NavigationItemLabel> = Observable.just(
        NavigationItemLabel(navViewLabelId, tabNavViewLabelId)
    )
    override val iconObservable: Observable<NavigationItemIcon> = Observable.just(
        NavigationItemIcon(iconId, iconSelectedId)
    )
    /**
     * Created on first access from the single-value Observable, so it emits one label and then
     * completes.
     */
    override val labelFlow: Flow<NavigationItemLabel> by lazy {
        labelObservable.asFlow()
    }
    override val iconFlow: Flow<NavigationItemIcon> by lazy {
        iconObservable.asFlow()
    }
    override open val persistentUniqueIdentifier: String = this.name
}

/** Вкладка с именем этой строки; null, если такой нет. */
fun String.getNavigationTabByName(): NavigationTab? = NavigationTab.entries.firstOrNull { it.name == this }

/**
 * Вкладка, которую открывает кнопка страницы компании: кнопки заказа - покупки ([currentPurchasesTab])
 * после входа и вход без него. У кнопки QR своей вкладки нет.
 */
fun CompanyWidgetSettings.map(currentPurchasesTab: NavigationTab?, isAuthorized: Boolean): NavigationTab? =
    when (this) {
        // When the user is authorized but no purchases tab is given, the result is null, the same
        // as for the QR button.
        CompanyWidgetSettings.ORDER_BUTTONS -> if (isAuthorized) currentPurchasesTab else NavigationTab.SIGN_IN
        // No else branch is needed because the when covers every CompanyWidgetSettings value.
        CompanyWidgetSettings.QR_BUTTON -> null
    }
