// Stand-in for the native core's CompanyConfig record (binding ru.evlaria.clients.common.generated):
// the main screen configuration of a brand, read from the "company_configs" records of NativeCoreData.
package ru.evlaria.clients.common.generated

import java.util.ArrayList

/**
 * Конфигурация экрана компании.
 */
class CompanyConfig(
    var qrButtonEnabled: Boolean,
    var orderButtonsEnabled: Boolean,
    var navigationType: CompanyNavigationType,
    var navigationModules: ArrayList<CompanyNavigationModuleType>,
    var widgets: ArrayList<CompanyWidget>,
    var mainPriceType: MenuListPriceType,
    var catalogPriceType: MenuListPriceType,
    var deliveryPriceType: MenuListPriceType
) {

    constructor() : this(
        false, false, CompanyNavigationType.BOTTOM, ArrayList(), ArrayList(),
        MenuListPriceType.ALL, MenuListPriceType.ALL, MenuListPriceType.ALL
    )

    override fun toString(): String =
        "CompanyConfig{navigationType=$navigationType,navigationModules=$navigationModules,widgets=${widgets.size}}"
}
