/*
 * Wraps the inflated card list layout and looks up its toolbar, list and add button once, when the
 * binding is constructed.
 */
package ru.gardetra.sbis.showcase.payment_card_list.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ru.gardetra.sbis.design.toolbar.Toolbar
import ru.gardetra.sbis.showcase.payment_card_list.R
import ru.gardetra.sbis.viper.ui.SabyClientsListView

/**
 * Привязка разметки списка банковских карт (fragment_payment_card_list).
 */
class FragmentPaymentCardListBinding private constructor(private val rootView: LinearLayout) : ViewBinding {

    /**
     * requireViewById throws IllegalArgumentException for an absent id, so a missing view fails
     * while the binding is built, not on first use.
     */
    val paymentCardListToolbar: Toolbar = rootView.requireViewById(R.id.payment_card_list_toolbar)
    val paymentCardListView: SabyClientsListView = rootView.requireViewById(R.id.payment_card_list_view)
    val paymentCardListAddSbisButton: View = rootView.requireViewById(R.id.payment_card_list_add_sbis_button)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Inflates without attaching so that the root itself is returned and can be cast to
         * LinearLayout; it is added afterwards only when attachToParent is true, and a null parent
         * then skips the add.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentPaymentCardListBinding(inflater.inflate(R.layout.fragment_payment_card_list, parent, false) as LinearLayout)
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
