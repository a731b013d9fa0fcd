package ru.obnera.domain.obnera_domain_purchase.command

import java.util.Date
import java.util.UUID
import ru.evlaria.clients.common.generated.PurchaseListFilter
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.ListFilter

/**
 * Фильтр списка покупок экрана: покупки компании [sppUuid] или её сети [parentCompanyId], строка
 * поиска и период [dateFrom]..[dateTo].
 */
class PurchaseSimpleListFilter : ListFilter() {

    /** Компания в СПП; null - покупки всех компаний. */
    var sppUuid: UUID? = null

    /** Сеть компании; null - без сети. */
    var parentCompanyId: Int? = null

    /** Начало периода; null - без начала. */
    var dateFrom: Date? = null

    /** Конец периода (не включая); null - без конца. */
    var dateTo: Date? = null

    override fun queryBuilder(): Builder<*, *> = QueryBuilder(this).searchQuery(mSearchQuery)

    /** Фильтр ядра всех покупок фильтра, без страниц. */
    fun build(): PurchaseListFilter = QueryBuilder(this).searchQuery(mSearchQuery).build()

    private class QueryBuilder(private val filter: PurchaseSimpleListFilter) : Builder<PurchaseListFilter, QueryBuilder>() {
        override fun build() = PurchaseListFilter(
            companySppUuid = filter.sppUuid,
            parentCompanyId = filter.parentCompanyId,
            searchString = mSearchQuery,
            dateFrom = filter.dateFrom,
            dateTo = filter.dateTo,
            pageSize = mItemsCount
        )
    }
}
