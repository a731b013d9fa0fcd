package ru.gardetra.sbis.design.topNavigation.view

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Контроллер шапки [sbisTopNavigationView]: содержимое (заново наполняет разметку только при
 * изменении), элементы футера, счётчики и прятание футера при прокрутке.
 */
class SbisTopNavigationController(val sbisTopNavigationView: SbisTopNavigationView) {

    /** Контекст, в котором наполняется разметка шапки. */
    val currContext: Context get() = sbisTopNavigationView.currContext

    /** Область корутин шапки: подписки на счётчики и прокрутку. */
    val publishScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Содержимое после каждого его изменения (уже показанное). */
    val contentChanges = MutableSharedFlow<Any?>(replay = 1, extraBufferCapacity = 1)

    /** Смещения прокрутки для анимации футера. */
    val flow = MutableSharedFlow<Int>(extraBufferCapacity = 64)

    /** Содержимое шапки ([ru.gardetra.sbis.design.topNavigation.api.SbisTopNavigationContent]). */
    var content: Any? by ContentNotEqualDelegate(null, this)

    /** Элементы футера (View), показываются под шапкой. */
    var footerItems: Any? by FooterItemsNotEqualDelegate(emptyList<View>(), this)

    /** Нажатие на счётчики крупного заголовка. */
    var onCounterClick: (() -> Unit)? = null

    init {
        publishScope.launch { flow.collect(AnimateFooterCollector(this@SbisTopNavigationController)) }
    }

    /** Шапка в старом дизайне. */
    fun isOldToolbarDesign(): Boolean = sbisTopNavigationView.isOldToolbarDesign

    /** Счётчики показываются, если хотя бы один не 0. */
    fun setCountersValue(accentedCounter: Int, unaccentedCounter: Int) {
        sbisTopNavigationView.leftContent.counterContainer?.isVisible = accentedCounter > 0 || unaccentedCounter > 0
    }

    /** Обновляет представления шапки по текущему состоянию. */
    fun updateAllViews() = sbisTopNavigationView.updateViews()

    /** Прокрутка содержимого под шапкой на [distanceY] пикселей (вниз - больше 0). */
    fun onScrolled(distanceY: Float) {
        publishScope.launch { ScrollFlowEmitter(this@SbisTopNavigationController, distanceY)() }
    }

    /** Сдвигает футер на [offset]: вниз по списку футер уезжает под шапку, вверх - возвращается. */
    fun animateFooter(offset: Int) {
        val footer = sbisTopNavigationView.footerView
        footer.translationY = (footer.translationY - offset).coerceIn(-footer.height.toFloat(), 0f)
    }
}
