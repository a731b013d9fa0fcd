package ru.obnera.models.model.company_config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Параметры виджета. */
@Parcelize
data class CompanyWidget(
    val widgetType: CompanyWidgetType,
    val heading: String?,
    val backgroundColor: String?,
    val blockSettings: List<CompanyBlockSettings>
) : Parcelable

/**
 * Маппер для преобразования из [ru.evlaria.clients.common.generated.CompanyWidget]
 * в модель [CompanyWidget].
 */
fun ru.evlaria.clients.common.generated.CompanyWidget.map(): CompanyWidget = CompanyWidget(
    widgetType = widgetType.map(),
    heading = heading,
    backgroundColor = backgroundColor,
    blockSettings = blockSettings.map { it.map() }
)

/** Маппер для преобразования из [ru.evlaria.clients.common.generated.CompanyBlockSettings] в модель [CompanyBlockSettings]. */
fun ru.evlaria.clients.common.generated.CompanyBlockSettings.map(): CompanyBlockSettings =
    CompanyBlockSettings(parentCompanyUuid = parentCompanyUuid, type = type.map())
