package ru.gardetra.showcase.company_details_about.domain

import java.util.UUID
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFilter

/**
 * Фильтр виджетов экрана "О компании".
 *
 * @property companyUuid компания.
 * @property configurationId СПП конфигурации экрана (виджетов).
 * @property chipsMenuFilter фильтр меню-чипсов, null - без меню.
 */
data class CompanyCollectionFilter(
    val companyUuid: UUID,
    val configurationId: UUID,
    val chipsMenuFilter: ChipsMenuFilter?
)
