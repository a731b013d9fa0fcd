/*
 * A FrameLayout that stacks a RecyclerView, wrapped in a SwipeRefreshLayout, under a StubView
 * placeholder. Callers reach the list through the delegating setters and show or hide the
 * placeholder with showInformationViewData and hideInformationView. Pull-to-refresh stays disabled
 * until setOnRefreshListener is called. The companion object builds StubViewContent from string
 * and drawable resources, where a resource id of 0 becomes empty text or no image.
 */
package ru.gardetra.sbis.viper.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.design.stubview.ResourceImageStubContent
import ru.gardetra.sbis.design.stubview.StubView
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.viper.R

/**
 * Список с информационной заглушкой ([showInformationViewData]) поверх него.
 */
class SabyClientsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Список. */
    val recyclerView = RecyclerView(context)

    /**
     * Starts hidden, and is added last in init so that it is drawn over the list when shown.
     */
    private val informationView = StubView(context).apply { visibility = View.GONE }

    /**
     * Starts disabled, so the swipe gesture does nothing until a refresh listener is set.
     */
    private val refreshLayout = SwipeRefreshLayout(context).apply { isEnabled = false }

    /**
     * The order of addView sets the drawing order: the refresh layout holding the list goes first,
     * and the placeholder goes on top. The placeholder fills the width but takes only its own
     * height.
     */
    init {
        refreshLayout.addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(refreshLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(informationView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Адаптер списка. */
    var adapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter
        /**
         * The JVM setter is renamed because the function setAdapter below has the same JVM
         * signature that this property setter would otherwise get, and the two would clash.
         */
        @JvmName("replaceAdapter")
        set(value) {
            recyclerView.adapter = value
        }

    /** Видимость списка (View.VISIBLE, View.GONE…). */
    var recyclerViewVisibilityStatus: Int
        get() = recyclerView.visibility
        set(value) {
            recyclerView.visibility = value
        }

    /** Нижний отступ содержимого списка. */
    var recyclerViewBottomPadding: Int
        get() = recyclerView.paddingBottom
        set(value) {
            // Keeps the left, top and right paddings and replaces only the bottom one, so content
            // can scroll clear of anything that overlaps the bottom edge.
            recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, value)
        }

    /** Задать адаптер списка. */
    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Goes through the property, so both forms set the same adapter on the inner list.
        this.adapter = adapter
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = layoutManager
    }

    fun setRecyclerViewVerticalScrollbarEnabled(enabled: Boolean) {
        recyclerView.isVerticalScrollBarEnabled = enabled
    }

    fun addOnScrollListener(listener: RecyclerView.OnScrollListener) {
        recyclerView.addOnScrollListener(listener)
    }

    /** Обновление списка жестом вызывает [listener]. */
    fun setOnRefreshListener(listener: () -> Unit) {
        // Enables the gesture together with setting the listener, because the layout starts
        // disabled.
        refreshLayout.isEnabled = true
        refreshLayout.setOnRefreshListener(listener)
    }

    /** Показать или скрыть индикатор обновления. */
    fun setRefreshing(refreshing: Boolean) {
        refreshLayout.isRefreshing = refreshing
    }

    /** Добавить оформление элементов списка. */
    fun addItemDecoration(decoration: RecyclerView.ItemDecoration) {
        recyclerView.addItemDecoration(decoration)
    }

    /** Убрать все слушатели прокрутки списка. */
    fun clearOnScrollListener() {
        // Removes every scroll listener on the list, including any that were added through
        // addOnScrollListener.
        recyclerView.clearOnScrollListeners()
    }

    /** Касания получает список. */
    override fun setOnTouchListener(listener: OnTouchListener?) {
        // Touch listeners go to the inner list instead of this container, so the container itself
        // never gets one.
        recyclerView.setOnTouchListener(listener)
    }

    /** Показать заглушку [content] поверх списка. */
    fun showInformationViewData(content: StubViewContent) {
        // The list is not hidden here. The placeholder only covers the top part of it, because its
        // height wraps its content.
        informationView.setContent(content)
        informationView.visibility = View.VISIBLE
    }

    /** Скрыть заглушку. */
    fun hideInformationView() {
        informationView.visibility = View.GONE
    }

    /**
     * Every builder except the network one goes through content and the text helpers, so a
     * resource id of 0 gives an empty string rather than a resource lookup.
     */
    companion object {

        /** Заглушка с изображением [drawableRes] (0 — без него), заголовком и пояснением. */
        @JvmStatic
        fun getStubContent(
            context: Context,
            @DrawableRes drawableRes: Int,
            @StringRes titleRes: Int,
            @StringRes descriptionRes: Int
        ): StubViewContent = content(drawableRes, context.text(titleRes), context.text(descriptionRes))

        /** Заглушка с одним сообщением. */
        @JvmStatic
        fun getStubContent(context: Context, @StringRes messageRes: Int): StubViewContent =
            content(0, context.text(messageRes), "")

        /** Заглушка без изображения: заголовок и пояснение. */
        @JvmStatic
        fun getStubContent(context: Context, @StringRes titleText: Int, @StringRes messageText: Int): StubViewContent =
            content(0, context.text(titleText), context.text(messageText))

        /** Заглушка с изображением [iconRes] (0 — без него), заголовком и пояснением. */
        @JvmStatic
        fun getStubContent(
            resourceProvider: ResourceProvider,
            @DrawableRes iconRes: Int,
            @StringRes titleRes: Int,
            @StringRes descriptionRes: Int
        ): StubViewContent = content(iconRes, resourceProvider.text(titleRes), resourceProvider.text(descriptionRes))

        /**
         * Заглушка «нет сети»: сообщение [noNetworkText], пояснение [lostConnectionText] и под ним
         * тексты действий [actions] (нажатие на текст вызывает действие).
         */
        @JvmStatic
        fun getStubContent(
            resourceProvider: ResourceProvider,
            @StringRes noNetworkText: Int,
            @StringRes lostConnectionText: Int,
            actions: Map<Int, () -> Unit>
        ): StubViewContent {
            // Keys change from resource ids to their strings, and each action is kept. If two ids
            // give the same text, mapKeys keeps the last action.
            val actionTexts = actions.mapKeys { resourceProvider.getString(it.key) }
            // For example, the explanation "No connection" with the actions "Retry" and "Settings"
            // gives three lines joined by "\n". The action texts follow the map's iteration order.
            val details = (listOf(resourceProvider.getString(lostConnectionText)) + actionTexts.keys).joinToString("\n")
            return ResourceImageStubContent.createContent(resourceProvider.getString(noNetworkText), details, actionTexts)
        }

        /** Заглушка пустого результата поиска. */
        @JvmStatic
        fun getDefaultSearchContent(context: Context): StubViewContent =
            content(0, context.text(R.string.viper_no_items_found_placeholder), context.text(R.string.viper_try_another_search))

        /** Заглушка пустого результата поиска. */
        @JvmStatic
        fun getDefaultSearchContent(resourceProvider: ResourceProvider): StubViewContent = content(
            0,
            resourceProvider.getString(R.string.viper_no_items_found_placeholder),
            resourceProvider.getString(R.string.viper_try_another_search)
        )

        /**
         * A drawableRes of 0 means the stub shows no image.
         */
        private fun content(@DrawableRes drawableRes: Int, title: String, message: String): StubViewContent =
            ResourceImageStubContent(drawableRes, title, message)

        /** Текст ресурса; 0 — пустой. */
        private fun Context.text(@StringRes res: Int): String = if (res == 0) "" else getString(res)

        /**
         * Follows the same 0 rule as the Context version, for callers that hold a
         * ResourceProvider.
         */
        private fun ResourceProvider.text(@StringRes res: Int): String = if (res == 0) "" else getString(res)
    }
}
