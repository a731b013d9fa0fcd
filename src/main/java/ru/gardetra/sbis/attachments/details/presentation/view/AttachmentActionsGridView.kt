/*
 * Shows attachment actions as a wrapping two-column grid of inflated tiles, each with an icon
 * glyph and a title. setActionsVMs rebuilds the tiles and stores each action id as a view tag.
 * onClick reads that tag back and forwards it, together with attachmentModel, to
 * actionClickHandler, so both properties must be set before taps have any effect. Horizontal
 * dividers come from the Flexbox divider drawable, and the single vertical divider is drawn by
 * hand in onDrawForeground.
 */
package ru.gardetra.sbis.attachments.details.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

import ru.gardetra.sbis.attachments.details.presentation.viewmodel.AttachmentActionVM
import ru.gardetra.sbis.attachments.models.AttachmentModel
import ru.gardetra.sbis.attachments.models.action.AttachmentActionType
import ru.gardetra.sbis.attachments.ui.view.clickhandler.AttachmentActionClickHandler
import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView
import ru.gardetra.sbis.design.utils.extentions.getColorFromAttr
import ru.gardetra.sbis.attachments.R as AttachmentsR

/**
 * Вью для отображения списка действий с вложением на экране деталей вложения.
 *
 */
class AttachmentActionsGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Styled once in init and reused on every foreground draw.
     */
    private val verticalDividerPaint: Paint = Paint()
    var attachmentModel: AttachmentModel? = null
    var actionClickHandler: (AttachmentActionClickHandler)? = null

    init {
        flexWrap = FlexWrap.WRAP
        // Dividers before the first row, between rows and after the last, so each row is bordered
        // top and bottom.
        showDividerHorizontal =
            FlexboxLayout.SHOW_DIVIDER_BEGINNING or FlexboxLayout.SHOW_DIVIDER_MIDDLE or FlexboxLayout.SHOW_DIVIDER_END
        dividerDrawableHorizontal = ResourcesCompat.getDrawable(
            resources, AttachmentsR.drawable.attachments_details_horizontal_divider, null
        )
        clipToPadding = false
        verticalDividerPaint.color = ContextCompat.getColor(context, R.color.palette_alpha_color_black1)
        verticalDividerPaint.strokeWidth = resources.getDimensionPixelSize(R.dimen.common_separator_size).toFloat()

        // The layout editor preview gets two sample tiles because no caller supplies data there.
        if (isInEditMode) {
            setActionsVMs(mockActions())
        }
    }

    /**
     * Taps do nothing until both the handler and the model are set; the tag read here is the
     * action id that setActionsVMs stored.
     */
    override fun onClick(view: View) {
        val actionClickHandler = actionClickHandler ?: return
        val attachmentModel = attachmentModel ?: return
        actionClickHandler.onAttachmentActionClick(
            attachmentModel,
            view.getTag(AttachmentsR.id.attachments_details_action_id_tag_id)
        )
    }

    /**
     * Clears the old tiles first, so each call replaces the grid instead of appending to it; an
     * empty list leaves the grid empty.
     */
    fun setActionsVMs(actionsVMs: List<AttachmentActionVM>) {
        removeAllViews()
        val layoutInflater = LayoutInflater.from(context)
        for (actionVM in actionsVMs) {
            val actionView =
                layoutInflater.inflate(AttachmentsR.layout.attachments_details_action_view,
                                        this, false)
            val actionIconView = actionView.findViewById<SbisTextView>(AttachmentsR.id.attachments_icon)!!
            val actionTitleView = actionView.findViewById<SbisTextView>(AttachmentsR.id.attachments_title)!!
            // The icon is rendered as a font glyph, and its color is resolved from a theme
            // attribute.
            actionIconView.text = actionVM.icon.character.toString()
            actionIconView.setTextColor(context.getColorFromAttr(actionVM.iconColorRes))
            actionTitleView.text = actionVM.title
            if (!actionVM.isSingleLine) {
                configTwoLines(actionTitleView)
            }
            actionView.setOnClickListener(this)
            actionView.setTag(AttachmentsR.id.attachments_details_action_id_tag_id, actionVM.id)
            // Сеттеры flex-свойств для лейаут-параметров предоставляет лейаут родителя, выбор лейаута-родителя
            // осуществляется через xml.
            (actionView.layoutParams as FlexboxLayout.LayoutParams).flexBasisPercent = 1f / 2f - 0.00001f
            // A basis of 0.5 minus 0.00001 keeps each tile just under half the width, so two tiles
            // fit on a row even after pixel rounding.
            addView(actionView)
        }
    }

    /**
     * Sample data for edit mode only; the delete tile uses the danger icon color attribute.
     */
    private fun mockActions(): List<AttachmentActionVM> {
        val actionType = AttachmentActionType.VIEW_DETAILS
        return listOf(
            AttachmentActionVM(actionType, SbisMobileIcon.Icon.smi_navBarRename, "Переименовать"),
            AttachmentActionVM(actionType, SbisMobileIcon.Icon.smi_delete, "Удалить", R.attr.dangerIconColor)
        )
    }

    private fun configTwoLines(textView: SbisTextView) {
        textView.isSingleLine = false
        textView.maxLines = 2
    }

    /**
     * Drawn after the children, so the line overlays the tiles; at width 720 it runs at x = 360
     * from top to bottom, between the two columns.
     */
    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        canvas.drawLine((width / 2).toFloat(), 0.toFloat(), (width / 2).toFloat(), height.toFloat(), verticalDividerPaint)
    }
}
