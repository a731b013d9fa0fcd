package ru.gardetra.sbis.cashboxes_lite_decl.model

/** Признак того, что парфюмерная продукция была вскрыта. */
fun PerfumeInfo?.wasOpened(): Boolean = this?.isOpenedPerfume == true

/** Признак того, что информация о парфюмерной продукции задана. */
fun PerfumeInfo?.isDraftPerfume(): Boolean = this != null
