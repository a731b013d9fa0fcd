/*
 * Shared helpers for the attachment tests: lookup of the application and of plugin features, ids
 * of numbered stub records, draining of the main looper, an empty host activity, and recursive
 * search of view trees. texts and find both walk children depth-first in child order. texts skips
 * every subtree that is not shown.
 */
package ru.gardetra.sbis.attachments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import java.util.UUID
import org.robolectric.Shadows.shadowOf
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string

/** Приложение из манифеста. */
internal val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

/** Фича [T] из менеджера плагинов приложения. */
internal inline fun <reified T : ru.gardetra.sbis.plugin_struct.feature.Feature> feature(): T =
    app.pluginManager.getFeature(T::class.java)!!

/** Идентификатор записи вложения стенда с номером [n] (stubs/data.json). */
internal fun uuid(n: Int): UUID = UUID.fromString("a77a0000-0000-4000-8000-%012d".format(n))

/**
 * Runs the tasks queued on the main looper, so posted work and fragment transactions finish before
 * the next assertion.
 */
internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Пустая активность приложения для фрагментов и окон. */
internal fun hostActivity(): AppCompatActivity =
    buildActivity(AppCompatActivity::class.java).setup().get().also { idle() }

/** Видимые тексты вью [view] и её потомков. */
internal fun texts(view: View): List<String> = when {
    // A hidden view hides its whole subtree, so none of its descendants' texts are collected.
    !view.isShown -> emptyList()
    // A TextView is taken as a leaf: its own text is collected and its children are not searched.
    view is TextView -> listOf(view.text.toString())
    // Children are visited in index order, and their lists are joined in that order. For example,
    // uuid(7) is "a77a0000-0000-4000-8000-000000000007".
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Видимая вью с текстом [text]. */
internal fun View.withText(text: String): View = find(this) { it is TextView && it.isShown && it.text.toString() == text }
    ?: error("No view with text '$text' in ${texts(this)}")

/**
 * Tests the view itself first, then returns the first match found depth-first among its children,
 * or null when nothing matches. Unlike texts, it ignores visibility unless the predicate checks
 * it.
 */
internal fun find(view: View, predicate: (View) -> Boolean): View? = when {
    predicate(view) -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), predicate) }
    else -> null
}

/** Запись вложения стенда. */
internal fun attachmentRecord(id: UUID) =
    (NativeCoreData.table("attachments") + NativeCoreData.table("local_attachments")).map { it.asJsonObject }
        .firstOrNull { it.string("attachId") == id.toString() }
