/*
 * Connects header views to the controller and the header content. The three click listeners pass a
 * tap on to a nullable callback, held by the controller or by a large or small title; when that
 * callback is null, a tap does nothing. CounterCollector receives the new value of one counter
 * from a Flow and reads the other counter's current value from the content. It writes both values
 * to the large title counter view when that view exists, and always passes both to the controller.
 * The two subclasses differ only in which counter the collector stands for.
 */
package ru.gardetra.sbis.design.topNavigation.view

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.flow.FlowCollector
import ru.gardetra.sbis.design.topNavigation.api.SbisTopNavigationContent

/** Текст заголовка шапки. */
internal var TextView.value: CharSequence?
    get() = text
    set(value) {
        text = value
    }

/** Нажатие на счётчики крупного заголовка. */
internal class CounterClickListener(private val controller: SbisTopNavigationController) : View.OnClickListener {
    override fun onClick(view: View) {
        controller.onCounterClick?.invoke()
    }
}

/** Нажатие на иконку справа от крупного заголовка. */
internal class TitleIconClickListener(private val content: SbisTopNavigationContent.LargeTitle) : View.OnClickListener {
    override fun onClick(view: View) {
        content.onIconClick?.invoke()
    }
}

/** Нажатие на иконку справа от обычного заголовка. */
internal class SmallTitleIconClickListener(private val content: SbisTopNavigationContent.SmallTitle) :
    View.OnClickListener {
    override fun onClick(view: View) {
        content.onIconClick?.invoke()
    }
}

/** Показывает новое значение счётчика крупного заголовка [content]: акцентного ([accented]) или нет. */
internal open class CounterCollector(
    private val controller: SbisTopNavigationController,
    private val content: SbisTopNavigationContent.LargeTitle,
    private val accented: Boolean
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The incoming value replaces only its own counter, and the other is read from the content
        // at emit time. Example: an accented collector gets 5 while unaccentedCounter.value is 2,
        // so it writes 5 and 2.
        val accentedValue = if (accented) value else content.accentedCounter.value
        val unaccentedValue = if (accented) content.unaccentedCounter.value else value
        // The header may have no counter view; the apply block is then skipped, but the controller
        // is still updated.
        controller.sbisTopNavigationView.largeTitleCounter?.apply {
            accentedCounter = accentedValue
            unaccentedCounter = unaccentedValue
        }
        controller.setCountersValue(accentedValue, unaccentedValue)
    }
}

/** Подписка на акцентный счётчик. */
internal class AccentedCounterCollector(controller: SbisTopNavigationController, content: SbisTopNavigationContent.LargeTitle) :
    CounterCollector(controller, content, accented = true)

/** Подписка на неакцентный счётчик. */
internal class UnaccentedCounterCollector(controller: SbisTopNavigationController, content: SbisTopNavigationContent.LargeTitle) :
    CounterCollector(controller, content, accented = false)
