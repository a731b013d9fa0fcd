/*
 * Maps each of three company types to a per-stand table of identifier strings, so a caller picks
 * the string first by company type and then by cloud stand. The outer map and the three inner
 * tables are lazy, and the outer map forces the inner ones on its first read. The PROD string is
 * the same in all three tables; only FIX, TEST and PRETEST differ.
 */
package ru.evlaria.clients.brand.presentation.main.presentation.view

import java.util.HashMap

import ru.obnera.models.model.CloudStandType
import ru.obnera.models.model.CompanyType

internal object BrandSppUuidConfig {

    /**
     * A lookup takes two steps. For example,
     * sppUuidCompanyTypeMap[CompanyType.SALON]?.get(CloudStandType.TEST) gives the salon TEST
     * string, and a key with no entry at either level gives null.
     */
    internal val sppUuidCompanyTypeMap : HashMap<CompanyType, HashMap<CloudStandType, String>> by lazy {
        hashMapOf(
            CompanyType.RESTAURANT to restaurantSppUuid,
            CompanyType.SALON to salonSppUuid,
            CompanyType.SHOP to shopSppUuid
        )
    }

    /** Рестораны */
    internal val restaurantSppUuid: HashMap<CloudStandType, String> by lazy {
        hashMapOf(
            CloudStandType.PROD to "cff70800-53b2-11ec-a153-0433982a2283",
            CloudStandType.FIX to "e6c4aae0-5a0b-11ea-b1ef-03db77732283",
            CloudStandType.TEST to "a1a83c90-5a0b-11ea-b39f-041aa51e2283",
            CloudStandType.PRETEST to "d6fac800-8724-11e5-a141-030e9d292283",
        )
    }

    /** Салоны красоты */
    private val salonSppUuid: HashMap<CloudStandType, String> by lazy {
        hashMapOf(
            CloudStandType.PROD to "cff70800-53b2-11ec-a153-0433982a2283",
            CloudStandType.FIX to "ccf94380-f278-11e0-bf9c-00ae33fc2283",
            CloudStandType.TEST to "b57e4800-cd2d-11e1-9153-020ad3ab2283",
            CloudStandType.PRETEST to "ff4b5970-53e4-11eb-926c-03ee5c162283",
        )
    }

    /** Розничные магазины */
    private val shopSppUuid: HashMap<CloudStandType, String> by lazy {
        hashMapOf(
            CloudStandType.PROD to "cff70800-53b2-11ec-a153-0433982a2283",
            CloudStandType.FIX to "9a714800-b35e-11d4-9170-0424530d2283",
            CloudStandType.TEST to "9a714800-b35e-11d4-9fef-044fb44a2283",
            CloudStandType.PRETEST to "e25d5900-f124-11e0-91cf-006337182283",
        )
    }
}

private const val MOY_TOLSTY_DRUG_SPP_UUID = "a14bfc80-b229-11eb-8693-041e9cea3283"
