package ru.gardetra.sbis.design.topNavigation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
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
 * Шапка экрана: кнопка "назад", заголовок с подзаголовком по содержимому [content] и кнопки справа.
 */
class SbisTopNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = SbisTextView(context).apply { maxLines = 2 }
    private val subtitleView = SbisTextView(context).apply {
        maxLines = 1
        isVisible = false
    }
    private val titleRightIcon = SbisTextView(context).apply { isVisible = false }
    private val titleColumn = LinearLayout(context).apply {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(titleView)
            addView(titleRightIcon)
        })
        addView(subtitleView)
    }
    private val rightContainer = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }

    /** Кнопка "назад". */
    val backBtn: SbisTextView? = SbisTextView(context).apply {
        text = context.getString(DesignR.string.design_mobile_icon_arrow_back)
        setPadding(0, 0, Offset.M.getDimenPx(context), 0)
    }

    /** Левая иконка шапки (кнопка "назад"). */
    val leftIconView: SbisTextView? get() = backBtn

    /** Кнопки справа. */
    val rightItems: List<View> get() = rightContainer.children.toList()

    /** Шапка в старом дизайне (по атрибуту темы). */
    val isOldToolbarDesign: Boolean
        get() = ThemeUtil.getThemeBoolean(context, R.attr.SbisTopNavigation_isOldToolbarDesign)

    /** Содержимое шапки. */
    @set:JvmName("updateContent")
    var content: SbisTopNavigationContent = SbisTopNavigationContent.EmptyContent
        set(value) {
            field = value
            showContent(value)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val offset = Offset.M.getDimenPx(context)
        setPadding(offset, offset, offset, offset)
        addView(backBtn)
        addView(titleColumn, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightContainer)
        showContent(content)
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
                syncIndicator = ProgressBar(context).also { addView(it, LayoutParams(size, size)) }
            }
            syncIndicator?.isVisible = running
        }

    /** Задаёт содержимое шапки. */
    fun setContent(content: SbisTopNavigationContent) {
        this.content = content
    }

    /** Выравнивание заголовка по горизонтали. */
    fun setTitlePosition(alignment: HorizontalAlignment) {
        titleColumn.gravity = when (alignment) {
            HorizontalAlignment.LEFT -> Gravity.START
            HorizontalAlignment.CENTER -> Gravity.CENTER_HORIZONTAL
            HorizontalAlignment.RIGHT -> Gravity.END
        }
    }

    private fun showContent(content: SbisTopNavigationContent) {
        when (content) {
            is SbisTopNavigationContent.LargeTitle -> {
                titleView.textSize = ThemeUtil.getDimen(context, DesignR.attr.fontSize_2xl_scaleOff)
                showTitle(content.title.getString(context), content.subtitle?.getString(context), content.icon?.character)
            }
            is SbisTopNavigationContent.SmallTitle -> {
                titleView.textSize = ThemeUtil.getDimen(context, DesignR.attr.fontSize_xl_scaleOff)
                showTitle(content.title.getString(context), content.subtitle?.getString(context), content.icon?.character)
            }
            SbisTopNavigationContent.EmptyContent -> showTitle(null, null, null)
        }
    }

    private fun showTitle(title: String?, subtitle: String?, icon: Char?) {
        titleView.text = title
        titleView.isVisible = title != null
        subtitleView.text = subtitle
        subtitleView.isVisible = subtitle != null
        titleRightIcon.text = icon?.toString()
        titleRightIcon.isVisible = icon != null
    }
}
