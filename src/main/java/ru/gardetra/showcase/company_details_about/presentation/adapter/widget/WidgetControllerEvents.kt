package ru.gardetra.showcase.company_details_about.presentation.adapter.widget

import io.reactivex.subjects.PublishSubject
import ru.obnera.models.model.company_config.CompanyWidgetType

/**
 * События виджетов экрана "О компании".
 *
 * @property widgetLoadingEvents виджет этого типа загрузил свои данные.
 * @property reloadEvents перечитать виджеты экрана.
 */
class WidgetControllerEvents {
    val widgetLoadingEvents: PublishSubject<CompanyWidgetType> = PublishSubject.create()
    val reloadEvents: PublishSubject<Unit> = PublishSubject.create()
}
