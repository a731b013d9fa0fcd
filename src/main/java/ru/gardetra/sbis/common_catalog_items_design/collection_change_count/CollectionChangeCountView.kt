/*
 * Draws a compact quantity control inside one ViewGroup: an optional remove button, a count, a
 * multiplication sign, an optional price and an optional add button, all drawn as TextLayout
 * objects rather than child views. setData configures each layout from a CollectionChangeCount,
 * picks the button backgrounds and click handlers, and requests layout when a layout changed or
 * the view has no width yet. onMeasure adds the layout widths from left to right, onLayout places
 * them and sizes the backgrounds and touch rectangles, and onDraw paints the backgrounds before
 * the text. Plain child Views exist only to expose the two buttons through accessibility
 * delegates.
 */
package ru.gardetra.sbis.common_catalog_items_design.collection_change_count

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.isVisible
import kotlin.math.max
import ru.gardetra.sbis.common_catalog_items_design.R
import ru.gardetra.sbis.common_catalog_items_design.ext.getSize
import ru.gardetra.sbis.common_catalog_items_design.ext.getSizeF
import ru.gardetra.sbis.design.R as RDesign
import ru.gardetra.sbis.design.TypefaceManager
import ru.gardetra.sbis.design.custom_view_tools.TextLayout
import ru.gardetra.sbis.design.custom_view_tools.utils.TextLayoutAutoTestsHelper
import ru.gardetra.sbis.design.custom_view_tools.utils.TextLayoutTouchManager
import ru.gardetra.sbis.design.custom_view_tools.utils.createAccessibilityDelegate
import ru.gardetra.sbis.design.custom_view_tools.utils.safeRequestLayout
import ru.gardetra.sbis.design.utils.extentions.getColorFrom

/**
 * Виджет изменения количества
 *
 * @constructor Создаёт экземпляр класс [CollectionChangeCountView].
 * @param context [Context] для доступа к ресурсам.
 * @param attrs XML-атрибуты.
 */
