package ru.gardetra.sbis.design.navigation.view.view.tabmenu

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.disposables.CompositeDisposable
import ru.gardetra.sbis.design.navigation.view.adapter.NavAdapter
import ru.gardetra.sbis.design.navigation.view.model.NavigationItem

/**
 * Нижнее меню навигации: видимые пункты адаптера в ряд, каждый с иконкой, названием и счётчиком
 * непрочитанных.
 */
class TabNavView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), NavAdapter.NavMenu {

    private var adapter: NavAdapter<*>? = null
    private val disposables = CompositeDisposable()

    /** Закреплено ли меню: не скрывается при прокрутке содержимого. */
    var isPinned = false
        private set

    init {
        orientation = HORIZONTAL
    }

    /** Закрепить меню ([pinned] = true) или разрешить его скрывать. */
    fun setPinned(pinned: Boolean) {
        isPinned = pinned
    }

    override fun attach(adapter: NavAdapter<*>) {
        this.adapter = adapter
        onNavItemsChanged()
    }

    override fun onNavItemsChanged() {
        val adapter = adapter ?: return
        disposables.clear()
        removeAllViews()
        adapter.visibleItems.forEach { item ->
            addView(createItemView(adapter, item), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    private fun createItemView(adapter: NavAdapter<*>, item: NavigationItem): LinearLayout {
        val selected = item == adapter.selectedItem
        val icon = TextView(context).apply { gravity = Gravity.CENTER }
        val label = TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = LABEL_TEXT_SIZE
            maxLines = 1
        }
        disposables.add(item.iconObservable.subscribe { icon.setText(if (selected) it.iconSelectedId else it.iconId) })
        disposables.add(item.labelObservable.subscribe { label.setText(it.tabNavViewLabelId) })
        return LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            isSelected = selected
            // невыбранные пункты приглушены
            alpha = if (selected) 1f else UNSELECTED_ALPHA
            addView(icon)
            addView(label)
            adapter.getCounters(item)?.unreadCount?.takeIf { it > 0 }?.let { count ->
                addView(TextView(context).apply {
                    gravity = Gravity.CENTER
                    textSize = LABEL_TEXT_SIZE
                    text = count.toString()
                })
            }
            setOnClickListener { adapter.onItemClicked(item) }
        }
    }

    private companion object {
        const val LABEL_TEXT_SIZE = 11f
        const val UNSELECTED_ALPHA = 0.6f
    }
}
