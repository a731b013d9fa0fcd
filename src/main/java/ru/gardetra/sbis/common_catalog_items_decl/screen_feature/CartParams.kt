package ru.gardetra.sbis.common_catalog_items_decl.screen_feature

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams

/**
 * Параметры открытия корзины.
 *
 * @property keyUuid ключ корзины, по которому экраны узнают свои команды
 * @property companyUuid идентификатор компании
 * @property isFoodDelivery доставка ли еды
 * @property clientId идентификатор клиента
 * @property salePointId идентификатор точки продаж
 * @property initCartParams параметры инициализации корзины
 */
@Parcelize
data class CartParams(
    val keyUuid: UUID,
    val companyUuid: UUID,
    val isFoodDelivery: Boolean,
    val clientId: Int,
    val salePointId: Int,
    val initCartParams: InitCartParams
) : Parcelable
