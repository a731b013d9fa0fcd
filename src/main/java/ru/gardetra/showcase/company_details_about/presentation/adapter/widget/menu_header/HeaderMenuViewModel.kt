package ru.gardetra.showcase.company_details_about.presentation.adapter.widget.menu_header

import androidx.lifecycle.ViewModel
import ru.obnera.models.model.CollapsedMenuSelectionType

/**
 * Состояние шапки меню экрана "О компании", которое переживает пересоздание экрана.
 *
 * @property selection выбранное в меню, null - ничего.
 */
class HeaderMenuViewModel : ViewModel() {
    var selection: CollapsedMenuSelectionType? = null
}
