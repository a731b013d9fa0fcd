package ru.obnera.declaration.feature.companydetails.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента карточки компании бренда.
 */
interface BrandCompanyDetailsFragmentProvider : Feature
