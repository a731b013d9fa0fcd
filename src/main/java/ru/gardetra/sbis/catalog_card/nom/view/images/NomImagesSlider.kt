/*
 * Shows nomenclature images as pages in a ViewPager2 fed by NomImagesAdapter, with an
 * SbisIndicator laid over the bottom edge. setImagesUrl loads the adapter, sizes the indicator and
 * applies a page position restored from saved state. Taps on an image go from the adapter to
 * onClickImage and then to the listener set through setOnClickImageListener. Saving stores the
 * current page, but restoring only records it, so the saved page shows after the next setImagesUrl
 * call once pages exist.
 */
package ru.gardetra.sbis.catalog_card.nom.view.images

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ru.gardetra.sbis.catalog_card.R
import ru.gardetra.sbis.design.theme.global_variables.Offset
import ru.gardetra.sbis.design.view_ext.indicator.SbisIndicator
import ru.gardetra.sbis.design.view_ext.indicator.attachToViewPager

/**
 * Слайдер изображений номенклатуры, реализованные с использованием ViewPager.
 */
class NomImagesSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager = ViewPager2(context)
    private val pageIndicator = SbisIndicator(context, defStyleRes = R.style.CatalogCardSbisIndicatorStyle)
    /**
     * A bound reference reads onClickImageListener at tap time, so the listener may be set after
     * construction.
     */
    private val pagerAdapter = NomImagesAdapter(::onClickImage)

    private var onClickImageListener: OnClickListener? = null
    /**
     * NO_POSITION (-1) means no restored page is waiting to be applied.
     */
    private var pendingCurrentPosition: Int = RecyclerView.NO_POSITION

    init {
        // Android saves and restores view state only for views with an id, so without it the
        // SavedState methods below would not run.
        id = R.id.catalog_card_images_slider
        viewPager.adapter = pagerAdapter
        addView(viewPager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(pageIndicator, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM).apply {
                marginStart = Offset.S.getDimenPx(context)
                bottomMargin = Offset.L.getDimenPx(context)
            }
        )
        pageIndicator.attachToViewPager(viewPager)
    }

    private fun onClickImage(url: String) {
        onClickImageListener?.onClick(url)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The height is 45% of the screen, so a 2000 px high display gives (2000 * 0.45).toInt() =
        // 900 px.
        layoutParams.height = (resources.displayMetrics.heightPixels * 0.45).toInt()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other state is handed to super as it is.
        if (state is SavedState) {
            pendingCurrentPosition = state.itemPosition
            super.onRestoreInstanceState(state.superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable =
        SavedState(super.onSaveInstanceState()!!).apply {
            itemPosition = viewPager.currentItem
        }

    /**
     * Установить список ссылок на изображения для [pagerAdapter].
     */
    fun setImagesUrl(images: List<String>) {
        pagerAdapter.setData(images)
        pageIndicator.count = images.size
        // The indicator is hidden for zero or one image.
        pageIndicator.visibility = if (images.size > 1) View.VISIBLE else View.GONE
        if (pendingCurrentPosition != RecyclerView.NO_POSITION) {
            // The jump has no scroll animation, and the pending value is cleared so later list
            // updates do not jump back to it.
            viewPager.setCurrentItem(pendingCurrentPosition, false)
            pendingCurrentPosition = RecyclerView.NO_POSITION
        }
        // An empty list hides the whole slider.
        visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Установить слушатель нажатий на изображения.
     */
    fun setOnClickImageListener(action: OnClickListener) {
        onClickImageListener = action
    }

    /**
     * Слушатель нажатий на изображения в слайдере.
     */
    fun interface OnClickListener {
        fun onClick(url: String)
    }

    class SavedState : BaseSavedState {
        var itemPosition: Int = 0

        constructor(superState: Parcelable) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            // The parcel is read in the same order writeToParcel writes it: super's data first,
            // then the position.
            itemPosition = parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(itemPosition)
        }

        override fun describeContents(): Int = 0

        /**
         * Parcelable requires a CREATOR so the framework can rebuild SavedState from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)
            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }

}
