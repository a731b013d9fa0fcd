/*
 * Models a message reached along a path: a nullable tuple key, a title, optional string user data
 * and, per search field, a list of integer pairs marking highlights. It fulfils PathProtocol keyed
 * by TupleOfUuidOptionalOfBool and offers value equality and text output, with no parcel support.
 */
package ru.gardetra.sbis.communicator.generated

class PathModelOfMessageMapOfStringString(
		/**@fsdkdoc
 * идентификатор объекта.*/
		override var ident: TupleOfUuidOptionalOfBool?,
		/**@fsdkdoc
 * Поисковые поля для найденных данных в отчёте (в рамках заданных полей поиска).*/
		var searchHighlights: kotlin.collections.HashMap<ru.gardetra.sbis.communicator.generated.PathModelOfMessageMapOfStringStringSearchFields, java.util.ArrayList<ru.gardetra.sbis.communicator.generated.TupleOfInt32Int32>>,
		/**@fsdkdoc
 * Краткое наименование объекта (например, ФИО).*/
		override var title: String,
		/**@fsdkdoc
 * Данные объекта (зависит от создаваемого класса и состояния при сохранении).*/
		var userData: kotlin.collections.HashMap<String, String>?
) : ru.gardetra.sbis.service.PathProtocol<ru.gardetra.sbis.communicator.generated.TupleOfUuidOptionalOfBool> {
	/**
	 * Equal only when all four fields match. The maps compare by their entries, so insertion order
	 * does not matter, and a null userData equals only null.
	 */
	override fun equals(other: Any?): Boolean =  other is PathModelOfMessageMapOfStringString && this.ident == (other as PathModelOfMessageMapOfStringString).ident && this.searchHighlights == (other as PathModelOfMessageMapOfStringString).searchHighlights && this.title == (other as PathModelOfMessageMapOfStringString).title && this.userData == (other as PathModelOfMessageMapOfStringString).userData

	override fun hashCode(): Int {
		var __result = 17
		// A null ident or userData adds 0, which keeps hashing consistent with equals on nulls.
		__result = 31 * __result + (ident?.hashCode() ?: 0)
		__result = 31 * __result + searchHighlights.hashCode()
		__result = 31 * __result + title.hashCode()
		__result = 31 * __result + (userData?.hashCode() ?: 0)
		return __result
	}

	override fun toString(): String {
		var __result = "PathModelOfMessageMapOfStringString{ident=${ident}"
		__result += ",searchHighlights=${searchHighlights}"
		__result += ",title=${title}"
		__result += ",userData=${userData}"
		__result += "}"
		return __result
	}

	/**
	 * Empty instance: no ident, no highlights, an empty title and no user data.
	 */
	constructor() : this(
		null,
		kotlin.collections.HashMap<ru.gardetra.sbis.communicator.generated.PathModelOfMessageMapOfStringStringSearchFields, java.util.ArrayList<ru.gardetra.sbis.communicator.generated.TupleOfInt32Int32>>(),
		"",
		null
	)

	/**
	 * For callers without highlights. Each call makes a new empty map, so instances never share
	 * one, and later puts change only this object.
	 */
	constructor(
		ident: TupleOfUuidOptionalOfBool?,
		title: String,
		userData: kotlin.collections.HashMap<String, String>?
	) : this(
		ident,
		kotlin.collections.HashMap<ru.gardetra.sbis.communicator.generated.PathModelOfMessageMapOfStringStringSearchFields, java.util.ArrayList<ru.gardetra.sbis.communicator.generated.TupleOfInt32Int32>>(),
		title,
		userData
	)

}
