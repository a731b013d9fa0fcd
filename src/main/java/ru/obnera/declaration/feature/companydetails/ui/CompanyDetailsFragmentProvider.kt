package ru.obnera.declaration.feature.companydetails.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика экрана карточки компании.
 */
interface CompanyDetailsFragmentProvider : Feature {

    /** Экран карточки компании, заданной [params]. */
    fun getCompanyDetailsFragment(params: CompanyDetailsParamBy): Fragment
}
