/*
 * Tracks device connectivity until destroy ends every observer stream.
 */
package ru.obnera.domain.utils.feature

import io.reactivex.Observable
import io.reactivex.subjects.CompletableSubject
import ru.gardetra.sbis.common.util.NetworkUtils

/**
 * Доступность сети по состоянию подключения устройства; после [destroy] наблюдение завершается.
 */
internal class AppNetworkServiceImpl(private val networkUtils: NetworkUtils) : AppNetworkService {

    private val destroyed = CompletableSubject.create()

    /**
     * defer reads isConnected at subscription time and puts it first, and distinctUntilChanged
     * drops repeats such as true followed by true. After destroy, current and new subscribers
     * complete at once, because the CompletableSubject keeps its completion.
     */
    override val observer: Observable<Boolean> =
        Observable.defer { networkUtils.networkStateObservable().startWith(networkUtils.isConnected) }
            .distinctUntilChanged()
            .takeUntil(destroyed.toObservable<Unit>())

    override fun isReachable(): Boolean = networkUtils.isConnected

    override fun destroy() = destroyed.onComplete()
}
