/*
 * Holds observable toolbar state for the receipt fragment and fills it once in init. Visibility
 * comes from ReceiptParams when it sets an explicit value, otherwise from the feature
 * configuration for the current device type. When the toolbar is shown, the redesign flag picks
 * between the old toolbar and the top navigation, and the back action and preset titles are
 * applied.
 */
package ru.gardetra.sbis.business.receipt.view.card

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

import javax.inject.Inject
import javax.inject.Named

import ru.gardetra.sbis.business.business_decl.receipt.ReceiptDependency
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptFeatureConfiguration
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptParams
import ru.gardetra.sbis.business.common.utils.RedesignState
import ru.gardetra.sbis.design.R

/**
 * Вью-модель тулбара фрагмента с чеком.
 */
class ReceiptToolbarVM @Inject constructor(
    private val params: ReceiptParams,
    router: ReceiptRouter,
    receiptDependency: ReceiptDependency,
    @param:Named("isTablet") private val isTablet: Boolean
) : ViewModel() {

    /**
     * Evaluated on every read, so it reflects RedesignState at that moment.
     */
    private val redesignToolbar: Boolean
        get() = RedesignState.isInRedesign

    /** Показывать ли кнопку Назад. */
    val backIconShown = ObservableBoolean(true)
    /** Строковый идентификатор иконки кнопки Назад. */
    val backIconText = ObservableInt(R.string.design_mobile_android_arrow)
    /** Действие по нажатию на кнопку Назад. */
    val backIconAction: ObservableField<() -> Unit> = ObservableField()

    /** Показывать ли кнопку видеонаблюдения. */
    val cameraIconShown = ObservableBoolean(false)
    /** Строковый идентификатор иконки кнопки видеонаблюдения. */
    val cameraIconText = ObservableInt(R.string.design_mobile_icon_video)
    /** Действие по нажатию на кнопку видеонаблюдения. */
    val cameraIconAction: ObservableField<() -> Unit> = ObservableField()

    /** Видимость тулбара. */
    val visibility = ObservableBoolean(false)

    /** Видимость тулбара нового дизайна. */
    val topNavigationVisibility = ObservableBoolean(false)

    /** Заголовок тулбара. */
    val title = ObservableField("")

    /** Подзаголовок тулбара. */
    val subtitle = ObservableField("")

    /** Цвет тулбара. */
    val toolbarColor = ObservableInt(0)

    fun hasPredefinedTitles() = !params.title.isBlank() || !params.subtitle.isBlank()

    /**
     * Declared above init so it is assigned before init reads it, because property initializers
     * and init blocks run in source order.
     */
    private val configuration: ReceiptFeatureConfiguration = receiptDependency.featureConfiguration

    private val isShown: Boolean

    init {
        // Example: with withToolbar true and withToolbarTablet false, the default is false on a
        // tablet and true on a phone.
        val defaultIsShown = (configuration.withToolbar && !isTablet) ||
                (configuration.withToolbarTablet && isTablet)
        isShown = params.specialToolbarVisibility ?: defaultIsShown
        if (isShown) {
            if (redesignToolbar) {
                visibility.set(false)
                topNavigationVisibility.set(true)
            } else {
                visibility.set(true)
            }
            backIconAction.set { router.goBack() }
            // If only the title is non-blank, the subtitle is still set, to the blank value from
            // params.
            if (hasPredefinedTitles()) {
                title.set(params.title)
                subtitle.set(params.subtitle)
            }
        }
    }
}
