// Stand-in for the native core's discount card records (binding ru.gardetra.sbis.discount_cards.generated).
package ru.gardetra.sbis.discount_cards.generated

import java.util.Date
import java.util.UUID

/**
 * Дисконтная карта пользователя.
 *
 * @property id идентификатор карты.
 * @property cloudKey ключ подключенного облака, null если нет.
 * @property isPinned закреплена ли карта.
 * @property number номер карты.
 * @property formattedNumber номер для показа.
 * @property canBeAddedToGPay можно ли добавить карту в кошелёк.
 * @property isExpired истёк ли срок карты.
 * @property expireCardDate дата окончания, null - бессрочная.
 * @property emissionBarCode формат штрихкода карты.
 * @property emissionName название выпуска карт.
 * @property name название карты.
 * @property discountValue скидка по карте.
 * @property backImage изображение оборота.
 * @property frontImage изображение лицевой стороны.
 * @property templateConstructorInfo параметры шаблона карты.
 * @property salePoint точка продаж, выпустившая карту.
 * @property availableBalance доступный остаток бонусов.
 * @property type вид карты.
 * @property discounts скидки по карте.
 * @property bonusLink ссылка на программу бонусов.
 * @property isFullyDetailed загружены ли все подробности карты.
 * @property companies компании, где действует карта.
 * @property companiesCount число таких компаний.
 */
class CardInfo(
    var id: String,
    var cloudKey: Long?,
    var isPinned: Boolean,
    var number: String,
    var formattedNumber: String,
    var canBeAddedToGPay: Boolean,
    var isExpired: Boolean,
    var expireCardDate: Date?,
    var emissionBarCode: EmissionBarCode,
    var emissionName: String?,
    var name: String?,
    var discountValue: Long?,
    var backImage: CardImage?,
    var frontImage: CardImage?,
    var templateConstructorInfo: TemplateConstructorInfo?,
    var salePoint: SalePointInfo,
    var availableBalance: Long?,
    var type: CardType,
    var discounts: ArrayList<Discount>,
    var bonusLink: String?,
    var isFullyDetailed: Boolean,
    var companies: ArrayList<ApplyableCompany>,
    var companiesCount: Int?
)

/**
 * Изображение карты.
 *
 * @property url ссылка, null если нет.
 * @property bin содержимое изображения, null если не загружено.
 */
class CardImage(var url: String?, var bin: ByteArray?)

/**
 * Точка продаж.
 *
 * @property uuid идентификатор, null если неизвестен.
 * @property name название.
 * @property address адрес.
 * @property logoImage логотип.
 * @property bannerImage баннер.
 * @property published опубликована ли точка.
 */
class SalePointInfo(
    var uuid: UUID?,
    var name: String?,
    var address: String?,
    var logoImage: ImageUrl?,
    var bannerImage: ImageUrl?,
    var published: Boolean
)

/** Вид карты. */
enum class CardType { CUSTOM, SIMPLE, SIMPLE_WITH_TEMPLATE, ONLINE }

/** Формат штрихкода карты. */
enum class EmissionBarCode { CUSTOM, EAN13, CODE128, QR_CODE }

/**
 * Скидка по карте.
 *
 * @property name название скидки.
 * @property value размер скидки, в процентах.
 */
class Discount(var name: String, var value: Double)

/**
 * Компания, где действует карта.
 *
 * @property uuid идентификатор компании.
 * @property name название.
 * @property address адрес, null если нет.
 */
class ApplyableCompany(var uuid: UUID, var name: String, var address: String?)

/**
 * Страница карт, полученных по реферальной программе.
 *
 * @property result карты страницы.
 * @property totalBonusesCount всего бонусов по картам.
 * @property haveMore есть ли следующая страница.
 */
class ReferralCards(
    var result: ArrayList<CardInfo>,
    var totalBonusesCount: Long,
    var haveMore: Boolean
)
