/*
 * Exposes camera viewing for one owner in two forms, an activity Intent and a fragment, chosen by
 * isSelfContainedVideoPlayerAllowed.
 */
package ru.gardetra.sbis.video_monitoring_decl

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.video_monitoring_decl.model.CameraAffiliation
import ru.gardetra.sbis.video_monitoring_decl.model.CameraInfo

/** Фича видеонаблюдения: просмотр камер [CameraInfo] владельца [CameraAffiliation]. */
interface VideoMonitoringFeature : Feature {

    /** Плеер открывается своей активити, иначе экраном-фрагментом. */
    val isSelfContainedVideoPlayerAllowed: Boolean

    /**
     * Used when isSelfContainedVideoPlayerAllowed is true: builds the activity Intent from the
     * caller's context, the toolbar texts, the owner and its cameras.
     */
    fun getVideoMonitoringIntent(
        context: Context,
        toolbarTitle: String,
        toolbarSubtitle: String,
        affiliation: CameraAffiliation,
        cameras: List<CameraInfo>
    ): Intent

    /**
     * Used when the player is not self-contained; takes the same data as getVideoMonitoringIntent
     * but in a different parameter order.
     */
    fun createFragment(
        affiliation: CameraAffiliation,
        cameras: List<CameraInfo>,
        toolbarTitle: String,
        toolbarSubtitle: String
    ): Fragment
}
