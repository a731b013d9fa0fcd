package ru.gardetra.sbis.catalog_common.data.items

import ru.gardetra.sbis.catalog.generated.VatRateDesc
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate

/** Преобразовать ставку НДС ядра в модель экрана. */
fun VatRateDesc.toUI(): NomenclatureVatRate = NomenclatureVatRate(index, name)
