package ru.gardetra.sbis.showcase.payment_settings.presentation.adapter.holder

import androidx.annotation.StringRes

/**
 * Данные поля комментария к заказу на экране оплаты.
 *
 * @property hintResId подсказка поля ввода.
 * @property savedComment уже введённый комментарий.
 * @property description пояснение под полем (номер телефона в нём можно нажать); пустое - не показывается.
 */
data class CommentItemParams(
    @StringRes val hintResId: Int,
    val savedComment: String,
    val description: String
)
