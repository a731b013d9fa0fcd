package ru.gardetra.sbis.showcase.purchase.contract.internal

import io.reactivex.Observable
import ru.obnera.domain.obnera_domain_certificate.command.CertificateListFilter
import ru.obnera.domain.obnera_domain_purchase.command.PurchaseCommandWrapper
import ru.obnera.models.model.certificate.Certificate
import ru.gardetra.sbis.common.data.model.base.BaseItem

/**
 * Интерактор списка покупок.
 */
internal interface PurchaseInteractor {

    /** Враппер над командами покупок. */
    val commandWrapper: PurchaseCommandWrapper

    /** Элемент списка с сертификатами пользователя по [filter]; новый при каждом изменении. */
    fun getCertificatesItem(filter: CertificateListFilter): Observable<BaseItem<List<Certificate>>>
}
