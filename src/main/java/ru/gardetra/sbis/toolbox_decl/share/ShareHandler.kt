package ru.gardetra.sbis.toolbox_decl.share

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.toolbox_decl.share.content.ShareMenuItem
import ru.gardetra.sbis.verification_decl.permission.PermissionScope

/**
 * Получатель данных, которыми делятся с приложением: пункт меню "Поделиться" и экран, куда
 * данные попадают.
 */
interface ShareHandler : Feature {

    /** Пункт меню. */
    val menuItem: ShareMenuItem

    /** Разделы навигации, без которых пункт недоступен; пустой набор - доступен всегда. */
    val navxIds: Set<String>
        get() = emptySet()

    /** Область прав, без которых пункт недоступен; null - права не нужны. */
    val permissionScope: PermissionScope?
        get() = null

    /** Имя получателя в аналитике. */
    val analyticHandlerName: String

    /** Экран, принимающий [shareData]; [quickShareKey] - ключ быстрого получателя, если выбран он. */
    fun getShareContent(shareData: ShareData, quickShareKey: String?): Fragment

    /** Может ли получатель принять [shareData]. */
    fun isShareSupported(shareData: ShareData): Boolean
}
