package ru.obnera.domain.obnera_domain_certificate.command

import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import ru.obnera.models.model.certificate.Certificate
import ru.obnera.models.model.certificate.CertificateNomenclature

/**
 * Команды сертификатов.
 */
interface CertificateCommandWrapper {

    /** Сертификаты пользователя по [filter]: текущий список и новый при каждом его изменении. */
    fun getListChanges(filter: CertificateListFilter): Observable<List<Certificate>>

    /** Сертификаты в продаже в каталоге компании [companyUuid]. */
    fun getNomenclatures(companyUuid: UUID): Single<List<CertificateNomenclature>>
}
