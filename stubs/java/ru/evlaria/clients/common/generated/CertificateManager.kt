// Stand-in for the native core's certificate service (binding ru.evlaria.clients.common.generated): the user's
// gift certificates are the "certificates" records of NativeCoreData ({"companyInn", "clientId", "salePoint",
// "imageUrl", "balance", "frozen"}); a company's certificates on sale are the "certificate_nomenclatures" records
// ({"companyUuid", "id", "name", "catalogPrice", "hidePrice", "descriptionPlain", "useType", "fontColor", "frontImages"}).
package ru.evlaria.clients.common.generated

import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.int
import ru.gardetra.sbis.stubs.string

/**
 * Сертификаты пользователя.
 */
class CertificateManager private constructor() {

    /** Сертификаты компании с ИНН [companyInn], клиента [clientId] и точки [salePoint]; null - любые. */
    fun list(companyInn: String?, clientId: Int?, salePoint: Int?): List<CertificateRecord> =
        NativeCoreData.table(TABLE).map { it.asJsonObject }.filter { record ->
            (companyInn == null || record.string("companyInn") == companyInn) &&
                (clientId == null || record.int("clientId") == clientId) &&
                (salePoint == null || record.int("salePoint") == salePoint)
        }.map { CertificateRecord(it.string("imageUrl").orEmpty(), it.string("balance") ?: "0", it.flag("frozen")) }

    /** Номенклатуры сертификатов в каталоге компании [companyUuid]. */
    fun nomenclatures(companyUuid: UUID): ArrayList<CertificateNomenclature> =
        NativeCoreData.records(NOMENCLATURE_TABLE).filter { it.string("companyUuid") == companyUuid.toString() }.mapTo(ArrayList()) { record ->
            CertificateNomenclature(
                record.get("id").asLong, companyUuid, record.string("name"), record.string("catalogPrice")?.toBigDecimal(),
                record.flag("hidePrice"), null, record.string("descriptionPlain"), null, CertificateDurationTimeMode.DAY, null, false,
                record.string("useType")?.let(CertificateUseType::valueOf) ?: CertificateUseType.NOMENCLATURE, record.string("fontColor"),
                record.getAsJsonArray("frontImages")?.mapTo(ArrayList()) { CertificateImage(it.asString) } ?: arrayListOf(),
                arrayListOf(), arrayListOf(), null
            )
        }

    companion object {
        private const val TABLE = "certificates"
        private const val NOMENCLATURE_TABLE = "certificate_nomenclatures"
        private val INSTANCE = CertificateManager()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): CertificateManager = INSTANCE
    }
}

/**
 * Сертификат ядра.
 *
 * @property imageUrl изображение.
 * @property balance остаток, десятичной строкой.
 * @property frozen заморожен ли.
 */
class CertificateRecord(val imageUrl: String, val balance: String, val frozen: Boolean)
