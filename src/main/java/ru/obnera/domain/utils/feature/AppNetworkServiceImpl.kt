package ru.obnera.domain.utils.feature

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * [AppNetworkService] по состоянию активной сети системы.
 */
class AppNetworkServiceImpl(context: Context) : AppNetworkService {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val reachable = BehaviorSubject.createDefault(isReachable())

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = reachable.onNext(true)

        override fun onLost(network: Network) = reachable.onNext(isReachable())
    }

    init {
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override val observer: Observable<Boolean> = reachable.distinctUntilChanged()

    @Suppress("DEPRECATION")
    override fun isReachable(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    override fun destroy() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
