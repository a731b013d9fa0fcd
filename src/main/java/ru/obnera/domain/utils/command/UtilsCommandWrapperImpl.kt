/*
 * Bridges core utility calls to RxJava. The stand is derived from the server host on each read,
 * and stand changes are followed through the core's domain-change subscription. The brand, URL and
 * link calls run on the io scheduler, with results on the main thread.
 */
package ru.obnera.domain.utils.command

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import ru.evlaria.clients.common.generated.GoLinkParams
import ru.evlaria.clients.common.generated.QrType
import ru.evlaria.clients.common.generated.UtilsManager
import ru.gardetra.sbis.desktop.working_domain.generated.DomainChangedCallback
import ru.gardetra.sbis.desktop.working_domain.generated.MainDomainController
import ru.gardetra.sbis.network_native.httpclient.Server
import ru.gardetra.sbis.platform.generated.Subscription
import ru.obnera.models.model.CloudStandType
import ru.obnera.models.model.map

/**
 * Реализация [UtilsCommandWrapper]: стенд - по хосту сервера, смена стенда - по смене рабочего
 * домена ядра.
 */
class UtilsCommandWrapperImpl : UtilsCommandWrapper {

    /**
     * Not cached; each read maps the current host again.
     */
    override val cloudStandType: CloudStandType
        get() = Server.getInstance().host.map()

    /**
     * Each subscription registers a new core callback and emits its Subscription. No scheduler is
     * set, so registration runs on the subscriber's thread.
     */
    override fun setOnStandChangedCallback(action: (CloudStandType) -> Unit): Observable<Subscription> =
        Observable.fromCallable {
            MainDomainController.instance().domainChanged().subscribe(DomainChangedCallback {
                // The stand is read when the domain change arrives, and action is posted to the
                // main thread.
                AndroidSchedulers.mainThread().scheduleDirect { action(cloudStandType) }
            })
        }

    override fun setSppUuidForBrand(sppUuid: UUID): Completable =
        Completable.fromAction { UtilsManager.instance().setSppUuidForBrand(sppUuid) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun parseUrlType(url: String): Single<QrType> =
        Single.fromCallable { UtilsManager.instance().parseUrlType(url) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun getGoLinkParams(shortLink: String): Single<GoLinkParams> =
        Single.fromCallable { UtilsManager.instance().getGoLinkParams(shortLink) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
