package ru.obnera.models.model.referral

/**
 * Бонусная информация компании для пользователя: запись ядра без изменений.
 */
typealias CompanyBonusInfo = ru.evlaria.clients.common.generated.CompanyBonusInfo
