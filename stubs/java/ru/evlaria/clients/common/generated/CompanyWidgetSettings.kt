// Stand-in for the native core's CompanyWidgetSettings enum (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Кнопка блока виджета компании. */
enum class CompanyWidgetSettings {
    ORDER_BUTTONS,
    QR_BUTTON
}
