package ru.gardetra.brands.company_details.contract

import androidx.fragment.app.Fragment
import ru.gardetra.brands.company_details.presentation.view.CompanyDetailsHostFragment
import ru.obnera.declaration.feature.companydetails.ui.BrandCompanyDetailsFragmentProvider
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy

/**
 * Страница компании бренда для главного экрана.
 */
internal class CompanyDetailsHostFeature : BrandCompanyDetailsFragmentProvider {

    override fun getCompanyDetailsFragment(params: CompanyDetailsParamBy, hasAccordion: Boolean): Fragment =
        CompanyDetailsHostFragment.newInstance(params, hasAccordion)
}
