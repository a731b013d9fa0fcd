/*
 * A plugin exposing one feature, AdvertisingCommandProvider, backed by a private object. A request
 * runs the AdvertisingManager list call for a company on the io scheduler and delivers the result
 * on the Android main thread. Each generated settings record is mapped into the domain
 * AdvertisingSettings and wrapped in Advertising.
 */
package ru.obnera.domain.advertising

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import ru.evlaria.clients.common.generated.AdvertisingManager
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.models.model.advertising.Advertising
import ru.obnera.models.model.advertising.AdvertisingFormatType
import ru.obnera.models.model.advertising.AdvertisingImageType
import ru.obnera.models.model.advertising.AdvertisingSettings
import ru.obnera.models.model.advertising.Gradient
import ru.obnera.models.model.advertising.GradientType

/**
 * Плагин рекламы.
 */
object AdvertisingPlugin : BasePlugin<Unit>() {

    /**
     * The lambda reads advertisingCommandProvider only when the feature is requested. That
     * property is initialized after api in declaration order, so an eager read here would see
     * null.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(AdvertisingCommandProvider::class.java) { advertisingCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val advertisingCommandProvider = object : AdvertisingCommandProvider {
        // fromCallable runs the manager call again for each subscription. Any exception it throws
        // is delivered as the Single's error.
        override fun getCompanyAdvertising(companyUuid: UUID): Single<List<Advertising>> =
            Single.fromCallable { AdvertisingManager.instance().list(companyUuid).map { Advertising(it.map()) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Null strings become empty, and a missing gradient stays null. Enum values are matched by
     * name through valueOf, which throws IllegalArgumentException for a name with no domain
     * counterpart.
     */
    private fun ru.evlaria.clients.common.generated.AdvertisingSettings.map() = AdvertisingSettings(
        title = title.orEmpty(),
        text = text.orEmpty(),
        image = image.orEmpty(),
        imageType = AdvertisingImageType.valueOf(imageType.name),
        formatType = AdvertisingFormatType.valueOf(formatType.name),
        backgroundColor = backgroundColor,
        backgroundGradient = backgroundGradient?.let { Gradient(GradientType.valueOf(it.type.name), it.colors) },
        isLinkView = isLinkView
    )
}
