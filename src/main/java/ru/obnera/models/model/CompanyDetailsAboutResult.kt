package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.obnera.models.model.company_config.CompanyWidgetSettings

/**
 * Результат экрана "О компании" для страницы компании.
 *
 * @property bigButtonType нажата большая кнопка этого вида.
 * @property orderFlowType способ заказа нажатой кнопки заказа.
 * @property catalogParams открыть каталог.
 * @property discountCardClicked нажата дисконтная карта.
 * @property reviewsClicked нажаты отзывы.
 * @property queuesClicked нажаты специалисты (очереди).
 */
@Parcelize
data class CompanyDetailsAboutResult(
    val bigButtonType: CompanyWidgetSettings? = null,
    val orderFlowType: OrderFlowType? = null,
    val catalogParams: CatalogParams? = null,
    val discountCardClicked: Boolean = false,
    val reviewsClicked: Boolean = false,
    val queuesClicked: Boolean = false
) : Parcelable
