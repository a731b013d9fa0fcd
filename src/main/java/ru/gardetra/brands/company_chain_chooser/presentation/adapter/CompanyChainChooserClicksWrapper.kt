package ru.gardetra.brands.company_chain_chooser.presentation.adapter

import io.reactivex.subjects.PublishSubject
import ru.obnera.models.model.Company

/**
 * Нажатия в списке выбора компании сети.
 */
class CompanyChainChooserClicksWrapper {
    val companyClicks: PublishSubject<Company> = PublishSubject.create()
}
