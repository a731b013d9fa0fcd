// Stand-in for the SberPay SDK's init config (spay.sdk.api), which no public registry serves.
package spay.sdk.api

import android.content.Context

/** Параметры инициализации SDK. */
class SPaySdkInitConfig(
    val context: Context,
    val outerLogs: Boolean,
    val stage: SPayStage,
    val config: SPayHelperConfig,
    val rustoreEnv: Boolean,
    val isDebugToast: Boolean,
    val initCallback: () -> Unit,
)
