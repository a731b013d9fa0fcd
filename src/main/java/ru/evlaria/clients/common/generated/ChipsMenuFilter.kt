/*
 * Mutable filter that describes which menu chips to request for a company and price type,
 * optionally narrowed by order flow, queue, parent, pattern or folder-list filter. equals and
 * hashCode both cover all seven fields, so two filters with the same content are interchangeable.
 * If an instance is stored in a hash-based set or map, none of its var fields may change, or it
 * can no longer be found.
 */
package ru.evlaria.clients.common.generated

import java.util.UUID

class ChipsMenuFilter(
    var companyUuid: UUID,
    var priceType: MenuListPriceType,
    var flowType: OrderFlowType?,
    var queueId: Int?,
    var byParent: ChipsMenuFilterByParent?,
    var byPattern: ChipsMenuFilterByPattern?,
    var listFilter: ChipsMenuFolderListFilter?
) {
    
    /**
     * The two-argument constructor leaves all five optional narrowing fields null.
     */
    constructor(companyUuid: UUID, priceType: MenuListPriceType) : this(companyUuid, priceType, null, null, null, null, null)
    
    override fun equals(other: Any?): Boolean {
        if (other !is ChipsMenuFilter) {
            return false
        }
        return this.companyUuid == other.companyUuid
        && this.priceType == other.priceType
        && this.flowType == other.flowType
        && this.queueId == other.queueId
        && this.byParent == other.byParent
        && this.byPattern == other.byPattern
        && this.listFilter == other.listFilter
    }
    
    override fun hashCode(): Int {
        // The hash folds each field in declaration order as hash*31+fieldHash, and a null field
        // adds 0; Int overflow wraps silently. Example: with only the two required fields set, the
        // result is ((527*31+u)*31+p) multiplied by 31 five more times, where u and p are their
        // hashes.
        var hash = 527
        hash=hash*31+companyUuid.hashCode()
        hash=hash*31+priceType.hashCode()
        hash=hash*31+(flowType?.hashCode() ?: 0)
        hash=hash*31+(queueId?.hashCode() ?: 0)
        hash=hash*31+(byParent?.hashCode() ?: 0)
        hash=hash*31+(byPattern?.hashCode() ?: 0)
        hash=hash*31+(listFilter?.hashCode() ?: 0)
        return hash
    }
    
    override fun toString(): String {
        var out = "ChipsMenuFilter{"
        out+="companyUuid=${companyUuid}"
        out+=",priceType=${priceType}"
        out+=",flowType=${flowType}"
        out+=",queueId=${queueId}"
        out+=",byParent=${byParent}"
        out+=",byPattern=${byPattern}"
        out+=",listFilter=${listFilter}"
        out+="}"
        return out
    }
}
