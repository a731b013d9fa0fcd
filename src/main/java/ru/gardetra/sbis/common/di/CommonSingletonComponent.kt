/*
 * Contract of a plugin Feature that hands modules app-wide shared objects as read-only properties.
 * It only declares what an implementation must supply, not how or when each object is built.
 */
package ru.gardetra.sbis.common.di

import android.content.Context
import android.content.SharedPreferences
import ru.gardetra.sbis.common.lifecycle.AppLifecycleTracker
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.DeviceUtils
import ru.gardetra.sbis.common.util.FileUriUtil
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.common.util.uri.UriWrapper
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext

/**
 * Общие синглтон-зависимости приложения, которые модули получают через менеджер плагинов.
 */
interface CommonSingletonComponent : Feature {
    val context: Context
    val themedContext: SbisThemedContext
    val resourceProvider: ResourceProvider
    val sharedPreferences: SharedPreferences
    val appLifecycleTracker: AppLifecycleTracker
    /**
     * Each RxBus keeps its own subject, so posting and subscribing modules must share this one
     * instance for their events to reach each other.
     */
    val rxBus: RxBus
    val deviceUtils: DeviceUtils
    val fileUriUtil: FileUriUtil
    val networkUtils: NetworkUtils
    val uriWrapper: UriWrapper
    val scrollHelper: ScrollHelper
}
