/*
 * Router command that opens the city chooser with the captured company's city id, city name and
 * parent company id, all taken from the company object supplied at construction.
 */
package ru.evlaria.clients.brand.presentation.main.presentation.presenter

import ru.evlaria.clients.brand.presentation.main.contract.MainRouter
import ru.obnera.models.model.Company

/**
 * Команда намерения о переходе к выбору города.
 */
internal class MainPresenterToCityChooser(private val company: Company) : (MainRouter) -> Unit {
    override fun invoke(router: MainRouter) {
        router.toCityChooser(
                company.address.cityId,
                company.address.cityName,
                company.legalInfo.parentCompanyId
        )
    }
}
