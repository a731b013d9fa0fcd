/*
 * Reads certificates and catalog nomenclatures from the core CertificateManager and maps the
 * records into app models. The work is composed through BaseInteractor's schedulers.
 */
package ru.obnera.domain.obnera_domain_certificate.command

import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.UUID
import ru.evlaria.clients.common.generated.CertificateManager
import ru.gardetra.sbis.mvp.interactor.BaseInteractor
import ru.obnera.models.model.certificate.Certificate
import ru.obnera.models.model.certificate.CertificateNomenclature
import ru.obnera.models.model.certificate.map
import ru.obnera.models.model.certificate.EnumStateFlags

/**
 * Сертификаты пользователя из ядра.
 */
class CertificateCommandWrapperImpl : BaseInteractor(), CertificateCommandWrapper {

    /**
     * Emits one list per subscription. The filter's mutable fields are read when the callable
     * runs, so edits made before subscribing change the query.
     */
    override fun getListChanges(filter: CertificateListFilter): Observable<List<Certificate>> =
        Observable.fromCallable {
            // An unparsable balance such as "n/a" becomes zero. A frozen record gets the FROZEN
            // state flag; any other record gets none.
            CertificateManager.instance().list(filter.companyInn, filter.clientId, filter.salePoint).map { record ->
                Certificate(
                    imageUrl = record.imageUrl,
                    balance = record.balance.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                    stateFlags = if (record.frozen) listOf(EnumStateFlags.FROZEN) else emptyList()
                )
            }
        }.compose(getObservableBackgroundSchedulers())

    /**
     * Records are converted with the certificate map extension and keep their order.
     */
    override fun getNomenclatures(companyUuid: UUID): Single<List<CertificateNomenclature>> =
        Single.fromCallable { CertificateManager.instance().nomenclatures(companyUuid).map { it.map() } }
            .compose(getSingleBackgroundSchedulers())
}
