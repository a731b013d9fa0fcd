package ru.obnera.declaration.feature.company_chain_chooser.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента выбора компании сети.
 */
interface CompanyChainChooserFragmentProvider : Feature
