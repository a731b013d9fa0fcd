/*
 * Describes one MuViewModel record as mutable fields that IdentifierProtocol can identify through
 * its UUID. Equality and hashing cover every field, including the search highlight map, but
 * getIdentifier looks only at id. As a result, two records with the same id can still be unequal.
 */
package ru.gardetra.sbis.catalog.mu.crud.generated

import java.util.UUID

import ru.gardetra.sbis.service.IdentifierProtocol

/**
 * Kotlin evaluates default arguments on each call, so every instance built without
 * searchHighlights gets its own empty HashMap. A map that is passed in is stored by reference, so
 * later changes the caller makes to it show up here.
 */
class MuViewModel(id: UUID = UUID(0,0),parent: TupleOfUuid? = null,nodeType: Boolean? = null,code: String = "",searchHighlights: HashMap<MuViewModelSearchFields?, ArrayList<TupleOfInt32Int32?>?> = HashMap(),name: String? = null,shortName: String? = null):IdentifierProtocol<TupleOfUuid>{

    var id: UUID
    var parent: TupleOfUuid? = null
    var nodeType: Boolean? = null
    var code: String
    var searchHighlights: HashMap<MuViewModelSearchFields?, ArrayList<TupleOfInt32Int32?>?>
    var name: String? = null
    var shortName: String? = null

    init {
        this.id = id
        this.parent = parent
        this.nodeType = nodeType
        this.code = code
        this.searchHighlights = searchHighlights
        this.name = name
        this.shortName = shortName
    }

    /**
     * Behaves like the primary constructor with a fresh empty highlight map. None of its
     * parameters have defaults, so every other field must be given.
     */
    constructor(id: UUID,parent: TupleOfUuid?,nodeType: Boolean?,code: String,name: String?,shortName: String?) : this(id, parent, nodeType, code, HashMap(), name, shortName)

    override fun equals(other: Any?): Boolean {
        return other is MuViewModel &&  id == other.id && parent == other.parent && nodeType == other.nodeType && code == other.code && searchHighlights == other.searchHighlights && name == other.name && shortName == other.shortName
    }

    /**
     * Uses the same fields as equals, so equal records hash alike. Each null field adds 0 before
     * the next multiplication by 31.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + id.hashCode()
        result = 31 * result + (parent?.hashCode() ?: 0)
        result = 31 * result + (nodeType?.hashCode() ?: 0)
        result = 31 * result + code.hashCode()
        result = 31 * result + searchHighlights.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (shortName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        var ret = "MuViewModel{"
        ret += "id=" + id
        ret += ",parent=" + parent
        ret += ",nodeType=" + nodeType
        ret += ",code=" + code
        ret += ",searchHighlights=" + searchHighlights
        ret += ",name=" + name
        ret += ",shortName=" + shortName
        ret += "}"
        return ret
    }

    /**
     * Builds a new TupleOfUuid from id on every call, and no other field affects the identifier.
     */
    override fun getIdentifier(): TupleOfUuid  {
        return TupleOfUuid(id)
    }
}
