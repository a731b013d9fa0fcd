/*
 * Data-binding adapters that push view-model values onto the nomenclature card's views: edit-mode
 * borders, formatted prices, colours, visibility, toolbar content, batch and discount labels, and
 * text clipping. Most adapters are independent one-shot setters with no shared state. Several
 * route through common private helpers. Both price adapters go through catalogNomSetPrice, which
 * decides whether text must be rewritten, and the inverse adapters read the same attribute back
 * for two-way binding. The underline and category adapters funnel into underlinedText and
 * getUnderlinedText. createAttributesVm and the recursive mapAttributesList are plain builders
 * that turn attribute data into an ordered NomAttributesVm list for a card adapter.
 */
package ru.gardetra.sbis.catalog_card.nom.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import java.math.BigDecimal
import java.text.SimpleDateFormat
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate
import ru.gardetra.sbis.catalog_common.formatNumberDecimal
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureAddProps
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureAttributes
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.date.DateFormatTemplate
import ru.gardetra.sbis.common.util.getCompatColor
import ru.gardetra.sbis.cashboxes_lite_decl.model.BatchExpiryDateIndication
import ru.gardetra.sbis.cashboxes_lite_decl.model.IndicatedBatch
import ru.gardetra.sbis.cashboxes_lite_decl.model.MarkedGoodsParams
import ru.gardetra.sbis.cashboxes_lite_decl.model.PacksWithPrice
import ru.gardetra.sbis.commonstorekeeper.getString
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch
import ru.gardetra.sbis.commonstorekeeper.presentation.util.TextFormatUtils
import ru.gardetra.sbis.commonstorekeeper.removeSpaces
import ru.gardetra.sbis.commonstorekeeper.visible
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.design.breadcrumbs.breadcrumbs.BreadCrumbsView
import ru.gardetra.sbis.design.breadcrumbs.breadcrumbs.model.BreadCrumb
import ru.gardetra.sbis.design.buttons.SbisButton
import ru.gardetra.sbis.design.buttons.SbisRoundButton
import ru.gardetra.sbis.design.buttons.base.models.style.primaryButtonStyle
import ru.gardetra.sbis.design.buttons.base.models.style.secondaryButtonStyle
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView
import ru.gardetra.sbis.design.text_span.util.fullSpan
import ru.gardetra.sbis.design.theme.global_variables.IconColor
import ru.gardetra.sbis.design.theme.global_variables.IconSize
import ru.gardetra.sbis.design.theme.global_variables.Offset
import ru.gardetra.sbis.design.theme.global_variables.StyleColor
import ru.gardetra.sbis.design.theme.global_variables.TextColor
import ru.gardetra.sbis.design.theme.res.PlatformSbisString
import ru.gardetra.sbis.design.topNavigation.api.SbisTopNavigationContent
import ru.gardetra.sbis.design.topNavigation.api.SbisTopNavigationSyncState
import ru.gardetra.sbis.design.topNavigation.view.SbisTopNavigationView
import ru.gardetra.sbis.design.utils.ThemeUtil
import ru.gardetra.sbis.design.utils.extentions.applyWidth
import ru.gardetra.sbis.fresco_view.ShapedDraweeView
import ru.gardetra.sbis.fresco_view.util.extensions.setProgressiveImageURI
import ru.gardetra.sbis.loyalty_decl.model.LoyaltyProgram
import ru.gardetra.sbis.richtext.converter.json.JsonRichTextConverter
import ru.gardetra.sbis.richtext.util.SpannableUtil
import ru.gardetra.sbis.richtext.view.RichViewLayout

/**
 * Suffix appended by setMaxLines after trimming; its three characters match the three characters
 * freed when the last visible line is too full.
 */
private const val ELLIPSIZE_STRING = "..."
/**
 * Reference glyph repeated minEms times to measure a minimum width in setMinConstrainedWidthEms.
 */
private const val EMS_SYMBOL = "M"

/**
 * The first flag switches validation styling on; when it is false the background resource is 0,
 * which removes any background, so isError only matters while the flag is true.
 */
@BindingAdapter(requireAll = true, value = ["bind_change_mode_validation", "bind_validation_value"])
fun EditText.backgroundError(flag: Boolean, isError: Boolean) {
    setBackgroundResource(
        when {
            !flag -> 0
            isError -> ru.gardetra.sbis.catalog_common.R.drawable.catalog_common_edit_error_background
            else -> ru.gardetra.sbis.catalog_common.R.drawable.catalog_common_edit_enable_border
        }
    )
}

/**
 * The cast requires the parent to supply MarginLayoutParams, otherwise it throws
 * ClassCastException; without an image the title gets the dimension-based top margin, with an
 * image the margin is 0.
 */
@BindingAdapter(requireAll = true, value = ["card_title_margin"])
fun View.cardTitleMargin(isShowImage: Boolean) {
    val layout = (layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin =
            if (isShowImage) 0 else {
                resources.getDimensionPixelSize(
                    ru.gardetra.sbis.catalog_common.R.dimen.catalog_nom_title_top_margin_no_picture_retail
                )
            }
    }
    // Assigning layoutParams back is what makes the view request a new layout with the changed
    // margin; mutating the object alone would not.
    layoutParams = layout
}

/**
 * Enabled state and border always change together, so a read-only field never shows the editable
 * border.
 */
