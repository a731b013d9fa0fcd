package ru.gardetra.sbis.socnet_comment;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import ru.gardetra.sbis.socnet_comment.databinding.SocnetCommentItemBinding;
import ru.gardetra.sbis.socnet_comment.databinding.SocnetCommentListEmptyBinding;

/**
 * Bindings of the comment list items: a comment and the empty list stub.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (layoutId == R.layout.socnet_comment_item) {
      return new SocnetCommentItemBinding(view);
    }
    if (layoutId == R.layout.socnet_comment_list_empty) {
      return new SocnetCommentListEmptyBinding(view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
