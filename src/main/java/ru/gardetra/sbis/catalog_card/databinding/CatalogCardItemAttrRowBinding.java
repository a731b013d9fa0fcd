package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.ViewBindingAdapter;

import kotlin.Unit;
import ru.gardetra.sbis.catalog_card.BR;
import ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm;
import ru.gardetra.sbis.common.util.BindingUtilsKtKt;
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView;

/**
 * Base of the attribute row bindings: the label (its start padding and the width shared by the rows of
 * a list) and the value of one {@link NomAttributesVm}; a tap on the row expands its value. A row binds
 * its texts in {@link #bindTexts}.
 *
 * @param <VM> the attribute kind of the row
 */
public abstract class CatalogCardItemAttrRowBinding<VM extends NomAttributesVm> extends CatalogCardBinding<VM> {
  @NonNull
  public final TextView catalogCardLabel;

  @Nullable
  public final SbisTextView catalogCardValue;

  @Bindable
  protected Float mPadding;

  @Bindable
  protected ObservableInt mWidth;

  protected CatalogCardItemAttrRowBinding(Object _bindingComponent, View _root, TextView catalogCardLabel,
      @Nullable SbisTextView catalogCardValue) {
    super(_bindingComponent, _root, 2);
    this.catalogCardLabel = catalogCardLabel;
    this.catalogCardValue = catalogCardValue;
  }

  /** Show the texts of [viewModel] in the label and the value. */
  protected abstract void bindTexts(@NonNull VM viewModel, boolean expand);

  public void setPadding(@Nullable Float padding) {
    mPadding = padding;
    invalidateAll();
    notifyPropertyChanged(BR.padding);
  }

  @Nullable
  public Float getPadding() {
    return mPadding;
  }

  public void setWidth(@Nullable ObservableInt width) {
    mWidth = width;
    invalidateAll();
    notifyPropertyChanged(BR.width);
  }

  @Nullable
  public ObservableInt getWidth() {
    return mWidth;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.padding == variableId) {
      setPadding((Float) variable);
    } else if (BR.width == variableId) {
      setWidth((ObservableInt) variable);
    } else {
      return super.setVariable(variableId, variable);
    }
    return true;
  }

  @Override
  protected void bind(@Nullable VM viewModel) {
    ObservableInt width = mWidth;
    updateRegistration(0, width);
    ObservableBoolean expand = viewModel == null ? null : viewModel.getExpand();
    updateRegistration(1, expand);
    if (width != null) {
      BindingAdaptersKt.setBindingLayoutWidth(catalogCardLabel, width.get());
    }
    ViewBindingAdapter.setPaddingStart(catalogCardLabel, safeUnbox(mPadding));
    if (viewModel != null) {
      bindTexts(viewModel, expand.get());
      BindingUtilsKtKt.setActionOnClick(getRoot(), () -> {
        viewModel.changeExpand();
        return Unit.INSTANCE;
      });
    }
  }
}
