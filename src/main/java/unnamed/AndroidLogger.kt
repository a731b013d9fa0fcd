/*
 * Forwards MVI log messages to Android's Log under the fixed tag MVIKotlin, as error or verbose
 * entries.
 */
package unnamed

import android.util.Log

class AndroidLogger : MviLogger {
    override fun error(text: String) {
        Log.e("MVIKotlin", text)
    }

    override fun verbose(text: String) {
        Log.v("MVIKotlin", text)
    }
}
