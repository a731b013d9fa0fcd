/*
 * Declares the formatted-text attribute row: an SbisTextView label, a RichTextView value, a
 * padding and the RichText view model. Like the numeric row, it extends ViewDataBinding directly
 * and leaves storing and rebinding to its abstract setters, but it has no width variable. inflate
 * and bind(View) use catalog_card_item_attr_rich_text with the default binding component.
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
 * Binding for catalog_card_item_attr_rich_text: an attribute row with formatted text.
 */
public abstract class CatalogCardItemAttrRichTextBinding extends ViewDataBinding {
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabel;

  /**
   * The value is a RichTextView rather than the SbisTextView used by the other value rows.
   */
  @NonNull
  public final ru.gardetra.sbis.richtext.view.RichTextView catalogCardValue;

  @Bindable
  protected java.lang.Float mPadding;

  @Bindable
  protected ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.RichText mViewModel;

  protected CatalogCardItemAttrRichTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabel,
      ru.gardetra.sbis.richtext.view.RichTextView catalogCardValue) {
    // _localFieldCount sets how many observed fields ViewDataBinding tracks; the views are
    // assigned after super, which Java requires to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardLabel = catalogCardLabel;
    this.catalogCardValue = catalogCardValue;
  }

  public abstract void setPadding(@Nullable java.lang.Float padding);

  @Nullable
  public java.lang.Float getPadding() {
    return mPadding;
  }

  public abstract void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.RichText viewModel);

  @Nullable
  public ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.RichText getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CatalogCardItemAttrRichTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardItemAttrRichTextBinding>inflateInternal(inflater, R.layout.catalog_card_item_attr_rich_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardItemAttrRichTextBinding bind(@NonNull View view) {
    return (CatalogCardItemAttrRichTextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_attr_rich_text);
  }
}
