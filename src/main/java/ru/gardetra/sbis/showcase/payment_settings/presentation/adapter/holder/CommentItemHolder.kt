/*
 * List item with a comment input field and an optional description line. bind sets the hint, the
 * saved comment and the description. If the description holds a phone number, the first occurrence
 * becomes an underlined clickable span that emits the number to supportTextClicks. Every edit is
 * forwarded to texViewChanges as a pair of the item type and the current text. The subscription
 * that does this is stored in disposable and is disposed on rebind and on recycle, so a reused
 * holder never reports edits for an earlier model.
 */
package ru.gardetra.sbis.showcase.payment_settings.presentation.adapter.holder

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import ru.obnera.design.helper.setOnDoneHideableListener
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.showcase.payment_settings.databinding.PaymentSettingsCommentItemBinding
import ru.gardetra.showcase.appcommon.helper.findPhoneNumber

/**
 * Вью-холдер для работы с полем ввода комментария, а также с комментарием к оплате.
 *
 * @param binding объект вью
 * @param texViewChanges объект для эмита событий ввода комментария
 * @param supportTextClicks объект для эммита событий нажатия на номер телефона для оплаты
 */
class CommentItemHolder private constructor(
    binding: PaymentSettingsCommentItemBinding,
    private val texViewChanges: PublishSubject<Pair<Int, String>>,
    private val supportTextClicks: PublishSubject<String>
) : AbstractViewHolder<BaseItem<Any>>(binding.root) {
    private val inputLayout: TextInputLayout = binding.paymentSettingsCommentViewInputLayout
    private val editText: AppCompatEditText = binding.paymentSettingsCommentViewEditText
    private val descriptionText: TextView = binding.paymentSettingsPhoneNumberItemText
    /**
     * Current text-change subscription, or null when the holder is recycled or was never bound.
     */
    private var disposable: Disposable? = null

    constructor(
        parent: ViewGroup,
        texViewChanges: PublishSubject<Pair<Int, String>>,
        supportTextClicks: PublishSubject<String>
    ) : this(
        PaymentSettingsCommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        texViewChanges,
        supportTextClicks
    )

    /**
     * RxBinding's textChangeEvents also emits the current text on subscribe, so subscribing in
     * bind immediately reports the saved comment.
     */
    private fun textChanges(): Observable<String> {
        return RxTextView
            .textChangeEvents(editText)
            .map { it.text().toString() }
    }

    init {
        // Without a LinkMovementMethod the TextView does not pass taps to the ClickableSpan set in
        // bind.
        descriptionText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun recycle() {
        super.recycle()
        disposable?.dispose()
        disposable = null
    }

    override fun bind(model: BaseItem<Any>) {
        super.bind(model)
        // The cast throws if a model of another data type reaches this holder.
        val params: CommentItemParams = model.data as CommentItemParams
        inputLayout.hint = itemView.resources.getString(params.hintResId)

        editText.setOnDoneHideableListener()
        editText.setTextKeepState(params.savedComment)

        val phone: String? = params.description.findPhoneNumber()
        if (phone != null) {
            val spanText = SpannableString(params.description)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    supportTextClicks.onNext(phone)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }
            }
            // indexOf takes the first occurrence. For example, description "Call 555" with phone
            // "555" gives start 5 and end 8.
            val start = params.description.indexOf(phone)
            val end = start + phone.length
            // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the number is not added to
            // the clickable span.
            spanText.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            descriptionText.text = spanText
        } else {
            descriptionText.text = params.description
        }
        // An empty description hides the line entirely rather than leaving blank space.
        descriptionText.visibility = if (params.description.isNotEmpty()) View.VISIBLE else View.GONE

        // The old subscription must be disposed first, or a rebound holder would emit the same
        // edits twice.
        disposable?.dispose()
        // model.type tells listeners which item the edited text belongs to.
        disposable = textChanges().subscribe { texViewChanges.onNext(model.type to it) }
    }
}
