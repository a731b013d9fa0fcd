package ru.gardetra.sbis.base_components

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import ru.gardetra.sbis.design.swipeback.SwipeBackLayout

/**
 * Базовая активность: экран, который можно закрыть смахиванием ([swipeBackEnabled]); нужно ли
 * отслеживать показ экрана, говорит [isNeedTrack].
 */
abstract class TrackingActivity : AppCompatActivity() {

    private var swipeBackLayout: SwipeBackLayout? = null

    /** Отслеживать ли показ экрана. */
    open fun isNeedTrack(): Boolean = true

    /** Закрывается ли экран смахиванием. */
    open fun swipeBackEnabled(): Boolean = false

    /** Экран смахнули: по умолчанию он закрывается. */
    open fun onViewGoneBySwipe() = finish()

    fun setDragDirectMode(mode: SwipeBackLayout.DragDirectMode) {
        swipeBackLayout?.dragDirectMode = mode
    }

    fun setDragEdge(edge: SwipeBackLayout.DragEdge) {
        swipeBackLayout?.dragEdge = edge
    }

    override fun setContentView(layoutResID: Int) = setContentView(layoutInflater.inflate(layoutResID, null))

    override fun setContentView(view: View) {
        if (!swipeBackEnabled()) return super.setContentView(view)
        val layout = SwipeBackLayout(this).apply { onViewGoneBySwipe = ::onViewGoneBySwipe }
        layout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        swipeBackLayout = layout
        super.setContentView(layout)
    }
}
