package ru.gardetra.sbis.communicator.generated

class SelectionDataOfMessage(
		/**@fsdkdoc
 * поле можно использовать для выбора отдельных объектов кроме директорий*/
		override var selected: java.util.ArrayList<ru.gardetra.sbis.communicator.generated.TupleOfUuidOptionalOfBool>,
		/**@fsdkdoc
 * поле используется для исключения объектов внутри директорий*/
		override var excluded: java.util.ArrayList<ru.gardetra.sbis.communicator.generated.TupleOfUuidOptionalOfBool>,
		override var recursive: Boolean,
		/**@fsdkdoc
 * уточнение типов выбираемых объектов в директории*/
		override var types: ru.gardetra.sbis.CXX.EnumFlags<ru.gardetra.sbis.service.generated.SelectionTypeFlags>
) : ru.gardetra.sbis.service.SelectionDataProtocol<ru.gardetra.sbis.communicator.generated.TupleOfUuidOptionalOfBool> {
	/**
	 * selected and excluded are printed in full, so the string grows with the size of the lists.
	 */
	override fun toString(): String {
		var __result = "SelectionDataOfMessage{selected=${selected}"
		__result += ",excluded=${excluded}"
		__result += ",recursive=${recursive}"
		__result += ",types=${types}"
		__result += "}"
		return __result
	}

	/**
	 * The default selects nothing: empty selected and excluded lists, not recursive, and types
	 * built from 0L.
	 */
	constructor() : this(
		java.util.ArrayList<ru.gardetra.sbis.communicator.generated.TupleOfUuidOptionalOfBool>(),
		java.util.ArrayList<ru.gardetra.sbis.communicator.generated.TupleOfUuidOptionalOfBool>(),
		false,
		ru.gardetra.sbis.CXX.EnumFlags<ru.gardetra.sbis.service.generated.SelectionTypeFlags>(0L)
	)

}
