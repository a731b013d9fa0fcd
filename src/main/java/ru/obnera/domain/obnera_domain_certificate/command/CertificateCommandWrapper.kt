package ru.obnera.domain.obnera_domain_certificate.command

import io.reactivex.Observable
import ru.obnera.models.model.certificate.Certificate

/**
 * Команды сертификатов.
 */
interface CertificateCommandWrapper {

    /** Сертификаты пользователя по [filter]: текущий список и новый при каждом его изменении. */
    fun getListChanges(filter: CertificateListFilter): Observable<List<Certificate>>
}
