/*
 * Lets a plain function stand in wherever Play Core asks for an IntentSenderForResultStarter, so
 * the caller decides how the intent sender is actually started.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

import com.google.android.play.core.common.IntentSenderForResultStarter

/** Adapts a function with the arguments of [IntentSenderForResultStarter.startIntentSenderForResult]
 * to [IntentSenderForResultStarter]. **/
internal class IntentSenderStarterAdapter(
    private val launcher: (IntentSender, Int?, Intent?, Int, Int, Int, Bundle?) -> Unit
) : IntentSenderForResultStarter {
    override fun startIntentSenderForResult(
        intent: IntentSender,
        requestCode: Int,
        fillInIntent: Intent?,
        flagsMask: Int,
        flagsValues: Int,
        extraFlags: Int,
        options: Bundle?
    ) {
        // All seven arguments go to the launcher unchanged and in the same order. requestCode is
        // always non-null here, even though the launcher's parameter type would also accept null.
        launcher.invoke(
            intent,
            requestCode,
            fillInIntent,
            flagsMask,
            flagsValues,
            extraFlags,
            options
        )
    }
}
