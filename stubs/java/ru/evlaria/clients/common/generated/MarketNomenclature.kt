// Stand-in for the native core's MarketNomenclature record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import java.util.UUID
import ru.gardetra.sbis.catalog.generated.Model

/**
 * Номенклатура маркета: позиция продажи или услуга покупки компании.
 *
 * @property companyUuid компания
 * @property nomenclatureId номер номенклатуры продажи
 * @property purchaseUuid покупка, в которой позиция куплена
 * @property nomenclatureUuid идентификатор номенклатуры
 * @property catalogModel позиция каталога
 */
class MarketNomenclature(
    var companyUuid: UUID? = null,
    var nomenclatureId: Int? = null,
    var purchaseUuid: UUID? = null,
    var nomenclatureUuid: UUID? = null,
    var catalogModel: Model = Model(),
)
