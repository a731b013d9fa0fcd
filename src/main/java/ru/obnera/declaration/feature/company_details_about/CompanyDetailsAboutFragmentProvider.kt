package ru.obnera.declaration.feature.company_details_about

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента информации о компании.
 */
interface CompanyDetailsAboutFragmentProvider : Feature {

    /** Информация о компании [params]. */
    fun getCompanyDetailsAboutFragment(params: CompanyDetailsAboutParams): Fragment
}
