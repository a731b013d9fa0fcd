package ru.gardetra.sbis.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes
import ru.gardetra.sbis.common.R
import timber.log.Timber

/** Общие действия приложения. */
object CommonUtils {

    /** Ошибка, которая не должна ронять приложение: пишется в лог. */
    @JvmStatic
    fun handleException(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * Открывает ссылку во внешнем браузере; если открыть нечем — показывает сообщение [errorRes].
     */
    @JvmStatic
    @JvmOverloads
    fun openLinkInBrowser(context: Context, url: String, @StringRes errorRes: Int = R.string.common_open_link_browser_error) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e)
            Toast.makeText(context, errorRes, Toast.LENGTH_SHORT).show()
        }
    }

    /** Диалог выбора приложения, чтобы поделиться ссылкой [url]. */
    @JvmStatic
    fun getShareLinkDialogIntent(url: String): Intent =
        Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url),
            null
        )
}
