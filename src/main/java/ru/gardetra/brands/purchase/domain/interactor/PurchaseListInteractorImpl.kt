/*
 * Supplies the purchase list screen with its data. Purchase lists and pages come straight from the
 * purchase command wrapper. Each certificate list change is wrapped in a BaseItem tagged with the
 * certificates id, so the adapter can render it as its own row type.
 */
package ru.gardetra.brands.purchase.domain.interactor

import io.reactivex.Observable
import ru.evlaria.clients.common.generated.PurchaseListFilter
import ru.obnera.domain.obnera_domain_certificate.command.CertificateCommandWrapper
import ru.obnera.domain.obnera_domain_certificate.command.CertificateListFilter
import ru.obnera.domain.obnera_domain_purchase.command.PurchaseCommandWrapper
import ru.obnera.models.model.certificate.Certificate
import ru.gardetra.brands.purchase.R
import ru.gardetra.brands.purchase.contract.internal.PurchaseListInteractor
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.BaseInteractor

class PurchaseListInteractorImpl(override val commandWrapper: PurchaseCommandWrapper,
                                 private val certificateCommandWrapper: CertificateCommandWrapper
) : BaseInteractor(), PurchaseListInteractor {

    /**
     * Each emitted certificate list becomes one BaseItem tagged with
     * R.id.purchase_certificates_id, which is the id that PurchaseListAdapter turns into a
     * CertificatesContainerHolder.
     */
    override fun getCertificatesItem(filter: CertificateListFilter): Observable<BaseItem<List<Certificate>>> =
        certificateCommandWrapper.getListChanges(filter)
            .map { certificates -> BaseItem(R.id.purchase_certificates_id, data = certificates) }

    override fun loadList(filter: PurchaseListFilter): Observable<PagedListResult<BaseItem<Any>>> {
        return commandWrapper.loadList(filter)
    }

    /**
     * Pages load exactly like the first load, so the filter alone decides which page comes back.
     */
    override fun loadPage(filter: PurchaseListFilter): Observable<PagedListResult<BaseItem<Any>>> {
        return loadList(filter)
    }
}
