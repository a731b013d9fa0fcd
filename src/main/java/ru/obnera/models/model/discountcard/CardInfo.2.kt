package ru.obnera.models.model.discountcard

import ru.gardetra.sbis.common.util.asArrayList

/**
 * @description Проверяет, что ДК не является заглушкой.
 */
fun CardInfo.isNotStub(): Boolean {
    // A card counts as a stub only when its id is empty; any non-empty id, even one of spaces,
    // passes.
    return id.isNotEmpty()
}
/**
 * Maps the generated card to the model, turning each nullable field into a default: an empty
 * string, zero, 0L, or a stub image or template, so none of them is null.
 */
fun ru.gardetra.sbis.discount_cards.generated.CardInfo.map(): CardInfo {
    return CardInfo(
        id = id,
        cloudKey = cloudKey ?: 0L,
        isPinned = isPinned,
        number = number,
        formattedNumber = formattedNumber,
        canBeAddedToGPay = canBeAddedToGPay,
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
        type = type.map(),
        discounts = discounts.map { it.map() }.asArrayList(),
        bonusLink = bonusLink ?: "",
        isFullyDetailed = isFullyDetailed,
        companies = companies.map { it.map() }.asArrayList(),
        companiesCount = companiesCount ?: 0
    )
}
