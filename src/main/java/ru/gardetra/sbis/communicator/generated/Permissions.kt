package ru.gardetra.sbis.communicator.generated

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**@fsdkdoc
 * Представляет набор разрешений для чата*/
class Permissions(
		/**@fsdkdoc
 * Признак может ли текущий пользователь изменить наименование чата*/
		var canChangeName: Boolean,
		/**@fsdkdoc
 * Признак может ли текущий пользователь изменить фото чата*/
		var canChangePhoto: Boolean,
		/**@fsdkdoc
 * Признак может ли текущий пользователь изменить администраторов чата*/
		var canChangeAdministrators: Boolean,
		/**@fsdkdoc
 * Признак может ли текущий пользователь добавить участника в чат*/
		var canAddParticipant: Boolean,
		/**@fsdkdoc
 * Признак может ли текущий пользователь удалить участника из чата*/
		var canDeleteParticipant: Boolean,
		/**@fsdkdoc
 * Признак может ли текущий пользователь удалить сообщение из чата*/
		var canDeleteMessage: Boolean,
		/**@fsdkdoc
 * Признак может ли текущий пользователь редактировать сообщение в чате*/
		var canEditMessage: Boolean,
		/**@fsdkdoc
 * Признак может ли текущий пользователь изменить уровень уведомлений для чата*/
		var canChangeNoticeType: Boolean,
		/**@fsdkdoc
 * Признак может ли текущий пользователь написать сообщение в чат*/
		var canSendMessage: Boolean,
		/**@fsdkdoc
 * Признак может ли текущий пользователь закрыть/восстановить чат для чата*/
		var canCloseRestoreChat: Boolean,
		/**@fsdkdoc
 * Признак может ли текущий пользователь выйти из чата*/
		var canQuitFromChat: Boolean,
		/**@fsdkdoc
 * Признак может ли текущий пользователь открепить сообщение из чата*/
		var canUnpinMessage: Boolean
) : Parcelable {
	/**
	 * Equality is field by field over all twelve flags. hashCode folds the same twelve, so equal
	 * sets always hash alike.
	 */
	override fun equals(other: Any?): Boolean =  other is Permissions && this.canChangeName == (other as Permissions).canChangeName && this.canChangePhoto == (other as Permissions).canChangePhoto && this.canChangeAdministrators == (other as Permissions).canChangeAdministrators && this.canAddParticipant == (other as Permissions).canAddParticipant && this.canDeleteParticipant == (other as Permissions).canDeleteParticipant && this.canDeleteMessage == (other as Permissions).canDeleteMessage && this.canEditMessage == (other as Permissions).canEditMessage && this.canChangeNoticeType == (other as Permissions).canChangeNoticeType && this.canSendMessage == (other as Permissions).canSendMessage && this.canCloseRestoreChat == (other as Permissions).canCloseRestoreChat && this.canQuitFromChat == (other as Permissions).canQuitFromChat && this.canUnpinMessage == (other as Permissions).canUnpinMessage

	/**
	 * Each Boolean adds 1231 when true or 1237 when false, as Boolean.hashCode does on the JVM.
	 * With only the first flag set, the first step gives 17*31 + 1231 = 1758. Eleven more steps of
	 * *31 + 1237 follow, and the result wraps on Int overflow.
	 */
	override fun hashCode(): Int {
		var __result = 17
		__result = 31 * __result + canChangeName.hashCode()
		__result = 31 * __result + canChangePhoto.hashCode()
		__result = 31 * __result + canChangeAdministrators.hashCode()
		__result = 31 * __result + canAddParticipant.hashCode()
		__result = 31 * __result + canDeleteParticipant.hashCode()
		__result = 31 * __result + canDeleteMessage.hashCode()
		__result = 31 * __result + canEditMessage.hashCode()
		__result = 31 * __result + canChangeNoticeType.hashCode()
		__result = 31 * __result + canSendMessage.hashCode()
		__result = 31 * __result + canCloseRestoreChat.hashCode()
		__result = 31 * __result + canQuitFromChat.hashCode()
		__result = 31 * __result + canUnpinMessage.hashCode()
		return __result
	}

	override fun toString(): String {
		var __result = "Permissions{canChangeName=${canChangeName}"
		__result += ",canChangePhoto=${canChangePhoto}"
		__result += ",canChangeAdministrators=${canChangeAdministrators}"
		__result += ",canAddParticipant=${canAddParticipant}"
		__result += ",canDeleteParticipant=${canDeleteParticipant}"
		__result += ",canDeleteMessage=${canDeleteMessage}"
		__result += ",canEditMessage=${canEditMessage}"
		__result += ",canChangeNoticeType=${canChangeNoticeType}"
		__result += ",canSendMessage=${canSendMessage}"
		__result += ",canCloseRestoreChat=${canCloseRestoreChat}"
		__result += ",canQuitFromChat=${canQuitFromChat}"
		__result += ",canUnpinMessage=${canUnpinMessage}"
		__result += "}"
		return __result
	}

	/**
	 * The default grants nothing: every permission is false.
	 */
	constructor() : this(
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false
	)

	/**
	 * Flags are read in declaration order, the same order writeToParcel writes them, and any
	 * nonzero value reads as true. Adding or moving a field needs the same change on both sides.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readByte() != 0.toByte(),
		parcel.readByte() != 0.toByte(),
		parcel.readByte() != 0.toByte(),
		parcel.readByte() != 0.toByte(),
		parcel.readByte() != 0.toByte(),
		parcel.readByte() != 0.toByte(),
		parcel.readByte() != 0.toByte(),
		parcel.readByte() != 0.toByte(),
		parcel.readByte() != 0.toByte(),
		parcel.readByte() != 0.toByte(),
		parcel.readByte() != 0.toByte(),
		parcel.readByte() != 0.toByte()
	)

	/**
	 * Returns 0 because the contents are only flags and hold no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes one value per flag in declaration order, with true as 1 and false as 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(if (canChangeName) 1 else 0)
		parcel.writeInt(if (canChangePhoto) 1 else 0)
		parcel.writeInt(if (canChangeAdministrators) 1 else 0)
		parcel.writeInt(if (canAddParticipant) 1 else 0)
		parcel.writeInt(if (canDeleteParticipant) 1 else 0)
		parcel.writeInt(if (canDeleteMessage) 1 else 0)
		parcel.writeInt(if (canEditMessage) 1 else 0)
		parcel.writeInt(if (canChangeNoticeType) 1 else 0)
		parcel.writeInt(if (canSendMessage) 1 else 0)
		parcel.writeInt(if (canCloseRestoreChat) 1 else 0)
		parcel.writeInt(if (canQuitFromChat) 1 else 0)
		parcel.writeInt(if (canUnpinMessage) 1 else 0)
	}

	/**
	 * Android uses this creator to rebuild instances from a parcel. newArray returns an array of
	 * the requested size filled with nulls.
	 */
	companion object Parceler : Parcelable.Creator<Permissions> {
		override fun createFromParcel(parcel: Parcel): Permissions {
			return Permissions(parcel)
		}
		override fun newArray(size: Int): Array<Permissions?> {
			return arrayOfNulls(size)
		}
	}
}
