/*
 * Shows the details page of one Advertising by laying out an image, a title and a description
 * inside the binding's container and painting its background. The Advertising is read lazily from
 * the arguments set by newInstance, which Creator also goes through. Its detailsSettings decide
 * where the image goes and set its size, margins and rounding, as well as the background. The
 * image and text views are lazy and belong to the fragment rather than to one view hierarchy:
 * onCreateView re-adds them through initView, and onDestroyView detaches them. The image URL
 * depends on the view's pixel size, so loading waits for the first layout pass.
 */
package ru.obnera.design_company_adapter.company_widgets.advertising_details

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.facebook.drawee.drawable.ScalingUtils

import kotlinx.parcelize.Parcelize

import ru.obnera.design.helper.getDetailsAdvertisingMask
import ru.obnera.design.helper.getLinearGradientDrawable
import ru.obnera.design.helper.getRadialGradientDrawable
import ru.obnera.design.view.SabyClientsViewUtils.dp
import ru.obnera.design_company_adapter.R
import ru.obnera.design_company_adapter.databinding.CompanyDelailsAboutAdvertisingDetailsFragmentBinding
import ru.obnera.models.model.advertising.Advertising
import ru.obnera.models.model.advertising.AdvertisingFormatType
import ru.obnera.models.model.advertising.AdvertisingImageType
import ru.obnera.models.model.advertising.AdvertisingSettings
import ru.obnera.models.model.advertising.GradientType
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.common.util.PreviewerUrlUtil
import ru.gardetra.sbis.design.R as DesignR
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView
import ru.gardetra.sbis.design.utils.extentions.getColorDrawableFrom
import ru.gardetra.sbis.design.utils.extentions.getColorFrom
import ru.gardetra.sbis.design.utils.extentions.parseColor
import ru.gardetra.sbis.design.utils.extentions.setBottomMargin
import ru.gardetra.sbis.design.utils.extentions.setBottomPadding
import ru.gardetra.sbis.design.utils.extentions.setHorizontalMargin
import ru.gardetra.sbis.design.utils.extentions.setHorizontalPadding
import ru.gardetra.sbis.design.utils.extentions.setTopMargin
import ru.gardetra.sbis.design.utils.extentions.setTopPadding
import ru.gardetra.sbis.design.view_ext.Failure
import ru.gardetra.sbis.design.view_ext.Source
import ru.gardetra.sbis.design.view_ext.round_corner.setRoundedOutlineProvider
import ru.gardetra.sbis.design.view_ext.setImage
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable
import ru.gardetra.sbis.fresco_view.ShapedDraweeView

/**
 * Фрагмент для отображения подробной информации об объявлении и заданием дизайна, переданных в [_advertising].
 */
