package ru.gardetra.brands.purchase.contract.internal

import io.reactivex.Observable
import ru.obnera.pagination.SabyClientsPaginationInteractor2
import ru.evlaria.clients.common.generated.PurchaseListFilter
import ru.obnera.domain.obnera_domain_certificate.command.CertificateListFilter
import ru.obnera.domain.obnera_domain_purchase.command.PurchaseCommandWrapper
import ru.obnera.models.model.certificate.Certificate
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.mvp.data.model.PagedListResult

/**
 * Интерактор списка покупок бренда.
 */
interface PurchaseListInteractor : SabyClientsPaginationInteractor2<BaseItem<Any>, PurchaseListFilter> {

    /** Враппер над командами покупок. */
    val commandWrapper: PurchaseCommandWrapper

    /** Элемент списка с сертификатами пользователя по [filter]; новый при каждом изменении. */
    fun getCertificatesItem(filter: CertificateListFilter): Observable<BaseItem<List<Certificate>>>

    /** Список покупок по [filter]. */
    override fun loadList(filter: PurchaseListFilter): Observable<PagedListResult<BaseItem<Any>>>

    /** Страница списка покупок по [filter]. */
    override fun loadPage(filter: PurchaseListFilter): Observable<PagedListResult<BaseItem<Any>>>
}
