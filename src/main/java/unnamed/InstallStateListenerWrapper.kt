/*
 * Passes Play Core install state updates on to a wrapped listener and watches for a status of
 * UNKNOWN, CANCELED, FAILED or DOWNLOADED.
 */
package unnamed

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

internal class InstallStateListenerWrapper(
    private val listener: InstallStateUpdatedListener,
    private val disposeAction: (InstallStateListenerWrapper) -> Unit
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // The wrapped listener sees every update, including the final one, before disposal runs.
        listener.onStateUpdate(state)

        // On any of these four statuses the wrapper hands itself to disposeAction, so the caller
        // can unregister it; other statuses leave it registered for further updates.
        if (state.installStatus() in listOf(
                InstallStatus.UNKNOWN,
                InstallStatus.CANCELED,
                InstallStatus.FAILED,
                InstallStatus.DOWNLOADED
            )
        ) {
            disposeAction.invoke(this)
        }
    }
}