@BindingAdapter("catalog_nom_change_mode")
fun EditText.catalogNomChangeMode(changeMode: Boolean) {
    isEnabled = changeMode
    val res = if (changeMode) {
        ru.gardetra.sbis.catalog_common.R.drawable.catalog_common_edit_enable_border
    } else {
        ru.gardetra.sbis.catalog_common.R.drawable.catalog_common_edit_disable_border
    }
    setBackgroundResource(res)
}

/**
 * Both overloads hand their context, current text and a setter lambda to the shared helper, so the
 * helper alone decides whether the text is rewritten.
 */
@BindingAdapter(
    "catalog_nom_set_price",
    "catalog_nom_set_size_decimal",
    "catalog_nom_set_price_change_mode",
    requireAll = false,
)
fun SbisTextView.catalogNomSetPrice(price: String?, sizeDecimal: Float, changeMode: Boolean) =
    catalogNomSetPrice(context, text, price, sizeDecimal, changeMode) { text = it }

@BindingAdapter(
    "catalog_nom_set_price",
    "catalog_nom_set_size_decimal",
    "catalog_nom_set_price_change_mode",
    requireAll = false,
)
fun TextView.catalogNomSetPrice(price: String?, sizeDecimal: Float, changeMode: Boolean) =
    catalogNomSetPrice(context, text, price, sizeDecimal, changeMode) { text = it }

/**
 * Chooses between raw and styled price text and writes it through onChangeValue only when the
 * visible result would differ, so repeated binding passes do not keep replacing identical text.
 */
private fun catalogNomSetPrice(
    context: Context,
    text: CharSequence?,
    price: String?,
    sizeDecimal: Float,
    changeMode: Boolean,
    onChangeValue: (CharSequence) -> Unit
) {
    // A blank price or a view with null text always ends up with an empty string, whatever the
    // mode.
    if (price.isNullOrBlank() || text == null) {
        onChangeValue("")
        return
    }
    // In change mode the raw string is kept so the user edits plain characters; otherwise
    // formatNumberDecimal styles it with the unaccented colour and the given decimal size.
    val value: CharSequence = if (changeMode) {
        price
    } else {
        price.formatNumberDecimal(StyleColor.UNACCENTED.getTextColor(context), sizeDecimal = sizeDecimal)
    }
    // Character styles currently on the text; null when the text is not Spanned, which counts as
    // unstyled.
    val styles = (text as? Spanned)?.getSpans(0, text.lastIndex, CharacterStyle::class.java)
    // текст обновляется при смене режима отображения (со стилями / без) или при изменении содержимого
    if (styles.isNullOrEmpty() != changeMode || haveContentsChanged(value, text)) {
        // The mode check compares "has no styles" with changeMode. For example, changeMode false
        // with plain text present gives true != false, so styled text is written even when the
        // characters match; changeMode true with plain text gives true != true and falls through
        // to the content check.
        onChangeValue(value)
    }
}

/**
 * Compares characters only and ignores spans, so a styled and an unstyled string with the same
 * characters count as unchanged; different lengths return true at once.
 */
private fun haveContentsChanged(str1: CharSequence, str2: CharSequence): Boolean {
    if (str1.length != str2.length) return true
    for (i in 0 until str1.length) {
        if (str1[i] != str2[i]) return true
    }
    return false
}

/**
 * Pins the view's top and bottom to whichever name view is shown in the current mode; the cast
 * requires a ConstraintLayout parent.
 */
@BindingAdapter("change_baseline_expand_view")
fun changeBaselineExpandView(view: View, changeMode: Boolean) {
    val layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
        if (changeMode) {
            topToTop = ru.gardetra.sbis.catalog_card.R.id.catalog_card_name
            bottomToBottom = ru.gardetra.sbis.catalog_card.R.id.catalog_card_name
        } else {
            topToTop = ru.gardetra.sbis.catalog_card.R.id.catalog_card_not_editable_name
            bottomToBottom = ru.gardetra.sbis.catalog_card.R.id.catalog_card_not_editable_name
        }
    }
    view.layoutParams = layoutParams
}

/**
 * A false value does nothing; this adapter never requests focus.
 */
@BindingAdapter(requireAll = true, value = ["bind_clear_focus"])
fun EditText.clearFocusIfNeed(needClearFocus: Boolean) {
    if (needClearFocus) clearFocus()
}

/**
 * Deleted items get the unaccented text colour; null is treated as not deleted.
 */
@BindingAdapter("contentColor")
fun SbisTextView.contentColor(isDeleted: Boolean?) {
    setTextColor(
        if (isDeleted == true) StyleColor.UNACCENTED.getTextColor(context)
        else TextColor.DEFAULT.getValue(context)
    )
}

/**
 * Same rule as contentColor, but non-deleted units use the read-only colour.
 */
@BindingAdapter("contenUnitsColor")
fun SbisTextView.contentUnitsColor(isDeleted: Boolean?) {
    setTextColor(
        if (isDeleted == true) StyleColor.UNACCENTED.getTextColor(context)
        else TextColor.READ_ONLY.getValue(context)
    )
}

/**
 * Items are appended in a fixed order: alcohol volume, capacity, non-zero floor price, country,
 * mapped attributes, then the calorific header and items. Each optional value is skipped when
 * absent.
 */
