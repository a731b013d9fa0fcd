// Stand-in for the native core's CompanyBonusInfoRefreshedCallback (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import java.util.UUID

/** Бонусная информация компании [companyUuid] обновилась. */
fun interface CompanyBonusInfoRefreshedCallback {
    fun onEvent(info: CompanyBonusInfo, companyUuid: UUID)
}
