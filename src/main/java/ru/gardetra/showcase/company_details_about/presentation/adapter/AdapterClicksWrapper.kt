package ru.gardetra.showcase.company_details_about.presentation.adapter

import io.reactivex.subjects.PublishSubject
import ru.gardetra.showcase.company_details_about.presentation.adapter.widget.ReferralButton
import ru.obnera.models.model.CatalogParams
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.company_config.CompanyWidgetSettings

/**
 * Нажатие большой кнопки [type]; [orderFlowType] - способ заказа кнопки заказа.
 */
data class BigButtonClick(val type: CompanyWidgetSettings, val orderFlowType: OrderFlowType?)

/**
 * Нажатия в виджетах экрана "О компании".
 *
 * @property itemClicks нажат виджет с этим id.
 * @property referralClicks нажатие в плашке реферальной программы.
 * @property bigButtonClicks нажата большая кнопка.
 * @property catalogClicks нажат каталог.
 */
class AdapterClicksWrapper {
    val itemClicks: PublishSubject<Int> = PublishSubject.create()
    val referralClicks: PublishSubject<ReferralButton> = PublishSubject.create()
    val bigButtonClicks: PublishSubject<BigButtonClick> = PublishSubject.create()
    val catalogClicks: PublishSubject<CatalogParams> = PublishSubject.create()
}
