/*
 * Maps this module's two data-binding layouts to their binding classes. `getDataBinder` builds a
 * binding only when the layout id and the root view's tag name the same layout. A mismatch yields
 * null, and so does every request with several root views. `getLayoutId` does the reverse lookup
 * from tag to layout id and returns 0 for an unknown tag. `convertBrIdToString` knows only the
 * `viewModel` variable.
 */
package ru.gardetra.sbis.attachments;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.attachments.databinding.AttachmentsListViewerFragmentBindingImpl;
import ru.gardetra.sbis.attachments.databinding.AttachmentsSignatureBindingImpl;

/**
 * Resolves the bindings of this module's data-binding layouts by the tag of their root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Checking the tag as well as the id means a view whose root tag differs gets null instead of
    // a binding for the wrong layout.
    Object tag = view.getTag();
    if (layoutId == R.layout.attachments_list_viewer_fragment && "layout/attachments_list_viewer_fragment_0".equals(tag)) {
      return new AttachmentsListViewerFragmentBindingImpl(component, view);
    }
    if (layoutId == R.layout.attachments_signature && "layout/attachments_signature_0".equals(tag)) {
      return new AttachmentsSignatureBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is resolved from several root views, so this overload returns null for every
    // id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/attachments_list_viewer_fragment_0".equals(tag)) return R.layout.attachments_list_viewer_fragment;
    if ("layout/attachments_signature_0".equals(tag)) return R.layout.attachments_signature;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == BR.viewModel ? "viewModel" : null;
  }
}
