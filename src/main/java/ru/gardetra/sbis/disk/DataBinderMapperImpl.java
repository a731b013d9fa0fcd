/*
 * Resolves this package's ten layouts to their binding classes and back. getDataBinder turns an
 * R.layout id into a local code 1 to 10 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the expected "layout/<name>_0" string and constructs the matching BindingImpl
 * with the given component and view. getLayoutId goes the other way, from that tag string to the
 * R.layout id, through InnerLayoutIdLookup. convertBrIdToString reads names from InnerBrLookup,
 * and collectDependencies returns a list of 27 other mappers. All tables are static and filled
 * once at class load, so instances carry no state of their own.
 */
package ru.gardetra.sbis.disk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.gardetra.sbis.disk.databinding.DocviewDocListToolbarMenuBindingImpl;
import ru.gardetra.sbis.disk.databinding.DocviewFragmentChangeDiskFilterBindingImpl;
import ru.gardetra.sbis.disk.databinding.DocviewFragmentDiskBindingImpl;
import ru.gardetra.sbis.disk.databinding.DocviewFragmentDiskToolbarCustomViewBindingImpl;
import ru.gardetra.sbis.disk.databinding.DocviewSabydocViewerHostFragmentBindingImpl;
import ru.gardetra.sbis.disk.databinding.DocviewVerticalControlItemBindingImpl;
import ru.gardetra.sbis.disk.databinding.DocviewVerticalHeaderItemBindingImpl;
import ru.gardetra.sbis.disk.databinding.DocviewVerticalItemFileSearchedBindingImpl;
import ru.gardetra.sbis.disk.databinding.DocviewVerticalItemFolderSearchedBindingImpl;
import ru.gardetra.sbis.disk.databinding.DocviewVerticalSeparatorItemBindingImpl;

