package ru.gardetra.sbis.commonstorekeeper

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Добавить подписку в [compositeDisposable], чтобы она отменилась вместе с ним. */
fun Disposable.add(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

/** Добавить подписку [disposable] в [compositeDisposable], чтобы она отменилась вместе с ним. */
@JvmName("addTo")
fun add(disposable: Disposable, compositeDisposable: CompositeDisposable) = disposable.add(compositeDisposable)

/** Показать view при [visible], иначе скрыть (GONE). */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Видима ли view. */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * Подсветить в тексте поля вхождения поиска [searchText] (без учёта регистра) цветом [highlightColor];
 * null - цветом акцента темы. Пустой поиск снимает подсветку.
 */
fun TextView.setSearchText(searchText: String?, @ColorInt highlightColor: Int?) {
    val plain = text?.toString() ?: return
    val spannable = SpannableString(plain)
    val color = highlightColor ?: TypedValue().let {
        if (context.theme.resolveAttribute(android.R.attr.colorAccent, it, true)) it.data else Color.BLUE
    }
    if (!searchText.isNullOrBlank()) {
        var from = plain.indexOf(searchText, ignoreCase = true)
        while (from >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), from, from + searchText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            from = plain.indexOf(searchText, from + searchText.length, ignoreCase = true)
        }
    }
    text = spannable
}
