package ru.obnera.declaration.feature.companydetails.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента карточки компании бренда.
 */
interface BrandCompanyDetailsFragmentProvider : Feature {

    /** Карточка компании [params]; [hasAccordion] - навигация боковым меню. */
    fun getCompanyDetailsFragment(params: CompanyDetailsParamBy, hasAccordion: Boolean): Fragment
}
