/*
 * Keeps an optional search text and an optional folder UUID as a mutable value, with equality,
 * hash and toString derived from the two fields.
 */
package ru.gardetra.sbis.catalog.nomenclature.crud.generated

import java.util.UUID

class CategoryFilter(search: String? = null, folder: UUID? = null){

    var search: String? = null
    var folder: UUID? = null

    init {
        this.search = search
        this.folder = folder
    }

    override fun equals(other: Any?): Boolean {
        return other is CategoryFilter &&  search == other.search && folder == other.folder
    }

    /**
     * Any change to search or folder changes this value, so a filter used as a hash key must not
     * be modified. When both are null the hash is 16337 (527 times 31).
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + (search?.hashCode() ?: 0)
        result = 31 * result + (folder?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        var ret = "CategoryFilter{"
        ret += "search=" + search
        ret += ",folder=" + folder
        ret += "}"
        return ret
    }}
