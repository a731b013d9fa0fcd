/*
 * Describes one warehouse entry in a hierarchy, with its parent link, highlight ranges for each
 * search field and an optional path, and exposes its id as an identifier. Equality, hashing and
 * text output cover every field, while the identifier covers only id, so two unequal models can
 * report equal identifiers.
 */
package ru.gardetra.sbis.catalog.warehouse.crud.generated

import java.util.UUID

import ru.gardetra.sbis.service.IdentifierProtocol

/**
 *  struct WarehouseViewModel {
 *  Uuid id;
 *  Uuid parent;
 *  i64 pk;
 *  Optional<bool> nodeType;
 *  WarehouseViewModelMap<WarehouseViewModelSearchFields,Array<TupleOfInt32Int32>> searchHighlights;
 *  String name;
 *  Optional<bool> isInUse;
 *  i64 sortOrder;
 *  Optional<Array<PathModelOf<WarehouseViewModelMap<String,String>>>> path;
 *
 *  conformance: IdentifierProtocol<TupleOfUuid>
 *  };
 */
class WarehouseViewModel(
    var `id`: UUID,
    var `parent`: TupleOfUuid?,
    var `pk`: Long,
    var `nodeType`: Boolean?,
    var `searchHighlights`: HashMap<WarehouseViewModelSearchFields,ArrayList<TupleOfInt32Int32>>,
    var `name`: String?,
    var `isInUse`: Boolean?,
    var `sortOrder`: Long,
    var `path`: ArrayList<PathModelOfWarehouseViewModelMapOfStringString>?
) : IdentifierProtocol<TupleOfUuid> {

    /**
     * Produces a placeholder with zero numbers, null optionals and a fresh empty highlight map, so
     * searchHighlights is never null.
     */
    constructor() : this(UUID(0L, 0L), null, 0L, null, HashMap<WarehouseViewModelSearchFields, ArrayList<TupleOfInt32Int32>>(), null, null, 0L, null)

    /**
     * Leaves out searchHighlights and passes a new empty HashMap instead, so callers without
     * highlights still get a non-null map of their own.
     */
    constructor(
        id: UUID,
        parent: TupleOfUuid?,
        pk: Long,
        nodeType: Boolean?,
        name: String?,
        isInUse: Boolean?,
        sortOrder: Long,
        path: ArrayList<PathModelOfWarehouseViewModelMapOfStringString>?
    ) : this(id, parent, pk, nodeType, HashMap<WarehouseViewModelSearchFields, ArrayList<TupleOfInt32Int32>>(), name, isInUse, sortOrder, path)

    override fun equals(other: Any?):Boolean {
        if (other !is WarehouseViewModel) return false
        // searchHighlights is compared too, so two models with the same data but different
        // highlight ranges are unequal.
        return this.id == other.id
               && this.parent == other.parent
               && this.pk == other.pk
               && this.nodeType == other.nodeType
               && this.searchHighlights == other.searchHighlights
               && this.name == other.name
               && this.isInUse == other.isInUse
               && this.sortOrder == other.sortOrder
               && this.path == other.path
    }

    override fun getIdentifier(): TupleOfUuid {
        // Builds a new TupleOfUuid from id on each call rather than keeping a single instance.
        return TupleOfUuid(this.id)
    }


    override fun hashCode():Int {
        var result = 17
        result = 31 * result + this.id.hashCode()
        // parent, nodeType, name, isInUse and path may be null and then add 0. pk and sortOrder
        // hash through Long.hashCode, so pk = 1 contributes 1.
        result = 31 * result + this.parent.hashCode()
        result = 31 * result + this.pk.hashCode()
        result = 31 * result + this.nodeType.hashCode()
        result = 31 * result + this.searchHighlights.hashCode()
        result = 31 * result + this.name.hashCode()
        result = 31 * result + this.isInUse.hashCode()
        result = 31 * result + this.sortOrder.hashCode()
        result = 31 * result + this.path.hashCode()
        return result
    }

    override fun toString():String {
        val sb = StringBuilder()
        sb.append("WarehouseViewModel")
        sb.append("{id=").append(this.id)
        // Nested values such as parent, searchHighlights and path print through their own
        // toString.
        sb.append(",parent=").append(this.parent)
        sb.append(",pk=").append(this.pk)
        sb.append(",nodeType=").append(this.nodeType)
        sb.append(",searchHighlights=").append(this.searchHighlights)
        sb.append(",name=").append(this.name)
        sb.append(",isInUse=").append(this.isInUse)
        sb.append(",sortOrder=").append(this.sortOrder)
        sb.append(",path=").append(this.path)
        sb.append("}")
        return sb.toString()
    }

}
