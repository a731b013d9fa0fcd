/*
 * Mutable holder for one content element: identifiers, a nomenclature reference, quantities, cost,
 * pack data, order number and local status, where every field is a var and all but id and
 * originalId are nullable. equals, hashCode and toString are written by hand and each covers all
 * nineteen fields in the same order. A new field has to be added to all three, or objects that are
 * equal may hash differently or print incompletely. Because the fields are mutable, changing one
 * after the object has been placed in a hash-based set or map changes its hash and breaks lookup.
 */
package ru.gardetra.sbis.catalog.contents.generated

import java.util.UUID

import ru.gardetra.sbis.catalog.generated.PacksModel
import ru.gardetra.sbis.model.generated.LocalStatus

class ContentElementModel(
    var id: UUID,
    var originalId: Long,
    var type: ModifierType?,
    var contentId: Long?,
    var nomenclatureId: Long?,
    var nomenclatureName: String?,
    var nomenclatureDeleted: Boolean?,
    var parentId: Long?,
    var altUnit: String?,
    var altQty: Double?,
    var cost: Double?,
    var netQty: Double?,
    var qty: Double?,
    var paramsStr: String?,
    var note: String?,
    var required: Boolean?,
    var eiu: PacksModel?,
    var ordinalNumber: Long?,
    var localStatus: LocalStatus?
) {
    /**
     * Sets id to UUID(0, 0), originalId to 0 and every other field to null, so two instances built
     * this way compare equal and have the same hash.
     */
    constructor() : this(
        UUID(0, 0),
        0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null
    )

    /**
     * Equality is based on values, not identity. Nullable fields match when both are null, and an
     * `is` check accepts subclasses of ContentElementModel.
     */
    override fun equals(other: Any?): Boolean {
        return other is ContentElementModel
                && id == other.id
                && originalId == other.originalId
                && type == other.type
                && contentId == other.contentId
                && nomenclatureId == other.nomenclatureId
                && nomenclatureName == other.nomenclatureName
                && nomenclatureDeleted == other.nomenclatureDeleted
                && parentId == other.parentId
                && altUnit == other.altUnit
                && altQty == other.altQty
                && cost == other.cost
                && netQty == other.netQty
                && qty == other.qty
                && paramsStr == other.paramsStr
                && note == other.note
                && required == other.required
                && eiu == other.eiu
                && ordinalNumber == other.ordinalNumber
                && localStatus == other.localStatus
    }

    /**
     * This is the usual 17/31 fold, and a null field adds 0. For example, after id the result is
     * 17 * 31 + id.hashCode() = 527 + id.hashCode(), and each later field multiplies by 31 first.
     * Int overflow wraps silently, which still gives a valid hash.
     */
    override fun hashCode(): Int {
        var result = 17
        result = result * 31 + id.hashCode()
        result = result * 31 + originalId.hashCode()
        result = result * 31 + (type?.hashCode() ?: 0)
        result = result * 31 + (contentId?.hashCode() ?: 0)
        result = result * 31 + (nomenclatureId?.hashCode() ?: 0)
        result = result * 31 + (nomenclatureName?.hashCode() ?: 0)
        result = result * 31 + (nomenclatureDeleted?.hashCode() ?: 0)
        result = result * 31 + (parentId?.hashCode() ?: 0)
        result = result * 31 + (altUnit?.hashCode() ?: 0)
        result = result * 31 + (altQty?.hashCode() ?: 0)
        result = result * 31 + (cost?.hashCode() ?: 0)
        result = result * 31 + (netQty?.hashCode() ?: 0)
        result = result * 31 + (qty?.hashCode() ?: 0)
        result = result * 31 + (paramsStr?.hashCode() ?: 0)
        result = result * 31 + (note?.hashCode() ?: 0)
        result = result * 31 + (required?.hashCode() ?: 0)
        result = result * 31 + (eiu?.hashCode() ?: 0)
        result = result * 31 + (ordinalNumber?.hashCode() ?: 0)
        result = result * 31 + (localStatus?.hashCode() ?: 0)
        return result
    }

    /**
     * Produces "ContentElementModel{id=…,originalId=…,…}" with comma separators and no spaces, and
     * null fields print as "null".
     */
    override fun toString(): String {
        var result = ""
        result += "ContentElementModel{"
        result += "id=$id"
        result += ",originalId=$originalId"
        result += ",type=$type"
        result += ",contentId=$contentId"
        result += ",nomenclatureId=$nomenclatureId"
        result += ",nomenclatureName=$nomenclatureName"
        result += ",nomenclatureDeleted=$nomenclatureDeleted"
        result += ",parentId=$parentId"
        result += ",altUnit=$altUnit"
        result += ",altQty=$altQty"
        result += ",cost=$cost"
        result += ",netQty=$netQty"
        result += ",qty=$qty"
        result += ",paramsStr=$paramsStr"
        result += ",note=$note"
        result += ",required=$required"
        result += ",eiu=$eiu"
        result += ",ordinalNumber=$ordinalNumber"
        result += ",localStatus=$localStatus"
        result += "}"
        return result
    }
}
