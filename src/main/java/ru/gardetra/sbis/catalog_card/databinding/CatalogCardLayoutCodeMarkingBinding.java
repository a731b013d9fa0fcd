/*
 * Declares typed references to the views of the marking-code block of a sale line, plus the slot
 * for its SaleNomenclatureViewState. The binding logic itself is left to a subclass. inflate and
 * bind are the two entry points: inflate builds the views from catalog_card_layout_code_marking,
 * bind attaches to views already built from that layout, and both use the default binding
 * component. Callers then pass the state to setViewModel, which the subclass implements;
 * getViewModel returns whatever was last stored in mViewModel.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;

/**
 * Binding for catalog_card_layout_code_marking: the marking code of a sale line.
 */
public abstract class CatalogCardLayoutCodeMarkingBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once in the constructor, and the NonNull marks let callers
   * use the views without null checks.
   */
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardIconRemove;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardMarkingCode;

  /**
   * A ConstraintLayout Flow helper: it positions the views it references and draws nothing of its
   * own.
   */
  @NonNull
  public final androidx.constraintlayout.helper.widget.Flow catalogCardMarkingCodeFlow;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardMarkingCodeWarning;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardMarkingCodeWarningIcon;

  @NonNull
  public final android.widget.LinearLayout catalogCardMarkingCodeWarningLayout;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardMarkingLabel;

  @NonNull
  public final ru.gardetra.sbis.catalog_card.nom.view.SerialNumbersView catalogCardSerialNumbers;

  /**
   * Holds the state the subclass stores; being Bindable, the property can be announced to
   * observers through notifyPropertyChanged.
   */
  @Bindable
  protected ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState mViewModel;

  protected CatalogCardLayoutCodeMarkingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardIconRemove,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardMarkingCode,
      androidx.constraintlayout.helper.widget.Flow catalogCardMarkingCodeFlow,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardMarkingCodeWarning,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardMarkingCodeWarningIcon,
      android.widget.LinearLayout catalogCardMarkingCodeWarningLayout,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardMarkingLabel,
      ru.gardetra.sbis.catalog_card.nom.view.SerialNumbersView catalogCardSerialNumbers) {
    // _localFieldCount sizes the table of observable registrations the subclass may fill, so it
    // must cover every slot number the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardIconRemove = catalogCardIconRemove;
    this.catalogCardMarkingCode = catalogCardMarkingCode;
    this.catalogCardMarkingCodeFlow = catalogCardMarkingCodeFlow;
    this.catalogCardMarkingCodeWarning = catalogCardMarkingCodeWarning;
    this.catalogCardMarkingCodeWarningIcon = catalogCardMarkingCodeWarningIcon;
    this.catalogCardMarkingCodeWarningLayout = catalogCardMarkingCodeWarningLayout;
    this.catalogCardMarkingLabel = catalogCardMarkingLabel;
    this.catalogCardSerialNumbers = catalogCardSerialNumbers;
  }

  /**
   * Left to the subclass; the annotation allows null, so implementations must accept a missing
   * state.
   */
  public abstract void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState viewModel);

  @Nullable
  public ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CatalogCardLayoutCodeMarkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated views are added to root, when
    // false root only supplies layout parameters.
    return ViewDataBinding.<CatalogCardLayoutCodeMarkingBinding>inflateInternal(inflater, R.layout.catalog_card_layout_code_marking, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardLayoutCodeMarkingBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from catalog_card_layout_code_marking, so it only
    // succeeds for such a view.
    return (CatalogCardLayoutCodeMarkingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_layout_code_marking);
  }
}
