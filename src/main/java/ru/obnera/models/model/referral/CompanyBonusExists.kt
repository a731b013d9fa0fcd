package ru.obnera.models.model.referral

/**
 * Участие пользователя в реферальной программе компании: запись ядра без изменений.
 */
typealias CompanyBonusExists = ru.evlaria.clients.common.generated.CompanyBonusExists
