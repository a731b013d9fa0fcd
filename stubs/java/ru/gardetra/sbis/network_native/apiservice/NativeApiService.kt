// Stand-in for the native network client of network_native behind ApiService: it keeps the base URL that
// requests would go to; no request reaches a network.
package ru.gardetra.sbis.network_native.apiservice

import ru.gardetra.sbis.network_native.apiservice.contract.ApiService

/** Сетевой сервис запросов к облаку. */
object NativeApiService : ApiService {

    @Volatile
    override var baseUrl: String = ""
}
