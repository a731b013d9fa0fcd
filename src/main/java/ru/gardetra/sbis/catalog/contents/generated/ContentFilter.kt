/*
 * Mutable set of query criteria for contents: a base filter, a list of nomenclature ids, a content
 * type, an optional date, an organisation id and a hierarchy flag. The primary constructor stores
 * its arguments as properties, and the list is kept by reference, so later changes to the caller's
 * list appear in the filter.
 */
package ru.gardetra.sbis.catalog.contents.generated

import java.util.Date

import ru.gardetra.sbis.model.generated.BaseFilter

class ContentFilter(
    base: BaseFilter,
    byNomenclatureIds: ArrayList<Long>,
    byType: ContentType,
    byDate: Date?,
    byOrgId: Long,
    withHierarchy: Boolean
) {
    var base: BaseFilter = base
    var byNomenclatureIds: ArrayList<Long> = byNomenclatureIds
    var byType: ContentType = byType
    var byDate: Date? = byDate
    var byOrgId: Long = byOrgId
    var withHierarchy: Boolean = withHierarchy
    /**
     * Default criteria are an empty id list, ContentType.CONTENT_TYPE_MAX, no date, an
     * organisation id of 0 and no hierarchy.
     */
    constructor() : this(BaseFilter(), ArrayList(), ContentType.CONTENT_TYPE_MAX, null, 0, false)

    /**
     * Unlike ContentElementModel, this class does not override equals or hashCode, so two filters
     * compare equal only when they are the same instance.
     */
    override fun toString(): String {
        var result = ""
        result += "ContentFilter{"
        result += "base=$base"
        result += ",byNomenclatureIds=$byNomenclatureIds"
        result += ",byType=$byType"
        result += ",byDate=$byDate"
        result += ",byOrgId=$byOrgId"
        result += ",withHierarchy=$withHierarchy"
        result += "}"
        return result
    }
}
