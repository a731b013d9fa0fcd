/*
 * Builds styled toolbar texts by appending plain text to a SpannableStringBuilder and setting
 * colour, font and absolute-size spans over each appended range, then storing an immutable
 * SpannedString in the matching observable field. Pixel sizes and the badge colour come from a
 * Bundle that getNewToolbarContextAttrs fills from the Fragment's theme and caches in the
 * companion object, while other colours come from the ResourceProvider. buildSubtitle and
 * buildTitle read the current subtitle and title values and write the styled result back into
 * them. buildTitle checks subtitle when it picks the title size, so the subtitle should be set
 * before buildTitle is called.
 */
package ru.gardetra.sbis.business.common.ui.viewmodel

import android.content.res.Configuration
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment

import ru.gardetra.sbis.business.common.ui.base.router.BaseRouter
import ru.gardetra.sbis.business.common.ui.utils.isNotEmpty
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.design.text_span.span.CustomTypefaceSpan
import ru.gardetra.sbis.design.theme.res.SbisColor
import ru.gardetra.sbis.design.utils.ThemeUtil

/**
 * Тулбар с форматированными заголовком, подзаголовком и правым заголовком.
 */
abstract class MoneyToolbarVM(
        private val toolbarAttrs: Bundle,
        private val resourceProvider: ResourceProvider,
        private val router: BaseRouter
) : ToolbarVM(router) {

    override val toolbarColorAttr: ObservableInt = ObservableInt(R.attr.unaccentedAdaptiveBackgroundColor)

    override val textColor: ObservableInt = ObservableInt(R.color.palette_color_black7)

    override val leftIconText: ObservableInt = ObservableInt(R.string.design_mobile_icon_arrow_narrow_left)
    override val leftIconColor: ObservableInt = ObservableInt(R.color.palette_color_dark_orange1)

    override val rightIconColor: ObservableField<SbisColor> = ObservableField(SbisColor.Res(R.color.palette_color_black7))
    override val rightIcon2Color: ObservableInt = ObservableInt(R.color.palette_color_black7)

    /**
     * When true, buildTitle uses the ARG_MINIFIED_TITLE_SIZE_PX size even with an empty subtitle;
     * it only affects later buildTitle calls.
     */
    var isUsingMinifiedTitle = false

    /**
     * Resolved once, on first use, and then reused by buildRightTitle and buildTitle.
     */
    private val titleColor by lazy { resourceProvider.getColor(R.color.palette_color_black7) }

    /**
     * Bundle.getInt returns 0 for an absent key, so a bundle not built by
     * getNewToolbarContextAttrs yields a zero-size span.
     */
    private val titleSize by lazy { toolbarAttrs.getInt(ARG_TITLE_SIZE_PX) }

    /**
     * A single span instance is shared by every right title and title this view model builds.
     */
    private val robotoMediumFontSpan by lazy { CustomTypefaceSpan(resourceProvider.getFont(R.font.roboto_medium)) }

    /**
     * Example: rightTitle "12" and units "pcs" give "12 pcs": range 0..2 gets the title colour,
     * the medium font and titleSize, and range 2..6 gets the units colour and the units size.
     */
    fun buildRightTitle(rightTitle: String, units: String) {
        val stringBuilder = SpannableStringBuilder()

        val largeTitleSpan = AbsoluteSizeSpan(titleSize)
        var start = stringBuilder.length
        stringBuilder.append(rightTitle)
        stringBuilder.setSpan(ForegroundColorSpan(titleColor), start, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(robotoMediumFontSpan, start, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(largeTitleSpan, start, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val unitsSize = toolbarAttrs.getInt(ARG_UNITS_SIZE_PX)
        val unitsSizeSpan = AbsoluteSizeSpan(unitsSize)
        val unitsColorSpan = ForegroundColorSpan(resourceProvider.getColor(R.color.palette_color_black2))
        // The start is taken before the space is appended, so the leading space is styled together
        // with the units.
        start = stringBuilder.length
        stringBuilder.append(" $units")
        stringBuilder.setSpan(
                unitsColorSpan,
                start,
                stringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        stringBuilder.setSpan(
                unitsSizeSpan,
                start,
                stringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The SpannedString copies the text and spans, so observers get a snapshot that later
        // edits to the builder cannot change.
        this.rightTitle.set(SpannedString(stringBuilder))
    }

    fun buildSubtitle() {
        val stringBuilder = SpannableStringBuilder()

        val subtitleSize = toolbarAttrs.getInt(ARG_SUBTITLE_SIZE_PX)
        val subtitleSizeSpan = AbsoluteSizeSpan(subtitleSize)
        val start = stringBuilder.length

        val subtitleColor = resourceProvider.getColor(R.color.palette_color_gray4)
        val subtitleColorSpan = ForegroundColorSpan(subtitleColor)

        // The current subtitle value is restyled in place, so each call adds a new colour span and
        // size span over the whole text.
        stringBuilder.append(subtitle.get())
        stringBuilder.setSpan(subtitleColorSpan, start, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(subtitleSizeSpan, start, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        subtitle.set(SpannedString(stringBuilder))
    }

    /**
     * An empty badge adds no badge text, and setTitleActionGoBack controls whether tapping the
     * title calls router.goBack.
     */
    fun buildTitle(badge: String = "", setTitleActionGoBack: Boolean = true) {
        val stringBuilder = SpannableStringBuilder()

        //Получаем размер заголовка
        val titleSize = when {
            // Example: with a non-empty subtitle and isUsingMinifiedTitle false, the minified size
            // is chosen; with both absent, the lazily read full title size is used.
            isUsingMinifiedTitle || subtitle.isNotEmpty() -> toolbarAttrs.getInt(ARG_MINIFIED_TITLE_SIZE_PX)
            else -> this.titleSize
        }
        val titleSizeSpan = AbsoluteSizeSpan(titleSize)
        val start = stringBuilder.length

        //применяем шрифт медиум
        val fontSpan = robotoMediumFontSpan

        //окрашиваем основной заголовок
        val titleColorSpan = ForegroundColorSpan(titleColor)

        stringBuilder.append(title.get())
        stringBuilder.setSpan(titleColorSpan, start, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(fontSpan, start, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        //окрашиваем бейдж
        if (badge.isNotEmpty()) {
            // This value was stored as a resolved colour int, so it goes straight into the span
            // without going through the ResourceProvider.
            val titleChipsColor = toolbarAttrs.getInt(ARG_BADGE_TEXT_COLOR)
            val badgeColorSpan = ForegroundColorSpan(titleChipsColor)
            val badgeStart = stringBuilder.length
            stringBuilder.append(" $badge")
            stringBuilder.setSpan(badgeColorSpan, badgeStart, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // The size span is set last, so it covers both the title and the badge: for title "Orders"
        // and badge "3", the size covers 0..8, the title colour 0..6 and the badge colour 6..8.
        stringBuilder.setSpan(titleSizeSpan, start, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        title.set(SpannedString(stringBuilder))

        //Настраиваем функционал заголовка
        if (setTitleActionGoBack) {
            // Binds to this router instance; if setTitleActionGoBack is false, any earlier title
            // action stays in place.
            titleAction.set(router::goBack)
        }
    }

    /**
     * The keys are shared between getNewToolbarContextAttrs, which writes them, and the build
     * methods, which read them.
     */
    companion object ArgsHolder {

        /** Заголовок. */
        const val ARG_TITLE_SIZE_PX = "titleSizePx"
        /** Заголовок вместе с подзаголовком. */
        const val ARG_MINIFIED_TITLE_SIZE_PX = "titleWithSubtitleSizePx"
        /** Подзаголовок. */
        const val ARG_SUBTITLE_SIZE_PX = "subtitleSizePx"
        /** Единицы измерения в заголовке экрана. */
        const val ARG_UNITS_SIZE_PX = "rightTitleUnitsSizePx"
        /** Цвет текста бейджика в заголовке. */
        const val ARG_BADGE_TEXT_COLOR = "titleBadgeTextColor"

        /** Тулбар. */
        const val ARG_TOOLBAR_ATTRS = "toolbarContextAttrs"

        /** Кэш созданных ранее бандлов. */
        private var cachedContextAttrs: Bundle? = null

        /** Конфигурация, для которой построен кэшированный бандл. */
        private var cachedConfiguration: Configuration? = null

        /**
         * Получение бандла с контекстно-зависимыми аттрибутами, чтобы кэшировать их
         * и не пересоздавать каждый раз при открытии экрана.
         */
        fun Fragment.getNewToolbarContextAttrs(): Bundle {
            // The cache lives in the companion object and is rebuilt when the configuration
            // changes. Otherwise every caller gets the same Bundle instance.
            return cachedContextAttrs?.takeIf { cachedConfiguration == requireContext().resources.configuration }
                    ?: Bundle().apply {
                        // These values are resolved from theme attributes of the Fragment's
                        // context, so they follow its theme and configuration.
                        val ctx = requireContext()
                        putInt(ARG_TITLE_SIZE_PX, ThemeUtil.getDimenPx(ctx, R.attr.fontSize_5xl_scaleOff))
                        putInt(ARG_MINIFIED_TITLE_SIZE_PX, ThemeUtil.getDimenPx(ctx, R.attr.fontSize_2xl_scaleOff))
                        putInt(ARG_SUBTITLE_SIZE_PX, ThemeUtil.getDimenPx(ctx, R.attr.fontSize_m_scaleOff))
                        putInt(ARG_UNITS_SIZE_PX, ThemeUtil.getDimenPx(ctx, R.attr.fontSize_xl_scaleOff))
                        putInt(ARG_BADGE_TEXT_COLOR, ThemeUtil.getThemeColorInt(ctx, R.attr.primaryTextColor))
                    }.also {
                        cachedContextAttrs = it
                        // A copy is stored so that later changes to the live configuration object
                        // cannot make the takeIf comparison match by mistake.
                        cachedConfiguration = Configuration(requireContext().resources.configuration)
                    }
        }
    }
}
