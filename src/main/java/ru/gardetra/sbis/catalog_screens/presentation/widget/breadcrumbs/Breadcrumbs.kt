package ru.gardetra.sbis.catalog_screens.presentation.widget.breadcrumbs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView

/**
 * Папка пути в хлебных крошках.
 *
 * @property title название папки
 * @property id идентификатор папки
 */
data class BreadcrumbsModel(val title: String?, val id: String)

/** Источник хлебных крошек экрана и получатель нажатий на них. */
interface BreadcrumbsProvider {

    /** Нажата папка пути [item]. */
    fun onClickBreadcrumbs(item: BreadcrumbsModel?)

    /** Путь к открытой папке от корня. */
    fun getBreadcrumbs(): List<BreadcrumbsModel>
}

/**
 * Шапка списка: хлебные крошки (путь к открытой папке, нажатие - по последней папке) и заголовки
 * колонок.
 */
class BreadcrumbsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val path = SbisTextView(context)
    private val columns = LinearLayout(context).apply { visibility = View.GONE }

    init {
        orientation = VERTICAL
        addView(path)
        addView(columns)
    }

    /** Показать путь из [provider]; пустой путь скрывает крошки. */
    fun setBreadcrumbsData(provider: BreadcrumbsProvider) {
        val breadcrumbs = provider.getBreadcrumbs()
        path.text = breadcrumbs.joinToString(" / ") { it.title.orEmpty() }
        path.visibility = if (breadcrumbs.isEmpty()) View.GONE else View.VISIBLE
        path.setOnClickListener { provider.onClickBreadcrumbs(breadcrumbs.lastOrNull()) }
    }

    /** Заголовки колонок списка. */
    fun setColumnTitles(@StringRes vararg titles: Int) {
        columns.removeAllViews()
        titles.forEach { columns.addView(SbisTextView(context).apply { setText(it) }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        columns.visibility = if (titles.isEmpty()) View.GONE else View.VISIBLE
    }
}
