/*
 * Carries one result of a carousel query: an optional anchor id, the list of PurchaseCarouselModel
 * entries, a flag saying whether more data exists, and a hash of the applied filter. The manager's
 * list and readAsync return this type. The no-argument constructor produces a null anchor, an
 * empty list, haveMore true and filterHash 0. equals, hashCode and toString cover all four fields.
 */
package ru.evlaria.clients.common.generated

import java.util.ArrayList
import java.util.UUID

class PurchaseCarouselResult(anchor: UUID?,
                             result: ArrayList<PurchaseCarouselModel>,
                             haveMore: Boolean,
                             filterHash: Long) {
    /**
     * Nullable; a null anchor matches only another null in equals and adds 0 to the hash.
     */
    private var anchor: UUID?

    /**
     * Результат
     */
    private var result: ArrayList<PurchaseCarouselModel>

    /**
     * true - если есть ещё данные
     */
    private var haveMore: Boolean

    /**
     * Hash того, что отфильтровали
     */
    private var filterHash: Long
    fun getAnchor(): UUID? {
        return anchor
    }

    fun setAnchor(anchor: UUID?) {
        this.anchor = anchor
    }

    /**
     * Returns the stored list itself, so changing it changes this result's equality and hash.
     */
    fun getResult(): ArrayList<PurchaseCarouselModel> {
        return result
    }

    fun setResult(result: ArrayList<PurchaseCarouselModel>) {
        this.result = result
    }

    fun getHaveMore(): Boolean {
        return haveMore
    }

    fun setHaveMore(haveMore: Boolean) {
        this.haveMore = haveMore
    }

    fun getFilterHash(): Long {
        return filterHash
    }

    fun setFilterHash(filterHash: Long) {
        this.filterHash = filterHash
    }

    /**
     * Starts with an empty list but haveMore set to true, so a default result reports that further
     * data may exist.
     */
    constructor() : this(null, ArrayList<PurchaseCarouselModel>(), true, 0L) {}

    override fun equals(other: Any?): Boolean {
        if (other is PurchaseCarouselResult) {
            val o: PurchaseCarouselResult = other
            return anchor == o.anchor
                    && result == o.result
                    && haveMore == o.haveMore
                    && filterHash == o.filterHash
        }
        return false
    }

    /**
     * Default instance worked through: null anchor gives 31*17+0 = 527; an empty ArrayList hashes
     * to 1, giving 527*31+1 = 16338; true hashes to 1231, giving 16338*31+1231 = 507709;
     * filterHash 0 hashes to 0, giving 507709*31 = 15738979.
     */
    override fun hashCode(): Int {
        var __result = 17
        __result = 31 * __result + (anchor?.hashCode() ?: 0)
        __result = 31 * __result + result.hashCode()
        __result = 31 * __result + haveMore.hashCode()
        __result = 31 * __result + filterHash.hashCode()
        return __result
    }

    override fun toString(): String {
        val __sb = StringBuilder()
        __sb.append("PurchaseCarouselResult{")
        __sb.append("anchor=").append(anchor)
        __sb.append(",result=").append(result)
        __sb.append(",haveMore=").append(haveMore)
        __sb.append(",filterHash=").append(filterHash)
        __sb.append("}")
        return __sb.toString()
    }

    init {
        this.anchor = anchor
        this.result = result
        this.haveMore = haveMore
        this.filterHash = filterHash
    }
}
