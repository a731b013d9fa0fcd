package ru.obnera.declaration.feature.company_chain_chooser.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента выбора компании сети.
 */
interface CompanyChainChooserFragmentProvider : Feature {

    /** Выбор компании сети [params]. */
    fun getCompanyChainChooserFragment(params: CompanyChainChooserParams): Fragment
}
