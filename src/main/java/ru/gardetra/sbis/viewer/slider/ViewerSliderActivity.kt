/*
 * Screen for the viewer slider. It reads ViewerSliderArgs from the intent, builds the presenter
 * through the Dagger component that matches the source kind (fixed list or paged collection), and
 * then serves as the presenter's view. The presenter pushes title, items, thumbnails, the selected
 * page and immersive mode through the ViewerSliderView methods. The activity reports page changes,
 * thumbnail taps and content taps back to it. selectedThumbnail is shared state: showThumbnails
 * and showPage write it, and the thumbnail adapter reads it while binding.
 */
package ru.gardetra.sbis.viewer.slider

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.drawee.view.SimpleDraweeView
import ru.gardetra.sbis.viewer.R
import ru.gardetra.sbis.viewer.ViewerPlugin
import ru.gardetra.sbis.viewer.decl.slider.ThumbnailDisplayArgs
import ru.gardetra.sbis.viewer.decl.slider.ThumbnailListDisplayArgs
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderArgs
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerArgsSource
import ru.gardetra.sbis.viewer.decl.viewer.ImageBitmap
import ru.gardetra.sbis.viewer.decl.viewer.ImageUri
import ru.gardetra.sbis.viewer.decl.viewer.ImageViewerArgs
import ru.gardetra.sbis.viewer.decl.viewer.PageViewerArgs
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs
import ru.gardetra.sbis.viewer.impl.stub.ThumbnailParams
import ru.gardetra.sbis.viewer.slider.di.DaggerCollectionViewerSliderComponent
import ru.gardetra.sbis.viewer.slider.di.DaggerFixedViewerSliderComponent
import ru.gardetra.sbis.viewer.slider.presentation.PresenterArgs
import ru.gardetra.sbis.viewer.slider.presentation.ViewerSliderPresenter
import ru.gardetra.sbis.viewer.slider.presentation.ViewerSliderView
import ru.gardetra.sbis.viewer.slider.presentation.thumbnail_list.config.ThumbnailListConfig

/**
 * Экран слайдера просмотрщиков: листает элементы источника из [ViewerSliderArgs] с лентой превью.
 * Изображения показываются в слайдере, для остальных видов содержимого - заглушка.
 */
class ViewerSliderActivity : AppCompatActivity(), ViewerSliderView {

    private lateinit var sliderPresenter: ViewerSliderPresenter

