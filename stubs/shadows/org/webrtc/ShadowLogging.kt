// Stand-in for org.webrtc.Logging's native side (libjingle_peerconnection_so is not loaded on the JVM): turning
// on the native log output does nothing, the Java log goes on as written.
package org.webrtc

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(Logging::class)
class ShadowLogging {

    companion object {
        @JvmStatic
        @Implementation
        fun enableLogToDebugOutput(severity: Logging.Severity) = Unit
    }
}
