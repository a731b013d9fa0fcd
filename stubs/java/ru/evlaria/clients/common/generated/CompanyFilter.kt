// Stand-in for the native core's CompanyFilter record (binding ru.evlaria.clients.common.generated):
// the query of the company list.
package ru.evlaria.clients.common.generated

import java.util.UUID

/**
 * Фильтр списка компаний.
 *
 * @property currentCityId город пользователя.
 * @property searchQuery строка поиска.
 * @property searchCoordinates только компании в границах карты.
 * @property characteristics выбранные характеристики.
 * @property categoriesIds выбранные рубрики.
 * @property companyUuids только эти компании.
 * @property navigation страница списка.
 * @property parentCompanyId только точки этой сети.
 * @property mallId только компании торгового центра.
 * @property chainCityId город точек сети.
 * @property favorite только избранные.
 * @property hasBonuses только с бонусами.
 * @property sortingType порядок сортировки.
 * @property offset смещение списка.
 */
data class CompanyFilter(
    var currentCityId: String,
    var searchQuery: String?,
    var searchCoordinates: MapRectangle?,
    var characteristics: ArrayList<CompanyCharacteristic>,
    var categoriesIds: ArrayList<Int>?,
    var companyUuids: ArrayList<UUID>?,
    var navigation: PaginationOfCompanyAnchor,
    var parentCompanyId: Int?,
    var mallId: Int?,
    var chainCityId: String?,
    var favorite: Boolean,
    var hasBonuses: Boolean,
    var sortingType: CompanySortingType?,
    var offset: Long
) {
    /** Фильтр без ограничений, первая страница. */
    constructor() : this(
        "", null, null, ArrayList(), null, null, PaginationOfCompanyAnchor(),
        null, null, null, false, false, null, 0L
    )
}
