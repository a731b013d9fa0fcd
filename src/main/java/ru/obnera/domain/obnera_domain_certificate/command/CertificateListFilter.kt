package ru.obnera.domain.obnera_domain_certificate.command

/**
 * Фильтр списка сертификатов.
 *
 * @property companyInn ИНН компании; null - любой.
 * @property clientId клиент (организация); null - любой.
 * @property salePoint точка продаж; null - любая.
 */
class CertificateListFilter(
    var companyInn: String? = null,
    var clientId: Int? = null,
    var salePoint: Int? = null
)
