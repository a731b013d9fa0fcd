// Stand-in for the native core's CompanyBlockSettings record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import java.util.UUID

/** Блок виджета компании: кнопка [type] компании цепочки [parentCompanyUuid]. */
class CompanyBlockSettings(
    var parentCompanyUuid: UUID?,
    var type: CompanyWidgetSettings
) {
    constructor() : this(null, CompanyWidgetSettings.ORDER_BUTTONS)

    override fun toString(): String = "CompanyBlockSettings{parentCompanyUuid=$parentCompanyUuid,type=$type}"
}
