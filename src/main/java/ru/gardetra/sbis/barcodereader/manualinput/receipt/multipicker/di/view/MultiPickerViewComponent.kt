/*
 * Wires the picker screen. The builder takes the Android component, the picker's view model and
 * the column list, and the module turns the list and view model into a presenter.
 */
package ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.di.view

import dagger.BindsInstance
import dagger.Component
import java.util.ArrayList
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.contract.internal.MultiPickerViewContract
import ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.presentation.view.MultiPickerFragment
import ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.presentation.viewmodel.MultiPickerViewModel
import ru.gardetra.sbis.design_dialogs.multipicker.MultiPickerDataItem

/** Компонент экрана мультипикера. */
@Component(modules = [MultiPickerViewModule::class])
interface MultiPickerViewComponent {

    fun inject(fragment: MultiPickerFragment)

    /**
     * Unscoped, so each call builds a new presenter over the same bound list and view model.
     */
    fun getPresenter(): MultiPickerViewContract.Presenter

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun androidComponent(androidComponent: AndroidComponent): Builder

        @BindsInstance
        fun viewModel(viewModel: MultiPickerViewModel): Builder

        @BindsInstance
        fun multiPickerList(multiPickerList: ArrayList<MultiPickerDataItem>): Builder

        /**
         * All three instances must be bound before build, or Dagger's build throws.
         */
        fun build(): MultiPickerViewComponent
    }
}
