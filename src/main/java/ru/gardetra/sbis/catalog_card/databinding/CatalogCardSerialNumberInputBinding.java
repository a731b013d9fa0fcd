/*
 * Abstract data binding for the catalog_card_serial_number_input layout, bound to
 * SaleNomenclatureViewState rather than the body view state used by the other catalog card
 * bindings here. It exposes the add button, the label, the input field, the row holding them, the
 * SerialNumbersView list and its count label. inflate creates the views from the layout and bind
 * wraps an existing view of it, both through the default component. The implementation class
 * installs the listeners and fills the views.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;

/**
 * Binding for catalog_card_serial_number_input: serial number entry and the list of entered numbers.
 */
public abstract class CatalogCardSerialNumberInputBinding extends CatalogCardBinding<ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState> {
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardBtnAddSerialNumber;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelSerialNumber;

  /**
   * The implementation writes every text change of this field back into the view model's
   * serialNumberInput and sets the field from there on bind.
   */
  @NonNull
  public final android.widget.EditText catalogCardSerialNumberInputField;

  @NonNull
  public final android.widget.LinearLayout catalogCardSerialNumberRow;

  /**
   * Shows the entered numbers and reports remove clicks by index to the implementation, which
   * forwards them to the view model.
   */
  @NonNull
  public final ru.gardetra.sbis.catalog_card.nom.view.SerialNumbersView catalogCardSerialNumbers;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardSerialNumbersCount;

  /**
   * _localFieldCount is 5 in the implementation, one slot per observable it registers.
   */
  protected CatalogCardSerialNumberInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardBtnAddSerialNumber,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelSerialNumber,
      android.widget.EditText catalogCardSerialNumberInputField,
      android.widget.LinearLayout catalogCardSerialNumberRow,
      ru.gardetra.sbis.catalog_card.nom.view.SerialNumbersView catalogCardSerialNumbers,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardSerialNumbersCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardBtnAddSerialNumber = catalogCardBtnAddSerialNumber;
    this.catalogCardLabelSerialNumber = catalogCardLabelSerialNumber;
    this.catalogCardSerialNumberInputField = catalogCardSerialNumberInputField;
    this.catalogCardSerialNumberRow = catalogCardSerialNumberRow;
    this.catalogCardSerialNumbers = catalogCardSerialNumbers;
    this.catalogCardSerialNumbersCount = catalogCardSerialNumbersCount;
  }

  @Override
  @Nullable
  protected Class<ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState> viewModelClass() {
    return ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState.class;
  }

  @NonNull
  public static CatalogCardSerialNumberInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardSerialNumberInputBinding>inflateInternal(inflater, R.layout.catalog_card_serial_number_input, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardSerialNumberInputBinding bind(@NonNull View view) {
    return (CatalogCardSerialNumberInputBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_serial_number_input);
  }
}
