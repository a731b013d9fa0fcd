/*
 * Runs one session-state query against a bound remote service. zza asks the service for the state
 * of sessionId under the client's package name, and the SessionStateCallback it passes receives
 * taskCompleter to finish when the asynchronous reply arrives.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.play.core.internal.zzah;
import com.google.android.play.core.internal.zzca;
import com.google.android.play.core.tasks.zzi;

public final class GetSessionStateTask extends zzah {
    public final SessionServiceClient sessionManager;
    public final int sessionId;
    public final zzi taskCompleter;

    public GetSessionStateTask(SessionServiceClient sessionManager, zzi task, int sessionId, zzi taskCompleter) {
        super(task);
        this.sessionManager = sessionManager;
        this.sessionId = sessionId;
        this.taskCompleter = taskCompleter;
    }

    @Override
    public final void zza() {
        try {
            ((zzca) this.sessionManager.serviceConnection.zze()).zzh(SessionServiceClient.getPackageName(this.sessionManager), this.sessionId, new SessionStateCallback(this.sessionManager, this.taskCompleter));
        } catch (RemoteException e) {
            // On RemoteException the error is logged and taskCompleter fails with it wrapped in a
            // RuntimeException, so waiters on the task are not left pending.
            SessionServiceClient.getLogger().zzc(e, "getSessionState(%d)", Integer.valueOf(this.sessionId));
            this.taskCompleter.zzd(new RuntimeException(e));
        }
    }
}
