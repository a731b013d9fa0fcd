package ru.gardetra.sbis.catalog_card.nom.contract

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Идентификатор номенклатуры: локальный [nomenclatureUuid] или облачный [nomenclatureId].
 */
@Parcelize
data class NomenclatureIdentifier(
    val nomenclatureUuid: UUID?,
    val nomenclatureId: Long?
) : Parcelable {

    /** Номенклатура с локальным идентификатором [nomenclatureId]. */
    constructor(nomenclatureId: UUID) : this(nomenclatureUuid = nomenclatureId, nomenclatureId = null)

    /** Номенклатура с облачным идентификатором [nomenclatureId]. */
    constructor(nomenclatureId: Long) : this(nomenclatureUuid = null, nomenclatureId = nomenclatureId)
}
