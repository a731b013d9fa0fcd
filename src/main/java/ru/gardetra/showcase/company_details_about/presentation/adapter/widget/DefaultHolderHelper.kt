/*
 * Holds shared helpers used by the widget layouts. These cover padding rects, an appended "to
 * hidden registry" button item, and a spacing decoration. They also build a stub for an empty
 * menu, a loading skeleton, widget background color resolution, the loading-finished event and a
 * standard RecyclerView setup. setupRecyclerView applies defPaddingsRect and getDefDecoration by
 * default. getEmptyMenuStub colors itself through getWidgetBackgroundColor.
 */
package ru.gardetra.showcase.company_details_about.presentation.adapter.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.obnera.design.R
import ru.obnera.design.view.SabyClientsViewUtils.getDp
import ru.obnera.models.model.company_config.CompanyWidget
import ru.gardetra.sbis.common.data.mapper.base.toBaseItem
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.design.list_utils.decoration.Decoration
import ru.gardetra.sbis.design.list_utils.decoration.predicate.position.OffsetPredicate
import ru.gardetra.sbis.design.skeleton_view.Skeleton
import ru.gardetra.sbis.design.skeleton_view.SkeletonConfig
import ru.gardetra.sbis.design.skeleton_view.SkeletonViewUtils
import ru.gardetra.sbis.design.stubview.StubView
import ru.gardetra.sbis.design.stubview.StubViewMode
import ru.gardetra.sbis.design.utils.extentions.getColorFrom
import ru.gardetra.sbis.design.utils.extentions.getColorFromAttr
import ru.gardetra.sbis.design.utils.extentions.parseColor
import ru.gardetra.sbis.design.view_ext.round_corner.setRoundedOutlineProvider
import ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration.OneSideDividerDrawerBefore
import ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration.OneSideDividerItemDecoration
import ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration.createDecorationDrawable
import ru.gardetra.sbis.viper.ui.SabyClientsListView

/**
 * All-zero rect that can be passed as paddings to setupRecyclerView to remove list padding.
 */
internal val nullRect = Rect(0, 0, 0, 0)
/**
 * Evaluated once, when the file's top-level values are first used. It gives 12dp on the left, top
 * and bottom, but only 6dp on the right.
 */
internal val defPaddingsRect = Rect(getDp(12), getDp(12), getDp(6), getDp(12))

/**
 * Appends an item whose id is the design button id and whose payload is Unit.
 */
internal fun ArrayList<BaseItem<Any>>.addAllButton() {
    add(toBaseItem(R.id.obnera_design_to_hidden_registry_button, Unit))
}

/**
 * Draws a 6dp drawable on the right side of items. With the default transparent color it acts only
 * as a gap. withoutLastItem adds OffsetPredicate(0, 1), joined by the AND strategy, to restrict
 * which positions are decorated.
 */
internal fun View.getDefDecoration(
    @ColorInt decorationColor: Int = getColorFrom(ru.gardetra.sbis.design.R.color.palette_color_transparent),
    withoutLastItem: Boolean = false,
) = OneSideDividerItemDecoration(
    context,
    OneSideDividerDrawerBefore.Side.RIGHT,
    createDecorationDrawable(getDp(6), decorationColor)
).apply {
    if (withoutLastItem) {
        setPredicate(OffsetPredicate(0, 1), Decoration.Predicate.Strategy.AND)
    }
}

/**
 * A compact (DENS) stub, 50dp high, with rounded 16dp corners.
 */
internal fun getEmptyMenuStub(context: Context, widget: CompanyWidget): View {
    return StubView(context).apply {
        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, getDp(50))
        setContent(
            SabyClientsListView.getStubContent(
                context = context,
                titleText = ru.gardetra.sbis.viper.R.string.viper_no_items_placeholder,
                messageText = R.string.obnera_design_chips_menu_stub_description,
            )
        )
        setMode(StubViewMode.DENS)
        // Takes only the resolved color. When it is null, no background is set and the view keeps
        // its own.
        getWidgetBackgroundColor(widget.backgroundColor).first?.let {
            setBackgroundColor(
                it
            )
        }
        setRoundedOutlineProvider(getDp(16))
    }
}

/**
 * Builds itemCount placeholder rows (3 by default) from itemResId. The rows use the default config
 * with its mask corner radius replaced.
 */
internal fun RecyclerView.getSkeleton(@LayoutRes itemResId: Int, cornerRadius: Float, itemCount: Int = 3): Skeleton {
    val skeletonConfig = SkeletonConfig.default(context)
    skeletonConfig.maskCornerRadius = cornerRadius
    return SkeletonViewUtils.createSkeleton(this, itemResId, itemCount, skeletonConfig)
}

/**
 * Returns the widget background color (or null) and whether the widget's own color
 * or the contrast default background is applied.
 */
internal fun View.getWidgetBackgroundColor(
    widgetBackgroundColor: String?,
    defaultColorEnabled: Boolean = true,
    defaultColorRes: Int? = ru.gardetra.sbis.design.R.color.palette_color_white1,
): Pair<Int?, Boolean> {
    val screenBackgroundColor = getColorFromAttr(R.attr.obnera_design_backgroundColor)
    val whiteColor = getColorFrom(ru.gardetra.sbis.design.R.color.palette_color_white0)
    val parsedColor = widgetBackgroundColor?.let { parseColor(it) }
    val hasWidgetColor = parsedColor != null
    // A widget color always counts as contrast. Without one, contrast applies only when the screen
    // background equals white0 and defaults are enabled.
    val isContrast = hasWidgetColor || (screenBackgroundColor == whiteColor && defaultColorEnabled)
    // Examples: with a parsable widget color the result is (that color, true). With no color on a
    // white0 screen it is (contrastBackgroundColor, true). With no color on another screen it is
    // (white1, false). With defaultColorEnabled false and no color it is (null, false). A string
    // that parseColor turns into null counts as no color.
    val color = when {
        hasWidgetColor -> parsedColor
        !defaultColorEnabled -> null
        isContrast -> getColorFromAttr(ru.gardetra.sbis.design.R.attr.contrastBackgroundColor)
        defaultColorRes != null -> getColorFrom(defaultColorRes)
        else -> null
    }
    return color to isContrast
}

internal fun onEndOfWidgetLoading(widget: CompanyWidget, params: WidgetParams) {
    // Emits the widget type on the loading-events stream, so listeners learn that this widget
    // finished loading.
    params.widgetEvents.widgetLoadingEvents.onNext(widget.widgetType)
}

internal fun RecyclerView.setupRecyclerView(
    backgroundDrawable: Drawable? = null,
    @ColorInt decorationColor: Int = getColorFrom(ru.gardetra.sbis.design.R.color.palette_color_transparent),
    orientation: Int = RecyclerView.HORIZONTAL,
    paddings: Rect = defPaddingsRect,
    viewId: Int = ViewCompat.generateViewId(),
    withDefDecoration: Boolean = true,
    withoutLastItemDecoration: Boolean = false,
) {
    // The default generates a new id on each call, so repeated calls change the view id.
    id = viewId
    layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    background = backgroundDrawable
    // Lets items scroll through the padding area instead of being clipped at it.
    clipToPadding = false
    // Stops the list from taking part in nested scrolling with its scrolling parent.
    isNestedScrollingEnabled = false
    setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
    layoutManager =
        LinearLayoutManager(context, orientation, false)
    if (withDefDecoration) {
        addItemDecoration(getDefDecoration(decorationColor, withoutLastItemDecoration))
    }
    // Removes item animations, so data changes apply without animation.
    itemAnimator = null
}
