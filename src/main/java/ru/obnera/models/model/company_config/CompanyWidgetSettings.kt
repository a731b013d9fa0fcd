package ru.obnera.models.model.company_config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Кнопка блока виджета компании. */
@Parcelize
enum class CompanyWidgetSettings : Parcelable {
    ORDER_BUTTONS,
    QR_BUTTON
}

/** Кнопка блока виджета из записи ядра. */
fun ru.evlaria.clients.common.generated.CompanyWidgetSettings.map(): CompanyWidgetSettings = CompanyWidgetSettings.valueOf(name)