class CollectionChangeCountView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * One theme object is shared by every instance, so all of them take the same paints.
     */
    private val theme = CollectionChangeCountViewTheme.getInstance(context)
    /**
     * Sets the view height whenever a button is visible, and the width of the remove icon.
     */
    internal val buttonSize = getSize(config = 34)
    internal val margin12 = getSize(config = 12)
    internal val margin6 = getSize(config = 6)

    /**
     * The icon is centred within a button-wide box, so the remove button is exactly buttonSize
     * wide.
     */
    internal val removeIconLayout = TextLayout {
        paint.set(theme.removeIconTextPaint)
        includeFontPad = false
        text = context.getString(RDesign.string.design_mobile_icon_unsuccess_big)
        layoutWidth = buttonSize
        alignment = Layout.Alignment.ALIGN_CENTER
    }

    /**
     * visibleWhenBlank = false hides the counter when its text is empty, so it then adds nothing
     * to the measured width.
     */
    private val counterLayout = TextLayout {
        paint.set(theme.counterPaint)
        visibleWhenBlank = false
        includeFontPad = false
    }.apply { id = R.id.common_catalog_items_design_change_count_count_id }

    internal val multiplicationLayout = TextLayout {
        paint.set(theme.counterPaint)
        includeFontPad = false
        text =
            context.getString(R.string.common_catalog_items_design_collection_change_count_counter_multiplication)
        // The right padding puts margin12 between the multiplication sign and the price.
        padding = TextLayout.TextLayoutPadding(0, 0, margin12, 0)
    }

    private val priceLayout = TextLayout {
        paint.set(theme.pricePaint)
        includeFontPad = false
        visibleWhenBlank = false
        // A hidden price (empty text) contributes no width, so its padding disappears with it.
        padding = TextLayout.TextLayoutPadding(margin12, 0, margin6, 0)
    }.apply { id = R.id.common_catalog_items_design_change_count_price_id }

    internal val addIconLayout = TextLayout {
        paint.set(theme.addIconPaint)
        includeFontPad = false
        alignment = Layout.Alignment.ALIGN_CENTER
        text = context.getString(RDesign.string.design_mobile_icon_action_add)
    }

    /**
     * These colours are resolved lazily, on first use in setData or as the default argument of
     * getShapeDrawable.
     */
    private val addIconActivatedColor by lazy { context.createAddIconActivatedColor() }
    private val accentColor by lazy { context.createAccentColor() }
    private val notAccentColor by lazy { context.createNotAccentColor() }

    private var addIconDrawable: Drawable? = null
    private var removeIconDrawable: Drawable? = null

    /**
     * Touches are routed only to the add and remove layouts, using the staticTouchRect set in
     * onLayout.
     */
    private val touchManager = TextLayoutTouchManager(
        this,
        layoutBehaviors = arrayOf(addIconLayout, removeIconLayout)
    )

    /**
     * These flags record whether each accessibility view has already been added, so addView runs
     * at most once per view.
     */
    private var addIconViewForAutoTestsInit = false
    private var removeIconViewForAutoTestsInit = false

    private val addIconViewForAutoTests by lazy {
        View(context).apply {
            id = R.id.common_catalog_items_design_change_count_add_icon_id
            accessibilityDelegate = createAccessibilityDelegate(
                mapOf(
                    R.id.common_catalog_items_design_change_count_add_icon_id to { addIconLayout }
                )
            )
        }
    }

    private val removeIconViewForAutoTests by lazy {
        createRemoveIconViewForAutoTests(context)
    }

    /**
     * Exposes the price and counter texts through the view's accessibility event and node info.
     */
    private val textLayoutAutoTestsHelper = TextLayoutAutoTestsHelper(
        this,
        priceLayout, counterLayout
    )

    init {
        // Keeps an id set from XML or code and only fills in a default when none was given.
        if (id == NO_ID) {
            id = R.id.common_catalog_items_design_change_count_id
        }
        // ViewGroup skips onDraw by default; without this line none of the layouts would be
        // painted.
        setWillNotDraw(false)

        // Supplies sample data so the layout editor shows a filled control.
        if (isInEditMode) {
            CollectionChangeCount(
                count = "666",
                price = "1",
                addButtonVisible = true
            ).run(::setData)
        }
    }

    private fun getShapeDrawable(
        color: Int = notAccentColor,
        shape: Int = GradientDrawable.OVAL,
    ): Drawable {
        return GradientDrawable().apply {
            setShape(shape)
            val corner =
                if (shape == GradientDrawable.OVAL) 0f else getSizeF(config = 24)
            // GradientDrawable expects eight values, an x and y radius for each of the four
            // corners.
            cornerRadii = floatArrayOf(
                corner,
                corner,
                corner,
                corner,
                corner,
                corner,
                corner,
                corner
            )
            setColor(color)
        }
    }

    private fun setAddIconViewForAutoTests(addButtonVisible: Boolean) {
        // The view is added lazily on the first call with a visible button; later calls only
        // toggle its visibility.
        if (addButtonVisible
            && !addIconViewForAutoTestsInit
        ) {
            addIconViewForAutoTestsInit = true
            addView(addIconViewForAutoTests)
        }

        if (addIconViewForAutoTestsInit) {
            addIconViewForAutoTests.isVisible = addButtonVisible
        }
    }

    private fun setRemoveIconViewForAutoTests(removeButtonVisible: Boolean) {
        if (removeButtonVisible && !removeIconViewForAutoTestsInit) {
            removeIconViewForAutoTestsInit = true
            addView(removeIconViewForAutoTests)
        }

        if (removeIconViewForAutoTestsInit) {
            removeIconViewForAutoTests.isVisible = removeButtonVisible
        }
    }

    /**
     * Получить базовую линию цены
     */
    fun getPriceBaseLine() = if (measuredHeight != 0) priceLayout.top + priceLayout.baseline else 0

    override fun onDraw(canvas: Canvas) {
        // Backgrounds are drawn before any text so the icons and labels appear on top of them;
        // save and restore keep each draw from changing the canvas state for the next.
        if (addIconLayout.isVisible) {
            val save = canvas.save()
            try {
                addIconDrawable?.draw(canvas)
            } finally {
                canvas.restoreToCount(save)
            }
        }
        if (removeIconLayout.isVisible) {
            val save = canvas.save()
            try {
                removeIconDrawable?.draw(canvas)
            } finally {
                canvas.restoreToCount(save)
            }
        }

        removeIconLayout.draw(canvas)
        counterLayout.draw(canvas)
        multiplicationLayout.draw(canvas)
        priceLayout.draw(canvas)
        addIconLayout.draw(canvas)
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        textLayoutAutoTestsHelper.onInitializeAccessibilityEvent(this, event)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        textLayoutAutoTestsHelper.onInitializeAccessibilityNodeInfo(this, info)
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Centres the remove icon vertically; with a height of 34 and an icon height of 20 the top
        // is 7.
        val verticalCenterOffset = (measuredHeight - removeIconLayout.height) / 2
        removeIconLayout.layout(0, verticalCenterOffset)
        if (removeIconLayout.isVisible) {
            // The background and touch area cover the full view height, not only the glyph, so the
            // whole button column reacts to taps.
            removeIconDrawable?.setBounds(
                removeIconLayout.left,
                0,
                removeIconLayout.right,
                measuredHeight
            )
            removeIconLayout.staticTouchRect = Rect(
                removeIconLayout.left,
                0,
                removeIconLayout.right,
                measuredHeight
            )
            removeIconViewForAutoTests.layout(
                removeIconLayout.left,
                0,
                removeIconLayout.right,
                measuredHeight
            )
        } else {
            // Clearing the rectangle keeps a hidden remove button from taking touches.
            removeIconLayout.staticTouchRect = null
        }

        // desiredHeight is used here, so the price gets a top position even when it is hidden,
        // which the counter alignment below relies on.
        val priceTop = (measuredHeight - priceLayout.desiredHeight) / 2
        val count = if (removeIconLayout.isVisible) {
            // The counter starts after the remove button plus a margin12 gap, matching the width
            // added in onMeasure.
            removeIconLayout.right + margin12
        } else {
            0
        }

        val countLayoutTop = if (priceLayout.isVisible) {
            // Shifts the counter so that its baseline matches the price baseline: if priceTop is
            // 5, the price baseline 17 and the counter baseline 15, the counter top is 7.
            priceTop + priceLayout.baseline - counterLayout.baseline
        } else {
            (measuredHeight - counterLayout.height) / 2
        }
        counterLayout.layout(count, countLayoutTop)

        // The multiplication sign and price follow the counter on one line, each starting at the
        // right edge of the previous layout.
        multiplicationLayout.layout(counterLayout.right, countLayoutTop)
        priceLayout.layout(multiplicationLayout.right, priceTop)

        val doneIconTop = (measuredHeight - addIconLayout.height) / 2
        addIconLayout.layout(priceLayout.right, doneIconTop)
        if (addIconLayout.isVisible) {
            // With a visible price, the add background starts at the price, so one rounded
            // rectangle covers both the price and the icon.
            val left = if (priceLayout.isVisible) {
                priceLayout.left
            } else {
                addIconLayout.left
            }
            // The drawable reaches measuredWidth, while the touch rectangle and accessibility view
            // stop at addIconLayout.right.
            addIconDrawable?.setBounds(left, 0, measuredWidth, measuredHeight)
            addIconLayout.staticTouchRect = Rect(
                left,
                0,
                addIconLayout.right,
                measuredHeight
            )
            addIconViewForAutoTests.layout(
                left,
                0,
                addIconLayout.right,
                measuredHeight
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is the sum of the parts in drawing order; for example a remove width of 34, margin
        // 12, counter 20, sign 20, price 0 and add 34 give 120.
        val width = if (removeIconLayout.isVisible) {
            removeIconLayout.width + margin12
        } else {
            0
        } + counterLayout.width + multiplicationLayout.width + priceLayout.width + addIconLayout.width

        // Without any button the height fits the tallest text; otherwise it is fixed at buttonSize
        // so the round backgrounds fill it.
        val height = if (!addIconLayout.isVisible && !removeIconLayout.isVisible) {
            max(priceLayout.height, max(counterLayout.height, multiplicationLayout.height))
        } else {
            buttonSize
        }

        // Accessibility views are measured only while their buttons are visible; the sizes passed
        // are the raw pixel values, not MeasureSpecs.
        if (addIconLayout.isVisible) {
            addIconViewForAutoTests.measure(addIconLayout.width, height)
        }

        if (removeIconLayout.isVisible) {
            removeIconViewForAutoTests.measure(removeIconLayout.width, height)
        }

        setMeasuredDimension(width, height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The touch manager gets the event first; the default handling runs only when it does not
        // consume it.
        return if (touchManager.onTouch(this, event)) true else super.onTouchEvent(event)
    }


    /**
     * Настроить вид
     * @param changeCount модель вью из кода бизнес логики
     */
    fun setData(changeCount: CollectionChangeCount): Boolean {
        // isCountBlank and isPriceBlank are true when the texts are non-empty.
        val isCountBlank = changeCount.count.isNotEmpty()
        val isPriceBlank = changeCount.price.isNotEmpty()


        // The add icon and the price share this colour: addIconActivatedColor while activated,
        // accentColor otherwise.
        val color =
            if (changeCount.addButtonActivated) addIconActivatedColor else accentColor

        // The list is built before any() runs, so configure is called on all five layouts even
        // after one has returned true.
        val requestNeeded = listOf(
            removeIconLayout.configure(createRequestNeeded1(changeCount)),
            multiplicationLayout.configure(createRequestNeeded2(isCountBlank, isPriceBlank)),
            counterLayout.configure(createRequestNeeded3(changeCount)),
            priceLayout.configure(createRequestNeeded4(changeCount, color)),
            addIconLayout.configure(
                createRequestNeeded5(
                    color,
                    isPriceBlank,
                    changeCount
                )
            )
        ).any { it }

        // For example, a visible and not activated add button with a non-empty price gets a
        // rounded rectangle in notAccentColor; an activated one without a price gets an accent
        // circle. Bounds are assigned later, in onLayout.
        addIconDrawable = when {
            !changeCount.addButtonVisible -> null
            !changeCount.addButtonActivated && isPriceBlank ->
                getShapeDrawable(shape = GradientDrawable.RECTANGLE)
            !changeCount.addButtonActivated -> getShapeDrawable()
            isPriceBlank -> getShapeDrawable(shape = GradientDrawable.RECTANGLE, color = accentColor)
            else -> getShapeDrawable(color = accentColor)
        }

        removeIconDrawable = if (changeCount.removeButtonVisible) {
            getShapeDrawable()
        } else {
            null
        }

        // The listeners capture this changeCount and check its visibility flag, so a tap reports
        // through the most recently set model.
        addIconLayout.onClickListener = TextLayout.OnClickListener { _, _ ->
            if (changeCount.addButtonVisible) {
                changeCount.onAddButtonClick()
            }
        }
        removeIconLayout.onClickListener = TextLayout.OnClickListener { _, _ ->
            if (changeCount.removeButtonVisible) {
                changeCount.onRemoveButtonClick()
            }
        }

        setAddIconViewForAutoTests(changeCount.addButtonVisible)
        setRemoveIconViewForAutoTests(changeCount.removeButtonVisible)

        // A view that has never been measured must lay out even when no layout reported a change.
        if (measuredWidth == 0 || requestNeeded) {
            safeRequestLayout()
        }

        // Callers get true when any layout's configuration changed.
        return requestNeeded
    }

    /**
     * Holds the text paints for the icons, counter and price; the price and add icon colours are
     * set per instance through configure in setData.
     */
    class CollectionChangeCountViewTheme private constructor(context: Context) {
        val removeIconTextPaint = TextPaint(ANTI_ALIAS_FLAG).apply {
            typeface = TypefaceManager.getSbisMobileIconTypeface(context)
            color = context.getColorFrom(RDesign.color.palette_color_gray4)
            textSize = context.getSizeF(config = 16)
        }

        val counterPaint = TextPaint(ANTI_ALIAS_FLAG).apply {
            typeface = TypefaceManager.getRobotoRegularFont(context)
            color = context.getColorFrom(RDesign.color.text_color_black_1)
            textSize = context.getSizeF(config = 18)
        }

        val pricePaint = TextPaint(ANTI_ALIAS_FLAG).apply {
            typeface = TypefaceManager.getRobotoMediumFont(context)
            textSize = context.getSizeF(config = 18)
        }

        val addIconPaint = TextPaint(ANTI_ALIAS_FLAG).apply {
            typeface = TypefaceManager.getSbisMobileIconTypeface(context)
            textSize = context.getSizeF(config = 16)
        }

        companion object {
            private var INSTANCE: CollectionChangeCountViewTheme? = null

            /**
             * The first call creates the instance from its context; every later call returns it
             * whatever context is passed.
             */
            fun getInstance(context: Context) = INSTANCE ?: synchronized(this) {
                INSTANCE ?: CollectionChangeCountViewTheme(
                    context
                ).also { INSTANCE = it }
            }
        }
    }
}
