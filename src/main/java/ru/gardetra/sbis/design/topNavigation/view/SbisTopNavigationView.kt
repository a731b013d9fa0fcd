package ru.gardetra.sbis.design.topNavigation.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.children
import androidx.core.view.isVisible
import ru.gardetra.sbis.design.R as DesignR
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView
import ru.gardetra.sbis.design.theme.HorizontalAlignment
import ru.gardetra.sbis.design.theme.global_variables.Offset
import ru.gardetra.sbis.design.topNavigation.R
import ru.gardetra.sbis.design.topNavigation.api.SbisTopNavigationContent
import ru.gardetra.sbis.design.topNavigation.api.SbisTopNavigationSyncState
import ru.gardetra.sbis.design.utils.ThemeUtil

/**
 * Шапка экрана: кнопка "назад", содержимое [content] (заголовок с подзаголовком и счётчиками,
 * вкладки или логотип), кнопки справа и футер с элементами [footerItems], который уезжает при
 * прокрутке содержимого экрана ([onScrolled]).
 */
class SbisTopNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Контекст, в котором наполняется разметка содержимого. */
    val currContext: Context get() = context

    /** Кнопка "назад". */
    val backBtn: SbisTextView? = SbisTextView(context).apply {
        text = context.getString(DesignR.string.design_mobile_icon_arrow_back)
        setPadding(0, 0, Offset.M.getDimenPx(context), 0)
    }

    /** Левая иконка шапки (кнопка "назад"). */
    val leftIconView: SbisTextView? get() = backBtn

    /** Контейнер своего содержимого слева (скрыт, пока в него не положат View). */
    val leftCustomViewContainer: FrameLayout? = FrameLayout(context).apply { isVisible = false }

    private val contentContainer = FrameLayout(context)
    private val rightContainer = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
    private val row = LinearLayout(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        addView(backBtn)
        addView(leftCustomViewContainer)
        addView(contentContainer, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightContainer)
    }

    /** Футер шапки. */
    val footerView = SbisTopNavigationFooterView(context).apply { isVisible = false }

    /** Представления текущего содержимого; null - в его разметке такого нет. */
    var titleView: TextView? = null
        private set
    var subtitleView: TextView? = null
        private set
    var titleRightIcon: TextView? = null
        private set
    var largeTitleCounter: SbisTopNavigationCounterView? = null
        private set
    var tabsView: SbisTopNavigationTabsView? = null
        private set
    var logoView: SbisTopNavigationLogoView? = null
        private set
    private var leftImage: ImageView? = null

    /** Левая часть содержимого: контейнер счётчиков крупного заголовка. */
    val leftContent = LeftContent()

    /** Кнопки справа. */
    val rightItems: List<View> get() = rightContainer.children.toList()

    /** Шапка в старом дизайне (по атрибуту темы). */
    val isOldToolbarDesign: Boolean
        get() = ThemeUtil.getThemeBoolean(context, R.attr.SbisTopNavigation_isOldToolbarDesign)

    private var titleGravity = Gravity.START

    /** Контроллер шапки. */
    val controller = SbisTopNavigationController(this)

    /** Содержимое шапки; то же содержимое ещё раз разметку не меняет. */
    @set:JvmName("updateContent")
    var content: SbisTopNavigationContent
        get() = controller.content as? SbisTopNavigationContent ?: SbisTopNavigationContent.EmptyContent
        set(value) {
            controller.content = value
        }

    /** Элементы футера. */
    @Suppress("UNCHECKED_CAST")
    var footerItems: List<View>
        get() = controller.footerItems as List<View>
        set(value) {
            controller.footerItems = value
        }

    init {
        orientation = VERTICAL
        val offset = Offset.M.getDimenPx(context)
        row.setPadding(offset, offset, offset, offset)
        addView(row)
        addView(footerView)
        content = SbisTopNavigationContent.EmptyContent
    }

    /** Индикатор синхронизации; создаётся при первом запуске синхронизации. */
    private var syncIndicator: ProgressBar? = null

    /** Состояние синхронизации: пока она идёт, справа в шапке крутится индикатор. */
    var syncState: SbisTopNavigationSyncState = SbisTopNavigationSyncState.NotRunning
        set(value) {
            field = value
            val running = value == SbisTopNavigationSyncState.Running
            if (running && syncIndicator == null) {
                val size = Offset.L.getDimenPx(context)
                syncIndicator = ProgressBar(context).also { row.addView(it, LayoutParams(size, size)) }
            }
            syncIndicator?.isVisible = running
        }

    /** Показать или скрыть кнопку "назад". */
    fun setShowBackButton(show: Boolean) {
        backBtn?.isVisible = show
    }

    /** Добавить кнопку [view] справа. */
    fun addRightItem(view: View) = rightContainer.addView(view)

    /** Задаёт содержимое шапки. */
    fun setContent(content: SbisTopNavigationContent) {
        this.content = content
    }

    /** Выравнивание заголовка по горизонтали. */
    fun setTitlePosition(alignment: HorizontalAlignment) {
        titleGravity = when (alignment) {
            HorizontalAlignment.LEFT -> Gravity.START
            HorizontalAlignment.CENTER -> Gravity.CENTER_HORIZONTAL
            HorizontalAlignment.RIGHT -> Gravity.END
        }
        updateViews()
    }

    /** Прокрутка содержимого экрана под шапкой на [distanceY] пикселей. */
    fun onScrolled(distanceY: Float) = controller.onScrolled(distanceY)

    /** Наполняет содержимое разметкой вида [content]. */
    internal fun inflateLayout(content: Any?) {
        val layout = when (content) {
            is SbisTopNavigationContent.LargeTitle -> R.layout.top_navigation_large_title
            is SbisTopNavigationContent.SmallTitle -> R.layout.top_navigation_small_title
            is SbisTopNavigationContent.Tabs -> R.layout.top_navigation_tabs
            is SbisTopNavigationContent.Logo -> R.layout.top_navigation_logo
            else -> R.layout.top_navigation_empty
        }
        contentContainer.removeAllViews()
        LayoutInflater.from(currContext).inflate(layout, contentContainer, true)
        titleView = contentContainer.findViewById(R.id.top_navigation_title)
        subtitleView = contentContainer.findViewById(R.id.top_navigation_subtitle)
        titleRightIcon = contentContainer.findViewById(R.id.top_navigation_title_right_icon)
        largeTitleCounter = contentContainer.findViewById(R.id.top_navigation_large_title_counter)
        leftContent.counterContainer = contentContainer.findViewById(R.id.top_navigation_counter_ct)
        tabsView = contentContainer.findViewById(R.id.top_navigation_tabs_view)
        logoView = contentContainer.findViewById(R.id.top_navigation_logo_view)
        leftImage = contentContainer.findViewById(R.id.top_navigation_left_image)
        val titleSize = if (content is SbisTopNavigationContent.LargeTitle) {
            DesignR.attr.fontSize_2xl_scaleOff
        } else {
            DesignR.attr.fontSize_xl_scaleOff
        }
        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ThemeUtil.getDimen(context, titleSize))
    }

    /** Изображение слева от обычного заголовка; null - без изображения. */
    internal fun setImage(@DrawableRes image: Int?) {
        leftImage?.isVisible = image != null
        image?.let { leftImage?.setImageResource(it) }
    }

    /** Обновляет представления по текущему состоянию. */
    internal fun updateViews() {
        titleView?.let { it.isVisible = !it.text.isNullOrEmpty() }
        (titleView?.parent as? LinearLayout)?.gravity = titleGravity or Gravity.CENTER_VERTICAL
        footerView.isVisible = footerView.childCount > 0
    }

    /** Левая часть содержимого. */
    class LeftContent {
        /** Контейнер счётчиков крупного заголовка; null - в разметке его нет. */
        var counterContainer: View? = null
            internal set
    }
}
