// Stand-in for the SberPay SDK's SberbankOnlineManager (sberpay.sdk.sberpaysdk.domain), which no
// public registry serves: it only looks whether the bank's app is installed; it never pays.
package sberpay.sdk.sberpaysdk.domain

import android.content.Context
import android.content.pm.PackageManager

/** Приложение банка для оплаты SberPay. */
class SberbankOnlineManager {

    /** Установлено ли приложение банка. */
    fun isSberbankOnlineInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(BANK_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    private companion object {
        const val BANK_PACKAGE = "ru.sberbankmobile"
    }
}
