package ru.obnera.domain.promocode.command

import io.reactivex.Single
import java.util.UUID

/**
 * Команды промокодов.
 */
interface PromocodeCommandWrapper {

    /** Идентификатор промокода, который выдаётся за отзыв. */
    fun getPromocodeUuidForReview(): Single<UUID>
}
