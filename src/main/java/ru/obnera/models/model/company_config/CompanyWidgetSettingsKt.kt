package ru.obnera.models.model.company_config

/** Кнопка блока виджета из записи ядра. */
fun ru.evlaria.clients.common.generated.CompanyWidgetSettings.map(): CompanyWidgetSettings = CompanyWidgetSettings.valueOf(name)