internal class AdvertisingDetailsFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; initView dereferences it with !!, so
     * initView must only run inside that window.
     */
    private var binding: CompanyDelailsAboutAdvertisingDetailsFragmentBinding? = null

    /**
     * Evaluated on first access, which happens after attach; it throws if the arguments or the
     * ADVERTISING_PARAMS_KEY entry are missing, so the fragment must be built with newInstance.
     */
    private val _advertising: Advertising by lazy {
        requireArguments().getParcelableUniversally(ADVERTISING_PARAMS_KEY, Advertising::class.java)!!
    }
    private val advertising: Advertising
        get() = _advertising
    private val settings: AdvertisingSettings by lazy { advertising.detailsSettings }
    private val isFullScreenImage: Boolean
        get() = settings.imageType == AdvertisingImageType.FULL_SCREEN
    private val isImageTop: Boolean
        get() = settings.imageType == AdvertisingImageType.TOP
    private val isImageBottom: Boolean
        get() = settings.imageType == AdvertisingImageType.BOTTOM
    private val isGradientVertical: Boolean
        get() = settings.formatType == AdvertisingFormatType.GRADIENT_VERTICAL
    private val isIrregularTetragon: Boolean
        get() = settings.formatType == AdvertisingFormatType.IRREGULAR_TETRAGON
    /**
     * True only when the image is not full-screen and the format is neither a vertical gradient
     * nor an irregular tetragon; only this case gives the image side margins.
     */
    private val isRegularFormat: Boolean
        get() = !isFullScreenImage && !isGradientVertical && !isIrregularTetragon

    /**
     * Nullable; initView applies it only when it is non-null.
     */
    private val backgroundColor: Int? by lazy { settings.backgroundColor.parseColor() }
    private val textColor: Int by lazy {
        requireContext().getColorFrom(DesignR.color.palette_color_black1)
    }
    /**
     * Used both as the image margin and as the text views' padding, so in regular formats the text
     * lines up with the image's side margins.
     */
    private val imageMargin: Int = 12.dp

    /**
     * Built once per fragment instance and reused after the view is recreated, so its margins and
     * its image request are set up only on first access. Example: a BOTTOM image in a regular
     * format gets 12dp on top, on both sides and at the bottom, while a TOP image with
     * IRREGULAR_TETRAGON gets no margins but still gets the 15dp rounded corners.
     */
    private val imageView: ShapedDraweeView by lazy {
        ShapedDraweeView(requireContext()).apply {
            id = R.id.company_details_about_advertising_details_image
            val height = if (isFullScreenImage) {
                374.dp
            } else {
                190.dp
            }
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, height)
            // Top margin for regular formats and for bottom images in any format, where it
            // separates the image from the text above it.
            if (isRegularFormat || isImageBottom) {
                setTopMargin(imageMargin)
            }
            if (isRegularFormat) {
                setHorizontalMargin(imageMargin, imageMargin)
            }
            if (isRegularFormat && isImageBottom) {
                setBottomMargin(imageMargin)
            }
            hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
            // Full-screen and vertical-gradient images keep square corners.
            if (!isFullScreenImage && !isGradientVertical) {
                setRoundedOutlineProvider(15.dp)
            }
            // Called while the view is still detached, so loadImage normally takes the deferred
            // path.
            loadImage(this)
        }
    }

    /**
     * The medium text style comes through the ContextThemeWrapper; the title is added for TOP and
     * BOTTOM layouts even when it is empty.
     */
    private val titleView: SbisTextView by lazy {
        SbisTextView(
            ContextThemeWrapper(requireContext(), DesignR.style.MediumStyle)
        ).apply {
            id = R.id.company_details_about_advertising_details_title
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            setTopPadding(imageMargin)
            setHorizontalPadding(imageMargin, imageMargin)
            textSize = 18f.dp
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(textColor)
            text = advertising.detailsSettings.title
        }
    }

    /**
     * initView adds this view only when the description text is not blank.
     */
    private val descriptionView: SbisTextView by lazy {
        SbisTextView(
            ContextThemeWrapper(requireContext(), DesignR.style.RegularStyle)
        ).apply {
            id = R.id.company_details_about_advertising_details_description
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            setTopPadding(imageMargin)
            setHorizontalPadding(imageMargin, imageMargin)
            textSize = 14f.dp
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(textColor)
            text = advertising.detailsSettings.text
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CompanyDelailsAboutAdvertisingDetailsFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        // Must follow the binding assignment, since initView reads binding with !!.
        initView()
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cached views outlive the view hierarchy, so they are detached to be added again later.
        binding?.companyDelailsAboutAdvertisingDetailsContainer?.removeAllViews()
        // Cleared after the cached views are removed, so the fragment no longer holds the inflated
        // hierarchy.
        binding = null
        super.onDestroyView()
    }

    // Размеры изображения нужны для ссылки превью, поэтому загрузка откладывается до разметки.
    private fun loadImage(image: ShapedDraweeView) {
        // A view that has never been laid out, or has a layout pending, has no final width and
        // height yet, so the request is postponed to the next layout change.
        if (!ViewCompat.isLaidOut(image) || image.isLayoutRequested) {
            image.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                    oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself first so that later layout changes do not
                    // request the image again.
                    v.removeOnLayoutChangeListener(this)
                    // Uses the size the view received in this layout pass; otherwise it makes the
                    // same request as the immediate branch below.
                    image.setImage(
                        source = Source.Image(
                            PreviewerUrlUtil.replacePreviewerUrlPartWithCheck(
                                url = advertising.detailsSettings.image,
                                width = v.width,
                                height = v.height,
                                scaleMode = PreviewerUrlUtil.ScaleMode.CROP,
                            )
                        ),
                        failureState = Failure.ColorRes(
                            colorResId = DesignR.color.palette_color_white1
                        ),
                        mask = advertising.detailsSettings.getDetailsAdvertisingMask(),
                        placeholder = image.getColorDrawableFrom(DesignR.color.palette_color_white16),
                        scaleType = ScalingUtils.ScaleType.FIT_X
                    )
                }
            })
        } else {
            // The view is already laid out, so its current width and height are final and the
            // image is requested right away.
            image.setImage(
                source = Source.Image(
                    PreviewerUrlUtil.replacePreviewerUrlPartWithCheck(
                        url = advertising.detailsSettings.image,
                        width = image.width,
                        height = image.height,
                        scaleMode = PreviewerUrlUtil.ScaleMode.CROP,
                    )
                ),
                failureState = Failure.ColorRes(
                    colorResId = DesignR.color.palette_color_white1
                ),
                mask = advertising.detailsSettings.getDetailsAdvertisingMask(),
                placeholder = image.getColorDrawableFrom(DesignR.color.palette_color_white16),
                scaleType = ScalingUtils.ScaleType.FIT_X
            )
        }
    }

    private fun initView() {
        // hasImage treats any non-empty URL as present, while hasText also rejects text made only
        // of whitespace.
        val hasImage = advertising.detailsSettings.image.isNotEmpty()
        val hasText = advertising.detailsSettings.text.isNotBlank()
        binding!!.companyDelailsAboutAdvertisingDetailsContainer.apply {
            // The order of the addView calls sets the vertical order in the container; other image
            // types add nothing and leave only the background. Example: BOTTOM with blank text
            // gives the title and then the image.
            when (settings.imageType) {
                AdvertisingImageType.FULL_SCREEN -> {
                    // Full-screen shows only the image, without a title or description, and adds
                    // it even when the URL is empty.
                    addView(imageView)
                }
                AdvertisingImageType.TOP -> {
                    if (hasImage) addView(imageView)
                    addView(titleView)
                    if (hasText) addView(descriptionView)
                }
                AdvertisingImageType.BOTTOM -> {
                    addView(titleView)
                    if (hasText) addView(descriptionView)
                    if (hasImage) addView(imageView)
                }
                else -> Unit
            }

            // Bottom padding is added only where text ends the column, meaning there is no image
            // or the image is on top. Example: BOTTOM with an image gets none, while FULL_SCREEN
            // with an empty URL gets 60dp.
            if (!hasImage || isImageTop) {
                setBottomPadding(60.dp)
            }
            backgroundColor?.let { setBackgroundColor(it) }
            // Applied after the color, so a gradient replaces the plain background color when both
            // are set; any type other than LINEAR is drawn as radial.
            settings.backgroundGradient?.let { gradient ->
                background = if (gradient.type == GradientType.LINEAR) {
                    getLinearGradientDrawable(gradient)
                } else {
                    getRadialGradientDrawable(gradient)
                }
            }
        }
    }

    companion object {
        private const val ADVERTISING_PARAMS_KEY = "ADVERTISING_PARAMS_KEY"

        /**
         * Поставляет новый [AdvertisingDetailsFragment], содержащий [advertising] в аргументах.
         *
         * @param advertising Объект объявления-страницы для отображения его на фрагменте
         * [AdvertisingDetailsFragment].
         *
         * @return Фрагмент для отображения подробной информации об объявлении и заданием дизайна,
         * переданных в [advertising].
         */
        fun newInstance(advertising: Advertising): AdvertisingDetailsFragment =
            AdvertisingDetailsFragment().apply {
                // The lazy advertising property reads this entry back using the same key.
                arguments = Bundle().apply {
                    putParcelable(ADVERTISING_PARAMS_KEY, advertising)
                }
            }
    }

    /**
     * A parcelable holder that carries the Advertising with the creator; each createFragment call
     * returns a new fragment through newInstance.
     */
    @Parcelize
    class Creator(private val advertising: Advertising) : ContentCreatorParcelable {
        override fun createFragment(): Fragment = newInstance(advertising)
    }
}
