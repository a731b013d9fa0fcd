/*
 * Holds mutable criteria for nomenclature lists: scope areas, search text, warehouse,
 * organizations and two calculation flags. It supplies field-by-field equality, a hash consistent
 * with it and a readable text form.
 */
package ru.gardetra.sbis.catalog.nomenclature.crud.generated

class NomenclatureFilter(
  var scopesAreas: ArrayList<String>?,
  var search: String?,
  var warehouse: Long?,
  var organizations: ArrayList<Long>?,
  var calcBalance: Boolean,
  var calcHasChilds: Boolean
) {
  /**
   * The no-arg form leaves both lists, the text and the warehouse null, and sets both flags to
   * false.
   */
  constructor() : this(null, null, null, null, false, false)

  override fun equals(other: Any?): Boolean {
    if (other !is NomenclatureFilter) {
      return false
    }
    // The lists compare with ArrayList equality, element by element in order, so the same
    // organizations listed in another order make two filters unequal.
    return this@NomenclatureFilter.scopesAreas == other.scopesAreas &&
        this@NomenclatureFilter.search == other.search &&
        this@NomenclatureFilter.warehouse == other.warehouse &&
        this@NomenclatureFilter.organizations == other.organizations &&
        this@NomenclatureFilter.calcBalance == other.calcBalance &&
        this@NomenclatureFilter.calcHasChilds == other.calcHasChilds
  }

  /**
   * This folds the same six fields as equals into hash*31 + part, starting from 17 and using 0 for
   * null. With every field null or false, the value passes Int.MAX_VALUE at the fifth step and
   * wraps, as Int multiplication does.
   */
  override fun hashCode(): Int {
    var _hash = 17
    _hash = _hash * 31 + (if(scopesAreas != null) scopesAreas.hashCode() else 0)
    _hash = _hash * 31 + (if(search != null) search.hashCode() else 0)
    _hash = _hash * 31 + (if(warehouse != null) warehouse.hashCode() else 0)
    _hash = _hash * 31 + (if(organizations != null) organizations.hashCode() else 0)
    _hash = _hash * 31 + calcBalance.hashCode()
    _hash = _hash * 31 + calcHasChilds.hashCode()
    return _hash
  }

  /**
   * Nulls print as the word null, so NomenclatureFilter() gives
   * NomenclatureFilter{scopesAreas=null,search=null,warehouse=null,organizations=null,calcBalance=false,calcHasChilds=false}.
   */
  override fun toString(): String {
    var _result = "NomenclatureFilter{"
    _result +=  "scopesAreas=" + scopesAreas
    _result +=  ",search=" + search
    _result +=  ",warehouse=" + warehouse
    _result +=  ",organizations=" + organizations
    _result +=  ",calcBalance=" + calcBalance
    _result +=  ",calcHasChilds=" + calcHasChilds
    _result +=  "}"
    return _result
  }
}
