package ru.gardetra.sbis.network_native.apiservice.contract

/** Сетевой сервис запросов к облаку. */
interface ApiService {

    /** Базовый адрес облака (со слэшем на конце), к которому идут запросы. */
    var baseUrl: String
}
