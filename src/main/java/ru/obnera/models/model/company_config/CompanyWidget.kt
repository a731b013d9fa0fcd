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
