/*
 * Builds the RecyclerView holder for one company widget, with a BaseWidgetLayout, treated as a
 * LinearLayout, as its item view. The init block clears that view, adds a headline only for ABOUT
 * widgets, then adds one content view chosen by widget type and stores it in layout. It also sets
 * a fixed view id for each type. Most content views are built once from params and widget, and
 * bind only forwards data for MENU_CHIPS. The menu compilation view reports the end of its loading
 * through onEndOfWidgetLoading.
 */
package ru.gardetra.showcase.company_details_about.presentation.adapter.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.ref.WeakReference
import ru.obnera.models.model.company_config.CompanyWidget
import ru.obnera.models.model.company_config.CompanyWidgetType
import ru.obnera.models.model.company_config.CompanyWidgetType.*
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.design.stubview.StubView
import ru.gardetra.sbis.viper.ui.SabyClientsListView
import ru.gardetra.showcase.company_details_about.R
import ru.gardetra.showcase.company_details_about.domain.CompanyConfigCollectionItem
import ru.gardetra.showcase.company_details_about.presentation.adapter.widget.menu_header.HeaderMenuLayout

internal class DefaultHolder<DATA>(
    context: Context,
    private val widget: CompanyWidget,
    private val params: WidgetParams,
    private val hasBackground: Boolean
) : AbstractViewHolder<DATA>(
    BaseWidgetLayout(context, widget.widgetType)
) {

    /**
     * Set once in init. bind casts it to HeaderMenuLayout for MENU_CHIPS, so getLayout must keep
     * returning that class for that type.
     */
    private val layout: View

    init {
        val widgetType = widget.widgetType

        // Types without a mapping get -1, the same value as View.NO_ID.
        itemView.id = getHolderId(widgetType)
        (itemView as LinearLayout).apply {
            // Clears any children the base layout may hold, so the holder has only the optional
            // headline and the content view added below.
            removeAllViews()
            // A heading on any type other than ABOUT is ignored.
            widget.heading?.takeIf {
                widgetType == CompanyWidgetType.ABOUT
            }?.let { heading -> addView(HeadlineLayout(context, heading)) }
            layout = getLayout(widgetType, context, this)
            addView(layout)
        }
    }

    /**
     * The provider's callback fires onEndOfWidgetLoading once the collection has loaded. Without a
     * menuViewProvider, an empty View is returned and no loading event is sent from here.
     */
    private fun getCatalogCollectionLayout(context: Context): View {
        // подпишем обработчик на завершение загрузки виджета
        return params.menuViewProvider?.getCatalogCollectionLayout(context) {
            onEndOfWidgetLoading(widget, params)
        } ?: View(context) // если мы не можем отобразить подборку - рисуем пустую вьюху
    }

    @IdRes
    private fun getHolderId(widgetType: CompanyWidgetType): Int {
        // MENU_CHIPS_EMPTY and MENU_EMPTY_RESULT share one id. Every unlisted type falls to -1.
        return when (widgetType) {
            ABOUT -> R.id.company_details_about_main_id
            NEWS -> R.id.company_details_about_news_id
            GALLERY -> R.id.company_details_about_photos_id
            CERTIFICATES -> R.id.company_details_about_certificates_id
            CATALOG_SLIDER -> R.id.company_details_about_collection_catalog_id
            DISCOUNT_CARD_REFERRAL -> R.id.company_details_about_discount_card_id
            QUEUES -> R.id.company_details_about_queue_list_id
            ADVERTISING -> R.id.company_details_about_advertising_id
            PROMOCODES -> R.id.company_details_about_promocode_list_id
            BIG_BUTTONS -> R.id.company_details_about_big_button_id
            MENU_CHIPS -> R.id.company_details_about_header_menu_id
            USER_AGREEMENT -> R.id.company_details_about_user_agreement_id
            REVIEWS -> R.id.company_details_about_reviews_widget_id
            MENU_CHIPS_EMPTY, MENU_EMPTY_RESULT -> R.id.company_details_about_menu_stub_id
            MENU_COMPILATION -> R.id.company_details_about_menu_collection_id
            else -> -1
        }
    }

    private fun getLayout(
        widgetType: CompanyWidgetType,
        context: Context,
        parent: ViewGroup,
    ): View {
        // Most layouts take the context, but ReferralLayout takes the parent group.
        // HeaderMenuLayout also gets hasBackground and a fixed true. Unlisted types get an empty
        // View.
        return when (widgetType) {
            ABOUT -> AboutLayout(context, params, widget)
            NEWS -> NewsLayout(context, params, widget)
            GALLERY -> GalleryLayout(context, params, widget)
            CERTIFICATES -> CertificatesLayout(context, params, widget)
            CATALOG_SLIDER -> CatalogCollectionLayout(context, params, widget)
            DISCOUNT_CARD_REFERRAL -> ReferralLayout(parent, params, widget)
            QUEUES -> QueuesLayout(context, params, widget)
            ADVERTISING -> AdvertisingLayout(context, params, widget)
            PROMOCODES -> PromocodesLayout(context, params, widget)
            BIG_BUTTONS -> BigButtonsLayout(context, params, widget)
            MENU_CHIPS -> HeaderMenuLayout(context, params, hasBackground, true)
            USER_AGREEMENT -> UserAgreementLayout(context, params)
            REVIEWS -> ReviewsLayout(context, params, widget)
            MENU_EMPTY_RESULT -> getMenuEmptySearchStub(context)
            MENU_CHIPS_EMPTY -> getEmptyMenuStub(context, widget)
            MENU_COMPILATION -> getCatalogCollectionLayout(context)
            else -> View(context)
        }
    }

    /**
     * Shown when a menu search finds nothing: full width and content height, with the viper "no
     * items found" and "try another search" texts.
     */
    private fun getMenuEmptySearchStub(context: Context): View = StubView(context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        setContent(SabyClientsListView.getStubContent(
                context = context,
                titleText = ru.gardetra.sbis.viper.R.string.viper_no_items_found_placeholder,
                messageText = ru.gardetra.sbis.viper.R.string.viper_try_another_search,
        ))
    }

    /**
     * The base bind runs first. For a MENU_CHIPS holder, dataModel must be a
     * CompanyConfigCollectionItem, or the cast throws ClassCastException. Other types ignore the
     * owner reference.
     */
    fun bind(dataModel: DATA, viewModelStoreOwnerReference: WeakReference<ViewModelStoreOwner>) {
        super.bind(dataModel)

        when (widget.widgetType) {
            MENU_CHIPS -> {
                val layout = layout as HeaderMenuLayout
                layout.bind(dataModel as CompanyConfigCollectionItem, viewModelStoreOwnerReference)
            }
            else -> Unit
        }
    }
}
