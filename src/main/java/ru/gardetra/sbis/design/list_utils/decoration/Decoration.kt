package ru.gardetra.sbis.design.list_utils.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * Декорация элементов списка: для элементов, прошедших предикаты, задаёт отступы
 * ([offsets]) и рисует [drawer].
 *
 * Предикаты со стратегией [Predicate.Strategy.AND] должны выполняться все; из предикатов со
 * стратегией [Predicate.Strategy.OR], если они есть, - хотя бы один.
 */
open class Decoration : RecyclerView.ItemDecoration() {

    private val andPredicates = mutableListOf<Predicate>()
    private val orPredicates = mutableListOf<Predicate>()

    /** Рисует оформление элемента. */
    var drawer: Drawer? = null

    /** Отступы элемента. */
    @set:JvmName("setOffsetProvider")
    var offsets: OffsetProvider? = null

    /** Единственный предикат декорации (заменяет заданные ранее). */
    @set:JvmName("replacePredicate")
    var predicate: Predicate?
        get() = andPredicates.singleOrNull()
        set(value) {
            andPredicates.clear()
            orPredicates.clear()
            value?.let(andPredicates::add)
        }

    /** Задаёт отступы [offsets]. */
    fun setOffsets(offsets: OffsetProvider) {
        this.offsets = offsets
    }

    /** Добавляет предикат [predicate], который должен выполняться вместе с остальными. */
    fun setPredicate(predicate: Predicate) = setPredicate(predicate, Predicate.Strategy.AND)

    /** Добавляет предикат [predicate] со стратегией [strategy]. */
    fun setPredicate(predicate: Predicate, strategy: Predicate.Strategy) {
        when (strategy) {
            Predicate.Strategy.AND -> andPredicates += predicate
            Predicate.Strategy.OR -> orPredicates += predicate
        }
    }

    /** Подходит ли элемент [view] списка [parent] под декорацию. */
    protected fun isApplicable(parent: RecyclerView, view: View, state: RecyclerView.State): Boolean =
        andPredicates.all { it.test(view, parent, state) } &&
            (orPredicates.isEmpty() || orPredicates.any { it.test(view, parent, state) })

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.setEmpty()
        if (isApplicable(parent, view, state)) offsets?.getOffsets(outRect, view, parent)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawer = drawer ?: return
        val itemOffsets = Rect()
        parent.children.filter { isApplicable(parent, it, state) }.forEach { view ->
            itemOffsets.setEmpty()
            offsets?.getOffsets(itemOffsets, view, parent)
            drawer.draw(canvas, view, parent, itemOffsets)
        }
    }

    /** Условие декорирования элемента. */
    fun interface Predicate {

        /** Декорировать ли элемент [view] списка [parent]. */
        fun test(view: View, parent: RecyclerView, state: RecyclerView.State?): Boolean

        /** Как предикат сочетается с остальными. */
        enum class Strategy {
            AND,
            OR
        }
    }

    /** Источник отступов элемента. */
    fun interface OffsetProvider {

        /** Записывает в [outRect] отступы элемента [view] списка [parent]. */
        fun getOffsets(outRect: Rect, view: View, parent: RecyclerView)
    }

    /** Рисует оформление элемента. */
    fun interface Drawer {

        /** Рисует оформление элемента [view] списка [parent] с отступами [offsets]. */
        fun draw(canvas: Canvas, view: View, parent: RecyclerView, offsets: Rect)
    }
}
