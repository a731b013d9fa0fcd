package ru.obnera.declaration.feature.payment_settings

import android.os.Bundle
import io.reactivex.Completable
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.edo.additional_fields.decl.model.AdditionalItemsModels
import ru.gardetra.sbis.list.view.binding.BindingItem

/**
 * Настройки оплаты последнего шага оформления заказа: способ оплаты, комментарий, соглашение, сумма.
 */
interface PaymentSettingsDelegate {

    /** Применить доп. поля [additionalFields]. */
    fun applyAdditionalFields(additionalFields: AdditionalItemsModels): Completable

    /** Экран показан: подписки и загрузка способов оплаты. */
    fun attach()

    /** Экран скрыт. */
    fun detach()

    /** Строки настроек с доп. полями [additionalFieldsItems]. */
    fun getPaymentSettingsData(additionalFieldsItems: List<BindingItem<out Any>>): ArrayList<BaseItem<Any>>

    /** Есть ли доп. сведения. */
    fun hasAdditionalInfo(): Boolean

    /** Экран закрыт. */
    fun onDestroy()

    /** Результат [bundle] экрана под ключом [requestKey]. */
    fun onFragmentResult(requestKey: String, bundle: Bundle)

    /** "Оформить": проверить данные и перейти к оплате, при [withUpdateOrder] - после обновления заказа. */
    fun onNavigationButtonClick(withUpdateOrder: Boolean)

    /** Согласие с предоплатой. */
    fun onPrepaymentDialogNextClick()
}
