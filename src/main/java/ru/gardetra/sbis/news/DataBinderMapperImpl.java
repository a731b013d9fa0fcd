package ru.gardetra.sbis.news;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import ru.gardetra.sbis.news.databinding.NewsCardActionBlockItemBinding;
import ru.gardetra.sbis.news.databinding.NewsCardContentItemBinding;

/**
 * Bindings of the news card's list items: the news content and its action block.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (layoutId == R.layout.news_card_content_item) {
      return new NewsCardContentItemBinding(view);
    }
    if (layoutId == R.layout.news_card_action_block_item) {
      return new NewsCardActionBlockItemBinding(view);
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
