/*
 * Implements PurchaseInteractor on BaseInteractor, which takes the purchase command wrapper as its
 * commandWrapper. A separate certificate command wrapper serves a certificate list stream.
 */
package ru.gardetra.sbis.showcase.purchase.domain.interactor

import io.reactivex.Observable

import ru.obnera.domain.obnera_domain_certificate.command.CertificateCommandWrapper
import ru.obnera.domain.obnera_domain_certificate.command.CertificateListFilter
import ru.obnera.domain.obnera_domain_purchase.command.PurchaseCommandWrapper
import ru.obnera.models.model.certificate.Certificate
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.mvp.interactor.BaseInteractor
import ru.gardetra.sbis.showcase.purchase.contract.internal.PurchaseInteractor

/**
 * Реализация [PurchaseInteractor].
 *
 */
internal class PurchaseInteractorImpl(
	override val commandWrapper: PurchaseCommandWrapper,
	private val certificateCommandWrapper: CertificateCommandWrapper
) : BaseInteractor(), PurchaseInteractor {

	/**
	 * Each change that getListChanges emits for the filter is mapped by certificatesItemMapper
	 * into one BaseItem holding the whole list, so subscribers get one item per change.
	 */
	override fun getCertificatesItem(filter: CertificateListFilter): Observable<BaseItem<List<Certificate>>> {
		return certificateCommandWrapper
			.getListChanges(filter)
			.map(::certificatesItemMapper)
	}

}
