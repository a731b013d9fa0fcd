/*
 * Holds the mutable criteria of a company search over a map area and gives them value semantics:
 * two filters are equal, hash alike and print alike when all nine fields match. The no-argument
 * constructor supplies a neutral starting filter that callers then fill in through the public
 * properties.
 */
package ru.evlaria.clients.common.generated

import java.util.ArrayList
import java.util.UUID

class CompanyOnMapFilter(
  var corners: MapRectangle,
  var zoom: Byte,
  var companyUuid: UUID?,
  var networkId: Int?,
  var searchText: String,
  var characteristics: ArrayList<CompanyCharacteristic>,
  var categories: ArrayList<Int>,
  var courseFilter: CourseMapFilter?,
  var sortingType: CompanySortingType
) {
  /**
   * Defaults are an empty MapRectangle, zoom 0, no company or network restriction, empty search
   * text and lists, no course filter, and POPULAR sorting.
   */
  @Suppress("ConvertSecondaryConstructorToPrimary")
  constructor() : this(
    MapRectangle(),
    0,
    null,
    null,
    "",
    ArrayList(),
    ArrayList(),
    null,
    CompanySortingType.POPULAR
  )

  override fun equals(other: Any?): Boolean {
    if (other !is CompanyOnMapFilter) return false
    // Lists compare element by element in order, so categories [1, 2] and [2, 1] make two filters
    // unequal.
    return corners == other.corners && zoom == other.zoom && companyUuid == other.companyUuid
        && networkId == other.networkId && searchText == other.searchText
        && characteristics == other.characteristics && categories == other.categories
        && courseFilter == other.courseFilter && sortingType == other.sortingType
  }

  override fun hashCode(): Int {
    // The hash is computed from the current field values, so mutating a filter while it is a hash
    // key changes its bucket; null fields add 0, and Int arithmetic wraps on overflow.
    var result = 17
    result = 31 * result + corners.hashCode()
    // Byte zoom is widened to Int with its sign, so a zoom of -1 adds -1, not 255.
    result = 31 * result + zoom
    result = 31 * result + (companyUuid?.hashCode() ?: 0)
    result = 31 * result + (networkId?.hashCode() ?: 0)
    result = 31 * result + searchText.hashCode()
    result = 31 * result + characteristics.hashCode()
    result = 31 * result + categories.hashCode()
    result = 31 * result + (courseFilter?.hashCode() ?: 0)
    result = 31 * result + sortingType.hashCode()
    return result
  }

  override fun toString(): String {
    var result = "CompanyOnMapFilter{"
    result += "corners=" + corners
    result += ",zoom=" + zoom
    result += ",companyUuid=" + companyUuid
    result += ",networkId=" + networkId
    result += ",searchText=" + searchText
    result += ",characteristics=" + characteristics
    result += ",categories=" + categories
    result += ",courseFilter=" + courseFilter
    result += ",sortingType=" + sortingType
    return "$result}"
  }
}
