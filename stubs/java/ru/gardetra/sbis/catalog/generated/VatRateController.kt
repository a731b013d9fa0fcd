// Stand-in for the native core's JNI service VatRateController (catalog bindings): the VAT rates come
// from the records table "catalog_vat_rates" ({"index": …, "name": …, "default": true|false}) of
// NativeCoreData; the default rate is the one marked "default", else the first.
package ru.gardetra.sbis.catalog.generated

import ru.gardetra.sbis.stubs.NativeCoreData

/** Служба ставок НДС. */
abstract class VatRateController {

    /** Доступные ставки НДС. */
    abstract val availableList: VatRateList

    /** Ставка НДС по умолчанию. */
    abstract val default: VatRateDesc

    private object Records : VatRateController() {

        override val availableList: VatRateList
            get() = VatRateList(ArrayList(records().map { it.second }))

        override val default: VatRateDesc
            get() {
                val rates = records()
                return (rates.firstOrNull { it.first } ?: rates.firstOrNull())?.second
                    ?: throw IllegalStateException("Нет ставок НДС")
            }

        /** Ставки с признаком «по умолчанию». */
        private fun records(): List<Pair<Boolean, VatRateDesc>> =
            NativeCoreData.table("catalog_vat_rates").map { element ->
                val record = element.asJsonObject
                val name = record.get("name")?.takeUnless { it.isJsonNull }?.asString
                val isDefault = record.get("default")?.takeUnless { it.isJsonNull }?.asBoolean == true
                isDefault to VatRateDesc(record.get("index").asInt, name)
            }
    }

    companion object {

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): VatRateController = Records
    }
}
