/*
 * Abstract application base that builds the plugin system from constructor flags and resources and
 * chooses what to initialise in each process. Construction registers an on-ready interceptor:
 * SabyClientsMainActivity instances are routed through versionInterceptor before their content is
 * created, while other entry points go straight on. onCreate reads the metrics-process flag before
 * the base setup and starts metrics only outside that process. Main-process setup rewrites the
 * server hosts, gives debug builds a default host, turns off performance collection in debug
 * builds and starts the payment SDK on API 24 and above.
 */
package ru.obnera.application.application

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.perf.FirebasePerformance
import ru.obnera.application.SabyClientsMainActivity
import ru.gardetra.sbis.base_app_components.BaseSbisApplication
import ru.gardetra.sbis.entrypoint_guard.EntryPointGuard
import ru.gardetra.sbis.entrypoint_guard.activity.ActivityAssistant
import ru.gardetra.sbis.language.di.LanguageComponent
import ru.gardetra.sbis.link_opener.R
import ru.gardetra.sbis.login.common.utils.ConsentConfig
import ru.gardetra.sbis.network_native.httpclient.Server
import ru.gardetra.sbis.plugin_manager.PluginManager
import ru.gardetra.sbis.plugin_struct.Plugin
import ru.gardetra.sbis.version_checker_decl.VersioningDispatcher
import ru.gardetra.sbis.yandex_app_metrica.AppMetrica
import ru.gardetra.sbis.yandex_app_metrica.AppMetricaImpl
import spay.sdk.SPaySdkApp
import spay.sdk.api.SPayHelperConfig
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SPayStage

 abstract class SabyClientsApplication(
     private val isDebug: Boolean,
     private val isBrand: Boolean,
     @DrawableRes private val launcherIconRes: Int,
     @StringRes private val appNameRes: Int,
     private val authConsentConfig: ConsentConfig,
     private val yandexAppMetrica: String,
     private val vkVisible: Boolean = true,
     @ArrayRes private val linkOpenerSabygetKeywords: Int = R.array.link_opener_sabyget_keywords,
) : BaseSbisApplication() {

    /**
     * Yandex
     */
    val appMetrica: AppMetrica by lazy {
        // Created on first access, which is the isMetricaProcess read at the start of onCreate,
        // using the key passed to the constructor.
        AppMetricaImpl(this, yandexAppMetrica)
    }

    /**
     * Фабрика плагинов и системный плагин приложения
     */
    abstract val applicationPlugins: Array<Plugin<*>>

    override val pluginManager: PluginManager by lazy {
        // Plugins are resolved through the SabyClientsPluginResolver object.
        PluginManager(SabyClientsPluginResolver)
    }

    override val baseSabyApp: SabyClientsPluginSystem by lazy {
        // Lazy for two reasons: getString needs the base context, which is attached only after
        // construction, and applicationPlugins is a subclass property that is not yet initialised
        // while the base constructor runs.
        SabyClientsPluginSystem(
            launcherIconRes,
            getString(appNameRes),
            isBrand,
            vkVisible,
            authConsentConfig,
            applicationPlugins.toList(),
            linkOpenerSabygetKeywords
        )
    }

    /**
     * Определяет необходимость асинхронной инициализации в основном процессе приложения
     */
    override val asyncInit: Boolean = true





    init {
        // Runs in the constructor, so the interceptor is registered before any entry-point
        // activity can become ready.
        initStartupExposer = false
        //Регистрация VersioningInterceptor OnReadyInterceptor.
        EntryPointGuard.activityAssistant.setOnReadyInterceptor(
            EntryPointGuard.activityAssistant,
            object : ActivityAssistant.OnReadyInterceptor{
            override suspend fun <T> interceptOnReady(
                activity: T, parentView: FrameLayout, savedInstanceState: Bundle?,
                onReady: suspend (T, FrameLayout, Bundle?) -> Unit
            ) where T : AppCompatActivity, T : EntryPointGuard.EntryPoint {
                // versionInterceptor is read only here, when an activity becomes ready, and not in
                // the init block, where the subclass's overriding property would still be unset.
                if (activity is SabyClientsMainActivity) {
                    versionInterceptor
                        .getOnReadyInterceptor()
                        .interceptOnReady(activity, parentView, savedInstanceState, onReady)
                } else {
                    // Every other entry point gets onReady at once with unchanged arguments.
                    onReady(activity, parentView, savedInstanceState)
                }
            }

            override fun <T> interceptOnRestore(
                activity: T,
                parentView: FrameLayout,
                savedInstanceState: Bundle,
                onReady: (T, FrameLayout, Bundle) -> Unit
            ) where T : AppCompatActivity, T : EntryPointGuard.EntryPoint {
                // The same split applies on restore, using the non-suspending callback and a
                // non-null Bundle.
                if (activity is SabyClientsMainActivity) {
                    versionInterceptor
                        .getOnReadyInterceptor()
                        .interceptOnRestore(activity, parentView, savedInstanceState, onReady)
                } else {
                    onReady(activity, parentView, savedInstanceState)
                }
            }
        })
    }

    abstract val versionInterceptor: VersioningDispatcher

    override fun getLocalizableContext(context: Context, config: Configuration): Context {
        // Returns baseContext's resources updated for the given configuration by the language
        // interactor.
        return LanguageComponent.getInstance(baseContext).interactor
            .updateResources(baseContext, config)
    }

    override fun onCreate() {
        // Assigned first so the inherited flag already holds the right value throughout
        // super.onCreate.
        isMetricaProcess = appMetrica.isMetricaProcess
        super.onCreate()
        // The metrics process itself never calls init; every other process does.
        if (!isMetricaProcess) {
            appMetrica.init()
        }
    }

    override fun onCreateInMainProcess() {
        // The host table is rewritten before the saved host is checked and before the base
        // main-process setup runs.
        setupServerHosts()
        // Debug builds with no saved host fall back to PROD; release builds leave the saved host
        // untouched here.
        if (Server.getSavedServerHost(this) == null && isDebug) {
            Server.saveServerHost(this, Server.Host.PROD)
        }
        super.onCreateInMainProcess()

        if (isDebug) {
            // Only debug builds turn collection off; release builds keep the SDK's own setting.
            FirebasePerformance.getInstance().isPerformanceCollectionEnabled = false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Initialised only on API 24 and above, always in the Prod stage whatever isDebug is,
            // with BNPL off, no payment tools and debug toasts on.
            SPaySdkApp.getInstance().initialize(
                SPaySdkInitConfig(
                    context = this,
                    outerLogs = false,
                    stage = SPayStage.Prod,
                    config = SPayHelperConfig(bnplEnable = false, paymentTools = emptyList()),
                    rustoreEnv = true,
                    isDebugToast = true ,
                    initCallback = { }
                )
            )
        }

    }


    /**
     * Функция инциализует хосты и зеркала
     */
     fun setupServerHosts() {
        // Every environment, PROD included, gets one address as both host and mirror; the PROD
        // entry is the one debug builds fall back to in onCreateInMainProcess.
        Server.Host.DEV.changeHostAndMirrorUrl("dev-api.service.example", "dev-api.service.example")
        Server.Host.PRETEST.changeHostAndMirrorUrl("pre-test-api.service.example", "pre-test-api.service.example")
        Server.Host.TEST.changeHostAndMirrorUrl("test-api.service.example", "test-api.service.example")
        Server.Host.FIX.changeHostAndMirrorUrl("fix-api.service.example", "fix-api.service.example")
        Server.Host.RC.changeHostAndMirrorUrl("rc-api.service.example", "rc-api.service.example")
        Server.Host.PROD.changeHostAndMirrorUrl("api.service.example", "api.service.example")
    }

 }
