// Stand-in for the native core's connection to the cloud: a request that needs the cloud fails with
// the core's network error while the device has no network connection (read from the app's
// ConnectivityManager).
package ru.gardetra.sbis.stubs

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import ru.evlaria.clients.common.generated.CloudRespondStatusCode
import ru.gardetra.sbis.CXX.SbisException

object NativeNetwork {

    /** Throws the core's network error when the device is offline. */
    @Throws(SbisException::class)
    fun requireCloud() {
        val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        val manager = application?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return
        @Suppress("DEPRECATION")
        if (manager.activeNetworkInfo?.isConnected != true) {
            throw SbisException(CloudRespondStatusCode.NETWORK_ERROR.ordinal, "No network connection", "")
        }
    }
}
