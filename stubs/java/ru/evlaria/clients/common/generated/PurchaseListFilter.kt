// Stand-in for the native core's PurchaseListFilter binding (ru.evlaria.clients.common.generated):
// the query of the purchase list, applied by PurchaseManager.list.
package ru.evlaria.clients.common.generated

import java.util.Date
import java.util.UUID

/**
 * Фильтр списка покупок.
 *
 * @property companySppUuid покупки компании с этим UUID СПП; null - всех компаний.
 * @property parentCompanyId или любой точки этой сети; null - без сети.
 * @property searchString строка в названиях позиций или сумме; null - без поиска.
 * @property dateFrom покупки не раньше; null - без начала.
 * @property dateTo покупки раньше; null - без конца.
 * @property pageSize сколько покупок выдать; 0 - все.
 */
class PurchaseListFilter(
    var companySppUuid: UUID? = null,
    var parentCompanyId: Int? = null,
    var searchString: String? = null,
    var dateFrom: Date? = null,
    var dateTo: Date? = null,
    var pageSize: Long = 0
)
