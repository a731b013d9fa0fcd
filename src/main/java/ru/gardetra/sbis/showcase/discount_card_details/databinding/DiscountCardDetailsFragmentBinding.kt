/*
 * Hand-written view binding for the discount card details layout. The private constructor resolves
 * every child view by id once, and the companion inflate is the only way to build an instance.
 * PhotoPreview and AddToWallet bind sub-layouts: each is found by its container id in the whole
 * tree, and its own views are then looked up inside that container only. requireViewById throws
 * when an id is missing, so a layout that lacks a view fails while the binding is built, not later
 * as a null reference.
 */
package ru.gardetra.sbis.showcase.discount_card_details.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.gardetra.sbis.showcase.discount_card_details.R
import ru.gardetra.sbis.showcase.discount_card_details.presentation.view.DiscountCardBonusesView
import ru.gardetra.sbis.showcase.discount_card_details.presentation.view.DiscountCardPhotoView
import ru.obnera.design.view.ReferralBannerView
import ru.obnera.design.view.discount_card_panel_view.DiscountCardPanelView

/**
 * Привязка разметки экрана дисконтной карты (discount_card_details_fragment).
 */
class DiscountCardDetailsFragmentBinding private constructor(private val rootView: View) : ViewBinding {

    val discountCardDetailsContentContainer: RelativeLayout = rootView.requireViewById(R.id.discount_card_details_content_container)
    val discountCardDetailsCardPanel: DiscountCardPanelView = rootView.requireViewById(R.id.discount_card_details_card_panel)
    val discountCardDetailsCloseIcon: TextView = rootView.requireViewById(R.id.discount_card_details_close_icon)
    val discountCardDetailsPinIcon: TextView = rootView.requireViewById(R.id.discount_card_details_pin_icon)
    val discountCardDetailsEditIcon: TextView = rootView.requireViewById(R.id.discount_card_details_edit_icon)
    val discountCardDetailsBonusesValueContainer: DiscountCardBonusesView = rootView.requireViewById(R.id.discount_card_details_bonuses_value_container)
    val discountCardDetailsReferralBanner: ReferralBannerView = rootView.requireViewById(R.id.discount_card_details_referral_banner)
    /**
     * The container view is passed to PhotoPreview, whose front and back photo lookups search only
     * that subtree.
     */
    val discountCardDetailsPhotoPreviewLayout = PhotoPreview(rootView.requireViewById(R.id.discount_card_details_photo_preview_layout))
    val discountCardDetailsAddToWallet = AddToWallet(rootView.requireViewById(R.id.discount_card_details_add_to_wallet))

    override fun getRoot(): View = rootView

    /** Фото сторон карты. */
    class PhotoPreview(private val rootView: View) : ViewBinding {
        val discountCardDetailsFrontPhoto: DiscountCardPhotoView = rootView.requireViewById(R.id.discount_card_details_front_photo)
        val discountCardDetailsBackPhoto: DiscountCardPhotoView = rootView.requireViewById(R.id.discount_card_details_back_photo)
        override fun getRoot(): View = rootView
    }

    /** Кнопка "добавить в кошелёк". */
    class AddToWallet(private val rootView: View) : ViewBinding {
        val sabyClientsDesignAddToWalletProgress: ProgressBar = rootView.requireViewById(R.id.saby_clients_design_add_to_wallet_progress)
        val sabyClientsDesignAddToWalletImage: View = rootView.requireViewById(R.id.saby_clients_design_add_to_wallet_image)
        val sabyClientsDesignAddToWalletText: TextView = rootView.requireViewById(R.id.saby_clients_design_add_to_wallet_text)
        override fun getRoot(): View = rootView
    }

    companion object {
        /**
         * The inflater is always called with attachToRoot false, so it returns the layout root,
         * not the parent. The root is then added to the parent by hand only when attachToParent is
         * true. With a null parent nothing is attached, whatever the flag.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DiscountCardDetailsFragmentBinding(inflater.inflate(R.layout.discount_card_details_fragment, parent, false))
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
