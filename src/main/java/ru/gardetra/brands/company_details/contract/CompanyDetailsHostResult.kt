package ru.gardetra.brands.company_details.contract

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.obnera.models.model.CatalogParams
import ru.obnera.models.model.company_config.CompanyWidgetSettings

/**
 * Результат страницы компании для главного экрана.
 *
 * @property catalogParams открыть каталог.
 * @property buttonType нажата кнопка страницы.
 */
@Parcelize
data class CompanyDetailsHostResult(
    val catalogParams: CatalogParams? = null,
    val buttonType: CompanyWidgetSettings? = null
) : Parcelable