fun createAttributesVm(
    capacity: Double? = null,
    alcoholVolume: Double? = null,
    floorPrice: Double? = null,
    attributes: List<NomenclatureAttributes> = emptyList(),
    addProps: NomenclatureAddProps? = null,
    resourceProvider: ResourceProvider,
    jsonRichTextConverter: JsonRichTextConverter? = null
): List<NomAttributesVm> = buildList<NomAttributesVm> {
    if (alcoholVolume != null) {
        this += NomAttributesVm.Text(
            name = resourceProvider.getString(ru.gardetra.sbis.catalog_card.R.string.catalog_card_nom_alco_volume_before),
            value = TextFormatUtils.formatDigits(alcoholVolume),
            labelAfter = ru.gardetra.sbis.catalog_card.R.string.catalog_card_nom_alco_volume_after
        )
    }

    if (capacity != null) {
        this += NomAttributesVm.Text(
            name = resourceProvider.getString(ru.gardetra.sbis.catalog_card.R.string.catalog_card_nom_capacity_before),
            value = TextFormatUtils.formatDigits(capacity),
            labelAfter = ru.gardetra.sbis.catalog_card.R.string.catalog_card_nom_capacity_after
        )
    }

    // Zero is treated like a missing floor price and produces no row.
    if (floorPrice != null && floorPrice != 0.0) {
        this += NomAttributesVm.Number(
            name = resourceProvider.getString(ru.gardetra.sbis.catalog_card.R.string.catalog_card_nom_min_alko_price_retail),
            value = floorPrice
        )
    }

    val countryName = addProps?.countryName?.takeIf(String::isNotBlank)

    if (!countryName.isNullOrBlank()) {
        this += NomAttributesVm.Text(
            name = resourceProvider.getString(ru.gardetra.sbis.catalog_card.R.string.catalog_card_nom_country),
            value = countryName,
        )
    }

    addAll(mapAttributesList(attributes, jsonRichTextConverter))

    // Header text is formatted only when present; its absence later suppresses the header row but
    // not the items.
    val calorificHeaderValue: String? = addProps?.calorificHeader?.value
        ?.let(TextFormatUtils::formatDigits)
    // Only entries with a non-null value are kept, which is why value!! below cannot fail. A null
    // calorific list ends the builder here, after the attributes.
    val items = addProps?.calorificValues?.asSequence()
        ?.filter { it.value != null }
        ?: return@buildList

    // Known codes are shown first in this order; any other code, including null, follows in source
    // order.
    val expectedOrderCodes = listOf("calorie", "protein", "fat", "carbohydrate", "spirit")

    // When a calorie entry is present, the header row is added with empty text instead of the
    // header value.
    val isHeaderWithEnergyValue: Boolean = items.any { it.code == "calorie" }

    // сначала значения в заданном порядке, затем все остальные
    val calorificValues: List<NomenclatureAddProps.Calorific> =
        expectedOrderCodes.mapNotNull { findCalorific ->
            items.filter { it.code != null }.associateBy { it.code!! }[findCalorific]
        } + items.filterNot { it.code in expectedOrderCodes }

    // For every code not in expectedOrderCodes, including a null code, the title comes from the
    // item itself and must be non-null; known codes use string resources. Only one entry per known
    // code survives: associateBy keeps the last, and filterNot drops them all from the tail.
    // Example: codes [fat, null, calorie, fat#2] become [calorie, fat#2, null-code item].
    val calorificItems = calorificValues.map { calorific ->
        NomAttributesVm.CalorificItem(
            name = getCalorificTitle(calorific)?.let {
                resourceProvider.getString(it)
            } ?: calorific.title!!,
            value = TextFormatUtils.formatDigits(calorific.value!!)
        )
    }

    // With no calorific items the header is omitted even when a header value exists.
    if (calorificItems.isEmpty() && !isHeaderWithEnergyValue) return@buildList

    if (calorificHeaderValue != null) {
        // Example: header value 250 and a calorie item present give a header with "" followed by
        // the items; without a calorie item the header shows the formatted 250.
        this += NomAttributesVm.CalorificHeader(if (isHeaderWithEnergyValue) "" else calorificHeaderValue)
    }
    addAll(calorificItems)
}

/**
 * Flattens attribute rows into view models; nested groups recurse with isSubItem true, so every
 * level below the top is marked the same way, with no depth count.
 */
private fun mapAttributesList(
    dataAttributes: List<NomenclatureAttributes>,
    jsonRichTextConverter: JsonRichTextConverter?,
    isSubItem: Boolean = false
): List<NomAttributesVm> = buildList {
    // Blank Text, ListText, Number and RichText values are skipped, Logical values are always
    // added, and Number values are shown as Text rows.
    dataAttributes.forEach { row ->
        when (val value = row.value) {
            is NomenclatureAttributes.AttributesValue.Text -> {
                if (value.value.isNotBlank()) {
                    add(
                        NomAttributesVm.Text(
                            name = row.name.orEmpty(),
                            value = value.value,
                            isSubItem = isSubItem
                        )
                    )
                }
            }

            is NomenclatureAttributes.AttributesValue.ListText -> {
                if (value.value.isNotBlank()) {
                    add(
                        NomAttributesVm.Text(
                            name = row.name.orEmpty(),
                            value = value.value,
                            isSubItem = isSubItem
                        )
                    )
                }
            }

            is NomenclatureAttributes.AttributesValue.Logical -> {
                add(
                    NomAttributesVm.Logical(
                        name = row.name.orEmpty(),
                        value = value.value,
                        isSubItem = isSubItem
                    )
                )
            }

            is NomenclatureAttributes.AttributesValue.Number -> {
                if (value.value.isNotBlank()) {
                    add(
                        NomAttributesVm.Text(
                            name = row.name.orEmpty(),
                            value = value.value,
                            isSubItem = isSubItem
                        )
                    )
                }
            }

            is NomenclatureAttributes.AttributesValue.RichText -> {
                // The converter receives the string form of the value; when there is no converter
                // or it returns null, the raw value is shown.
                if (value.value.isNotBlank()) {
                    add(
                        NomAttributesVm.RichText(
                            name = row.name.orEmpty(),
                            value = jsonRichTextConverter?.convert(value.value.toString())
                                ?: value.value,
                            isSubItem = isSubItem
                        )
                    )
                }
            }

            is NomenclatureAttributes.AttributesValue.Group -> {
                // The group's name row is added only when its children produced at least one row,
                // so empty groups vanish completely.
                val groupList =
                    mapAttributesList(
                        dataAttributes = value.value,
                        jsonRichTextConverter = jsonRichTextConverter,
                        isSubItem = true
                    )
                if (groupList.isNotEmpty()) {
                    add(NomAttributesVm.Group(name = row.name.orEmpty()))
                    addAll(groupList)
                }
            }

            else -> {
                // остальные типы значений не отображаются
            }
        }
    }
}

