/*
 * Carries a course's details and can be rebuilt from an Android Parcel. The Parcel constructor
 * reads every field in declaration order and then fills groups, and the Parceler companion is the
 * Creator that routes unparcelling there. The four-argument constructor builds a minimal course
 * from its identity fields alone. No equals or hashCode is overridden, so instances compare by
 * reference.
 */
package ru.evlaria.clients.common.generated

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import java.util.ArrayList
import java.util.UUID

import kotlinx.parcelize.Parcelize

@Parcelize
class CourseDetails(
  var id: UUID,
  var title: String,
  var sourceType: Int,
  var clientId: Int,
  var nomenclatureId: Int?,
  var price: BigDecimal,
  var registrationInfo: CourseRegistrationInfo,
  var accountingMode: CourseAccountingMode,
  var contactPhone: String?,
  var paymentRequired: Boolean,
  var byInvite: Boolean,
  var canGoToStudentCard: Boolean,
  var inPersonalAccount: Boolean,
  var style: CourseDetailsStyle,
  var groups: ArrayList<StudyGroupDetails>
) : Parcelable {
  /**
   * Defaults are no nomenclature, price 0, default registration info and style, PERSONAL
   * accounting, no phone, all four flags false, and no groups.
   */
  constructor(
    id: UUID,
    title: String,
    sourceType: Int,
    clientId: Int
  ) : this(
    id,
    title,
    sourceType,
    clientId,
    null,
    BigDecimal(0),
    CourseRegistrationInfo(),
    CourseAccountingMode.PERSONAL,
    null,
    false,
    false,
    false,
    false,
    CourseDetailsStyle(),
    ArrayList()
  )

  // Nullable values are preceded by a presence byte; the enum is read by ordinal.
  constructor(parcel: Parcel) : this(
    UUID.fromString(parcel.readString()),
    parcel.readString()!!,
    parcel.readInt(),
    parcel.readInt(),
    if (parcel.readByte() == 0.toByte()) null else parcel.readInt(),
    BigDecimal(parcel.readString()),
    CourseRegistrationInfo(parcel),
    CourseAccountingMode.values()[parcel.readInt()],
    if (parcel.readByte() == 0.toByte()) null else parcel.readString()!!,
    parcel.readByte() != 0.toByte(),
    parcel.readByte() != 0.toByte(),
    parcel.readByte() != 0.toByte(),
    parcel.readByte() != 0.toByte(),
    CourseDetailsStyle(parcel),
    ArrayList()
  ) {
    // groups is passed in empty so it can be filled here, after the style data; reading it any
    // earlier would consume another field's bytes. The booleans above are true for any nonzero
    // byte, and an absent nomenclatureId is a lone 0 byte with no int after it.
    parcel.readList(groups, StudyGroupDetails::class.java.classLoader)
  }

  override fun toString(): String {
    var result = "CourseDetails{"
    result += "id=" + id
    result += ",title=" + title
    result += ",sourceType=" + sourceType
    result += ",clientId=" + clientId
    result += ",nomenclatureId=" + nomenclatureId
    result += ",price=" + price
    result += ",registrationInfo=" + registrationInfo
    result += ",accountingMode=" + accountingMode
    result += ",contactPhone=" + contactPhone
    result += ",paymentRequired=" + paymentRequired
    result += ",byInvite=" + byInvite
    result += ",canGoToStudentCard=" + canGoToStudentCard
    result += ",inPersonalAccount=" + inPersonalAccount
    result += ",style=" + style
    result += ",groups=" + groups
    return "$result}"
  }

  companion object Parceler : Parcelable.Creator<CourseDetails> {
    /**
     * Parcels are rebuilt only through the Parcel constructor, so the read order there is the
     * layout the parcel must have.
     */
    override fun createFromParcel(parcel: Parcel): CourseDetails {
      return CourseDetails(parcel)
    }

    override fun newArray(size: Int): Array<CourseDetails?> {
      // newArray returns empty slots for the caller to fill, so size 3 gives [null, null, null].
      return arrayOfNulls(size)
    }
  }
}
