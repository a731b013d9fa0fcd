/*
 * Wraps a horizontal RecyclerView of certificates as one row holder inside an outer list. The
 * companion builds the RecyclerView that serves as the item view. The init block configures it and
 * attaches a CertificateListAdapter built from the click subject. Bind replaces that adapter's
 * content with the row's data.
 */
package ru.obnera.design.view.purchase_certificates.holder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.Subject

import ru.obnera.design.R
import ru.obnera.design.view.SabyClientsViewUtils
import ru.obnera.design.view.purchase_certificates.CertificateListAdapter
import ru.obnera.models.model.certificate.Certificate
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.design.utils.extentions.getColorFrom
import ru.gardetra.sbis.design.utils.extentions.setLeftPadding
import ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration.OneSideDividerDrawerBefore
import ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration.OneSideDividerItemDecoration
import ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration.createDecorationDrawable

/** Холдер для [RecyclerView], содержащий список сертификатов */
internal class CertificatesContainerHolder(
    parent: ViewGroup,
    clickObserver: Subject<Certificate>,
) : AbstractViewHolder<BaseItem<Any>>(createContainerView(parent)) {

    private val adapter = CertificateListAdapter(clickObserver)

    init {
        // The cast holds because createContainerView always returns a RecyclerView.
        with(itemView as RecyclerView) {
            id = R.id.obnera_design_certificate_list_id
            // Together with the 12dp left padding set in createContainerView, this lets items
            // scroll under the padding while the first item still starts indented.
            clipToPadding = false

            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            // Adds a transparent 12dp divider on the RIGHT side of each item, which produces gaps
            // between the cards.
            addItemDecoration(
                OneSideDividerItemDecoration(
                    context = context,
                    side = OneSideDividerDrawerBefore.Side.RIGHT,
                    drawable = createDecorationDrawable(
                        width = SabyClientsViewUtils.getDp(12),
                        color = itemView.getColorFrom(ru.gardetra.sbis.design.R.color.palette_color_transparent),
                    ),
                ),
            )

            adapter = this@CertificatesContainerHolder.adapter
        }
    }

    override fun bind(dataModel: BaseItem<Any>) {
        super.bind(dataModel)
        // The row's data must be a list of certificates. The cast is unchecked, so a wrong element
        // type shows up only when an element is used.
        val data = dataModel.data as List<Certificate>
        adapter.setContent(data)
    }

    private companion object {

        /** Создаём [View], которой должна быть [RecyclerView]. */
        private fun createContainerView(parent: ViewGroup): View {
            return RecyclerView(parent.context).apply {
                // Full width and content height, so the row is as tall as its certificate cards.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                val startPadding = SabyClientsViewUtils.getDp(12)
                setLeftPadding(startPadding)
            }
        }
    }
}
