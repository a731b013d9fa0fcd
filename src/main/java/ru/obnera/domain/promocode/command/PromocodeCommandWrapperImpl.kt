/*
 * Reads promocode data from the core, turning a null result into NoSuchElementException.
 */
package ru.obnera.domain.promocode.command

import io.reactivex.Single
import java.util.NoSuchElementException
import java.util.UUID
import ru.obnera.models.model.Promocode
import ru.obnera.models.model.map
import ru.gardetra.sbis.discount_cards.generated.PromocodeManager

/** Команды промокодов над службой промокодов ядра. */
internal class PromocodeCommandWrapperImpl : PromocodeCommandWrapper {

    /**
     * No scheduler is set in this class, so each core call runs on whichever thread subscribes,
     * and the value is delivered there too.
     */
    override fun getPromocodeUuidForReview(): Single<UUID> = Single.fromCallable {
        PromocodeManager.uuidForReview() ?: throw NoSuchElementException("Промокода за отзыв нет")
    }

    override fun getDetails(uuid: UUID): Single<Promocode> = Single.fromCallable {
        PromocodeManager.read(uuid)?.map() ?: throw NoSuchElementException("Промокода $uuid нет")
    }
}