/**
 * An expanded view shows unlimited lines; otherwise it is capped at minimizedLines.
 */
@BindingAdapter(
    "expanded_lines",
    "minimized_lines",
    requireAll = false,
)
fun SbisTextView.expandMaxLines(isNotMinimize: Boolean, minimizedLines: Int) {
    maxLines = if (isNotMinimize) Int.MAX_VALUE else minimizedLines
}

@BindingAdapter(
    "expanded_lines",
    "minimized_lines",
    requireAll = false,
)
fun TextView.expandMaxLines(isNotMinimize: Boolean, minimizedLines: Int) {
    maxLines = if (isNotMinimize) Int.MAX_VALUE else minimizedLines
}

/**
 * Resource titles for the five known calorific codes; null tells the caller to use the item's own
 * title.
 */
private fun getCalorificTitle(calorific: NomenclatureAddProps.Calorific): Int? = when (calorific.code) {
    "spirit" -> ru.gardetra.sbis.catalog_card.R.string.catalog_card_calorific_spirit
    "protein" -> ru.gardetra.sbis.catalog_card.R.string.catalog_card_calorific_protein
    "fat" -> ru.gardetra.sbis.catalog_card.R.string.catalog_card_calorific_fat
    "calorie" -> ru.gardetra.sbis.catalog_card.R.string.catalog_card_calorific_calorie
    "carbohydrate" -> ru.gardetra.sbis.catalog_card.R.string.catalog_card_calorific_carbohydrate
    else -> null
}

/**
 * Inverse side of catalog_nom_set_price for two-way binding: returns the displayed characters as a
 * plain String, with spans dropped, whenever the text-changed event fires.
 */
@InverseBindingAdapter(attribute = "catalog_nom_set_price", event = "android:textAttrChanged")
fun getTextString(view: SbisTextView): String = view.text.toString()

@InverseBindingAdapter(attribute = "catalog_nom_set_price", event = "android:textAttrChanged")
fun getTextString(view: TextView): String = view.text.toString()

/**
 * The text overload sets text directly; the resource overload resolves the string first and
 * delegates here.
 */
@BindingAdapter(
    "underlined_text",
    "underlined",
    requireAll = false,
)
fun SbisTextView.underlinedText(str: String?, isUnderlined: Boolean?) {
    text = str.getUnderlinedText(isUnderlined)
}

@BindingAdapter(
    "underlined_text",
    "underlined",
    requireAll = false,
)
fun SbisTextView.underlinedText(@StringRes strId: Int, isUnderlined: Boolean?) =
    underlinedText(resources.getString(strId), isUnderlined)

/**
 * Null gives an empty text. Only an explicit false skips the underline, so null or true underline
 * the whole string.
 */
private fun String?.getUnderlinedText(underlined: Boolean?): CharSequence {
    if (this == null) return ""
    return if (underlined != false) {
        SpannableString(this)
            .apply { setSpan(UnderlineSpan(), 0, length, 0) }
    } else {
        this
    }
}

/**
 * Category taken from the type model, never underlined.
 */
@BindingAdapter("nomenclature_category")
fun SbisTextView.setNomenclatureCategory(nomenclatureType: NomenclatureTypeModel?) =
    underlinedText(nomenclatureType?.categoryName, isUnderlined = false)

@BindingAdapter(
    "nomenclature_category",
    "nomenclature_category_underlined",
)
/**
 * Example: underlined true and a null name show the select-category prompt, underlined; underlined
 * false with a null name shows empty text.
 */
fun SbisTextView.setNomenclatureCategory(nomenclatureCategoryName: String?, underlined: Boolean = false) =
    underlinedText(
        if (underlined && nomenclatureCategoryName == null) context.getString(ru.gardetra.sbis.catalog_card.R.string.catalog_card_select_category_title)
        else nomenclatureCategoryName,
        isUnderlined = underlined
    )

@BindingAdapter(
    "nomenclature_type",
    "nomenclature_type_underlined",
)
fun SbisTextView.setNomenclatureType(nomenclatureType: NomenclatureTypeModel?, underlined: Boolean = false) =
    underlinedText(nomenclatureType?.name, isUnderlined = underlined)

@BindingAdapter(
    "vat_rate",
    "vat_rate_underlined",
    "envd_not_applicable",
    "excisable_products",
    requireAll = false
)
/**
 * Builds "<rate name>[ <patent note>][, <excisable note>]", for example rate name R with both
 * flags gives "R <patent note>, <excisable note>". A null rate or rate name leaves the current
 * text untouched.
 */
