/*
 * A frame layout with a content view over a menu pinned to its end edge. Opening makes the menu
 * visible and shifts the content left by the menu width. onInterceptTouchEvent records the down X
 * and claims the gesture once horizontal movement passes the touch slop. On release, onTouchEvent
 * picks open, close or click from the horizontal distance. onStateChanged fires only on a real
 * change of state.
 */
package ru.gardetra.sbis.swipeablelayout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.abs
import ru.gardetra.sbis.swipeablelayout.api.menu.IconWithLabelItem

/**
 * Элемент списка со скрытым меню справа: смахивание влево открывает меню ([menuView]),
 * вправо - закрывает; нажатие на открытый элемент закрывает меню, на закрытый - нажимает элемент.
 */
class SwipeableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var contentView: View? = null
    private var menuView: View? = null
    /**
     * Set in onInterceptTouchEvent on ACTION_DOWN and read by onTouchEvent on ACTION_UP.
     */
    private var downX = 0f
    private var itemUuid: String? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /** Слушатель открытия ([Boolean] - меню открыто). */
    var onStateChanged: ((Boolean) -> Unit)? = null

    /** Открыто ли меню. */
    var isOpened: Boolean = false
        private set

    /** Содержимое [content] и меню [menu], которое оно закрывает. */
    fun setViews(content: View, menu: View) {
        // The menu is added first and the content second, so the content draws over the menu and
        // hides it while closed.
        removeAllViews()
        addView(menu, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        contentView = content
        menuView = menu
        // Brings the new views in line with the current isOpened value.
        applyState()
    }

    /**
     * Меню из пунктов [items] под содержимым (первым добавленным view): пункт - иконка над подписью
     * на цвете его стиля; нажатие закрывает меню и выполняет действие пункта.
     */
    fun setMenu(items: List<IconWithLabelItem>) {
        // Creates a LinearLayout menu if none exists; the content is then contentView or, failing
        // that, the first child, so content must already be present.
        val menu = menuView as? LinearLayout ?: LinearLayout(context).also { setViews(contentView ?: getChildAt(0), it) }
        menu.removeAllViews()
        items.forEach { item ->
            menu.addView(TextView(context).apply {
                text = "${context.getString(item.icon.textRes)}\n${context.getString(item.label)}"
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setBackgroundColor(item.style.backgroundColor)
                // Converts dp to pixels, for example density 2.0 × 16 = 32 px.
                val padding = (resources.displayMetrics.density * MENU_ITEM_PADDING_DP).toInt()
                setPadding(padding, 0, padding, 0)
                setOnClickListener {
                    close()
                    item.action()
                }
            }, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
    }

    /** Элемент списка [uuid], который показывает layout: у другого элемента меню закрыто. */
    fun setItemUuid(uuid: String) {
        // Rebinding the same item keeps its menu open; a different item starts closed.
        if (uuid == itemUuid) return
        itemUuid = uuid
        close()
    }

    /** Открыть меню. */
    fun open() = setOpened(true)

    /** Закрыть меню. */
    fun close() = setOpened(false)

    private fun setOpened(opened: Boolean) {
        if (isOpened == opened) return
        isOpened = opened
        applyState()
        onStateChanged?.invoke(opened)
    }

    private fun applyState() {
        val menu = menuView ?: return
        menu.visibility = if (isOpened) VISIBLE else INVISIBLE
        // menu.width is 0 before layout, so an open menu would not shift the content yet; that is
        // why the size and layout callbacks reapply this. For a menu 240 px wide, the content
        // moves to -240.
        contentView?.translationX = if (isOpened) -menu.width.toFloat() else 0f
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyState()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        applyState()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            // With a slop of 24 px, a move of 30 px returns true and takes the rest of the gesture
            // from the children.
            MotionEvent.ACTION_MOVE -> return abs(event.x - downX) > touchSlop
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_UP acts, and every event returns true so the layout keeps receiving the
        // gesture.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val dx = event.x - downX
            when {
                dx < -touchSlop -> open()
                // A swipe right closes the menu, and so does a short tap on an open item; a tap on
                // a closed item is a click.
                dx > touchSlop || isOpened -> close()
                else -> performClick()
            }
        }
        return true
    }

    private companion object {
        const val MENU_ITEM_PADDING_DP = 16
    }
}
