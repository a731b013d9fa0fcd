package ru.evlaria.clients.brand.presentation.main.di

import ru.evlaria.review.domain.ReviewCommandProvider
import ru.gardetra.sbis.cart_domain.CartCommandProvider
import ru.obnera.domain.city.CityCommandProvider
import ru.obnera.domain.company.CompanyCommandProvider
import ru.obnera.domain.favorite_companies.FavoriteCompaniesCommandProvider
import ru.obnera.domain.obnera_domain_chat_unread_counter.ChatUnreadCounterCommandProvider
import ru.obnera.domain.obnera_domain_purchase.PurchaseCommandProvider
import ru.obnera.domain.order_from_table.OrderFromTableCommandProvider
import ru.obnera.domain.support_chats.SupportChatsCommandProvider
import ru.obnera.domain.utils.UtilsCommandProvider

/**
 * Команды доменных модулей, которые нужны главному экрану.
 */
internal data class DomainCommandProvider(
    val cartCommandProvider: CartCommandProvider,
    val companyCommandProvider: CompanyCommandProvider,
    val favoriteCompaniesCommandProvider: FavoriteCompaniesCommandProvider,
    val orderFromTableCommandProvider: OrderFromTableCommandProvider,
    val purchaseCommandProvider: PurchaseCommandProvider,
    val reviewCommandProvider: ReviewCommandProvider,
    val utilsCommandProvider: UtilsCommandProvider,
    val chatUnreadCounterCommandProvider: ChatUnreadCounterCommandProvider,
    val supportChatsCommandProvider: SupportChatsCommandProvider,
    val cityCommandProvider: CityCommandProvider
)
