/*
 * Holds one message attachment as a UUID plus its file info view model, and moves it across
 * Android parcels. Writing puts the id as a string and then lets the nested model append itself.
 * Reading takes them back in the same order, so both sides must change together.
 */
package ru.gardetra.sbis.communicator.generated

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

class MessagesAttachmentViewModel(
		var id: java.util.UUID,
		var fileInfoViewModel: ru.gardetra.sbis.attachments.generated.FileInfoViewModel
) : Parcelable {
	override fun equals(other: Any?): Boolean =  other is MessagesAttachmentViewModel && this.id == (other as MessagesAttachmentViewModel).id && this.fileInfoViewModel == (other as MessagesAttachmentViewModel).fileInfoViewModel

	/**
	 * Combines both field hashes with the 17/31 scheme, so objects that are equal under equals
	 * hash alike.
	 */
	override fun hashCode(): Int {
		var __result = 17
		__result = 31 * __result + id.hashCode()
		__result = 31 * __result + fileInfoViewModel.hashCode()
		return __result
	}

	override fun toString(): String {
		var __result = "MessagesAttachmentViewModel{id=${id}"
		__result += ",fileInfoViewModel=${fileInfoViewModel}"
		__result += "}"
		return __result
	}

	constructor() : this(
		java.util.UUID(0, 0),
		ru.gardetra.sbis.attachments.generated.FileInfoViewModel()
	)

	/**
	 * Reads in the order writeToParcel wrote. UUID.fromString throws if the string is null or not
	 * in UUID form.
	 */
	constructor(parcel: Parcel) : this(
		java.util.UUID.fromString(parcel.readString()),
		ru.gardetra.sbis.attachments.generated.FileInfoViewModel(parcel)
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id.toString())
		fileInfoViewModel.writeToParcel(parcel, flags)
	}

	/**
	 * Creator that Android uses to rebuild instances from a parcel. newArray returns an array
	 * filled with nulls.
	 */
	companion object Parceler : Parcelable.Creator<MessagesAttachmentViewModel> {
		override fun createFromParcel(parcel: Parcel): MessagesAttachmentViewModel {
			return MessagesAttachmentViewModel(parcel)
		}
		override fun newArray(size: Int): Array<MessagesAttachmentViewModel?> {
			return arrayOfNulls(size)
		}
	}
}
