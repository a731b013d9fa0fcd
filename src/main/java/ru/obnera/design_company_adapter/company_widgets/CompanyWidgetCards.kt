/*
 * Base class for a horizontal RecyclerView of fixed-width cards that owns its own list adapter.
 * bindData hands a list to that adapter. Each created holder wraps a Card sized cardWidth by
 * wrap-content. On bind, a holder calls the subclass's bindCard and sets a click listener that
 * pushes the item into the subject given to setupClicks. Until setupClicks runs, the subject is
 * null and clicks are dropped.
 */
package ru.obnera.design_company_adapter.company_widgets

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView

import io.reactivex.subjects.Subject

import ru.obnera.design.view.SabyClientsViewUtils.dp
import ru.gardetra.sbis.base_components.adapter.AbstractListAdapter
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.fresco_view.util.extensions.setProgressiveImageURI

/**
 * Виджет компании - горизонтальный список карточек [T] шириной [cardWidth]: наследник заполняет
 * карточку ([bindCard]); нажатие на карточку уходит в subject из [setupClicks].
 */
@SuppressLint("ViewConstructor")
abstract class CompanyWidgetCards<T : Any> internal constructor(context: Context, private val cardWidth: Int) : RecyclerView(context) {

    /** Карточка: изображение (скрыто без ссылки), заголовок и текст. */
    class Card(context: Context) : LinearLayout(context) {
        /**
         * The image fills the card width and is 96dp tall.
         */
        val image = SimpleDraweeView(context).apply { layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 96.dp) }
        val title = TextView(context).apply { setPadding(12.dp, 8.dp, 12.dp, 0) }
        val text = TextView(context).apply { setPadding(12.dp, 4.dp, 12.dp, 8.dp) }

        init {
            orientation = VERTICAL
            addView(image)
            addView(title)
            addView(text)
        }

        /** Показать изображение [imageUrl], заголовок [titleText] и текст [bodyText]. */
        fun show(imageUrl: String?, titleText: String, bodyText: String) {
            // The image is hidden for a null or empty URL and is loaded only when shown. The body
            // text is hidden when empty, but the title line always stays visible.
            image.isVisible = !imageUrl.isNullOrEmpty()
            if (image.isVisible) image.setProgressiveImageURI(imageUrl)
            title.text = titleText
            text.text = bodyText
            text.isVisible = bodyText.isNotEmpty()
        }
    }

    /**
     * The subject is read when a card is tapped, so calling setupClicks after cards are bound
     * still routes their clicks.
     */
    private var clicks: Subject<T>? = null

    private val cards = object : AbstractListAdapter<T, AbstractViewHolder<T>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<T> =
            object : AbstractViewHolder<T>(Card(parent.context).apply { layoutParams = LayoutParams(cardWidth, LayoutParams.WRAP_CONTENT) }) {
                override fun bind(dataModel: T) {
                    bindCard(itemView as Card, dataModel)
                    // The listener is replaced on each bind, so a recycled card reports the item
                    // it currently shows.
                    itemView.setOnClickListener { clicks?.onNext(dataModel) }
                }
            }

        // Binding delegates to the holder, with the item for this position taken from the
        // adapter's content.
        override fun onBindViewHolder(holder: AbstractViewHolder<T>, position: Int) = holder.bind(getItem(position))
    }

    init {
        // Карточки уходят под боковые отступы, а не обрезаются по ним.
        clipToPadding = false
        // The layout is horizontal and not reversed, so the first item is leftmost.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = cards
    }

    /** Нажатия на карточки отправляются в [clicks]. */
    protected fun setupClicks(clicks: Subject<T>) {
        this.clicks = clicks
    }

    /** Показать карточки [data]. */
    fun bindData(data: List<T>) = cards.setContent(data)

    /** Заполнить карточку [card] данными [item]. */
    protected abstract fun bindCard(card: Card, item: T)
}