fun SbisTextView.setNomenclatureVatRate(
    vatRate: NomenclatureVatRate?,
    underlined: Boolean,
    envdNotApplicable: Boolean = false,
    excisableProducts: Boolean = false,
) {
    val envdNotApplicableString =
        if (envdNotApplicable) " " + context.getString(ru.gardetra.sbis.catalog_card.R.string.catalog_card_patent_not_apply_title)
        else ""

    val excisableString =
        if (excisableProducts) ", " + context.getString(ru.gardetra.sbis.catalog_card.R.string.catalog_card_excisable_products_title)
        else ""

    vatRate?.name?.let { underlinedText("$it$envdNotApplicableString$excisableString", underlined) }
}

/**
 * Width becomes the smaller of the root view's measured width and the given dimension.
 */
@BindingAdapter("width_not_much_parent")
fun View.setWidthNotMuchParent(@DimenRes widthRes: Int) {
    val nomFragWitdth = context.resources.getDimensionPixelSize(widthRes)
    applyWidth(
        Math.min(
            rootView.measuredWidth,
            nomFragWitdth
        )
    )
}

@BindingAdapter(
    requireAll = true,
    value = [
        "set_max_lines",
        "set_text",
        "expand_desc"
    ]
)
/**
 * Collapsed rich text is clipped to maxLines with a trailing "..."; null text or an unlimited
 * maxLines skips all sizing. setText runs first, so the collapsed branch measures the new text.
 */
fun RichViewLayout.setMaxLines(maxLines: Int, text: CharSequence?, isExpanded: Boolean) {
    setText(text)

    if (text == null) return
    if (maxLines == Int.MAX_VALUE) return

    // Expanding restores wrap-content height but does not restore text that an earlier collapse
    // trimmed.
    if (isExpanded) {
        textView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    } else {
        // Fixed collapsed height, for example lineHeight 40, maxLines 3 and an XS offset of 4 give
        // 124 px.
        textView.layoutParams?.height = textView.lineHeight * maxLines + Offset.XS.getDimenPx(context)
        textView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself before trimming, so the layout caused by the new
                // text does not run the trim again.
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (textView.lineCount > maxLines) {
                    // Index just past the last character of the last visible line.
                    var lastVisibleLineEndIndex = textView.layout.getLineEnd(maxLines - 1)
                    // если в последней строке не остаётся места под многоточие - освободить его
                    if (textView.layout.getLineRight(maxLines - 1) > (textView.layout.width - Offset.M.getDimenPx(context))) {
                        // Example: layout width 600 and an M offset of 16 mean a line reaching
                        // beyond 584 loses three characters to make room for the suffix.
                        lastVisibleLineEndIndex -= 3
                    }
                    // удалить '\n' в конце строки, которая должна обрезаться
                    if (textView.text.subSequence(0, lastVisibleLineEndIndex).last() == '\n')
                        lastVisibleLineEndIndex--
                    // удалить .
                    if (textView.text.subSequence(0, lastVisibleLineEndIndex).last() == '.')
                        lastVisibleLineEndIndex--

                    val subString = textView.text.subSequence(0, lastVisibleLineEndIndex)

                    // Spanned input keeps its spans through SpannableStringBuilder; plain text is
                    // joined as a String.
                    textView.text = when (subString) {
                        is Spanned -> SpannableStringBuilder().append(subString).append(ELLIPSIZE_STRING)
                        else -> "$subString$ELLIPSIZE_STRING"
                    }
                }
            }
        })
    }

}

@BindingAdapter(
    requireAll = true,
    value = [
        "min_constrained_width_ems",
        "pay_attention_to_ellipsis_width",
    ]
)
/**
 * Minimum width under constraints equals the pixel width of minEms reference glyphs, plus the
 * ellipsis glyph when requested. Views without ConstraintLayout params are left alone.
 */
fun SbisTextView.setMinConstrainedWidthEms(minEms: Int, withEllipsisWidth: Boolean) {
    val layoutParams = layoutParams as? ConstraintLayout.LayoutParams
        ?: return
    // A copy of the view's paint is measured so the view's own paint is not modified. Example:
    // "MMM" measuring 42.7 truncates to 42, and with an ellipsis of 12 the minimum becomes 54.
    layoutParams.matchConstraintMinWidth = TextPaint(paint).run {
        val ems = measureText(EMS_SYMBOL.repeat(minEms)).toInt()
        val ellipsis = takeIf { withEllipsisWidth }?.measureText("\u2026")?.toInt()
        0 + ems + (ellipsis ?: 0)
    }
}

@BindingAdapter(requireAll = false, value = ["selling_set_balance", "set_balance"])
fun SbisTextView.setSellingBalance(sellingBalance: BigDecimal? = null, balance: Double?) {
    // The selling balance wins over the plain balance; when both are null, 0.0 is formatted.
    val valueBalance = sellingBalance ?: balance ?: 0.0
    text = TextFormatUtils.formattingCountInList(valueBalance)
}

@BindingAdapter("unaccentedBalance")
fun SbisTextView.setUnaccentedBalance(unaccentedBalance: Boolean = false) {
    // Only switches to unaccented; false leaves whatever colour the view already has.
    if (unaccentedBalance) setTextColor(StyleColor.UNACCENTED.getTextColor(context))
}

