package ru.obnera.declaration.feature.company_details_about

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента информации о компании.
 */
interface CompanyDetailsAboutFragmentProvider : Feature
