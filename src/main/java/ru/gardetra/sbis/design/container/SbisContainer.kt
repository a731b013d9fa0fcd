package ru.gardetra.sbis.design.container

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.design.container.locator.ScreenHorizontalLocator
import ru.gardetra.sbis.design.container.locator.ScreenVerticalLocator

/** Окно-контейнер с шапкой и фрагментом содержимого. */
interface SbisContainer {

    /** Показать окно в [fragmentManager] в месте экрана, которое задают локаторы. */
    fun show(fragmentManager: FragmentManager, horizontalLocator: ScreenHorizontalLocator, verticalLocator: ScreenVerticalLocator)
}

/** Содержимое контейнера: фрагмент, шапка и ширина окна. */
interface FragmentContent {

    /** Фрагмент содержимого контейнера [containerFragment]. */
    fun getFragment(containerFragment: SbisContainerImpl): Fragment

    /** Фрагмент содержимого [fragment] восстановлен в контейнере [containerFragment]. */
    fun onRestoreFragment(containerFragment: SbisContainerImpl, fragment: Fragment)

    /** Ширина окна (ресурс размера). */
    @DimenRes
    fun customWidth(): Int

    /** Шапка окна контейнера [container]. */
    fun getHeaderView(context: Context, container: SbisContainer): View
}

/** Создаёт содержимое контейнера. */
interface ContentCreator<T : FragmentContent> {
    fun createContent(): T
}

/**
 * Контейнер с тегом [tag], содержимое которого создаёт [creator]: окно с шапкой содержимого над его
 * фрагментом, шириной [FragmentContent.customWidth].
 */
fun <T : FragmentContent> createParcelableFragmentContainer(creator: ContentCreator<T>, tag: String): SbisContainer =
    object : SbisContainer {
        override fun show(fragmentManager: FragmentManager, horizontalLocator: ScreenHorizontalLocator, verticalLocator: ScreenVerticalLocator) {
            val containerFragment = SbisContainerImpl()
            containerFragment.contentFactory = { container, inflater, _ ->
                val content = creator.createContent()
                val body = FrameLayout(inflater.context).apply { id = View.generateViewId() }
                container.childFragmentManager.beginTransaction().replace(body.id, content.getFragment(container)).commit()
                container.dialog?.window?.run {
                    setLayout(context.resources.getDimensionPixelSize(content.customWidth()), android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
                    setGravity(horizontalLocator.gravity or verticalLocator.gravity.takeIf { it != 0 }.let { it ?: Gravity.CENTER })
                }
                val header = content.getHeaderView(inflater.context, this)
                LinearLayout(inflater.context).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(header)
                    addView(body)
                }
            }
            containerFragment.show(fragmentManager, tag)
        }
    }
