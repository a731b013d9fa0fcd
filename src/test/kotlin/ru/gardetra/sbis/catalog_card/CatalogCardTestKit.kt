/*
 * Robolectric helpers shared by the card tests and used by the catalog host test. Each action
 * helper runs the main looper afterwards, so posted work has finished before views are read.
 * Lookups fail fast through !!, and the dialog helpers accept both AndroidX and platform
 * AlertDialogs.
 */
package ru.gardetra.sbis.catalog_card

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Run the main looper. */
internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * The !! throws at once if the id is not in this fragment's view.
 */
internal fun Fragment.view(id: Int): View = requireView().findViewById(id)!!

internal fun Fragment.text(id: Int): String = (view(id) as TextView).text.toString()

internal fun Fragment.click(id: Int) {
    view(id).performClick()
    idle()
}

internal fun Fragment.type(id: Int, text: String) {
    (view(id) as EditText).setText(text)
    idle()
}

/** The view showing [text] below this one. */
internal fun View.findText(text: String): View? = when {
    // The match is exact and depth-first, and the first match in child order wins.
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}

/** The nested screen shown in the card's container shows [text]. */
internal fun Fragment.nestedShows(text: String): View? =
    childFragmentManager.findFragmentById(R.id.catalog_card_fragment_container)?.view?.findText(text)

/** The last dialog shown. */
internal fun dialog(): Dialog = ShadowDialog.getLatestDialog()

internal fun Dialog.press(button: Int) {
    // AndroidX dialogs are asked directly; any other dialog is cast to the platform AlertDialog,
    // and the cast throws for other kinds.
    val view = if (this is AlertDialog) getButton(button) else (this as android.app.AlertDialog).getButton(button)
    view.performClick()
    idle()
}

internal fun Dialog.choose(item: String) {
    val list = (this as AlertDialog).listView
    // The first adapter entry whose toString equals [item] is chosen; first() throws if there is
    // none.
    val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
    // The adapter builds a view for the row and passes it along with the position, as a real tap
    // would.
    list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
    idle()
}

/** The title of the last dialog. */
internal fun dialogTitle(): String = when (val last = dialog()) {
    is android.app.AlertDialog -> shadowOf(last).title.toString()
    else -> last.window!!.decorView.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
}
