package ru.gardetra.sbis.network_native.apiservice.contract

/**
 * Сервис запросов к API облака.
 */
interface ApiService {

    /** Базовый адрес запросов, оканчивается на "/". */
    var baseUrl: String
}
