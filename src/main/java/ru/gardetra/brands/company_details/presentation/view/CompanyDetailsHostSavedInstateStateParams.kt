package ru.gardetra.brands.company_details.presentation.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Сохранённое состояние страницы компании.
 *
 * @property aboutFragmentAdded экран "О компании" уже добавлен.
 */
@Parcelize
internal data class CompanyDetailsHostSavedInstateStateParams(val aboutFragmentAdded: Boolean) : Parcelable