/**
 * Shows the first marking's short code; the placeholder appears only for an empty list, because
 * let returns Unit even when shortMarkingCode is null, which sets null text.
 */
@BindingAdapter("set_code_marking_or_placeholder")
fun SbisTextView.setCodeMarkingOrPlaceholder(code: List<MarkedGoodsParams>) = code.getOrNull(0)
    ?.let {
        text = it.shortMarkingCode
    }
    ?: setText(ru.gardetra.sbis.catalog_card.R.string.catalog_card_nom_code_marking_placeholder)

@BindingAdapter("set_code_marking_list")
fun SerialNumbersView.setCodeMarkingList(code: List<MarkedGoodsParams>) {
    // Entries without a short code are dropped.
    setData(code.mapNotNull(MarkedGoodsParams::shortMarkingCode))
}

/**
 * A manual discount takes precedence and is shown in dark red; otherwise a loyalty program's name
 * is shown in dark green; with neither the view is hidden.
 */
@BindingAdapter("selling_set_discount", "selling_set_manually_discount")
fun SbisTextView.setSellingDiscount(discount: LoyaltyProgram?, manuallyDiscount: BigDecimal?) {
    if (manuallyDiscount != null) {
        setTextColor(context.getCompatColor(ru.gardetra.sbis.design.R.color.palette_color_dark_red1))
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so
        // 0.00 would not equal ZERO.
        text = if (manuallyDiscount.compareTo(BigDecimal.ZERO) == 0) {
            getString(ru.gardetra.sbis.catalog_card.R.string.catalog_card_selling_manually)
        } else {
            // A positive value selects the discount title and a negative one the extra-charge
            // title. Example: -0.05 shows the extra title with "<" plus the formatted 0.1; 2.345
            // shows the discount title with 2.345 formatted to one decimal.
            val resourceTitle =
                if (manuallyDiscount.signum() == 1) ru.gardetra.sbis.catalog_card.R.string.catalog_card_selling_discount_manually
                else ru.gardetra.sbis.catalog_card.R.string.catalog_card_selling_extra_manually
            val minBorder = BigDecimal("0.1")
            val absManuallyDiscount = manuallyDiscount.abs()
            getString(
                resourceTitle,
                if (absManuallyDiscount < minBorder) "<${TextFormatUtils.formatDigits(minBorder)}"
                else TextFormatUtils.formatDigits(absManuallyDiscount, 1)
            )
        }
        visible(true)
    } else if (discount != null) {
        setTextColor(context.getCompatColor(ru.gardetra.sbis.design.R.color.palette_color_dark_green1))
        text = discount.name
        visible(true)
    } else {
        visible(false)
    }
}

/**
 * Shows "count of total" coloured by progress; total is parsed after removing spaces, and an
 * unparsable total or missing type clears the text.
 */
@BindingAdapter("serial_numbers_count_current", "serial_numbers_count_total", "serial_numbers_nom_type")
fun SbisTextView.setCountSerialNumbers(count: Int, total: String?, nomType: NomenclatureTypeModel?) {
    val totalDecimal = total?.removeSpaces()?.toBigDecimalOrNull()
    val isFullSnControl = nomType?.fullSnControl
    if (totalDecimal != null && isFullSnControl != null) {
        // Example: count 3 of total 5 is WARNING, 5 of 5 SUCCESS, 6 of 5 DANGER; zero without full
        // serial control is UNACCENTED instead of WARNING.
        val style = when {
            !isFullSnControl && count == 0 -> StyleColor.UNACCENTED
            else -> when (count.toBigDecimal().compareTo(totalDecimal)) {
                1 -> StyleColor.DANGER
                0 -> StyleColor.SUCCESS
                else -> StyleColor.WARNING
            }
        }
        text = getString(
            ru.gardetra.sbis.catalog_card.R.string.catalog_card_nom_serial_number_count_current_from_total,
            count,
            TextFormatUtils.formattingCountInList(totalDecimal)
        )
        setTextColor(style.getTextColor(context))
    } else {
        text = null
    }
}

/**
 * The label is appended after a space and the unaccented span starts at value.length, so it also
 * covers that space.
 */
