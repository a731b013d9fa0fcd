/*
 * Builds in code the Android views for the widgets of the company "About" screen, each from the
 * shared WidgetParams and, for most of them, one CompanyWidget. BaseWidgetLayout is a vertical,
 * padded container; LinkLayout rows push a fixed click id into params.clicks.itemClicks, while
 * catalog and big-button rows push into catalogClicks and bigButtonClicks, which
 * CompanyDetailsAboutPresenter turns into results or navigation. Widgets whose content is known at
 * construction call onEndOfWidgetLoading from init. GalleryLayout calls it only after its image
 * request succeeds. Link titles come from the widget heading, falling back to a string resource.
 */
package ru.gardetra.showcase.company_details_about.presentation.adapter.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import io.reactivex.disposables.Disposable
import ru.obnera.design.view.SabyClientsViewUtils.getDp
import ru.obnera.design.view.disposeOnDestroy
import ru.obnera.models.model.CatalogParams
import ru.obnera.models.model.CatalogType
import ru.obnera.models.model.company_config.CompanyWidget
import ru.obnera.models.model.company_config.CompanyWidgetSettings
import ru.obnera.models.model.company_config.CompanyWidgetType
import ru.gardetra.showcase.company_details_about.R
import ru.gardetra.showcase.company_details_about.presentation.adapter.BigButtonClick
import timber.log.Timber

/** Контейнер виджета [widgetType]: заголовок и содержимое виджета друг под другом. */
@SuppressLint("ViewConstructor")
internal class BaseWidgetLayout(context: Context, val widgetType: CompanyWidgetType) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Full width with wrapped height; side padding is PADDING_DP and top and bottom get half
        // of it, so 12 dp and 6 dp with the current constant.
        setPadding(getDp(PADDING_DP), getDp(PADDING_DP / 2), getDp(PADDING_DP), getDp(PADDING_DP / 2))
    }
}

/** Заголовок виджета [heading]. */
@SuppressLint("ViewConstructor")
internal class HeadlineLayout(context: Context, heading: String) : TextView(context) {
    init {
        // Every headline view gets this same id, so the id does not tell widgets apart.
        id = R.id.company_details_about_headline_id
        text = heading
        textSize = HEADLINE_TEXT_SIZE_SP
        // Passing the current typeface keeps its family and only adds bold.
        setTypeface(typeface, Typeface.BOLD)
    }
}

/** Строка-ссылка виджета с текстом [text]: нажатие сообщает [clickId] в нажатия экрана. */
@SuppressLint("ViewConstructor")
internal open class LinkLayout(context: Context, params: WidgetParams, text: String, @IdRes clickId: Int) : TextView(context) {
    init {
        this.text = text
        textSize = LINK_TEXT_SIZE_SP
        setPadding(0, getDp(PADDING_DP / 2), 0, getDp(PADDING_DP / 2))
        // The click emits only clickId, and CompanyDetailsAboutPresenter.onItemClick matches it
        // against R.id values, so each subclass's id decides what a tap does, for example the news
        // id opens the news screen.
        setOnClickListener { params.clicks.itemClicks.onNext(clickId) }
    }
}

/** Текст виджета: его заголовок, а без заголовка - [default]. */
private fun CompanyWidget.title(context: Context, @StringRes default: Int) = heading ?: context.getString(default)

/** О компании: название, адрес и город. */
@SuppressLint("ViewConstructor")
internal class AboutLayout(context: Context, params: WidgetParams, widget: CompanyWidget) : TextView(context) {
    init {
        val company = params.company
        // Fills the format resource with name, city name and short address in that order, so the
        // resource must take three arguments in that order.
        text = context.getString(R.string.company_details_about_address, company.name, company.address.cityName, company.address.shortAddress)
        // Called once the text is set, since nothing here is loaded asynchronously.
        onEndOfWidgetLoading(widget, params)
    }
}

/**
 * News row: its id makes the presenter navigate to the company's news screen.
 */
internal class NewsLayout(context: Context, params: WidgetParams, widget: CompanyWidget) :
    LinkLayout(context, params, widget.title(context, R.string.company_details_about_news), R.id.company_details_about_news_id)

internal class CertificatesLayout(context: Context, params: WidgetParams, widget: CompanyWidget) :
    LinkLayout(context, params, widget.title(context, R.string.company_details_about_certificates), R.id.company_details_about_certificates_id)

/**
 * Queues row: its id makes the presenter send a result with queuesClicked set.
 */
internal class QueuesLayout(context: Context, params: WidgetParams, widget: CompanyWidget) :
    LinkLayout(context, params, widget.title(context, R.string.company_details_about_queues), R.id.company_details_about_queue_list_id)

internal class AdvertisingLayout(context: Context, params: WidgetParams, widget: CompanyWidget) :
    LinkLayout(context, params, widget.title(context, R.string.company_details_about_advertising), R.id.company_details_about_advertising_id)

