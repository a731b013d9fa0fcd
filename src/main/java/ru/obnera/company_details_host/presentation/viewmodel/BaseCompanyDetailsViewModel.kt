package ru.obnera.company_details_host.presentation.viewmodel

import androidx.lifecycle.ViewModel
import ru.obnera.models.model.Company

/**
 * Состояние страницы компании, которое переживает пересоздание экрана.
 *
 * @property company загруженная компания, null до загрузки.
 */
class BaseCompanyDetailsViewModel : ViewModel() {
    var company: Company? = null
}
