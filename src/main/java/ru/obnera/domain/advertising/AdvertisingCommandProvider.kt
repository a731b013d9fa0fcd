package ru.obnera.domain.advertising

import io.reactivex.Single
import java.util.UUID
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.obnera.models.model.advertising.Advertising

/**
 * Провайдер команд рекламы.
 */
interface AdvertisingCommandProvider : Feature {

    /** Объявления компании [companyUuid]. */
    fun getCompanyAdvertising(companyUuid: UUID): Single<List<Advertising>>
}
