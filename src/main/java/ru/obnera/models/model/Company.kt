package ru.obnera.models.model

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Компания (точка продаж) в витрине.
 *
 * @property uuid идентификатор компании.
 * @property uuidSpp идентификатор компании в СПП.
 * @property socialGroupUuid идентификатор социальной группы компании (чат, отзывы, новости).
 * @property clientId идентификатор клиента (организации).
 * @property salePointId идентификатор точки продаж.
 * @property name название.
 * @property type тип компании.
 * @property legalInfo юридические данные и данные сети.
 * @property address адрес.
 * @property design оформление карточки.
 * @property catalogTypeList каталоги компании.
 * @property availableOrderFlowTypes способы оформления заказа, которые принимает компания.
 * @property hasChat у компании есть чат с клиентами.
 * @property preOrderAvailable доступен предзаказ.
 * @property isFullyDetailed модель загружена полностью, а не из списка.
 * @property bonusesCount бонусы пользователя в компании.
 * @property discountCardsKeys ключи дисконтных карт пользователя в компании.
 * @property openHours режим работы.
 */
@Parcelize
data class Company(
    val uuid: UUID,
    val uuidSpp: UUID,
    val socialGroupUuid: UUID,
    val clientId: Int,
    val salePointId: Int,
    val name: String,
    val type: CompanyType,
    val legalInfo: CompanyLegalInfo,
    val address: CompanyAddress,
    val design: CompanyDesign,
    val catalogTypeList: List<CatalogType>,
    val availableOrderFlowTypes: List<OrderFlowType>,
    val hasChat: Boolean,
    val preOrderAvailable: Boolean,
    val isFullyDetailed: Boolean,
    val bonusesCount: Int,
    val discountCardsKeys: List<String>,
    val openHours: OpenHours = OpenHours(null, "", "", "", false, false, emptyList(), emptyList())
) : Parcelable {

    /**
     * Каталог компании для способа оформления заказа, [CatalogType.UNKNOWN] если такого каталога у
     * компании нет.
     */
    fun getCatalogType(orderFlowType: OrderFlowType): CatalogType {
        val catalogType = when (orderFlowType) {
            OrderFlowType.FOOD_DELIVERY -> CatalogType.DELIVERY_MENU
            OrderFlowType.SHOP_DELIVERY -> CatalogType.SHOP_MENU
            OrderFlowType.BEAUTY_SERVICE_BOOKING -> CatalogType.BEAUTY_SERVICES
            OrderFlowType.RESTAURANT_TABLE_RESERVING,
            OrderFlowType.RESTAURANT_TABLE_RESERVING_WITHOUT_PRE_ORDER,
            OrderFlowType.ORDER_FROM_TABLE -> CatalogType.RESTAURANT_MENU
            OrderFlowType.CERTIFICATE_PURCHASING,
            OrderFlowType.ABONNEMENT_PURCHASING -> CatalogType.UNKNOWN
        }
        return catalogType.takeIf { it in catalogTypeList } ?: CatalogType.UNKNOWN
    }

    companion object {
        /** Заглушка до загрузки компании. */
        fun stub() = Company(
            uuid = NIL_UUID,
            uuidSpp = NIL_UUID,
            socialGroupUuid = NIL_UUID,
            clientId = NO_ID,
            salePointId = NO_ID,
            name = "",
            type = CompanyType.RESTAURANT,
            legalInfo = CompanyLegalInfo(parentCompanyId = NO_ID, chainCount = 0, chainCountCurrentCity = 0, chainGroup = null, inn = ""),
            address = CompanyAddress(cityId = "", cityName = "", shortAddress = "", coordinates = Coordinates(0.0, 0.0)),
            design = CompanyDesign.stub(),
            catalogTypeList = emptyList(),
            availableOrderFlowTypes = emptyList(),
            hasChat = false,
            preOrderAvailable = false,
            isFullyDetailed = false,
            bonusesCount = 0,
            discountCardsKeys = emptyList()
        )

        /** Идентификатор, которого нет. */
        private const val NO_ID = -1
        private val NIL_UUID = UUID(0L, 0L)
    }
}

/**
 * Юридические данные компании и её сети.
 *
 * @property parentCompanyId организация сети, -1 если компания не в сети.
 * @property chainCount точек сети всего.
 * @property chainCountCurrentCity точек сети в городе компании.
 * @property chainGroup идентификатор группы сети.
 * @property inn ИНН.
 */
@Parcelize
data class CompanyLegalInfo(
    val parentCompanyId: Int,
    val chainCount: Int,
    val chainCountCurrentCity: Int,
    val chainGroup: String?,
    val inn: String
) : Parcelable

/**
 * Адрес компании.
 *
 * @property cityId идентификатор города.
 * @property cityName название города.
 * @property shortAddress адрес без города.
 * @property coordinates координаты.
 */
@Parcelize
data class CompanyAddress(
    val cityId: String,
    val cityName: String,
    val shortAddress: String,
    val coordinates: Coordinates
) : Parcelable

/**
 * Оформление карточки компании.
 *
 * @property logoImage логотип.
 * @property facadeImage фото фасада.
 * @property bannerImage баннер шапки.
 * @property headerStyle стиль шапки.
 * @property bannerColorInt цвет фона баннера.
 * @property categoryIcon иконка категории компании (символ шрифта иконок).
 */
@Parcelize
data class CompanyDesign(
    val logoImage: Image,
    val facadeImage: Image,
    val bannerImage: Image,
    val headerStyle: CompanyHeaderStyle,
    val bannerColorInt: Int?,
    val categoryIcon: String
) : Parcelable {

    companion object {
        fun stub() = CompanyDesign(Image.stub(), Image.stub(), Image.stub(), CompanyHeaderStyle.EMPTY, null, "")
    }
}

/**
 * Можно ли оформить заказ способом [orderFlowType]. Заказ из-за стола ([withPrinter]: есть код
 * стола) доступен, только если компания его принимает.
 */
fun Company.isCreatingOrderAvailable(orderFlowType: OrderFlowType?, withPrinter: Boolean = false): Boolean =
    when (orderFlowType) {
        null -> false
        OrderFlowType.ORDER_FROM_TABLE -> withPrinter && orderFlowType in availableOrderFlowTypes
        else -> orderFlowType in availableOrderFlowTypes
    }
