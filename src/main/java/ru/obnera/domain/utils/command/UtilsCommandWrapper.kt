package ru.obnera.domain.utils.command

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import ru.evlaria.clients.common.generated.GoLinkParams
import ru.evlaria.clients.common.generated.QrType
import ru.gardetra.sbis.platform.generated.Subscription
import ru.obnera.models.model.CloudStandType

/**
 * Вспомогательные команды: стенд облака, СПП бренда, разбор ссылок.
 */
interface UtilsCommandWrapper {

    /** Текущий стенд облака. */
    val cloudStandType: CloudStandType

    /** Подписка на смену стенда: [action] получает новый стенд на главном потоке. */
    fun setOnStandChangedCallback(action: (CloudStandType) -> Unit): Observable<Subscription>

    /** Запомнить СПП бренда. */
    fun setSppUuidForBrand(sppUuid: UUID): Completable

    /** Тип ссылки [url]. */
    fun parseUrlType(url: String): Single<QrType>

    /** Полная ссылка для короткой [shortLink]. */
    fun getGoLinkParams(shortLink: String): Single<GoLinkParams>
}
