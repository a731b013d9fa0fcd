package ru.gardetra.sbis.design_dialogs.movablepanel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import io.reactivex.subjects.BehaviorSubject

/**
 * Выдвижная снизу панель с содержимым [contentContainer]. Раскрыта на одну из высот
 * [setPeekHeightList]: по содержимому или долей своей области; доля 0 - панель скрыта.
 */
class MovablePanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val grip = View(context)

    /** Контейнер содержимого панели. */
    val contentContainer: LinearLayout? = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(grip, LinearLayout.LayoutParams(GRIP_WIDTH_PX, GRIP_HEIGHT_PX).apply { gravity = Gravity.CENTER_HORIZONTAL })
    }

    /** Высота раскрытия после каждого изменения. */
    val panelStateSubject: BehaviorSubject<MovablePanelPeekHeight> = BehaviorSubject.create()

    private var peekHeights: List<MovablePanelPeekHeight> = emptyList()

    /** Текущая высота раскрытия; высота не из списка [setPeekHeightList] не задаётся. */
    var peekHeight: MovablePanelPeekHeight = MovablePanelPeekHeight.Percent(0f)
        set(value) {
            if (peekHeights.isNotEmpty() && peekHeights.none { it.isEqual(value) }) return
            field = value
            applyPeekHeight()
            panelStateSubject.onNext(value)
        }

    init {
        addView(contentContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        applyPeekHeight()
    }

    /** Возможные высоты раскрытия [heights] и начальная [initial]. */
    fun setPeekHeightList(heights: List<MovablePanelPeekHeight>, initial: MovablePanelPeekHeight) {
        peekHeights = heights
        peekHeight = initial
    }

    /** Отступ заголовка панели по умолчанию. */
    fun setDefaultHeaderPaddingEnabled(enabled: Boolean) {
        contentContainer?.setPadding(0, if (enabled) GRIP_HEIGHT_PX else 0, 0, 0)
    }

    /** Видимость полоски для перетаскивания панели. */
    fun updateGripViewVisibility(visibility: Int) {
        grip.visibility = visibility
    }

    private fun applyPeekHeight() {
        val height = peekHeight
        contentContainer?.visibility = if (height is MovablePanelPeekHeight.Percent && height.value <= 0f) GONE else VISIBLE
        val params = contentContainer?.layoutParams ?: return
        params.height = if (height is MovablePanelPeekHeight.Percent) (getHeight() * height.value).toInt() else LayoutParams.WRAP_CONTENT
        contentContainer?.layoutParams = params
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h != oldh) post { applyPeekHeight() }
    }

    private companion object {
        const val GRIP_WIDTH_PX = 96
        const val GRIP_HEIGHT_PX = 12
    }
}
