// Stand-in for the native core's Company record (binding ru.evlaria.clients.common.generated):
// a company as the core keeps it, read from the "companies" records of NativeCoreData.
package ru.evlaria.clients.common.generated

import java.util.ArrayList
import java.util.UUID

/**
 * Компания (точка продаж).
 */
class Company(
    var uuid: UUID,
    var uuidSpp: UUID,
    var idSpp: Int,
    var alias: String,
    var groupUuid: UUID?,
    var socialGroupUuid: UUID,
    var clientId: Int,
    var salePointId: Int,
    var name: String,
    var type: CompanyType,
    var parentCompanyId: Int,
    var chainCount: Int,
    var chainCountCurrentCity: Int,
    var chainGroup: String?,
    var inn: String,
    var cityId: String,
    var cityName: String,
    var shortAddress: String,
    var latitude: Double,
    var longitude: Double,
    var logoUrl: String?,
    var facadeUrl: String?,
    var bannerUrl: String?,
    var bannerColor: String?,
    var categoryIcon: String,
    var catalogTypes: ArrayList<CatalogType>,
    var orderFlowTypes: ArrayList<OrderFlowType>,
    var hasChat: Boolean,
    var preOrderAvailable: Boolean,
    var isFullyDetailed: Boolean,
    var bonusesCount: Int,
    var discountCardsKeys: ArrayList<String>
) {

    constructor() : this(
        NIL, NIL, 0, "", null, NIL, -1, -1, "", CompanyType.SHOP, -1, 0, 0, null, "", "", "", "",
        0.0, 0.0, null, null, null, null, "", ArrayList(), ArrayList(), false, false, false, 0, ArrayList()
    )

    override fun toString(): String = "Company{uuid=$uuid,uuidSpp=$uuidSpp,name=$name,type=$type}"

    private companion object {
        val NIL = UUID(0L, 0L)
    }
}
