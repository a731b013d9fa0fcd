/*
 * Converts the core's generated Company into the app's Company model. Flat core fields are grouped
 * into legal info, address and design, and enums are converted by constant name. openHours is not
 * passed, so the model's default empty OpenHours is kept.
 */
package ru.obnera.models.model

import android.graphics.Color
import ru.evlaria.clients.common.generated.CatalogType as CoreCatalogType
import ru.evlaria.clients.common.generated.Company as CoreCompany
import ru.evlaria.clients.common.generated.CompanyType as CoreCompanyType
import ru.evlaria.clients.common.generated.OrderFlowType as CoreOrderFlowType

/**
 * Компания из модели ядра.
 */
fun map(company: CoreCompany): Company = with(company) {
    // A null or blank bannerUrl gives the EMPTY header style and a stub banner image; otherwise
    // the style is BANNER. A bannerColor that Color.parseColor rejects becomes null instead of an
    // exception.
    Company(
        uuid = uuid,
        uuidSpp = uuidSpp,
        socialGroupUuid = socialGroupUuid,
        clientId = clientId,
        salePointId = salePointId,
        name = name,
        type = type.map(),
        legalInfo = CompanyLegalInfo(parentCompanyId, chainCount, chainCountCurrentCity, chainGroup, inn),
        address = CompanyAddress(cityId, cityName, shortAddress, Coordinates(latitude, longitude)),
        design = CompanyDesign(
            logoImage = image(logoUrl),
            facadeImage = image(facadeUrl),
            bannerImage = image(bannerUrl),
            headerStyle = if (bannerUrl.isNullOrBlank()) CompanyHeaderStyle.EMPTY else CompanyHeaderStyle.BANNER,
            bannerColorInt = bannerColor?.let { runCatching { Color.parseColor(it) }.getOrNull() },
            categoryIcon = categoryIcon
        ),
        catalogTypeList = catalogTypes.map { it.map() },
        availableOrderFlowTypes = orderFlowTypes.map { it.map() },
        hasChat = hasChat,
        preOrderAvailable = preOrderAvailable,
        isFullyDetailed = isFullyDetailed,
        bonusesCount = bonusesCount,
        discountCardsKeys = discountCardsKeys
    )
}

/**
 * Компания из модели ядра; null, если ядро её не вернуло.
 */
@JvmName("mapNullable")
fun map(company: CoreCompany?): Company? = company?.let { map(it) }

/** Картинка по ссылке; заглушка без ссылки. */
private fun image(url: String?): Image = if (url.isNullOrBlank()) Image.stub() else Image(url, url)

/**
 * valueOf throws IllegalArgumentException when the core constant has no app constant of the same
 * name, and that aborts the whole company mapping.
 */
private fun CoreCompanyType.map(): CompanyType = CompanyType.valueOf(name)

/**
 * Each core catalog type is matched by name, so one unmatched entry in catalogTypes makes the
 * company fail to map.
 */
private fun CoreCatalogType.map(): CatalogType = CatalogType.valueOf(name)

private fun CoreOrderFlowType.map(): OrderFlowType = OrderFlowType.valueOf(name)
