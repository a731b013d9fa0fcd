package ru.gardetra.brands.company_chain_chooser.presentation.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Сохранённое состояние выбора компании сети.
 *
 * @property cityId выбранный город.
 */
@Parcelize
data class CompanyChainChooserSavedInstateStateParams(val cityId: String) : Parcelable
