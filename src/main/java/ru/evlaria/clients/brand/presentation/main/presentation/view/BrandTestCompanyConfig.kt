/*
 * Lists pairs of an identifier string and a readable name for each cloud stand and company type,
 * nested the other way from BrandSppUuidConfig: stand first, then company type. Every list is lazy
 * and is built only when the outer map is first read. Each PROD list starts with the same
 * identifier that BrandSppUuidConfig holds for PROD, named as the current brand. The salon and
 * shop TEST lists start with those types' TEST identifiers from that config.
 */
package ru.evlaria.clients.brand.presentation.main.presentation.view

import java.util.HashMap

import ru.obnera.models.model.CloudStandType
import ru.obnera.models.model.CompanyType

internal object BrandTestCompanyConfig {

    /**
     * PRETEST has no entry here, so standToCompanyMap[CloudStandType.PRETEST] gives null. FIX, and
     * TEST for restaurants, give a present but empty list, so callers must handle both the null
     * and the empty case.
     */
    internal val standToCompanyMap : HashMap<CloudStandType, HashMap<CompanyType, List<Pair<String, String>>>> by lazy {
        hashMapOf(
            CloudStandType.PROD to hashMapOf(
                CompanyType.RESTAURANT to restCompanyProd,
                CompanyType.SALON to salonCompanyProd,
                CompanyType.SHOP to shopCompanyProd,
            ),
            CloudStandType.FIX to hashMapOf(
                CompanyType.RESTAURANT to restCompanyFix,
                CompanyType.SALON to salonCompanyFix,
                CompanyType.SHOP to shopCompanyFix,
            ),
            CloudStandType.TEST to hashMapOf(
                CompanyType.RESTAURANT to restCompanyTest,
                CompanyType.SALON to salonCompanyTest,
                CompanyType.SHOP to shopCompanyTest,
            ),
        )
    }

    /** Рестораны */
    private val restCompanyProd: List<Pair<String, String>> by lazy {
        listOf(
            "cff70800-53b2-11ec-a153-0433982a2283" to "Текущий бренд",
            "1a4d4800-ae17-11e3-b269-02b362ec2283" to "Кафе Первое",
            "454311f0-d332-11eb-b318-04234b373283" to "Кафе Второе",
        )
    }
    /**
     * An empty list still counts as an entry in the stand map, unlike a missing stand, which gives
     * null.
     */
    private val restCompanyFix: List<Pair<String, String>> by lazy {
        listOf()
    }
    private val restCompanyTest: List<Pair<String, String>> by lazy {
        listOf()
    }

    /** Салоны красоты */
    private val salonCompanyProd: List<Pair<String, String>> by lazy {
        listOf(
            "cff70800-53b2-11ec-a153-0433982a2283" to "Текущий бренд",
            "54f99650-bc1f-11ed-b1d5-04c0944c2283" to "Салон Пример"
        )
    }
    private val salonCompanyFix: List<Pair<String, String>> by lazy {
        listOf()
    }
    private val salonCompanyTest: List<Pair<String, String>> by lazy {
        listOf(
            "b57e4800-cd2d-11e1-9153-020ad3ab2283" to "Салон Тестовый",
        )
    }

    /** Розничные магазины */
    private val shopCompanyProd: List<Pair<String, String>> by lazy {
        listOf(
            "cff70800-53b2-11ec-a153-0433982a2283" to "Текущий бренд",
            "daaf3330-dc36-11ec-821d-0444c88e3283" to "Магазин Первый"
        )
    }
    private val shopCompanyFix: List<Pair<String, String>> by lazy {
        listOf()
    }
    /**
     * listOf keeps insertion order, so the first pair stays first wherever this list is read.
     */
    private val shopCompanyTest: List<Pair<String, String>> by lazy {
        listOf(
            "9a714800-b35e-11d4-9fef-044fb44a2283" to "Магазин Второй",
            "0371dc80-c0c9-11e3-9105-015594032283" to "Магазин Третий",
            "1b5aca60-4b1f-11ee-a1c2-05071f392283" to "Магазин Четвёртый",
        )
    }
}