internal class PromocodesLayout(context: Context, params: WidgetParams, widget: CompanyWidget) :
    LinkLayout(context, params, widget.title(context, R.string.company_details_about_promocodes), R.id.company_details_about_promocode_list_id)

/**
 * Takes no widget, so its text is always the fixed string and never a widget heading.
 */
internal class UserAgreementLayout(context: Context, params: WidgetParams) :
    LinkLayout(context, params, context.getString(R.string.company_details_about_user_agreement), R.id.company_details_about_user_agreement_id)

/**
 * Reviews row: its id makes the presenter send a result with reviewsClicked set.
 */
internal class ReviewsLayout(context: Context, params: WidgetParams, widget: CompanyWidget) :
    LinkLayout(context, params, widget.title(context, R.string.company_details_about_reviews), R.id.company_details_about_reviews_widget_id)

/** Фотографии компании: число фото её галереи, нажатие открывает галерею. */
internal class GalleryLayout(context: Context, params: WidgetParams, widget: CompanyWidget) :
    LinkLayout(context, params, widget.title(context, R.string.company_details_about_gallery), R.id.company_details_about_photos_id) {

    // Keeps the title set by LinkLayout before the count overwrites text, so the formatted text is
    // built from the bare title and not from text that already holds a count.
    private val title = text

    init {
        // Requests gallery images by the company UUID as a string; the callback destructures the
        // result and uses only the size of its first part. Example: 5 images give
        // company_details_about_gallery_count filled with the title and 5.
        val loading: Disposable = params.provider.galleryCommandProvider.wrapper
            .getImagesWithRefreshed(params.companyUUid.toString())
            .subscribe({ (images, _) ->
                text = context.getString(R.string.company_details_about_gallery_count, title, images.size)
                // Reached only on success; on error Timber.w logs it, the row keeps the bare title
                // and onEndOfWidgetLoading is not called.
                onEndOfWidgetLoading(widget, params)
            }, Timber::w)
        // The subscription is handed to disposeOnDestroy together with this view.
        disposeOnDestroy(loading)
    }
}

/** Каталоги компании: нажатие открывает каталог. */
@SuppressLint("ViewConstructor")
internal class CatalogCollectionLayout(context: Context, params: WidgetParams, widget: CompanyWidget) : LinearLayout(context) {
    init {
        orientation = HORIZONTAL
        // UNKNOWN types get no button; each other type gets one button in list order, titled by
        // its enum ordinal in company_details_about_catalog_titles. The array needs an entry at
        // every such ordinal: a type with ordinal 2 takes the third title, and a shorter array
        // throws ArrayIndexOutOfBoundsException.
        params.company.catalogTypeList.filter { it != CatalogType.UNKNOWN }.forEach { catalogType ->
            addView(Button(context).apply {
                text = context.resources.getStringArray(R.array.company_details_about_catalog_titles)[catalogType.ordinal]
                // A tap sends CatalogParams for the type; the presenter stores its menu selection
                // and returns it as the result.
                setOnClickListener { params.clicks.catalogClicks.onNext(CatalogParams(catalogType)) }
            })
        }
        // An empty catalog list still ends loading, leaving an empty row.
        onEndOfWidgetLoading(widget, params)
    }
}

/** Большие кнопки: заказ каждым способом, который принимает компания, и сканирование QR. */
@SuppressLint("ViewConstructor")
internal class BigButtonsLayout(context: Context, params: WidgetParams, widget: CompanyWidget) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        // Buttons follow blockSettings order; a block type other than the two below adds nothing.
        widget.blockSettings.forEach { block ->
            when (block.type) {
                // One button per order flow type the company accepts, titled by the type's ordinal
                // in company_details_about_order_titles; an empty list adds no button.
                CompanyWidgetSettings.ORDER_BUTTONS -> params.company.availableOrderFlowTypes.forEach { type ->
                    addButton(context.resources.getStringArray(R.array.company_details_about_order_titles)[type.ordinal]) {
                        // The click carries both the block type and the order flow type, which the
                        // presenter copies into CompanyDetailsAboutResult.
                        params.clicks.bigButtonClicks.onNext(BigButtonClick(block.type, type))
                    }
                }
                CompanyWidgetSettings.QR_BUTTON -> addButton(context.getString(R.string.company_details_about_scan_qr)) {
                    // The QR block has no order flow type, so null is sent with it.
                    params.clicks.bigButtonClicks.onNext(BigButtonClick(block.type, null))
                }
            }
        }
        onEndOfWidgetLoading(widget, params)
    }

    /**
     * Each button is appended below the previous ones and calls onClick on every tap.
     */
    private fun addButton(title: String, onClick: () -> Unit) = addView(Button(context).apply {
        text = title
        setOnClickListener { onClick() }
    })
}

/**
 * Base padding in dp; vertical paddings use half of it by integer division.
 */
private const val PADDING_DP = 12
/**
 * Text sizes in sp, assigned through TextView.textSize.
 */
private const val HEADLINE_TEXT_SIZE_SP = 18f
private const val LINK_TEXT_SIZE_SP = 16f
