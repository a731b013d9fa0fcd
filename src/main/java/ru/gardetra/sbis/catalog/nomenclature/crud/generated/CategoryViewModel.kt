/*
 * Describes one CategoryViewModel record as mutable fields and exposes its UUID to
 * IdentifierProtocol. equals and hashCode compare all seven fields, including both Long fields and
 * the search highlight map, while getIdentifier uses id alone. For that reason, records sharing an
 * id are not necessarily equal.
 */
package ru.gardetra.sbis.catalog.nomenclature.crud.generated

import java.util.UUID

import ru.gardetra.sbis.service.IdentifierProtocol

/**
 * Default arguments are evaluated per call, so an omitted searchHighlights gives each instance a
 * separate empty map. A map supplied by the caller is kept by reference rather than copied.
 */
class CategoryViewModel(id: UUID = UUID(0,0),parent: TupleOfUuid? = null,pk: /*long*/Long = 0L,nodeType: Boolean? = null,searchHighlights: HashMap<CategoryViewModelSearchFields?, ArrayList<TupleOfInt32Int32?>?> = HashMap(),name: String? = null,sortOrder: /*long*/Long = 0L):IdentifierProtocol<TupleOfUuid>{

    var id: UUID
    var parent: TupleOfUuid? = null
    var pk: /*long*/Long = 0L
    var nodeType: Boolean? = null
    var searchHighlights: HashMap<CategoryViewModelSearchFields?, ArrayList<TupleOfInt32Int32?>?>
    var name: String? = null
    var sortOrder: /*long*/Long = 0L

    init {
        this.id = id
        this.parent = parent
        this.pk = pk
        this.nodeType = nodeType
        this.searchHighlights = searchHighlights
        this.name = name
        this.sortOrder = sortOrder
    }

    /**
     * Same as the primary constructor with an empty highlight map. All remaining fields are
     * required here because no defaults are declared.
     */
    constructor(id: UUID,parent: TupleOfUuid?,pk: Long,nodeType: Boolean?,name: String?,sortOrder: Long) : this(id, parent, pk, nodeType, HashMap(), name, sortOrder)

    override fun equals(other: Any?): Boolean {
        return other is CategoryViewModel &&  id == other.id && parent == other.parent && pk == other.pk && nodeType == other.nodeType && searchHighlights == other.searchHighlights && name == other.name && sortOrder == other.sortOrder
    }

    /**
     * Long.hashCode folds the high and low 32 bits together, so pk = 5 contributes 5. Null
     * nullable fields contribute 0, and the field order must follow equals.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + id.hashCode()
        result = 31 * result + (parent?.hashCode() ?: 0)
        result = 31 * result + pk.hashCode()
        result = 31 * result + (nodeType?.hashCode() ?: 0)
        result = 31 * result + searchHighlights.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + sortOrder.hashCode()
        return result
    }

    override fun toString(): String {
        var ret = "CategoryViewModel{"
        ret += "id=" + id
        ret += ",parent=" + parent
        ret += ",pk=" + pk
        ret += ",nodeType=" + nodeType
        ret += ",searchHighlights=" + searchHighlights
        ret += ",name=" + name
        ret += ",sortOrder=" + sortOrder
        ret += "}"
        return ret
    }

    /**
     * Returns a freshly built TupleOfUuid around id each time, ignoring every other field.
     */
    override fun getIdentifier(): TupleOfUuid  {
        return TupleOfUuid(id)
    }
}
