/*
 * Wires the video call module: one lazily built VideoCallFeatureImpl is exported under two feature
 * types. Login and link-handler providers are declared as requirements and land in lateinit
 * fields. A singleton component is built on first request and cached until the next setup.
 * CustomizationOptions holds settings that other classes read at run time, such as the background
 * call icon.
 */
package ru.gardetra.sbis.videocall

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import androidx.annotation.DrawableRes
import ru.gardetra.sbis.communication_decl.videocall.ui.CallActivityProvider
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.toolbox_decl.linkopener.builder.LinkOpenHandlerCreator
import ru.gardetra.sbis.toolbox_decl.linkopener.handler.LinkOpenHandler
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.videocall.contract.VideoCallFeatureConfiguration
import ru.gardetra.sbis.videocall.contract.VideoCallFeatureImpl
import ru.gardetra.sbis.videocall.di.VideocallDependency
import ru.gardetra.sbis.videocall.di.VideocallSingletonComponent

/**
 * Плагин видеозвонков.
 */
object VideoCallPlugin : BasePlugin<VideoCallPlugin.CustomizationOptions>() {

    /**
     * Both wrappers return the same lazy feature object, so consumers of either interface share
     * one instance.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CallActivityProvider::class.java) { feature },
        FeatureWrapper(LinkOpenHandler.Provider::class.java) { feature }
    )

    /**
     * Each require pairs a feature type with the lateinit field that holds its provider; reading
     * such a field before it is assigned throws UninitializedPropertyAccessException.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(LoginInterface.Provider::class.java, ::loginProvider)
        .require(LinkOpenHandlerCreator.Provider::class.java, ::linkOpenHandlerCreatorProvider)
        .build()

    /**
     * Mutable settings that are read at run time, for example backgroundCallIcon by
     * BackgroundCallService.
     */
    override val customizationOptions = CustomizationOptions()

    private lateinit var loginProvider: FeatureProvider<LoginInterface.Provider>

    private lateinit var linkOpenHandlerCreatorProvider: FeatureProvider<LinkOpenHandlerCreator.Provider>

    /**
     * The first access reads linkOpenHandlerCreatorProvider, so the feature cannot be built before
     * that provider is assigned.
     */
    private val feature by lazy { VideoCallFeatureImpl(linkOpenHandlerCreatorProvider.get()) }

    /**
     * Cached component; null means the next getVideocallSingletonComponent call builds a new one.
     */
    private var component: VideocallSingletonComponent? = null

    override fun setup(application: Application) {
        super.setup(application)
        // Clears the cache after the base setup runs, so a component from an earlier setup is not
        // reused.
        component = null
    }

    /** Объекты модуля, одни на приложение. */
    fun getVideocallSingletonComponent(): VideocallSingletonComponent =
        component ?: VideocallSingletonComponent(application, object : VideocallDependency {
            // The provider is queried on every call, so the component does not capture the login
            // interface when it is created.
            override fun getLoginInterface(): LoginInterface = loginProvider.get().loginInterface
        }).also { component = it }

    /** Контекст приложения с его темой для окон поверх других приложений; до запуска модуля его нет. */
    val themedAppContext: Context?
        get() = runCatching { application }.getOrNull()?.let { ContextThemeWrapper(it, it.applicationInfo.theme) }

    /** Общий контекст OpenGL для видео; видео здесь не рисуется, его нет. */
    val eglContext: Any? = null

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Конфигурация видеозвонков приложения. */
        var configuration: VideoCallFeatureConfiguration = VideoCallFeatureConfiguration.SABYGET

        /** Иконка звонка в фоне. */
        @DrawableRes
        var backgroundCallIcon: Int = 0
    }
}
