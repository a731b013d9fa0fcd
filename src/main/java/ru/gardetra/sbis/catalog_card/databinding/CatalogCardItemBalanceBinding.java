/*
 * Describes the stock balance layout of the goods card: five text views and three bindable
 * variables, which are whether the balance is unaccented, whether the pack text is underlined, and
 * the NomenclatureViewState. The setters are abstract, so a subclass decides how each value
 * reaches the views and whether it stores it in the protected field the getter reads. Instances
 * come from inflate, which builds catalog_card_item_balance with the default binding component, or
 * from bind, which attaches to a view already inflated from that layout.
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
 * Binding for catalog_card_item_balance: the stock balance and units of the goods card.
 */
public abstract class CatalogCardItemBalanceBinding extends ViewDataBinding {
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardBalance;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelCostPrice;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelUnits;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardPack;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardPackUnits;

  /**
   * Backing value of getUnaccentedBalance; this class never writes it, so it stays null unless a
   * subclass setter stores the value.
   */
  @Bindable
  protected java.lang.Boolean mUnaccentedBalance;

  /**
   * Backing value of getPackUnderlined; like the other variables it is written only by the
   * subclass setter.
   */
  @Bindable
  protected java.lang.Boolean mPackUnderlined;

  /**
   * View model read by getViewModel; it is null until setViewModel stores one.
   */
  @Bindable
  protected ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState mViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observable slots the
   * subclass will register; the five views are kept as passed.
   */
  protected CatalogCardItemBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardBalance,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelCostPrice,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelUnits,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardPack,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardPackUnits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardBalance = catalogCardBalance;
    this.catalogCardLabelCostPrice = catalogCardLabelCostPrice;
    this.catalogCardLabelUnits = catalogCardLabelUnits;
    this.catalogCardPack = catalogCardPack;
    this.catalogCardPackUnits = catalogCardPackUnits;
  }

  public abstract void setUnaccentedBalance(@Nullable java.lang.Boolean unaccentedBalance);

  @Nullable
  public java.lang.Boolean getUnaccentedBalance() {
    return mUnaccentedBalance;
  }

  public abstract void setPackUnderlined(@Nullable java.lang.Boolean packUnderlined);

  @Nullable
  public java.lang.Boolean getPackUnderlined() {
    return mPackUnderlined;
  }

  /**
   * Abstract, so assigning the view model and scheduling a rebind are left to the implementing
   * class.
   */
  public abstract void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState viewModel);

  @Nullable
  public ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState getViewModel() {
    return mViewModel;
  }

  /**
   * Passing a null root with attachToRoot false gives a detached view tree whose binding the
   * caller must add to a parent.
   */
  @NonNull
  public static CatalogCardItemBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardItemBalanceBinding>inflateInternal(inflater, R.layout.catalog_card_item_balance, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from catalog_card_item_balance, because the
   * lookup is keyed by that layout id.
   */
  public static CatalogCardItemBalanceBinding bind(@NonNull View view) {
    return (CatalogCardItemBalanceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_balance);
  }
}
