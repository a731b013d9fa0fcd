package ru.gardetra.sbis.showcase.reviewlist.di

import ru.evlaria.review.domain.ReviewCommandProvider
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.obnera.domain.obnera_domain_purchase.PurchaseCommandProvider
import ru.obnera.domain.promocode.PromocodeCommandProvider

/**
 * Сборка зависимостей списка отзывов из фич, полученных плагином.
 */
object ReviewListComponentInitializer {

    /**
     * Команды доменных модулей для списка отзывов.
     *
     * @property reviewCommandProvider отзывы.
     * @property promocodeCommandProvider промокоды за отзыв.
     * @property purchaseCommandProvider покупки, о которых отзывы.
     * @property loginInterface авторизация.
     */
    class DomainCommandProvider(
        val reviewCommandProvider: ReviewCommandProvider,
        val promocodeCommandProvider: PromocodeCommandProvider,
        val purchaseCommandProvider: PurchaseCommandProvider,
        val loginInterface: LoginInterface
    )
}
