package ru.obnera.domain.promocode.command

import io.reactivex.Single
import java.util.UUID
import ru.obnera.models.model.Promocode

/**
 * Команды промокодов.
 */
interface PromocodeCommandWrapper {

    /** Идентификатор промокода, который выдаётся за отзыв. */
    fun getPromocodeUuidForReview(): Single<UUID>

    /** Промокод [uuid]; ошибка, если его нет. */
    fun getDetails(uuid: UUID): Single<Promocode>
}
