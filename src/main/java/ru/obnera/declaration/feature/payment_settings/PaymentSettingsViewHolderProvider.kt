package ru.obnera.declaration.feature.payment_settings

import android.view.ViewGroup
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Holder'ы строк настроек оплаты для списка экрана, который их показывает.
 */
interface PaymentSettingsViewHolderProvider : Feature {

    /** Holder строки типа [viewType] в [parent], нажатия - в [clicksWrapper]; null - тип не из настроек оплаты. */
    fun getHolder(
        parent: ViewGroup,
        viewType: Int,
        clicksWrapper: PaymentSettingsAdapterClicksWrapper
    ): AbstractViewHolder<BaseItem<Any>>?
}