@BindingAdapter("with_label_value", "with_label_label_after")
fun SbisTextView.setTextWithLabel(value: String, @StringRes labelAfter: Int?) {
    text = if (labelAfter == null) {
        value
    } else {
        val afterText = getString(labelAfter)
        SpannableStringBuilder("$value $afterText").apply {
            setSpan(
                ForegroundColorSpan(StyleColor.UNACCENTED.getTextColor(context)),
                value.length,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

/**
 * Without a batch the empty-batch prompt is shown in link colour; with one, the supplier is
 * underlined in the default colour.
 */
@BindingAdapter("bind_batch")
fun setBatch(textView: SbisTextView, indicatedBatch: IndicatedBatch?) {
    val context = textView.context
    val batchText: CharSequence = if (indicatedBatch == null) {
        context.resources.getString(ru.gardetra.sbis.catalog_card.R.string.catalog_card_nom_batch_empty)
    } else {
        SpannableString(indicatedBatch.batch.supplier).apply { fullSpan(UnderlineSpan()) }
    }
    val color = if (indicatedBatch == null) TextColor.LINK else TextColor.DEFAULT
    textView.text = batchText
    textView.setTextColor(color.getValue(context))
}

/**
 * Missing batch or expiration date clears the text; otherwise the formatted date is coloured by
 * the batch's expiry indication.
 */
@BindingAdapter("bind_batch_best_before")
fun setBatchBestBefore(textView: SbisTextView, indicatedBatch: IndicatedBatch?) {
    val expirationDate = indicatedBatch?.batch?.expirationDate
    if (indicatedBatch == null || expirationDate == null) {
        textView.text = null
        return
    }
    val color = when (indicatedBatch.expiryDateIndication) {
        BatchExpiryDateIndication.NONE -> StyleColor.UNACCENTED
        BatchExpiryDateIndication.EXPIRED -> StyleColor.DANGER
        BatchExpiryDateIndication.WARNING -> StyleColor.WARNING
    }
    // SimpleDateFormat without a locale argument uses the default locale.
    val date = SimpleDateFormat(DateFormatTemplate.DATE_SPLIT_BY_POINTS_WITH_SHORT_YEAR.template).format(expirationDate)
    val builder = SpannableStringBuilder(
        textView.resources.getString(ru.gardetra.sbis.catalog_card.R.string.catalog_card_nom_expiration_date_label, date)
    )
    // Colours the last date.length characters, which is exactly the date only when the label
    // resource places the date at its end.
    builder.setSpan(
        ForegroundColorSpan(color.getTextColor(textView.context)),
        builder.length - date.length,
        builder.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    textView.text = builder
}

/**
 * A null code gives an empty text instead of the label with a blank value.
 */
@BindingAdapter("bind_batch_code")
fun setBatchCode(textView: SbisTextView, code: String?) {
    textView.text = code?.let {
        textView.resources.getString(ru.gardetra.sbis.catalog_card.R.string.catalog_card_nom_batch_code_label, it)
    }.orEmpty()
}

@BindingAdapter("btn_edit_background")
fun SbisButton.setChangeMode(changeMode: Boolean) {
    setStyle(if (changeMode) primaryButtonStyle else secondaryButtonStyle)
}

/**
 * Visibility follows changeMode alone, VISIBLE or GONE.
 */
@BindingAdapter("bind_editable_price_change_mode", "bind_editable_price_show_balance", "bind_editable_price_show_only_units")
fun showEditablePrice(view: View, changeMode: Boolean, showBalance: Boolean, showOnlyUnits: Boolean) {
    view.visibility = if (changeMode) View.VISIBLE else View.GONE
}

/**
 * While attached, every touch asks the ancestors not to intercept, so the field scrolls its own
 * content inside a scrolling parent; ACTION_UP releases that request.
 */
@BindingAdapter("on_touch_scrolling_listener")
@SuppressLint("ClickableViewAccessibility")
fun EditText.setOnTouchNestedScrollViewListener(isAttach: Boolean) {
    if (isAttach) {
        setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK strips the pointer-index bits so the comparison matches the base action.
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the EditText still handle the event normally.
            false
        }
    } else {
        setOnTouchListener(null)
    }
}

@BindingAdapter("catalog_nom_option_show_btn_save")
fun SbisTopNavigationView.setToolbarBtnSaveVisibility(showBtnSave: Boolean) {
    // Looks up the save button among the right-side items by id; when it is missing or not a round
    // button, nothing changes.
    val btnSave =
        rightItems.find { it.id == ru.gardetra.sbis.catalog_card.R.id.catalog_card_btn_toolbar_save } as? SbisRoundButton
    btnSave?.isVisible = showBtnSave
}

/**
 * A null name leaves the toolbar as it is.
 */
@BindingAdapter("set_toolbar_name")
fun SbisTopNavigationView.setToolbarName(name: String?) {
    if (name == null) return
    // The background colour is captured before setContent and applied again after it, so the
    // toolbar keeps its previous colour; non-ColorDrawable backgrounds are not restored.
    val color = (background as? ColorDrawable)?.color
    setContent(
        SbisTopNavigationContent.SmallTitle(
            title = PlatformSbisString.Value(name)
        )
    )

    leftIconView?.isVisible = true
    leftIconView?.setTextSize(IconSize.X2L.getDimen(context))
    color?.let(::setBackgroundColor)
}

@BindingAdapter("set_toolbar_sync_state", "set_toolbar_sync_state_show_stub")
fun SbisTopNavigationView.setToolbarSyncState(showBody: Boolean, showStub: ViewModelArch.EmptyData?) {
    // && binds tighter than ||, so sync shows as not running when the body is shown or a
    // non-Hidden stub is present. Example: showBody false with a null stub gives Running.
    syncState = if (showBody || showStub != null && showStub != ViewModelArch.EmptyData.Hidden) {
        SbisTopNavigationSyncState.NotRunning
    } else {
        SbisTopNavigationSyncState.Running
    }
}

@BindingAdapter(
    "catalog_nom_option_show_btn_edit",
    "catalog_nom_option_show_btn_remove",
    "catalog_nom_option_need_display_reports",
    "catalog_nom_option_show_btn_attach",
)
/**
 * One action view stands for up to four toolbar actions: none hides it, one shows that action's
 * icon, more than one shows the overflow icon.
 */
fun SbisTopNavigationView.setNomenclatureOptionToolbarMenuIcon(
    showBtnEdit: Boolean,
    showBtnRemove: Boolean,
    needDisplayReports: Boolean,
    showBtnAttach: Boolean,
) {
    val action =
        rightItems.find { it.id == ru.gardetra.sbis.catalog_card.R.id.catalog_card_btn_toolbar_action } as? SbisTextView
            ?: return
    val icons =
        listOf(
            if (showBtnEdit) SbisMobileIcon.Icon.smi_edit else null,
            if (showBtnAttach) SbisMobileIcon.Icon.smi_attach else null,
            if (showBtnRemove) SbisMobileIcon.Icon.smi_delete else null,
            if (needDisplayReports) SbisMobileIcon.Icon.smi_Motion else null,
        ).filterNotNull()
    action.isVisible = icons.isNotEmpty()
    val icon = if (icons.size > 1) {
        SbisMobileIcon.Icon.smi_navBarMore
    } else {
        // With no icons the view is already hidden, so colour and size are not touched.
        icons.firstOrNull() ?: return
    }
    // Only a lone delete icon is coloured as danger; others follow isOldToolbarDesign.
    val color = when (icon) {
        SbisMobileIcon.Icon.smi_delete -> {
            StyleColor.DANGER.getIconColor(context)
        }

        else -> if (isOldToolbarDesign) {
            IconColor.CONTRAST.getValue(context)
        } else {
            IconColor.DEFAULT.getValue(context)
        }
    }
    val iconSize = when (icon) {
        SbisMobileIcon.Icon.smi_delete, SbisMobileIcon.Icon.smi_Motion -> IconSize.X7L.getDimen(context)
        else -> IconSize.X2L.getDimen(context)
    }
    // The icon is drawn as a font character in the text view, so its size is set as text size.
    action.text = icon.character.toString()
    action.setTextSize(iconSize)
    action.setTextColor(color)
}

@BindingAdapter(
    "select_packs_units"
)
/**
 * Without a selected pack the generic quantity label is shown; otherwise the pack abbreviation,
 * fully underlined.
 */
fun SbisTextView.setSelectPacksUnits(selectPacks: PacksWithPrice?) {
    when (selectPacks) {
        null -> setText(ru.gardetra.sbis.catalog_common.R.string.catalog_common_quantity_label)
        else -> {
            val symbols = SpannableString(getAbbr(selectPacks.packs))
            symbols.setSpan(UnderlineSpan(), 0, symbols.length, 0)
            text = symbols
        }
    }
}

/**
 * Fallback order: pack abbreviation, pack name, base abbreviation, base name, then an empty
 * string.
 */
private fun getAbbr(packs: Packs) =
    packs.pack?.abbr
        ?: packs.pack?.name
        ?: packs.base?.abbr
        ?: packs.base?.name
        ?: ""

@BindingAdapter(
    "binding_layout_width"
)
/**
 * Width is in pixels or a LayoutParams constant; reassigning the params requests the new layout.
 */
fun View.setBindingLayoutWidth(width: Int) {
    val param = layoutParams
    param.width = width
    layoutParams = param
}

@BindingAdapter(
    "breadcrumbs"
)
/**
 * An empty or null list hides the view and clears its items; items are set before showing, so the
 * view never appears with stale crumbs.
 */
fun BreadCrumbsView.setBreadCrumbs(breadCrumbs: List<BreadCrumb>?) {
    if (breadCrumbs.isNullOrEmpty()) {
        visible(false)
        setItems(emptyList())
    } else {
        setItems(breadCrumbs)
        visible(true)
    }

    // Runs once before the next draw, after the new items are laid out. Example: visible children
    // described "A" and "B" give "A/B/"; hidden or undescribed children are skipped.
    doOnPreDraw {
        it.contentDescription = children
            .filter { child -> child.isVisible }
            .mapNotNull { child -> child.contentDescription }
            .joinToString(separator = "") { text -> "$text/" }
    }
}

/**
 * 180 degrees flips an expand arrow; 0 restores it.
 */
@BindingAdapter("expand_rotate")
fun View.setExpandRotate(expand: Boolean) {
    rotation = if (expand) 180F else 0F
}

@BindingAdapter("set_image_uri")
fun setImageUri(shapedDraweeView: ShapedDraweeView, uri: String?) {
    // A null uri leaves the previously loaded image in place.
    uri?.let { shapedDraweeView.setProgressiveImageURI(it) }
    val shapeDrawableId = ThemeUtil.getThemeDrawable(
        shapedDraweeView.context,
        ru.gardetra.sbis.catalog_common.R.attr.nom_modifiers_image_item_shape
    )
    // A 0 id is skipped, so the view keeps its current shape.
    if (shapeDrawableId != 0) {
        shapedDraweeView.setShape(ContextCompat.getDrawable(shapedDraweeView.context, shapeDrawableId))
    }
}

@BindingAdapter("visible_not_blank")
fun View.visibleIfNotBlank(value: CharSequence?) {
    visible(!value.isNullOrBlank())
}

/**
 * Uses isBlankCharSequence, so whitespace-only text that carries meaningful spans still counts as
 * content.
 */
@BindingAdapter("visible_and_mode", "visible_and_value")
fun View.visibleModeAndNotBlank(visible: Boolean, value: CharSequence?) {
    if (visible && !isBlankCharSequence(value)) {
        this.visible(true)
    } else {
        this.visible(false)
    }
}

@BindingAdapter("visible_or_mode", "visible_or_value")
fun SbisTextView.visibleModeOrNotBlank(visible: Boolean, value: CharSequence?) {
    // Hidden only when the mode is off and the value is null or blank; spans are not considered
    // here.
    if (!visible && value.isNullOrBlank()) {
        this.visible(false)
    } else {
        this.visible(true)
    }
}

// пустым считается текст без символов и без содержательных спанов
private fun isBlankCharSequence(value: CharSequence?): Boolean =
    value == null || value.isBlank() && (value !is Spanned || SpannableUtil.isEmptySpannable(value))
