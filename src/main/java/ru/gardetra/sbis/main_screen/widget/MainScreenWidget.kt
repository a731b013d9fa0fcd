package ru.gardetra.sbis.main_screen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.SavedStateHandle
import ru.gardetra.sbis.common.generated.BnpCounter
import ru.gardetra.sbis.design.navigation.view.model.NavigationCounters
import ru.gardetra.sbis.design.navigation.view.model.NavigationItem
import ru.gardetra.sbis.main_screen_decl.navigation.service.NavigationServiceNode
import ru.gardetra.sbis.verification_decl.permission.PermissionChecker

/**
 * Виджет главного экрана: разделы меню, выбранный раздел и замер открытия его страницы.
 * Выбор хранится в [stateHandle], а при [PersistentStrategy.StoreUntilLogout] - и в [storage]
 * под идентификатором пользователя, пока он не выйдет ([onLogout]).
 */
class MainScreenWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Проверка прав пользователя на разделы меню. */
    lateinit var permissionChecker: PermissionChecker

    /** Состояние виджета, переживающее пересоздание экрана. */
    var stateHandle = SavedStateHandle()

    /** Как долго помнить выбранный раздел. */
    var persistentStrategy: PersistentStrategy = PersistentStrategy.StateOnly

    /** Разделы меню по их постоянному идентификатору. */
    val menuItems = mutableMapOf<String, MenuItem>()

    /** Выбранные разделы пользователей. */
    val storage: Storage by lazy { Storage(context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)) }

    /** Иерархия разделов. */
    val navigationItemsManager = NavigationItemsManager()

    /** Замер открытия страниц разделов. */
    val navigationPageStatistics = NavigationPageStatistics()

    /** Выбранный раздел; выбрать null нельзя. */
    var selectedItem: NavigationItem? by SelectedMenuItemObserver(null, this)

    /**
     * Нажатие на раздел [item] с его страницей [page]: повторное нажатие на выбранный раздел
     * прокручивает его страницу наверх, иначе раздел выбирается и замеряется открытие страницы.
     */
    suspend fun onItemClick(item: NavigationItem, page: View) {
        if (item == selectedItem) {
            emitScrollToTop(item)
            return
        }
        selectedItem = item
        navigationPageStatistics.startTrace(item.persistentUniqueIdentifier)
        val endTrace = NavigationTraceEnder(this, item)
        // замер заканчивается после раскладки страницы, а если её не будет - по таймауту
        handler?.postDelayed(endTrace, TRACE_TIMEOUT_MS)
        page.viewTreeObserver.addOnGlobalLayoutListener(EndTraceOnNextLayoutListener(page, endTrace, this))
    }

    /** Идентификатор выбранного раздела: сохранённый для пользователя, иначе из состояния экрана. */
    fun restoreSelectedItemId(): String? =
        (persistentStrategy as? PersistentStrategy.StoreUntilLogout)
            ?.let { storage.getString(it.userId.value.toString()) }
            ?: stateHandle[SELECTED_ITEM_KEY]

    /** Пользователь вышел: сохранённые выборы забываются. */
    fun onLogout() = storage.clear()

    /** Как долго помнить выбранный раздел. */
    sealed interface PersistentStrategy {
        /** Только пока живо состояние экрана. */
        object StateOnly : PersistentStrategy

        /** До выхода пользователя [userId]. */
        class StoreUntilLogout(val userId: Lazy<Int>) : PersistentStrategy
    }

    /**
     * Раздел меню.
     *
     * @property shouldPersistSelectState помнить ли выбор раздела до выхода.
     */
    class MenuItem(val item: NavigationItem, val shouldPersistSelectState: Boolean = true)

    /** Выбранные разделы по пользователям. */
    class Storage(private val preferences: android.content.SharedPreferences) {
        fun saveString(key: String, value: String) = preferences.edit().putString(key, value).apply()
        fun getString(key: String): String? = preferences.getString(key, null)
        fun clear() = preferences.edit().clear().apply()
    }

    /** Иерархия разделов навигации. */
    class NavigationItemsManager {
        var hierarchy: NavigationServiceNode? = null

        /** Есть ли у раздела [navxId] вложенные разделы. */
        fun hasChildren(navxId: String?): Boolean = navxId != null && find(hierarchy, navxId)?.children?.isNotEmpty() == true

        private fun find(node: NavigationServiceNode?, id: String): NavigationServiceNode? = when {
            node == null -> null
            node.item.itemId == id -> node
            else -> node.children.firstNotNullOfOrNull { find(it, id) }
        }
    }

    /**
     * Замер открытия страницы раздела. Для раздела с вложенными окончание откладывается
     * ([endTracePostponed]) до открытия вложенного: замер заканчивает следующий [endTrace].
     */
    class NavigationPageStatistics {
        /** Раздел, открытие которого замеряется; null - замера нет. */
        var tracedItemId: String? = null
            private set
        /** Длительность последнего законченного замера, мс. */
        var lastDurationMs: Long = 0
            private set
        var isPostponed = false
            private set
        private var startedAt = 0L

        fun startTrace(itemId: String) {
            tracedItemId = itemId
            isPostponed = false
            startedAt = android.os.SystemClock.elapsedRealtime()
        }

        fun endTrace() {
            if (tracedItemId == null) return
            lastDurationMs = android.os.SystemClock.elapsedRealtime() - startedAt
            tracedItemId = null
            isPostponed = false
        }

        fun endTracePostponed() {
            isPostponed = tracedItemId != null
        }
    }

    private companion object {
        const val STORAGE_NAME = "main_screen_widget"
        const val SELECTED_ITEM_KEY = "menu_selected_item_id"
        const val TRACE_TIMEOUT_MS = 5_000L
    }
}

/** Счётчик ядра для пункта меню. */
internal fun map(counter: BnpCounter): NavigationCounters =
    NavigationCounters(counter.name, counter.unreadCounter, counter.unviewedCounter, 0)
