package ru.gardetra.sbis.richtext.converter.json

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.gardetra.sbis.toolbox_decl.linkopener.service.DecoratedLinkFeature

/**
 * Конвертер форматированного текста в JSON-разметке (`["p", {"атрибут": …}, "текст", [вложенный узел]]`)
 * в [Spanned]. Жирный, курсив, подчёркивание и ссылки сохраняются, абзацы и переносы строк
 * становятся переводами строки, прочие теги - только своим текстом.
 *
 * @param context контекст
 * @param decoratedLinkFeature фича оформленных ссылок, null - ссылки оформляются как обычные
 */
class JsonRichTextConverter(
    context: Context,
    decoratedLinkFeature: DecoratedLinkFeature?
) {

    /** Текст разметки [json]; не JSON-разметка возвращается как есть. */
    fun convert(json: String): CharSequence? {
        val root = try {
            JSONArray(json)
        } catch (e: JSONException) {
            return json
        }
        return SpannableStringBuilder().also { appendNode(it, root) }.trimEnd('\n')
    }

    private fun appendNode(builder: SpannableStringBuilder, node: JSONArray) {
        // Корень без тега - список узлов, иначе первый элемент - тег, второй - необязательные атрибуты.
        val tag = node.opt(0) as? String
        if (tag == null) {
            for (i in 0 until node.length()) appendChild(builder, node.opt(i))
            return
        }
        val attributes = node.opt(1) as? JSONObject
        val start = builder.length
        for (i in (if (attributes != null) 2 else 1) until node.length()) appendChild(builder, node.opt(i))
        when (tag) {
            "strong", "b" -> builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            "em", "i" -> builder.setSpan(StyleSpan(Typeface.ITALIC), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            "u" -> builder.setSpan(UnderlineSpan(), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            "a" -> attributes?.optString("href")?.takeIf(String::isNotEmpty)?.let {
                builder.setSpan(URLSpan(it), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            "p", "div", "li" -> builder.append('\n')
            "br" -> builder.append('\n')
        }
    }

    private fun appendChild(builder: SpannableStringBuilder, child: Any?) {
        when (child) {
            is String -> builder.append(child)
            is JSONArray -> appendNode(builder, child)
        }
    }
}