/**
 * Every lookup here reads only static tables. Any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key. A result of 0
   * therefore means the layout is not one of this package's ten.
   */
  private static final int LAYOUT_DOCVIEWDOCLISTTOOLBARMENU = 1;

  private static final int LAYOUT_DOCVIEWFRAGMENTCHANGEDISKFILTER = 2;

  private static final int LAYOUT_DOCVIEWFRAGMENTDISK = 3;

  private static final int LAYOUT_DOCVIEWFRAGMENTDISKTOOLBARCUSTOMVIEW = 4;

  private static final int LAYOUT_DOCVIEWSABYDOCVIEWERHOSTFRAGMENT = 5;

  private static final int LAYOUT_DOCVIEWVERTICALCONTROLITEM = 6;

  private static final int LAYOUT_DOCVIEWVERTICALHEADERITEM = 7;

  private static final int LAYOUT_DOCVIEWVERTICALITEMFILESEARCHED = 8;

  private static final int LAYOUT_DOCVIEWVERTICALITEMFOLDERSEARCHED = 9;

  private static final int LAYOUT_DOCVIEWVERTICALSEPARATORITEM = 10;

  /**
   * Keyed by R.layout value, with capacity 10 to match the ten puts below. Adding a layout needs a
   * new constant, a put here, a switch case in getDataBinder and an entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each R.layout id gets exactly one local code. The static block runs before any method can
    // read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.docview_doc_list_toolbar_menu, LAYOUT_DOCVIEWDOCLISTTOOLBARMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.docview_fragment_change_disk_filter, LAYOUT_DOCVIEWFRAGMENTCHANGEDISKFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.docview_fragment_disk, LAYOUT_DOCVIEWFRAGMENTDISK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.docview_fragment_disk_toolbar_custom_view, LAYOUT_DOCVIEWFRAGMENTDISKTOOLBARCUSTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.docview_sabydoc_viewer_host_fragment, LAYOUT_DOCVIEWSABYDOCVIEWERHOSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.docview_vertical_control_item, LAYOUT_DOCVIEWVERTICALCONTROLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.docview_vertical_header_item, LAYOUT_DOCVIEWVERTICALHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.docview_vertical_item_file_searched, LAYOUT_DOCVIEWVERTICALITEMFILESEARCHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.docview_vertical_item_folder_searched, LAYOUT_DOCVIEWVERTICALITEMFOLDERSEARCHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.docview_vertical_separator_item, LAYOUT_DOCVIEWVERTICALSEPARATORITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 27 matches the 27 adds that follow. A new list is built on every call, with entries
    // in the order added, starting with the androidx base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.attachments.models.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.attachments.ui.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.base_components.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.common.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.common_filters.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.common_views.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.files_picker.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.gallery.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.navigation.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.profile.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.sbis_text_view.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.swipeback.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.tab_panel.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.text_span.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.toolbar.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.utils.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.view.input.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.view_ext.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.list.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.localfeaturetoggle.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.modalwindows.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.mvp.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.mvp_extensions.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.swipeable_layout.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.verification_decl.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. With the table below, 10 gives "viewModel"
    // and 12 gives null. These local ids are not BR's values: BR.viewModel is 119.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout id yields 0, skipping the whole block and returning null. For example,
    // R.layout.docview_fragment_disk yields 3 and reaches the third case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what ties a view to its layout. A missing tag throws RuntimeException before
      // any case is tried, while a present but wrong tag throws IllegalArgumentException inside
      // its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DOCVIEWDOCLISTTOOLBARMENU: {
          // Calling equals on the literal keeps a non-String tag from throwing ClassCastException.
          // Such a tag simply fails the match and falls to the IllegalArgumentException below.
          if("layout/docview_doc_list_toolbar_menu_0".equals(tag)) {
            return new DocviewDocListToolbarMenuBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag so a mismatched or reused view can be traced.
          throw new IllegalArgumentException("The tag for docview_doc_list_toolbar_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCVIEWFRAGMENTCHANGEDISKFILTER: {
          if("layout/docview_fragment_change_disk_filter_0".equals(tag)) {
            return new DocviewFragmentChangeDiskFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for docview_fragment_change_disk_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCVIEWFRAGMENTDISK: {
          if("layout/docview_fragment_disk_0".equals(tag)) {
            return new DocviewFragmentDiskBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for docview_fragment_disk is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCVIEWFRAGMENTDISKTOOLBARCUSTOMVIEW: {
          if("layout/docview_fragment_disk_toolbar_custom_view_0".equals(tag)) {
            return new DocviewFragmentDiskToolbarCustomViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for docview_fragment_disk_toolbar_custom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCVIEWSABYDOCVIEWERHOSTFRAGMENT: {
          if("layout/docview_sabydoc_viewer_host_fragment_0".equals(tag)) {
            return new DocviewSabydocViewerHostFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for docview_sabydoc_viewer_host_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCVIEWVERTICALCONTROLITEM: {
          if("layout/docview_vertical_control_item_0".equals(tag)) {
            return new DocviewVerticalControlItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for docview_vertical_control_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCVIEWVERTICALHEADERITEM: {
          if("layout/docview_vertical_header_item_0".equals(tag)) {
            return new DocviewVerticalHeaderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for docview_vertical_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCVIEWVERTICALITEMFILESEARCHED: {
          if("layout/docview_vertical_item_file_searched_0".equals(tag)) {
            return new DocviewVerticalItemFileSearchedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for docview_vertical_item_file_searched is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCVIEWVERTICALITEMFOLDERSEARCHED: {
          if("layout/docview_vertical_item_folder_searched_0".equals(tag)) {
            return new DocviewVerticalItemFolderSearchedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for docview_vertical_item_folder_searched is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCVIEWVERTICALSEPARATORITEM: {
          if("layout/docview_vertical_separator_item_0".equals(tag)) {
            return new DocviewVerticalSeparatorItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for docview_vertical_separator_item is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP. Every code from 1 to 10
    // has a case that either returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, so callers need only one check.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/docview_fragment_disk_0" gives R.layout.docview_fragment_disk. Any
    // string not among the ten keys gives null, turned into 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-means-unknown rule as the single-view method: layouts outside this package return
    // null here.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // A known layout whose first view lacks a tag throws RuntimeException. Otherwise every path
    // through this method ends in null, so none of the ten layouts is bound from a view array.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: its ten keys are exactly the strings those cases
   * compare against. The value for each key is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP
   * accepts.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/docview_doc_list_toolbar_menu_0", R.layout.docview_doc_list_toolbar_menu);
      sKeys.put("layout/docview_fragment_change_disk_filter_0", R.layout.docview_fragment_change_disk_filter);
      sKeys.put("layout/docview_fragment_disk_0", R.layout.docview_fragment_disk);
      sKeys.put("layout/docview_fragment_disk_toolbar_custom_view_0", R.layout.docview_fragment_disk_toolbar_custom_view);
      sKeys.put("layout/docview_sabydoc_viewer_host_fragment_0", R.layout.docview_sabydoc_viewer_host_fragment);
      sKeys.put("layout/docview_vertical_control_item_0", R.layout.docview_vertical_control_item);
      sKeys.put("layout/docview_vertical_header_item_0", R.layout.docview_vertical_header_item);
      sKeys.put("layout/docview_vertical_item_file_searched_0", R.layout.docview_vertical_item_file_searched);
      sKeys.put("layout/docview_vertical_item_folder_searched_0", R.layout.docview_vertical_item_folder_searched);
      sKeys.put("layout/docview_vertical_separator_item_0", R.layout.docview_vertical_separator_item);
    }

    /**
     * The private constructor stops instances. The class exists only to hold sKeys, which is
     * filled once when the class is first used.
     */
    private InnerLayoutIdLookup() {
    }
  }

  /**
   * Twelve local property ids, 0 to 11, numbered on their own scale. _all sits at 0 and the rest
   * follow in character order, so capitalised CheckableOption and ThumbnailListItem come before
   * the lowercase names. CheckableOption is 1 here but 8 in BR.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(1, "CheckableOption");
      sKeys.put(2, "ThumbnailListItem");
      sKeys.put(0, "_all");
      sKeys.put(3, "actionClickHandler");
      sKeys.put(4, "changingListener");
      sKeys.put(5, "clickHandler");
      sKeys.put(6, "currentSortType");
      sKeys.put(7, "parentFolderClickHandler");
      sKeys.put(8, "stateProvider");
      sKeys.put(9, "uploadActionClickHandler");
      sKeys.put(10, "viewModel");
      sKeys.put(11, "viewParams");
    }

    private InnerBrLookup() {
    }
  }
}
