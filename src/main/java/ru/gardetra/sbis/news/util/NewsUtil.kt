package ru.gardetra.sbis.news.util

import android.app.ProgressDialog
import android.content.Context
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.news.R

/** Общие функции модуля новостей. */
object NewsUtil {

    /** Сообщение об ошибке сети с подробностями [message]. */
    fun prepareNetworkErrorMessage(context: Context, message: String): String =
        listOf(context.getString(R.string.news_network_error), message).filter { it.isNotEmpty() }.joinToString(". ")
}

private val waitDialogs = java.util.WeakHashMap<Fragment, ProgressDialog>()

/** Показать ([show]) или скрыть окно ожидания экрана. */
@Suppress("DEPRECATION")
fun Fragment.showDialog(show: Boolean) {
    if (show) {
        if (waitDialogs[this] == null) waitDialogs[this] = ProgressDialog.show(requireContext(), null, null, true)
    } else {
        waitDialogs.remove(this)?.dismiss()
    }
}