    /** Презентер слайдера, null - экран закрывается. */
    internal val presenter: ViewerSliderPresenter? get() = if (::sliderPresenter.isInitialized) sliderPresenter else null
    private val pager by lazy { requireNotNull(findViewById<ViewPager2>(R.id.slider)) }
    private val thumbnails by lazy { requireNotNull(findViewById<RecyclerView>(R.id.thumbnailList)) }
    /**
     * Must be set before the thumbnail adapter is replaced or notified, because binding reads it
     * to choose the highlight.
     */
    private var selectedThumbnail = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.viewer_slider_activity)
        val args = readArgs(intent)
        // && binds tighter than ||, so the screen closes when the args are missing, or when the
        // list is empty and there is no collection to load from. An empty list with a collection
        // factory still opens.
        if (args == null || args.viewerArgsList.isEmpty() && args.collectionFactory == null) {
            finish()
            return
        }
        // Without display args the strip falls back to HIDDEN_THUMBNAILS, whose isVisible is
        // false.
        val display = args.thumbnailListDisplayArgs ?: HIDDEN_THUMBNAILS
        val presenterArgs = PresenterArgs(title?.toString())
        // Only the collection component receives the activity itself, which that path can use as
        // the ViewModelStoreOwner its CollectionViewModel needs.
        sliderPresenter = when (val source = args.source) {
            is ViewerArgsSource.Fixed -> DaggerFixedViewerSliderComponent.factory()
                .create(applicationContext, ViewerPlugin.viewerFacades, presenterArgs, display, source).presenter
            is ViewerArgsSource.Collection -> DaggerCollectionViewerSliderComponent.factory()
                .create(applicationContext, this, ViewerPlugin.viewerFacades, presenterArgs, display, source).presenter
        }
        // Fires for swipes and also for the setCurrentItem calls in showItems and showPage when
        // the page actually changes, so the presenter hears about programmatic changes too.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = sliderPresenter.onPageSelected(position)
        })
        thumbnails.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Attached last, so view calls the presenter makes during attach find the pager callback
        // and the layout manager already set.
        sliderPresenter.attachView(this)
    }

    override fun onDestroy() {
        // Uses presenter rather than the lateinit field, so an activity finished before
        // initialization does not throw here.
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun showTitle(title: String?) {
        requireNotNull(findViewById<TextView>(R.id.toolbarTitle)).text = title
    }

    override fun showItems(items: List<ViewerArgs>, position: Int) {
        // A new adapter on each call rebuilds all pages, and the position is applied without
        // animation.
        pager.adapter = ViewerSliderAdapter(this, items)
        pager.setCurrentItem(position, false)
    }

    override fun showThumbnails(thumbnails: List<ThumbnailParams>, config: ThumbnailListConfig, selected: Int) {
        // The strip shows only if the config allows it and there are at least two thumbnails, so a
        // one-item slider never shows it.
        this.thumbnails.isVisible = config.isVisible && thumbnails.size > 1
        selectedThumbnail = selected
        this.thumbnails.adapter = ThumbnailAdapter(thumbnails, config)
    }

    override fun showPage(position: Int) {
        // Skips the pager when it already shows the position, as after a swipe, which avoids a
        // redundant smooth scroll.
        if (pager.currentItem != position) pager.setCurrentItem(position, true)
        selectedThumbnail = position
        // Rebinds every thumbnail so both the old and the new selection update their highlight and
        // alpha, then scrolls to keep the new one visible.
        thumbnails.adapter?.notifyDataSetChanged()
        thumbnails.scrollToPosition(position)
    }

    override fun setImmersive(isImmersive: Boolean) {
        requireNotNull(findViewById<View>(R.id.toolbar)).isVisible = !isImmersive
        // Fades the strip with alpha, not visibility, so the visibility chosen in showThumbnails
        // is kept when immersive mode ends.
        thumbnails.alpha = if (isImmersive) 0f else 1f
    }

    /** Страницы слайдера: изображение, страница просмотрщика модуля ([PageViewerArgs]) или заглушка. */
    private class ViewerSliderAdapter(activity: AppCompatActivity, private val items: List<ViewerArgs>) :
        FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = items.size

        /**
         * Image args get the built-in page, and PageViewerArgs create their own fragment. Any
         * other kind passes null and gets the stub.
         */
        override fun createFragment(position: Int): Fragment = when (val args = items[position]) {
            is ImageViewerArgs -> ViewerPageFragment.newInstance(args)
            is PageViewerArgs -> args.createPage()
            else -> ViewerPageFragment.newInstance(null)
        }
    }

    /** Страница изображения или заглушка; нажатие переключает режим погружения слайдера. */
    class ViewerPageFragment : Fragment() {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            @Suppress("DEPRECATION")
            val args = arguments?.getParcelable<ImageViewerArgs>(PAGE_ARGS_KEY)
            // Null args, whether absent or stored as null by newInstance, select the stub layout.
            val view = if (args == null) {
                inflater.inflate(R.layout.stub_viewer_fragment, container, false)
            } else {
                inflater.inflate(R.layout.image_viewer_fragment, container, false).also { root ->
                    val image = requireNotNull(root.findViewById<SimpleDraweeView>(R.id.previewView))
                    when (val source = args.imageSource) {
                        is ImageUri -> image.setImageURI(source.uri)
                        is ImageBitmap -> image.setImageBitmap(source.bitmap)
                    }
                }
            }
            // Reaches the presenter through the host activity. If the host is another activity or
            // the presenter is absent, the tap does nothing.
            view.setOnClickListener { (activity as? ViewerSliderActivity)?.presenter?.onContentClick() }
            return view
        }

        companion object {
            private const val PAGE_ARGS_KEY = "viewer_page_args"

            fun newInstance(args: ImageViewerArgs?) = ViewerPageFragment().apply {
                // Null is stored under the key as well, which onCreateView reads back as null and
                // so shows the stub.
                arguments = Bundle().apply { putParcelable(PAGE_ARGS_KEY, args) }
            }
        }
    }

    /** Лента превью: выбранное превью выделено, нажатие открывает его страницу. */
    private inner class ThumbnailAdapter(
        private val items: List<ThumbnailParams>,
        private val config: ThumbnailListConfig
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.viewer_slider_thumbnail_list_item, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // Each cell is a square of itemSizePx, with itemsOffsetPx as its end margin.
            holder.itemView.layoutParams = RecyclerView.LayoutParams(config.itemSizePx, config.itemSizePx).apply {
                marginEnd = config.itemsOffsetPx
            }
            holder.itemView.isSelected = position == selectedThumbnail
            holder.itemView.alpha = if (position == selectedThumbnail) 1f else UNSELECTED_ALPHA
            // The position is read at click time rather than bind time, so it stays correct after
            // items move. It is RecyclerView.NO_POSITION if the holder is no longer bound.
            holder.itemView.setOnClickListener { sliderPresenter.onThumbnailClick(holder.bindingAdapterPosition) }
            requireNotNull(holder.itemView.findViewById<SimpleDraweeView>(R.id.thumbnail_view)).apply {
                // StubThumbnailParamsFactory sets either an image address or a stub text, so
                // exactly one of these two views shows for its items.
                isVisible = item.imageUri != null
                item.imageUri?.let(::setImageURI)
            }
            requireNotNull(holder.itemView.findViewById<TextView>(R.id.icon)).apply {
                isVisible = item.stubText != null
                text = item.stubText
            }
        }
    }

    companion object {
        private const val ARGS_KEY = "viewer_slider_args"
        private const val UNSELECTED_ALPHA = 0.5f
        /**
         * Used when the args carry no thumbnail settings: the strip is hidden and uses this
         * module's own size, corner and spacing dimensions.
         */
        private val HIDDEN_THUMBNAILS = ThumbnailListDisplayArgs(
            false,
            R.dimen.viewer_slider_thumbnail_list_item_horizontal_offset,
            ThumbnailDisplayArgs(R.dimen.viewer_slider_thumbnail_list_item_size, R.dimen.viewer_slider_thumbnail_list_item_corners)
        )

        /** Интент открытия слайдера по [args]. */
        fun newIntent(context: Context, args: ViewerSliderArgs): Intent =
            Intent(context, ViewerSliderActivity::class.java).putExtra(ARGS_KEY, args)

        /**
         * TIRAMISU and later use the typed getParcelableExtra, and older versions use the
         * deprecated untyped call. Both return null when the extra is absent.
         */
        @Suppress("DEPRECATION")
        private fun readArgs(intent: Intent): ViewerSliderArgs? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(ARGS_KEY, ViewerSliderArgs::class.java)
            } else {
                intent.getParcelableExtra(ARGS_KEY)
            }
    }
}
