/*
 * Holds the optional search text and folder that filter type lists, with equality, hash and text
 * form over both fields.
 */
package ru.gardetra.sbis.catalog.nomenclature.crud.generated

import java.util.UUID

class TypeFilter(
  var search: String?,
  var folder: UUID?
) {
  constructor() : this(null, null)

  override fun equals(other: Any?): Boolean {
    if (other !is TypeFilter) {
      return false
    }
    return this@TypeFilter.search == other.search &&
        this@TypeFilter.folder == other.folder
  }

  /**
   * For example, TypeFilter() hashes to (17*31 + 0)*31 + 0 = 16337, since both fields are null.
   */
  override fun hashCode(): Int {
    var _hash = 17
    _hash = _hash * 31 + (if(search != null) search.hashCode() else 0)
    _hash = _hash * 31 + (if(folder != null) folder.hashCode() else 0)
    return _hash
  }

  /**
   * The no-arg form prints as TypeFilter{search=null,folder=null}.
   */
  override fun toString(): String {
    var _result = "TypeFilter{"
    _result +=  "search=" + search
    _result +=  ",folder=" + folder
    _result +=  "}"
    return _result
  }
}
