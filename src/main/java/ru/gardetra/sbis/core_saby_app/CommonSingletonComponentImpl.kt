/*
 * Creates each shared helper of the application once, in the constructor, and exposes them through
 * the CommonSingletonComponent properties. The helpers include preferences, resources, a lifecycle
 * tracker, an event bus, network state and a scroll helper. Every property is a val assigned once,
 * so a component holds one instance of each helper, and CommonPlugin keeps one component until its
 * next setup.
 */
package ru.gardetra.sbis.core_saby_app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.lifecycle.AppLifecycleTracker
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.DeviceUtils
import ru.gardetra.sbis.common.util.FileUriUtil
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.common.util.scroll.ScrollHelperImpl
import ru.gardetra.sbis.common.util.uri.UriWrapper
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext

/**
 * Общие синглтон-зависимости приложения [application]: по одному экземпляру на процесс.
 */
internal class CommonSingletonComponentImpl(application: Application) : CommonSingletonComponent {
    override val context: Context = application
    /**
     * Wrapped with the theme recorded in the application's info, so views inflated from this
     * context use that theme.
     */
    override val themedContext = SbisThemedContext(application, application.applicationInfo.theme)
    override val resourceProvider = ResourceProvider(application)
    override val sharedPreferences: SharedPreferences =
        application.getSharedPreferences("${application.packageName}_preferences", Context.MODE_PRIVATE)
    override val appLifecycleTracker = AppLifecycleTracker(application)
    override val rxBus = RxBus()
    override val deviceUtils = DeviceUtils()
    override val fileUriUtil = FileUriUtil(application)
    override val networkUtils = NetworkUtils(application)
    override val uriWrapper = UriWrapper()
    /**
     * The scroll helper receives the threshold below, measured in pixels.
     */
    override val scrollHelper: ScrollHelper = ScrollHelperImpl(SCROLL_THRESHOLD_PX)

    /**
     * The value 24 is in raw pixels, not density-independent units, so the threshold is physically
     * smaller on denser screens.
     */
    private companion object {
        /** Прокрутка в одну сторону, после которой панели экрана реагируют на неё. */
        const val SCROLL_THRESHOLD_PX = 24f
    }
}
