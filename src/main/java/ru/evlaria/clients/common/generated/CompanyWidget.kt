/*
 * Describes one widget of a company page: its type, optional heading and background color, and the
 * settings of its blocks, with value-based equality, hashing and printing over those four fields.
 */
package ru.evlaria.clients.common.generated

import java.util.ArrayList

class CompanyWidget(
  var widgetType: CompanyWidgetType,
  var heading: String?,
  var backgroundColor: String?,
  var blockSettings: ArrayList<CompanyBlockSettings>
) {
  /**
   * An empty widget has the ABOUT type, no heading or color, and no blocks.
   */
  @Suppress("ConvertSecondaryConstructorToPrimary")
  constructor() : this(
    CompanyWidgetType.ABOUT,
    null,
    null,
    ArrayList()
  )

  override fun equals(other: Any?): Boolean {
    if (other !is CompanyWidget) return false
    return widgetType == other.widgetType && heading == other.heading
        && backgroundColor == other.backgroundColor && blockSettings == other.blockSettings
  }

  /**
   * The hash uses the same four fields as equals, with null strings counting as 0, so equal
   * widgets always hash alike.
   */
  override fun hashCode(): Int {
    var result = 17
    result = 31 * result + widgetType.hashCode()
    result = 31 * result + (heading?.hashCode() ?: 0)
    result = 31 * result + (backgroundColor?.hashCode() ?: 0)
    result = 31 * result + blockSettings.hashCode()
    return result
  }

  override fun toString(): String {
    var result = "CompanyWidget{"
    result += "widgetType=" + widgetType
    result += ",heading=" + heading
    result += ",backgroundColor=" + backgroundColor
    result += ",blockSettings=" + blockSettings
    return "$result}"
  }
}
