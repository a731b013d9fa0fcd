/*
 * Collects shared pieces of the purchase-details screen. These are the button sets for its
 * confirmation dialogs, the transition used when the bottom buttons appear, and a list decoration
 * that fills the strip below an item. Each callback is a lambda, so every call builds a new list
 * of buttons. The decorator draws with whatever colour its owner last set.
 */
package ru.gardetra.sbis.showcase.purchasedetails.presentation.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet
import android.view.Gravity
import ru.gardetra.sbis.design.confirmation_dialog.ButtonModel
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationButtonId
import ru.gardetra.sbis.design.list_utils.decoration.Decoration
import ru.gardetra.sbis.design.list_utils.decoration.offset.BottomOffsetProvider
import ru.gardetra.sbis.showcase.purchasedetails.R

// Кнопки окон подтверждения экрана деталей покупки: "да" ([ConfirmationButtonId.YES]) выполняет
// действие окна, "нет" ([ConfirmationButtonId.CANCEL]) закрывает его.

/** Окно-сообщение: одна кнопка "ОК". */
internal val popupConfirmationCallback: () -> List<ButtonModel<*>> =
    { listOf(ButtonModel(ConfirmationButtonId.YES, android.R.string.ok, isPrimary = true)) }

/** Запрос входа. */
internal val requestAuthorizationCallback: () -> List<ButtonModel<*>> = {
    listOf(
        ButtonModel(ConfirmationButtonId.CANCEL, R.string.purchase_details_authorization_request_back),
        ButtonModel(ConfirmationButtonId.YES, R.string.purchase_details_authorization_request_accept, isPrimary = true)
    )
}

/** Подтверждение отмены заказа. */
internal val requestCancelCallback: () -> List<ButtonModel<*>> = {
    listOf(
        ButtonModel(ConfirmationButtonId.CANCEL, R.string.purchase_details_cancel_order_request_back),
        ButtonModel(ConfirmationButtonId.YES, R.string.purchase_details_cancel_order_request_confirm, isPrimary = true)
    )
}

/** Добавление визита в календарь. */
internal val calendarRequestCallback: () -> List<ButtonModel<*>> = {
    listOf(
        ButtonModel(ConfirmationButtonId.CANCEL, R.string.purchase_details_calendar_event_request_back),
        ButtonModel(ConfirmationButtonId.YES, R.string.purchase_details_calendar_event_request_accept, isPrimary = true)
    )
}

/** Появление нижних кнопок: выезд снизу с проявлением. */
internal fun createTransitionSet(): TransitionSet = TransitionSet()
    .addTransition(Slide(Gravity.BOTTOM))
    .addTransition(Fade(Fade.IN))

/**
 * Заливка цветом [color] под элементом списка на высоту нижнего отступа [offsets] - под кнопками
 * внизу экрана.
 */
internal class SolidBottomDecorator(private val offsets: BottomOffsetProvider) : Decoration.Drawer {

    // One Paint is reused for every draw. Until color is set, it keeps the default colour of a new
    // Paint.
    private val paint = Paint()

    // The colour is stored in the paint itself, so a change applies from the next draw.
    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
        }

    // The bottom offset comes from the provider given to the constructor. The Rect parameter is a
    // different value with the same name.
    override fun draw(canvas: Canvas, view: View, parent: RecyclerView, offsets: Rect) {
        // The strip spans the parent's width minus its horizontal padding, from the item's bottom
        // down by the provider's bottom offset. For example, with an item bottom of 400 and an
        // offset of 120, it covers 400 to 520. The "this." prefix is needed because the draw
        // parameter named offsets shadows the property.
        canvas.drawRect(
            parent.paddingLeft.toFloat(),
            view.bottom.toFloat(),
            (parent.width - parent.paddingRight).toFloat(),
            (view.bottom + this.offsets.bottom).toFloat(),
            paint
        )
    }
}
