package ru.gardetra.showcase.company_details_about.di

import ru.evlaria.review.domain.ReviewCommandProvider
import ru.gardetra.sbis.menu_domain.MenuCommandProvider
import ru.obnera.domain.company.CompanyCommandProvider
import ru.obnera.domain.image.ImageCommandProvider
import ru.obnera.domain.obnera_domain_referral.ReferralCommandProvider
import ru.obnera.domain.utils.UtilsCommandProvider

/**
 * Команды доменных модулей для экрана "О компании" и его виджетов.
 */
class DomainCommandProvider(
    val utilsCommandProvider: UtilsCommandProvider,
    val menuCommandProvider: MenuCommandProvider,
    val reviewCommandProvider: ReviewCommandProvider,
    val galleryCommandProvider: ImageCommandProvider,
    val referralCommandProvider: ReferralCommandProvider,
    val companyCommandProvider: CompanyCommandProvider
)
