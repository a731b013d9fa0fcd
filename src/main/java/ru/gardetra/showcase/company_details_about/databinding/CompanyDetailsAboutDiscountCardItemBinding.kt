/*
 * A view binding for the discount card layout. inflate() inflates the layout without attaching it
 * and wraps the LinearLayout root. The constructor then looks up the five child views by id right
 * away.
 */
package ru.gardetra.showcase.company_details_about.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.gardetra.showcase.company_details_about.R

/**
 * Привязка разметки дисконтной карты на экране "О компании" (company_details_about_discount_card_item).
 */
class CompanyDetailsAboutDiscountCardItemBinding private constructor(private val rootView: LinearLayout) : ViewBinding {

    /**
     * requireViewById throws IllegalArgumentException when the id is absent, so a layout missing
     * any of these views fails when the binding is created, not later.
     */
    val companyDetailsAboutDiscountCardItemBonusesValue: TextView = rootView.requireViewById(R.id.company_details_about_discount_card_item_bonuses_value)
    val companyDetailsAboutDiscountCardItemBonusIcon: View = rootView.requireViewById(R.id.company_details_about_discount_card_item_bonus_icon)
    val companyDetailsAboutDiscountCardItemExtraDiscount: TextView = rootView.requireViewById(R.id.company_details_about_discount_card_item_extra_discount)
    val companyDetailsAboutDiscountCardItemDescription: TextView = rootView.requireViewById(R.id.company_details_about_discount_card_item_description)
    val companyDetailsAboutDiscountCardItemUserBarcode: ImageView = rootView.requireViewById(R.id.company_details_about_discount_card_item_user_barcode)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CompanyDetailsAboutDiscountCardItemBinding(
                inflater.inflate(R.layout.company_details_about_discount_card_item, parent, false) as LinearLayout
            ).also { if (attachToParent) parent?.addView(it.root) }
    }
}
