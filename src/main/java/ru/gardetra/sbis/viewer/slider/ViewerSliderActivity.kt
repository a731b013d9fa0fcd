package ru.gardetra.sbis.viewer.slider

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.drawee.view.SimpleDraweeView
import ru.gardetra.sbis.viewer.R
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderArgs
import ru.gardetra.sbis.viewer.decl.viewer.ImageBitmap
import ru.gardetra.sbis.viewer.decl.viewer.ImageUri
import ru.gardetra.sbis.viewer.decl.viewer.ImageViewerArgs
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs

/**
 * Экран слайдера просмотрщиков: листает элементы [ViewerSliderArgs.viewerArgsList], открывая первым
 * элемент [ViewerSliderArgs.initialPosition]. Изображения показываются в слайдере, для остальных
 * видов содержимого - заглушка.
 */
class ViewerSliderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.viewer_slider_activity)
        val args = readArgs(intent)
        if (args == null || args.viewerArgsList.isEmpty()) {
            finish()
            return
        }
        requireNotNull(findViewById<ViewPager2>(R.id.slider)).apply {
            adapter = ViewerSliderAdapter(args.viewerArgsList)
            // При восстановлении позицию возвращает сам ViewPager2.
            if (savedInstanceState == null) {
                setCurrentItem(args.initialPosition.coerceIn(0, args.viewerArgsList.lastIndex), false)
            }
        }
    }

    /** Страницы слайдера: по одной на аргументы просмотрщика. */
    private class ViewerSliderAdapter(
        private val items: List<ViewerArgs>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int =
            if (items[position] is ImageViewerArgs) TYPE_IMAGE else TYPE_STUB

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = if (viewType == TYPE_IMAGE) {
                SimpleDraweeView(parent.context)
            } else {
                LayoutInflater.from(parent.context).inflate(R.layout.stub_viewer_fragment, parent, false)
            }
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val imageView = holder.itemView as? SimpleDraweeView ?: return
            when (val source = (items[position] as ImageViewerArgs).imageSource) {
                is ImageUri -> imageView.setImageURI(source.uri)
                is ImageBitmap -> imageView.setImageBitmap(source.bitmap)
            }
        }
    }

    companion object {
        private const val ARGS_KEY = "viewer_slider_args"
        private const val TYPE_IMAGE = 0
        private const val TYPE_STUB = 1

        /** Интент открытия слайдера по [args]. */
        fun newIntent(context: Context, args: ViewerSliderArgs): Intent =
            Intent(context, ViewerSliderActivity::class.java).putExtra(ARGS_KEY, args)

        @Suppress("DEPRECATION")
        private fun readArgs(intent: Intent): ViewerSliderArgs? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(ARGS_KEY, ViewerSliderArgs::class.java)
            } else {
                intent.getParcelableExtra(ARGS_KEY)
            }
    }
}
