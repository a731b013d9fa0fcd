/*
 * Holds the filter settings as a mutable value object that is compared, hashed and printed over
 * all six fields.
 */
package ru.gardetra.sbis.catalog.warehouse.crud.generated

import java.util.UUID

/**
 *  struct WarehouseFilter {
 *  String search;
 *  Array<String> scopesAreas;
 *  Array<i64> organizations;
 *  bool toSideSortLast;
 *  bool withOnlyUsed;
 *  Uuid folder;
 *
 *  };
 */
class WarehouseFilter(
    var `search`: String?,
    var `scopesAreas`: ArrayList<String>?,
    var `organizations`: ArrayList<Long>?,
    var `toSideSortLast`: Boolean,
    var `withOnlyUsed`: Boolean,
    var `folder`: UUID?
)  {

    /**
     * Builds an empty filter, with every nullable field null and both flags false.
     */
    constructor() : this(null, null, null, false, false, null)

    override fun equals(other: Any?):Boolean {
        if (other !is WarehouseFilter) return false
        // Lists are compared element by element in order, so filters that hold the same
        // organizations in a different order are unequal.
        return this.search == other.search
               && this.scopesAreas == other.scopesAreas
               && this.organizations == other.organizations
               && this.toSideSortLast == other.toSideSortLast
               && this.withOnlyUsed == other.withOnlyUsed
               && this.folder == other.folder
    }

    override fun hashCode():Int {
        // Null fields add 0 through Kotlin's nullable hashCode. Every field is a var, so changing
        // one after the filter is used as a set element or map key changes its hash.
        var result = 17
        result = 31 * result + this.search.hashCode()
        result = 31 * result + this.scopesAreas.hashCode()
        result = 31 * result + this.organizations.hashCode()
        result = 31 * result + this.toSideSortLast.hashCode()
        result = 31 * result + this.withOnlyUsed.hashCode()
        result = 31 * result + this.folder.hashCode()
        return result
    }

    override fun toString():String {
        val sb = StringBuilder()
        sb.append("WarehouseFilter")
        // An empty filter prints as
        // WarehouseFilter{search=null,scopesAreas=null,organizations=null,toSideSortLast=false,withOnlyUsed=false,folder=null}.
        sb.append("{search=").append(this.search)
        sb.append(",scopesAreas=").append(this.scopesAreas)
        sb.append(",organizations=").append(this.organizations)
        sb.append(",toSideSortLast=").append(this.toSideSortLast)
        sb.append(",withOnlyUsed=").append(this.withOnlyUsed)
        sb.append(",folder=").append(this.folder)
        sb.append("}")
        return sb.toString()
    }

}
