/*
 * Holds a sort type plus nullable direction and nulls-first flags, with value equality over all
 * three fields.
 */
package ru.gardetra.sbis.model.generated

/**
 * Режим сортировки.
 */
class SortMode(
    /** Тип сортировки */
    var type: SortType,

    /** флаг направления сортировки: true - по возрастанию, false - по убыванию */
    var isAsc: Boolean?,

    /** режим сортировки по NULLS FIRST */
    var nullsFirst: Boolean?
) {

    /**
     * The no-argument form uses ST_DEFAULT with both flags null.
     */
    constructor() : this(SortType.ST_DEFAULT, null, null)
    
    override fun equals(other: Any?): Boolean {
        if (other !is SortMode) {
            return false
        } else {
            return type == other.type && isAsc == other.isAsc && nullsFirst == other.nullsFirst
        }
    }
    
    /**
     * Null flags contribute 0, and Boolean hashes are never 0, so two modes that differ only in
     * null versus false still hash apart.
     */
    override fun hashCode(): Int {
        var hash = 17
        hash = hash * 31 + type.hashCode()
        hash = hash * 31 + (isAsc?.hashCode() ?: 0)
        hash = hash * 31 + (nullsFirst?.hashCode() ?: 0)
        return hash
    }
    
    override fun toString(): String {
        var string = "SortMode{type=" + type
        string += (",isAsc=" + isAsc)
        string += (",nullsFirst=" + nullsFirst)
        return string + "}"
    }
    
}
