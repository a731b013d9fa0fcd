/*
 * Supplies the picker presenter from the bound column list and view model, building a new
 * MultiPickerPresenter on each request.
 */
package ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.di.view

import dagger.Module
import dagger.Provides
import java.util.ArrayList
import ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.contract.internal.MultiPickerViewContract
import ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.presentation.presenter.MultiPickerPresenter
import ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.presentation.viewmodel.MultiPickerViewModel
import ru.gardetra.sbis.design_dialogs.multipicker.MultiPickerDataItem

/** Модуль экрана мультипикера. */
@Module
class MultiPickerViewModule {

    /**
     * The JVM name is fixed to the one the factory class calls, so changing it here alone breaks
     * that call.
     */
    @Provides
    @JvmName("provideMultiPickerPresenter\$barcodereader_release")
    internal fun provideMultiPickerPresenter(
        multiPickerList: ArrayList<MultiPickerDataItem>,
        viewModel: MultiPickerViewModel
    ): MultiPickerViewContract.Presenter = MultiPickerPresenter(multiPickerList, viewModel)
}
