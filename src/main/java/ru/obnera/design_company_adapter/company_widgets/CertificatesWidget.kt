package ru.obnera.design_company_adapter.company_widgets

import android.content.Context

import io.reactivex.subjects.Subject

import ru.obnera.design.view.SabyClientsViewUtils.dp
import ru.obnera.design_company_adapter.R
import ru.obnera.models.model.certificate.CertificateNomenclature
import ru.gardetra.sbis.common.util.formatHalfUp

/**
 * Виджет сертификатов компании: карточки номенклатур сертификатов с лицевым изображением, названием
 * и ценой (если её не скрывают); нажатие на карточку отдаёт её номенклатуру.
 */
class CertificatesWidget(context: Context) : CompanyWidgetCards<CertificateNomenclature>(context, 180.dp) {

    /** Нажатия на сертификаты уходят в [clicks]. */
    fun setup(clicks: Subject<CertificateNomenclature>) = setupClicks(clicks)

    override fun bindCard(card: Card, item: CertificateNomenclature) {
        card.setBackgroundColor(item.fontColor.inv() or BACKGROUND_ALPHA)
        card.title.setTextColor(item.fontColor)
        card.text.setTextColor(item.fontColor)
        card.show(
            item.frontImages.firstOrNull()?.url,
            item.name,
            if (item.hidePrice) "" else context.getString(R.string.design_company_adapter_certificate_price, item.catalogPrice.formatHalfUp())
        )
    }

    private companion object {
        /** Фон карточки - цвет, обратный цвету текста, непрозрачный: текст на нём читается. */
        const val BACKGROUND_ALPHA = 0xFF shl 24
    }
}
