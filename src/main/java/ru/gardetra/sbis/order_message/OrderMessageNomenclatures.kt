package ru.gardetra.sbis.order_message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.queue_list_decl.models.Queue

/**
 * Группа позиций заказа в сообщении.
 */
sealed class OrderMessageNomenclatures : Parcelable {

    /** Позиции заказа, записанные к очереди (мастеру) [queue]. */
    @Parcelize
    data class QueueNomenclatures(
        val nomenclatures: List<OrderMessageNomenclature>,
        val queue: Queue
    ) : OrderMessageNomenclatures()
}

/**
 * Позиция заказа в сообщении.
 *
 * @property name название.
 * @property imageUrl изображение.
 * @property count количество в корзине.
 */
@Parcelize
data class OrderMessageNomenclature(
    val name: String,
    val imageUrl: String,
    val count: Int
) : Parcelable
