package ru.obnera.models.model.company_config

/** Тип виджета из записи ядра. */
fun ru.evlaria.clients.common.generated.CompanyWidgetType.map(): CompanyWidgetType = CompanyWidgetType.valueOf(name)
