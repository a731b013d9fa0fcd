package ru.gardetra.sbis.barcode_decl.barcodereader

/** Пустой штрихкод: сканер ничего не выбрал. */
val NIL_BARCODE = Barcode("", BarcodeSymbology.UNKNOWN, null)

/** Выбран ли штрихкод (не [NIL_BARCODE]). */
fun Barcode.isNotNil(): Boolean = this != NIL_BARCODE
