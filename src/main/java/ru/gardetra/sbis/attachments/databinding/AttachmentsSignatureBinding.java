/*
 * Data-binding holder for the attachments_signature layout, bound to a SignatureVM. The view
 * fields are passed in through the constructor. setViewModel is abstract, so a concrete subclass
 * decides how the model is stored and applied to the views. getViewModel only returns mViewModel.
 * inflate goes through DataBindingUtil, which creates the binding for the layout.
 */
package ru.gardetra.sbis.attachments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.gardetra.sbis.attachments.R;
import ru.gardetra.sbis.attachments.signature_list.presentaton.viewmodel.SignatureVM;
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView;
import ru.gardetra.sbis.design.view_ext.AutoScrollSingleLineTextView;

/**
 * Holds the views of attachments_signature, bound to a SignatureVM.
 */
public abstract class AttachmentsSignatureBinding extends ViewDataBinding {
  /**
   * Barrier is a ConstraintLayout helper that positions other views; it is not drawn itself.
   */
  @NonNull
  public final Barrier attachmentsContentBarrierBottom;

  @NonNull
  public final SbisTextView attachmentsSignatureAuthorFullName;

  @NonNull
  public final SbisTextView attachmentsSignatureAuthorInn;

  @NonNull
  public final AutoScrollSingleLineTextView attachmentsSignatureAuthorName;

  @NonNull
  public final SbisTextView attachmentsSignatureIcon;

  /**
   * Null until a model is set. It can become null again, since setViewModel accepts null.
   */
  @Nullable
  protected SignatureVM mViewModel;

  protected AttachmentsSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier attachmentsContentBarrierBottom, SbisTextView attachmentsSignatureAuthorFullName,
      SbisTextView attachmentsSignatureAuthorInn, AutoScrollSingleLineTextView attachmentsSignatureAuthorName,
      SbisTextView attachmentsSignatureIcon) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentsContentBarrierBottom = attachmentsContentBarrierBottom;
    this.attachmentsSignatureAuthorFullName = attachmentsSignatureAuthorFullName;
    this.attachmentsSignatureAuthorInn = attachmentsSignatureAuthorInn;
    this.attachmentsSignatureAuthorName = attachmentsSignatureAuthorName;
    this.attachmentsSignatureIcon = attachmentsSignatureIcon;
  }

  public abstract void setViewModel(@Nullable SignatureVM viewModel);

  @Nullable
  public SignatureVM getViewModel() {
    // Returns the last stored model, or null if none has been bound.
    return mViewModel;
  }

  @NonNull
  public static AttachmentsSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.inflate returns the binding for this layout, typed by the declared return
    // type.
    return DataBindingUtil.inflate(inflater, R.layout.attachments_signature, root, attachToRoot);
  }
}
