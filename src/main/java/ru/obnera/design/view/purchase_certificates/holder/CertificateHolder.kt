/*
 * Binds one certificate to a list item view: its image, a frozen marker, its balance and a click
 * handler. The handler passes the certificate and its current adapter position to the callback
 * given at construction. The secondary constructor inflates the item layout without attaching it,
 * because RecyclerView attaches holder views itself.
 */
package ru.obnera.design.view.purchase_certificates.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView

import ru.obnera.design.databinding.SabyClientsDesignPurchaseCertificateListItemBinding
import ru.obnera.models.model.certificate.Certificate
import ru.obnera.models.model.certificate.EnumStateFlags
import ru.obnera.models.model.certificate.shouldShowBalance
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.util.formatHalfUp
import ru.gardetra.sbis.fresco_view.util.extensions.setProgressiveImageURI

/** Холдер для сертификата в списке */
class CertificateHolder
constructor(
    binding: SabyClientsDesignPurchaseCertificateListItemBinding,
    private val itemClickListener: (Certificate, Int) -> Unit,
) : AbstractViewHolder<Certificate>(binding.root) {

    constructor(
        parent: ViewGroup,
        itemClickListener: (Certificate, Int) -> Unit,
    ) : this(
        binding = SabyClientsDesignPurchaseCertificateListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
        itemClickListener = itemClickListener,
    )

    private val imageView: SimpleDraweeView = binding.sabyClientsDesignCertificateImage
    private val freezeIcon: TextView = binding.sabyClientsDesignCertificateItemFreezeIcon
    private val balanceView: TextView = binding.sabyClientsDesignCertificateBalance

    override fun bind(dataModel: Certificate) {
        super.bind(dataModel)
        imageView.setProgressiveImageURI(dataModel.imageUrl)

        // The freeze icon is GONE unless the state flags contain FROZEN, so it takes no space for
        // unfrozen certificates.
        freezeIcon.visibility = if (dataModel.stateFlags.contains(EnumStateFlags.FROZEN)) View.VISIBLE else View.GONE

        balanceView.text = dataModel.balance.formatHalfUp()
        // INVISIBLE rather than GONE keeps the balance's space in the layout when it should not be
        // shown; the text is still set above, only hidden.
        balanceView.visibility = if (!dataModel.shouldShowBalance()) View.INVISIBLE else View.VISIBLE

        // The listener is set again on every bind, so a recycled view reports its new certificate;
        // the position is read when the click happens.
        itemView.setOnClickListener { itemClickListener(dataModel, absoluteAdapterPosition) }
    }
}
