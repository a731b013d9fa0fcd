/*
 * Builds the floating cart controls in code and adds them to a container supplied by the caller,
 * which it then shows and hides as a whole. The cart button and the proceed button share one
 * horizontal row with a progress bar between them. Callers set texts, click handlers and
 * visibility through the methods, and setProgressVisible disables both buttons while loading.
 */
package ru.obnera.design.view

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import java.math.BigDecimal
import ru.obnera.design.R
import ru.obnera.models.model.OrderFlowType
import ru.gardetra.sbis.common.util.formatHalfUp

/**
 * Плавающие кнопки корзины в [container]: кнопка корзины (значок, число позиций и сумма) и кнопка
 * «Продолжить».
 */
class SabyClientsButtonGroupWrapper(context: Context, private val container: ViewGroup) {

    private val cartButton = Button(context)
    private val proceedButton = Button(context)
    private val progress = ProgressBar(context).apply { isVisible = false }
    private var orderFlowType: OrderFlowType? = null

    /**
     * Both buttons get zero width and weight 1, so they split the row's leftover width equally
     * around the progress bar; the container starts hidden until setVisible(true).
     */
    init {
        val padding = SabyClientsViewUtils.getDp(12)
        container.addView(LinearLayout(context).apply {
            setPadding(padding, padding, padding, padding)
            addView(cartButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(progress)
            addView(proceedButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        })
        setVisible(false)
    }

    /** Вид заказа: у записи на услуги кнопки «Продолжить» нет, запись идёт из корзины. */
    fun setOrderFlowType(type: OrderFlowType?) {
        orderFlowType = type
        // Only BEAUTY_SERVICE_BOOKING hides the proceed button; a null type shows it.
        proceedButton.isVisible = type != OrderFlowType.BEAUTY_SERVICE_BOOKING
    }

    fun setCartButtonVisible(isVisible: Boolean) {
        cartButton.isVisible = isVisible
    }

    fun setProceedButtonText(text: String) {
        proceedButton.text = text
    }

    fun setCartButtonOnClickListener(listener: () -> Unit) = cartButton.setOnClickListener { listener() }

    fun setProceedButtonOnClickListener(listener: () -> Unit) = proceedButton.setOnClickListener { listener() }

    /** Показать или скрыть кнопки. */
    fun setVisible(isVisible: Boolean) {
        // Changes the visibility of the whole container passed in, not just the row added in init.
        container.isVisible = isVisible
    }

    /** Загрузка на месте кнопки «Продолжить». */
    fun setProgressVisible(isVisible: Boolean) {
        progress.isVisible = isVisible
        proceedButton.isEnabled = !isVisible
        cartButton.isEnabled = !isVisible
    }

    /** Сумма [totalPrice] и число [count] позиций корзины со значком [iconRes]. */
    fun setCartInfo(totalPrice: BigDecimal, count: Int, @StringRes iconRes: Int) {
        val context = cartButton.context
        // The text is the icon string, a space, then the cart string filled with count and the
        // total formatted by formatHalfUp.
        cartButton.text = context.getString(iconRes) + " " +
            context.getString(R.string.obnera_design_chips_menu_cart, count, totalPrice.formatHalfUp())
    }
}
