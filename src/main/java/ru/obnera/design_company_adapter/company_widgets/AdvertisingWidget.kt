/*
 * A horizontal strip of full-width ad banners. PagerSnapHelper makes scrolling settle on one
 * banner at a time. A self-rescheduling Runnable drives auto-sliding: it is posted only while the
 * view is attached and the feature is enabled. setup, onAttachedToWindow and onDetachedFromWindow
 * start and stop it. bindCard picks the banner background from the ad's settings and fills the
 * shared Card.
 */
package ru.obnera.design_company_adapter.company_widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import io.reactivex.subjects.Subject

import ru.obnera.design.helper.getLinearGradientDrawable
import ru.obnera.design.helper.getRadialGradientDrawable
import ru.obnera.design.view.SabyClientsViewUtils.dp
import ru.obnera.models.model.advertising.Advertising
import ru.obnera.models.model.advertising.GradientType
import ru.gardetra.sbis.design.R as DesignR
import ru.gardetra.sbis.design.utils.extentions.getColorFrom
import ru.gardetra.sbis.design.utils.extentions.parseColor

/**
 * Виджет рекламы компании: баннеры объявлений во всю ширину, по одному на странице, с фоном
 * (градиентом или цветом), изображением, заголовком и текстом оформления объявления; нажатие на
 * баннер отдаёт его объявление. С автопрокруткой баннеры сменяются каждые [AUTO_SLIDE_MS].
 */
class AdvertisingWidget(context: Context) : CompanyWidgetCards<Advertising>(context, LayoutParams.MATCH_PARENT) {

    /**
     * This flag is read again in onAttachedToWindow, so the setting survives the view being
     * detached and attached again.
     */
    private var autoSlideIsEnabled = false

    private val slide = object : Runnable {
        override fun run() {
            // A missing adapter counts as zero banners, and with one banner or fewer nothing
            // scrolls.
            val count = adapter?.itemCount ?: 0
            if (count > 1) {
                // findFirstVisibleItemPosition returns -1 when nothing is laid out, and (-1 + 1) %
                // count then targets 0. With 3 banners and current 2, the target is (2 + 1) % 3 =
                // 0, wrapping back to the first banner.
                val current = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                smoothScrollToPosition((current + 1) % count)
            }
            // The Runnable re-posts itself even when there is nothing to scroll. The loop ends
            // only through removeCallbacks.
            postDelayed(this, AUTO_SLIDE_MS)
        }
    }

    init {
        PagerSnapHelper().attachToRecyclerView(this)
    }

    /** Нажатия на баннеры уходят в [clicks]; [autoSlideIsEnabled] - баннеры сменяются сами. */
    fun setup(clicks: Subject<Advertising>, autoSlideIsEnabled: Boolean = false) {
        setupClicks(clicks)
        this.autoSlideIsEnabled = autoSlideIsEnabled
        // Removing first keeps a single pending slide even when setup is called repeatedly.
        removeCallbacks(slide)
        // When the view is not attached yet, the first slide is posted from onAttachedToWindow
        // instead.
        if (autoSlideIsEnabled && isAttachedToWindow) postDelayed(slide, AUTO_SLIDE_MS)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoSlideIsEnabled) postDelayed(slide, AUTO_SLIDE_MS)
    }

    override fun onDetachedFromWindow() {
        // Without this removal, the Runnable would keep rescheduling itself for a view that is no
        // longer on screen.
        removeCallbacks(slide)
        super.onDetachedFromWindow()
    }

    override fun bindCard(card: Card, item: Advertising) {
        val settings = item.detailsSettings
        val gradient = settings.backgroundGradient
        // A radial gradient is checked first, and any other non-null gradient is drawn as linear.
        // With no gradient, a rounded 15dp solid fill uses the parsed backgroundColor, or the
        // palette white when parsing returns null.
        card.background = when {
            gradient?.type == GradientType.RADIAL -> getRadialGradientDrawable(gradient)
            gradient != null -> getLinearGradientDrawable(gradient)
            else -> GradientDrawable().apply {
                cornerRadius = 15.dp.toFloat()
                setColor(settings.backgroundColor.parseColor() ?: card.getColorFrom(DesignR.color.palette_color_white16))
            }
        }
        // Title and text are always drawn in the palette black, whatever the background.
        card.title.setTextColor(card.getColorFrom(DesignR.color.palette_color_black1))
        card.text.setTextColor(card.getColorFrom(DesignR.color.palette_color_black1))
        card.show(settings.image, settings.title, settings.text)
    }

    private companion object {
        /** Пауза между сменой баннеров, мс. */
        const val AUTO_SLIDE_MS = 5_000L
    }
}
