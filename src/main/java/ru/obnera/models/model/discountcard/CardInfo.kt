package ru.obnera.models.model.discountcard

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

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
     * Cached on first read; not a constructor property, so excluded from equals, hashCode and
     * parcelling.
     */
    private val onlineCardLazy: Lazy<Boolean> = lazy { cardType.isOnlineCard() }
    val isOnlineCard: Boolean get() = onlineCardLazy.value
    val highResMainImageUrl: String
        get() = when {
            // Priority: template strip, then sale-point banner for online cards only, then front
            // image, else the back image url even if blank.
            templateConstructorInfo.stripImage.full.isNotBlank() -> templateConstructorInfo.stripImage.full
            isOnlineCard && salePoint.bannerImage.full.isNotBlank() -> salePoint.bannerImage.full
            frontImage.url.isNotBlank() -> frontImage.url
            else -> backImage.url
        }
    val lowResMainImageUrl: String
        get() = when {
            // Same order with thumbnails; card images have a single url used for both sizes.
            templateConstructorInfo.stripImage.thumb.isNotBlank() -> templateConstructorInfo.stripImage.thumb
            isOnlineCard && salePoint.bannerImage.thumb.isNotBlank() -> salePoint.bannerImage.thumb
            frontImage.url.isNotBlank() -> frontImage.url
            else -> backImage.url
        }
    val logoImageUrl: String
        get() = when {
            // Empty string when neither the template nor the sale point has a logo.
            templateConstructorInfo.logo.thumb.isNotBlank() -> templateConstructorInfo.logo.thumb
            salePoint.logoImage.thumb.isNotBlank() -> salePoint.logoImage.thumb
            else -> ""
        }


    companion object {

        fun stub(): CardInfo = stubInstance
        /**
         * Always returns the same lazily built instance, so every caller shares its lists, and
         * expireCardDate holds the time of first access.
         */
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
