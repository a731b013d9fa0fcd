package ru.obnera.design_company_adapter

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import ru.obnera.models.model.Company
import ru.obnera.models.model.company_characteristic.CompanyCharacteristic

/**
 * Клики по элементам списка компаний: компания, число её филиалов, снятие фильтра и сброс всех
 * фильтров из заглушки «ничего не найдено».
 */
class CompaniesListClicksWrapper {
    val companyClicks: Subject<Company> = PublishSubject.create()
    val companyChainCountClicks: Subject<Company> = PublishSubject.create()
    val removeFilterClicks: Subject<CompanyCharacteristic> = PublishSubject.create()
    val resetFiltersClicks: Subject<Unit> = PublishSubject.create()
}
