/*
 * Renders a discount card panel from a CardInfo: its title, template text blocks, colours, logo
 * and main images, and barcode. The panel's layout is inflated into this FrameLayout when it is
 * built. Assigning cardInfo reruns every bind step, toggling withTemplateBlocks reruns only the
 * block binding, and changing roundRadius reapplies the outline. Block views are gathered lazily
 * from the binding into two lists. One list orders all five blocks for text binding. The other
 * leaves out block 1 and is used only for text colours.
 */
package ru.obnera.design.view.discount_card_panel_view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import kotlin.jvm.JvmOverloads

import ru.obnera.design.R
import ru.obnera.design.databinding.SabyClientsDesignDiscountCatdPanelViewBinding
import ru.obnera.design.view.SabyClientsViewUtils
import ru.obnera.design.view.discount_card_panel_view.template_block.TemplateBlockView
import ru.obnera.models.model.discountcard.CardInfo
import ru.obnera.models.model.discountcard.CardType
import ru.obnera.models.model.discountcard.TemplateBlock
import ru.obnera.models.model.discountcard.TemplateConstructorInfo
import ru.obnera.models.model.discountcard.toBarcodeFormat
import ru.gardetra.sbis.design.utils.extentions.getColorDrawableFrom
import ru.gardetra.sbis.design.utils.extentions.setMargins
import ru.gardetra.sbis.design.utils.extentions.setRightPadding
import ru.gardetra.sbis.design.view_ext.MaskShape
import ru.gardetra.sbis.design.view_ext.Source
import ru.gardetra.sbis.design.view_ext.barcode.setBarcodeInfo
import ru.gardetra.sbis.design.view_ext.databinding.DesignViewExtBarcodeViewBinding
import ru.gardetra.sbis.design.view_ext.round_corner.setRoundedSideOutlineProvider
import ru.gardetra.sbis.design.view_ext.setImage
import ru.gardetra.sbis.design.view_ext.setPlaceholderColor
import ru.gardetra.sbis.fresco_view.ShapedDraweeView
import ru.gardetra.sbis.fresco_view.util.extensions.setProgressiveImageURI

class DiscountCardPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The initial stub is stored without running the setter, so nothing is bound until the first
     * assignment. Every later assignment rebinds title, blocks, colours, images and barcode.
     */
    var cardInfo: CardInfo = CardInfo.stub()
        set(cardInfo) {
            field = cardInfo
            bindCardInfo()
        }

    /**
     * Setting false passes an empty list to bindTemplateBlocks. That list never matches the five
     * block views, so every block is reset to stub values.
     */
    var withTemplateBlocks: Boolean = true
        set(withTemplateBlocks) {
            field = withTemplateBlocks
            bindTemplateBlocks()
        }

    var roundRadius: RoundRadius = RoundRadius.NONE
        set(roundRadius) {
            field = roundRadius
            applyRoundRadius()
        }

    val root: View
        get() = binding.root

    /**
     * Inflating with attachToParent true adds the layout under this view during construction, so
     * the other bindings can reach its views.
     */
    private val binding: SabyClientsDesignDiscountCatdPanelViewBinding =
        SabyClientsDesignDiscountCatdPanelViewBinding
            .inflate(LayoutInflater.from(context), this, true)

    private val barcodeBinding: DesignViewExtBarcodeViewBinding
        get() = binding.sabyClientsDesignCardBarcodeLayout

    /**
     * Holds four views: block 0 and the three bottom blocks. Block 1 is left out, so
     * setCustomColor never recolours it.
     */
    private val changeColorBlocks: List<TemplateBlockView> by lazy {
        listOf(
            binding.sabyClientsDesignCardTemplateBlock0,
            *bottomTemplateBlocks.toTypedArray()
        )
    }

    /**
     * Casts the first three children of the blocks container. A ClassCastException is thrown if
     * the layout places a different view type there.
     */
    private val bottomBlocksLazy = lazy {
        binding.sabyClientsDesignCardBlocksContainer.run {
            listOf(
                getChildAt(0) as TemplateBlockView,
                getChildAt(1) as TemplateBlockView,
                getChildAt(2) as TemplateBlockView,
            )
        }
    }

    private val bottomTemplateBlocks: List<TemplateBlockView> by bottomBlocksLazy

    /**
     * The order is block 0, block 1, bottom 0, bottom 1, bottom 2. Incoming blocks are matched to
     * these views by index.
     */
    private val templateBlocks: List<TemplateBlockView> by lazy {
        changeColorBlocks.toMutableList().apply {
            add(1, binding.sabyClientsDesignCardTemplateBlock1)
        }
    }

    private val titleView: TextView
        get() = binding.sabyClientsDesignCardTitle

    /**
     * A null text or label colour falls back to text_color_black_1. A null background leaves the
     * container and logo placeholder with whatever colour they had before.
     */
    private fun setCustomColor(templateConstructorInfo: TemplateConstructorInfo) {
        templateConstructorInfo.textColorInt.let {
            titleView.setTextColor(
                it ?: ContextCompat.getColor(context, ru.gardetra.sbis.design.R.color.text_color_black_1)
            )
            changeColorBlocks.forEach { view ->
                view.setValueColor(
                    it ?: ContextCompat.getColor(context, ru.gardetra.sbis.design.R.color.text_color_black_1)
                )
            }
        }

        templateConstructorInfo.labelColorInt.let {
            changeColorBlocks.forEach { view ->
                view.setTitleColor(
                    it ?: ContextCompat.getColor(context, ru.gardetra.sbis.design.R.color.text_color_black_1)
                )
            }
        }

        templateConstructorInfo.backgroundColorInt?.let {
            binding.sabyClientsDesignCardViewContainer.setBackgroundColor(it)
            binding.sabyClientsDesignCardLogoImage.setPlaceholderColor(it)
        }
    }

    /**
     * The barcode is built even for a blank number, but its layout is then hidden.
     */
    fun bindBarcode() {
        setBarcodeInfo(
            view = binding.sabyClientsDesignCardBarcodeLayout,
            barcodeFormat = cardInfo.emissionBarCode.toBarcodeFormat(),
            code = cardInfo.number,
            title = cardInfo.formattedNumber
        )
        barcodeBinding.root.visibility =
            if (cardInfo.number.isNotBlank()) View.VISIBLE else View.GONE
    }

    /**
     * The logo uses a rounded-square mask with a transparent fallback and is hidden when its URL
     * is blank. The main image loads through the progressive high- and low-resolution URLs first.
     */
    fun bindImages() = with(binding) {
        val frontImage = sabyClientsDesignCardMainImage
        val logoImage: ShapedDraweeView = sabyClientsDesignCardLogoImage
        cardInfo.let {
            logoImage.setImage(
                source = Source.Image(it.logoImageUrl),
                maskShape = MaskShape.RoundedSquare,
                fallbackImage = logoImage.getColorDrawableFrom(ru.gardetra.sbis.design.R.color.palette_color_transparent)
            )
            logoImage.visibility =
                if (it.logoImageUrl.isNotBlank()) View.VISIBLE else View.GONE

            frontImage.setProgressiveImageURI(
                hiResImageUrl = it.highResMainImageUrl,
                lowResImageUrl = it.lowResMainImageUrl,
            )

            // Stored card images are used only when no image URLs are set
            if (!it.isOnlineCard && it.cardType != CardType.SIMPLE_WITH_TEMPLATE) {
                // Decoding runs whenever bytes exist, but the bitmap is shown only when both image
                // URLs are blank.
                if (it.frontImage.bin.isNotEmpty() == true) {
                    val cardFrontImage = BitmapFactory.decodeByteArray(
                        it.frontImage.bin,
                        0,
                        it.frontImage.bin.size
                    )
                    if (it.highResMainImageUrl.isBlank() && it.lowResMainImageUrl.isBlank()) {
                        frontImage.setImageBitmap(cardFrontImage)
                    }
                }
                // Back bytes are shown only when the front bytes are empty. For example, an
                // offline card with no URLs, no front bytes and some back bytes shows the back
                // image.
                if (it.backImage.bin.isNotEmpty() == true) {
                    val cardBackImage = BitmapFactory.decodeByteArray(
                        it.backImage.bin,
                        0,
                        it.backImage.bin.size
                    )
                    if (
                        (it.highResMainImageUrl.isBlank() && it.lowResMainImageUrl.isBlank()) &&
                        it.frontImage.bin.isEmpty()
                    ) {
                        frontImage.setImageBitmap(cardBackImage)
                    }
                }
            }
        }
    }

    fun bindTemplateBlocks() {
        // The swap applies only to block 1: its title view shows the block's value and its value
        // view shows the block's title. Any list whose size is not five resets all blocks to stub
        // values. The title's right padding is changed only in the matching case.
        val blocks = cardInfo.templateConstructorInfo.blocks.takeIf { withTemplateBlocks }.orEmpty()

        if (blocks.size == templateBlocks.size) {
            blocks.forEachIndexed { index, block ->
                templateBlocks[index].apply {
                    title = if (index == 1) block.value else block.title
                    value = if (index == 1) block.title else block.value
                }
            }

            titleView.setRightPadding(
                if (TemplateBlock.isNotStub(blocks[0])) {
                    resources.getDimensionPixelSize(R.dimen.obnera_design_standard_layout_padding_12)
                } else {
                    0
                }
            )
        } else {
            templateBlocks.forEach {
                val stubBlock = TemplateBlock.stub()
                it.title = stubBlock.title
                it.value = stubBlock.value
            }
        }

        // The container stays visible while at least one bottom block has a non-empty title or
        // value.
        binding.sabyClientsDesignCardBlocksContainer.visibility =
            if (bottomTemplateBlocks.any { it.title.isNotEmpty() || it.value.isNotEmpty() }) View.VISIBLE else View.GONE

        // Empty bottom blocks collapse only when at most one block has content. With contents
        // [filled, empty, empty] the count is 1, so the two empty blocks are GONE. With [filled,
        // filled, empty] the count is 2, so all three stay VISIBLE.
        val visibleBottomBlocks =
            bottomTemplateBlocks.count { it.title.isNotEmpty() || it.value.isNotEmpty() }
        bottomTemplateBlocks.forEachIndexed { index, view ->
            binding.sabyClientsDesignCardBlocksContainer.getChildAt(index).visibility =
                if (visibleBottomBlocks <= 1 && view.title.isEmpty() && view.value.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    /**
     * Block text is bound before colours, and images before the barcode. Each step reads only
     * cardInfo.
     */
    fun bindCardInfo() {
        titleView.text = cardInfo.name
        bindTemplateBlocks()
        setCustomColor(cardInfo.templateConstructorInfo)
        bindImages()
        bindBarcode()
    }

    /**
     * The outline uses a 10 dp radius on the top side only, the bottom side only, or neither side
     * for NONE.
     */
    fun applyRoundRadius() {
        binding.root.setRoundedSideOutlineProvider(
            cornerRadius = SabyClientsViewUtils.getDp(10),
            isTop = roundRadius == RoundRadius.TOP,
            isBottom = roundRadius == RoundRadius.BOTTOM
        )
    }

    /**
     * Each call replaces the previous listener on the title.
     */
    fun setOnTitleClickListener(onClick: () -> Unit) {
        titleView.setOnClickListener { onClick() }
    }

    /**
     * Задает внутренние отступы.
     *
     * @see setMargins
     */
    fun setPadding(rect: Rect) {
        // This overload takes a Rect and sets the four values as margins of binding.root through
        // setMargins. It does not change this view's own padding.
        binding.root.setMargins(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * Chooses which side of the panel gets the rounded outline in applyRoundRadius.
     */
    enum class RoundRadius {
        NONE,
        TOP,
        BOTTOM
    }

}
