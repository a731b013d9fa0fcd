package ru.obnera.models.model.company_config

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/** Настройки блока виджета. */
@Parcelize
data class CompanyBlockSettings(val parentCompanyUuid: UUID?, val type: CompanyWidgetSettings) : Parcelable
