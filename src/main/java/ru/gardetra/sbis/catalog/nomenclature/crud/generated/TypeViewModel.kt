/*
 * Holds one record keyed by a UUID, with an optional parent, pk, optional node type flag, optional
 * accounting kind, name, sort order, path list and search highlight ranges grouped by field. Every
 * field is mutable, and equals, hashCode and toString all read all nine, so changing a field after
 * the object is used as a hash key changes its hash. getIdentifier wraps only id in a TupleOfUuid
 * to satisfy IdentifierProtocol.
 */
package ru.gardetra.sbis.catalog.nomenclature.crud.generated

import java.util.UUID

import ru.gardetra.sbis.catalog.generated.AccountingType
import ru.gardetra.sbis.service.IdentifierProtocol

/**
 * Type view model
 * @property id Guid
 * @property parent Parent
 * @property pk PK
 * @property nodeType Node type
 * @property accounting Accounting
 * @property searchHighlights Search highlights
 * @property name Name
 * @property sortOrder Sort order
 * @property path Path
 */
class TypeViewModel(
	public var id: UUID,
	public var parent: TupleOfUuid?,
	public var pk: Long,
	public var nodeType: Boolean?,
	public var accounting: AccountingType?,
	public var searchHighlights: HashMap<TypeViewModelSearchFields, ArrayList<TupleOfInt32Int32>>,
	public var name: String?,
	public var sortOrder: Long,
	public var path: ArrayList<PathModelOfTypeViewModelMapOfStringString>?) : IdentifierProtocol<TupleOfUuid> {

	/**
	 * Nullable fields start as null, pk and sortOrder as 0, and searchHighlights as a new empty
	 * map, so callers can fill fields in afterwards.
	 */
	constructor() : this(UUID(0L, 0L), null, 0L, null, null, HashMap(), null, 0L, null)

	/**
	 * Omits searchHighlights and supplies a new empty HashMap, so each instance gets its own map.
	 */
	constructor(
		id: UUID,
		parent: TupleOfUuid?,
		pk: Long,
		nodeType: Boolean?,
		accounting: AccountingType?,
		name: String?,
		sortOrder: Long,
		path: ArrayList<PathModelOfTypeViewModelMapOfStringString>?) : this(id, parent, pk, nodeType, accounting, HashMap(), name, sortOrder, path)

	override fun equals(other: Any?): Boolean {
		if (other !is TypeViewModel) {
			return false
		}
		// Maps and lists compare by content, so two models that differ only in their highlight
		// ranges are unequal.
		return this.id == other.id &&
			this.parent == other.parent &&
			this.pk == other.pk &&
			this.nodeType == other.nodeType &&
			this.accounting == other.accounting &&
			this.searchHighlights == other.searchHighlights &&
			this.name == other.name &&
			this.sortOrder == other.sortOrder &&
			this.path == other.path
	}

	override fun hashCode(): Int {
		// Combines the same fields as equals using the 17/31 scheme, with null fields adding 0, so
		// equal objects get equal hashes.
		var __result = 17
		__result = 31 * __result + this.id.hashCode()
		__result = 31 * __result + (this.parent?.hashCode() ?: 0)
		__result = 31 * __result + this.pk.hashCode()
		__result = 31 * __result + (this.nodeType?.hashCode() ?: 0)
		__result = 31 * __result + (this.accounting?.hashCode() ?: 0)
		__result = 31 * __result + this.searchHighlights.hashCode()
		__result = 31 * __result + (this.name?.hashCode() ?: 0)
		__result = 31 * __result + this.sortOrder.hashCode()
		__result = 31 * __result + (this.path?.hashCode() ?: 0)
		return __result
	}

	override fun toString(): String {
		var __result: String = "TypeViewModel{"
		__result += "id=${this.id}"
		__result += ",parent=${this.parent}"
		__result += ",pk=${this.pk}"
		__result += ",nodeType=${this.nodeType}"
		__result += ",accounting=${this.accounting}"
		__result += ",searchHighlights=${this.searchHighlights}"
		__result += ",name=${this.name}"
		__result += ",sortOrder=${this.sortOrder}"
		__result += ",path=${this.path}"
		__result += "}"
		return __result
	}

	/**
	 * A new tuple is built on each call, and parent and pk play no part in the identity.
	 */
	override fun getIdentifier(): TupleOfUuid {
		return TupleOfUuid(this.id)
	}
}
