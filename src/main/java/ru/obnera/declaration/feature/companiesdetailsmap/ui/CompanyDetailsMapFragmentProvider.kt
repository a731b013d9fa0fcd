package ru.obnera.declaration.feature.companiesdetailsmap.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента карты компаний.
 */
interface CompanyDetailsMapFragmentProvider : Feature
