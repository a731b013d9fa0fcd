/*
 * Models a discount card for the UI; map() builds it from the generated core record, filling
 * absent optional fields with zero, empty strings or stub parts. The image getters choose a URL by
 * priority: template strip, then the sale point banner for online cards, then the front image and
 * finally the back image. The companion keeps one lazily created stub for all callers, and
 * isNotStub checks only the id.
 */
package ru.obnera.models.model.discountcard

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.common.util.asArrayList

@Parcelize
/**
 * @param cloudKey ключ подключенного облака.
 */
data class CardInfo(
    val id: String,
    val cloudKey: Long,
    val isPinned: Boolean,
    val number: String,
    val formattedNumber: String,
    val canBeAddedToWallet: Boolean,

    val isExpired: Boolean,
    val expireCardDate: Date?,
    val emissionBarCode: EmissionBarCode,
    val emissionName: String,
    val name: String,
    val discountValue: Long,
    val backImage: CardImage,
    val frontImage: CardImage,

    val templateConstructorInfo: TemplateConstructorInfo,

    val salePoint: SalePointInfo,

    val availableBalance: Long,
    val cardType: CardType,
    val discounts: ArrayList<Discount>,
    val bonusLink: String,
    val isFullyDetailed: Boolean,
    val companies: ArrayList<ApplyableCompany>,
    val companiesCount: Int
) : Parcelable {
    /**
     * isOnlineCard() runs once per instance on first access, and both image getters reuse the
     * result.
     */
    private val onlineCardLazy: Lazy<Boolean> = lazy { cardType.isOnlineCard() }
    val isOnlineCard: Boolean get() = onlineCardLazy.value
    /**
     * Example: if the strip full URL is blank, an online card with banner full "b" returns "b"; an
     * offline card falls to frontImage.url, and if that is blank too, backImage.url is returned
     * even when blank.
     */
    val highResMainImageUrl: String
        get() = when {
            templateConstructorInfo.stripImage.full.isNotBlank() -> templateConstructorInfo.stripImage.full
            isOnlineCard && salePoint.bannerImage.full.isNotBlank() -> salePoint.bannerImage.full
            frontImage.url.isNotBlank() -> frontImage.url
            else -> backImage.url
        }
    /**
     * Same order as the high-res getter, but it reads thumb variants; the front and back images
     * have a single url, so both resolutions use it.
     */
    val lowResMainImageUrl: String
        get() = when {
            templateConstructorInfo.stripImage.thumb.isNotBlank() -> templateConstructorInfo.stripImage.thumb
            isOnlineCard && salePoint.bannerImage.thumb.isNotBlank() -> salePoint.bannerImage.thumb
            frontImage.url.isNotBlank() -> frontImage.url
            else -> backImage.url
        }
    /**
     * The sale point logo is used whether or not the card is online; the result is an empty string
     * when neither thumb is set.
     */
    val logoImageUrl: String
        get() = when {
            templateConstructorInfo.logo.thumb.isNotBlank() -> templateConstructorInfo.logo.thumb
            salePoint.logoImage.thumb.isNotBlank() -> salePoint.logoImage.thumb
            else -> ""
        }


    companion object {

        /**
         * Every call returns the same instance, so its expireCardDate is the time the stub was
         * first built, not the time of the call.
         */
        fun stub(): CardInfo = stubInstance
        private val stubInstance by lazy {
            CardInfo(
                id = "",
                cloudKey = 0,
                isPinned = false,
                number = "",
                formattedNumber = "",
                canBeAddedToWallet = false,
                isExpired = false,
                expireCardDate = Date(),
                emissionBarCode = EmissionBarCode.CUSTOM,
                emissionName = "",
                name = "",
                discountValue = 0,
                backImage = CardImage.stub(),
                frontImage = CardImage.stub(),
                templateConstructorInfo = TemplateConstructorInfo.stub(),
                salePoint = SalePointInfo.stub(),
                availableBalance = 0,
                cardType = CardType.CUSTOM,
                discounts = arrayListOf(),
                bonusLink = "",
                isFullyDetailed = true,
                companies = arrayListOf(),
                companiesCount = 0
            )
        }
    }
}

/**
 * @description Проверяет, что ДК не является заглушкой.
 */
fun CardInfo.isNotStub(): Boolean {
    // A card with an empty id counts as a stub even if its other fields are filled.
    return id.isNotEmpty()
}
/**
 * Nullable source fields fall back to 0, "" or stubs, and canBeAddedToGPay becomes
 * canBeAddedToWallet. Discounts and companies are mapped one by one into ArrayLists so the result
 * stays Parcelable.
 */
fun ru.gardetra.sbis.discount_cards.generated.CardInfo.map(): CardInfo {
    return CardInfo(
        id = id,
        cloudKey = cloudKey ?: 0L,
        isPinned = isPinned,
        number = number,
        formattedNumber = formattedNumber,
        canBeAddedToWallet = canBeAddedToGPay,
        isExpired = isExpired,
        expireCardDate = expireCardDate,
        emissionBarCode = emissionBarCode.map(),
        emissionName = emissionName ?: "",
        name = name ?: "",
        discountValue = discountValue ?: 0,
        backImage = backImage?.map() ?: CardImage.stub(),
        frontImage = frontImage?.map() ?: CardImage.stub(),
        templateConstructorInfo = templateConstructorInfo?.map() ?: TemplateConstructorInfo.stub(),
        salePoint = salePoint.map(),
        availableBalance = availableBalance ?: 0,
        cardType = type.map(),
        discounts = discounts.map { it.map() }.asArrayList(),
        bonusLink = bonusLink ?: "",
        isFullyDetailed = isFullyDetailed,
        companies = companies.map { it.map() }.asArrayList(),
        companiesCount = companiesCount ?: 0
    )
}
