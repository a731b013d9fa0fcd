package ru.gardetra.sbis.showcase.purchase.domain.interactor

import ru.obnera.models.model.certificate.Certificate
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.showcase.purchase.R

/** Элемент списка покупок со всеми сертификатами [certificates] (строка над покупками). */
internal fun certificatesItemMapper(certificates: List<Certificate>): BaseItem<List<Certificate>> =
    BaseItem(R.id.purchase_certificates_id, data = certificates)
