/*
 * Shows certificates in a list. Each holder it creates reports a click by pushing the clicked
 * certificate into the subject passed to the constructor. Binding hands the item at the given
 * position to the holder.
 */
package ru.obnera.design.view.purchase_certificates

import android.view.ViewGroup

import io.reactivex.subjects.Subject

import ru.obnera.design.view.purchase_certificates.holder.CertificateHolder
import ru.obnera.models.model.certificate.Certificate
import ru.gardetra.sbis.base_components.adapter.AbstractListAdapter

/**
 * Адаптер для списка сертификатов.
 */
class CertificateListAdapter(
    clickObserver: Subject<Certificate>
) : AbstractListAdapter<Certificate, CertificateHolder>() {

    /** Отправка нажатых карт сертификатов. */
    val clickSubject = clickObserver

    override fun onBindViewHolder(holder: CertificateHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CertificateHolder {
        // The position the holder passes is dropped, so subscribers get only the certificate.
        return CertificateHolder(parent) { certificate, _ ->
            clickSubject.onNext(certificate)
        }
    }
}
