// Stand-in for the video monitoring module and its cameras (a device stream this project does not have): its
// screen lists the cameras of the owner with the title it was opened with and shows no video.
package ru.gardetra.sbis.stubs.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.video_monitoring_decl.VideoMonitoringFeature
import ru.gardetra.sbis.video_monitoring_decl.model.CameraAffiliation
import ru.gardetra.sbis.video_monitoring_decl.model.CameraInfo

/** Видеонаблюдение: экран камер без видео. */
object StandInVideoMonitoring : VideoMonitoringFeature {

    override val isSelfContainedVideoPlayerAllowed = false

    override fun getVideoMonitoringIntent(
        context: Context,
        toolbarTitle: String,
        toolbarSubtitle: String,
        affiliation: CameraAffiliation,
        cameras: List<CameraInfo>
    ): Intent = Intent(Intent.ACTION_VIEW).putExtra(ARG_TITLE, toolbarTitle)

    override fun createFragment(
        affiliation: CameraAffiliation,
        cameras: List<CameraInfo>,
        toolbarTitle: String,
        toolbarSubtitle: String
    ): Fragment = CamerasFragment().apply {
        arguments = bundleOf(ARG_TITLE to toolbarTitle, ARG_CAMERAS to cameras.map { "${it.name}: нет видеосигнала" })
    }

    /** Экран камер: заголовок и камеры. */
    class CamerasFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            LinearLayout(inflater.context).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundColor(android.graphics.Color.WHITE)
                isClickable = true
                val lines = listOf(requireArguments().getString(ARG_TITLE).orEmpty()) +
                    requireArguments().getStringArrayList(ARG_CAMERAS).orEmpty()
                lines.forEach { line -> addView(TextView(context).apply { text = line; setTextColor(android.graphics.Color.BLACK) }) }
            }
    }

    private const val ARG_TITLE = "VIDEO_TITLE"
    private const val ARG_CAMERAS = "VIDEO_CAMERAS"
}
