package ru.gardetra.showcase.company_details_about.contract

import androidx.fragment.app.Fragment
import ru.obnera.models.model.Company

/**
 * Экраны других модулей, которые открываются с экрана "О компании"; null - модуль не подключён.
 */
interface CompanyDetailsAboutDependency {

    /** Новости компании [company]. */
    fun getNewsFragment(company: Company): Fragment?
}
