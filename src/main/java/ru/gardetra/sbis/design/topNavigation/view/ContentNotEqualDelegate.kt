/*
 * Holds the current top navigation content and rebuilds the header when a different value is
 * assigned. The setter inflates the layout for controller.content and fills title, subtitle, icon,
 * image, tabs or logo views according to the content kind. For large titles it also starts
 * coroutines in publishScope that collect both counter flows. Finally it asks the controller to
 * refresh all views and publishes controller.content to contentChanges.
 */
package ru.gardetra.sbis.design.topNavigation.view

import androidx.core.view.isVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.gardetra.sbis.design.topNavigation.api.SbisTopNavigationContent

/**
 * Делегат контента шапки: при изменении значения заново наполняет разметку и обновляет представления.
 */
class ContentNotEqualDelegate(value: Any?, private val controller: SbisTopNavigationController) :
    ReadWriteProperty<Any?, Any?> {

    /**
     * Last assigned value, compared with equals in setValue to skip rebuilds when nothing changed.
     */
    var value: Any? = value

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (this.value != value) {
            this.value = value
            (value as SbisTopNavigationContent?).apply {
                controller.sbisTopNavigationView.apply {
                    // The layout is inflated again on every accepted change, before any of its
                    // views are filled.
                    inflateLayout(controller.content)
                    // The counter container is optional, so the click listener is attached only
                    // when it exists.
                    leftContent.counterContainer?.setOnClickListener(CounterClickListener(controller))
                    when (controller.content) {
                        is SbisTopNavigationContent.LargeTitle -> {
                            val content = controller.content as SbisTopNavigationContent.LargeTitle
                            titleView?.value = content.title.getString(controller.currContext)
                            subtitleView?.text = content.subtitle?.getString(controller.currContext)
                            subtitleView?.isVisible = content.subtitle != null
                            // With no icon the interpolated text is the string "null", but the
                            // next line then hides the view.
                            titleRightIcon?.text = "${content.icon?.character}"
                            titleRightIcon?.isVisible = content.icon != null
                            titleRightIcon?.setOnClickListener(TitleIconClickListener(content))
                            // Current counter values are applied at once, so numbers show before
                            // the collectors below deliver updates.
                            largeTitleCounter?.accentedCounter = content.accentedCounter.value
                            largeTitleCounter?.unaccentedCounter = content.unaccentedCounter.value
                            controller.setCountersValue(
                                content.accentedCounter.value,
                                content.unaccentedCounter.value
                            )
                            // Each accepted LargeTitle change launches two more collectors in
                            // publishScope, running on the main dispatcher.
                            controller.publishScope.launch(Dispatchers.Main) {
                                content.accentedCounter.collect(AccentedCounterCollector(controller, content))
                            }
                            controller.publishScope.launch(Dispatchers.Main) {
                                content.unaccentedCounter.collect(UnaccentedCounterCollector(controller, content))
                            }
                        }
                        is SbisTopNavigationContent.SmallTitle -> {
                            val content = controller.content as SbisTopNavigationContent.SmallTitle
                            titleView?.value = content.title.getString(controller.currContext)
                            subtitleView?.text = content.subtitle?.getString(controller.currContext)
                            subtitleView?.isVisible = content.subtitle != null
                            // Only the small title variant sets an image, and it uses its own icon
                            // click listener class.
                            setImage(content.image)
                            titleRightIcon?.text = "${content.icon?.character}"
                            titleRightIcon?.isVisible = content.icon != null
                            titleRightIcon?.setOnClickListener(SmallTitleIconClickListener(content))
                        }
                        is SbisTopNavigationContent.Tabs -> {
                            val content = controller.content as SbisTopNavigationContent.Tabs
                            tabsView?.setOldToolbarDesign(controller.isOldToolbarDesign())
                            tabsView?.setTabs(content.tabs)
                        }
                        is SbisTopNavigationContent.Logo -> {
                            val content = controller.content as SbisTopNavigationContent.Logo
                            logoView?.setType(content.logoType)
                        }
                    }
                }
                controller.updateAllViews()
                // tryEmit does not suspend; if the flow cannot take the value right away, it
                // returns false and the value is not delivered.
                controller.contentChanges.tryEmit(controller.content)
            }
        }
    }
}
