/*
 * Shows a certificate row on the final step by turning the row data into text with toString;
 * binding and click reporting come from SubtitleItemHolder.
 */
package ru.gardetra.sbis.showcase.orderflow.presentation.adapter.common.holders

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject

/** Заголовок сертификата: его название. */
internal class CertificateTitleHolder(parent: ViewGroup, itemClicks: PublishSubject<Int>) : SubtitleItemHolder(parent, itemClicks) {

    override fun text(data: Any): CharSequence = data.toString()
}
