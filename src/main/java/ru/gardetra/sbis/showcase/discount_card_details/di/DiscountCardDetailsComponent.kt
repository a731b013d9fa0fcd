package ru.gardetra.sbis.showcase.discount_card_details.di

import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsFragmentProvider
import ru.obnera.domain.company.command.CompanyCommandWrapper
import ru.obnera.domain.discount_card.command.DiscountCardCommandWrapper

/**
 * Singleton-компонент экрана дисконтной карты: фичи, полученные плагином.
 *
 * @property containerId контейнер экранов поверх.
 * @property enableToCompanyAction доступен ли переход к компании.
 */
internal class DiscountCardDetailsComponent(
    val discountCardCommandWrapper: DiscountCardCommandWrapper,
    val companyCommandWrapper: CompanyCommandWrapper,
    val companyDetailsFragmentProvider: CompanyDetailsFragmentProvider?,
    val containerId: Int,
    val enableToCompanyAction: Boolean
)
