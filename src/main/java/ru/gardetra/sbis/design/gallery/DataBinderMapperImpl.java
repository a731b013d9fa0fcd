/*
 * Turns an inflated view into its typed binding object for five gallery layouts. A layout resource
 * id is first narrowed to a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. The view's
 * tag must then equal the expected "layout/<name>_0" string before the matching binding class is
 * built; a layout missing from the table gives null. getLayoutId works the other way, from a tag
 * string to a resource id through InnerLayoutIdLookup, and convertBrIdToString reads names from
 * InnerBrLookup. collectDependencies returns mapper instances from 19 other modules, and every
 * lookup table is filled in a static initialiser when its class loads.
 */
package ru.gardetra.sbis.design.gallery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.gardetra.sbis.design.gallery.databinding.DesignGalleryAlbumItemBindingImpl;
import ru.gardetra.sbis.design.gallery.databinding.DesignGalleryCameraPreviewItemBindingImpl;
import ru.gardetra.sbis.design.gallery.databinding.DesignGalleryCameraStubBindingImpl;
import ru.gardetra.sbis.design.gallery.databinding.DesignGalleryMediaItemBindingImpl;
import ru.gardetra.sbis.design.gallery.databinding.DesignGalleryStorageStubBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for an absent key. Zero
   * therefore means "not one of these layouts", and the > 0 checks in both getDataBinder methods
   * rely on that.
   */
  private static final int LAYOUT_DESIGNGALLERYALBUMITEM = 1;

  private static final int LAYOUT_DESIGNGALLERYCAMERAPREVIEWITEM = 2;

  private static final int LAYOUT_DESIGNGALLERYCAMERASTUB = 3;

  private static final int LAYOUT_DESIGNGALLERYMEDIAITEM = 4;

  private static final int LAYOUT_DESIGNGALLERYSTORAGESTUB = 5;

  /**
   * The capacity of 5 matches the five put calls below. Keys are R.layout resource ids and values
   * are the LAYOUT_* numbers.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_gallery_album_item, LAYOUT_DESIGNGALLERYALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_gallery_camera_preview_item, LAYOUT_DESIGNGALLERYCAMERAPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_gallery_camera_stub, LAYOUT_DESIGNGALLERYCAMERASTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_gallery_media_item, LAYOUT_DESIGNGALLERYMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_gallery_storage_stub, LAYOUT_DESIGNGALLERYSTORAGESTUB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.design_gallery_media_item this gives 4 (LAYOUT_DESIGNGALLERYMEDIAITEM). For any
    // layout outside the table it gives 0, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view of a known layout must carry a tag. A missing tag throws instead of returning null,
      // so an untagged view of these layouts does not quietly end up with no binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DESIGNGALLERYALBUMITEM: {
          // Calling equals on the literal gives false for any tag that is not exactly this String,
          // such as an Integer, and that case reaches the IllegalArgumentException below.
          if("layout/design_gallery_album_item_0".equals(tag)) {
            return new DesignGalleryAlbumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_gallery_album_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNGALLERYCAMERAPREVIEWITEM: {
          if("layout/design_gallery_camera_preview_item_0".equals(tag)) {
            return new DesignGalleryCameraPreviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_gallery_camera_preview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNGALLERYCAMERASTUB: {
          if("layout/design_gallery_camera_stub_0".equals(tag)) {
            return new DesignGalleryCameraStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_gallery_camera_stub is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNGALLERYMEDIAITEM: {
          if("layout/design_gallery_media_item_0".equals(tag)) {
            return new DesignGalleryMediaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_gallery_media_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNGALLERYSTORAGESTUB: {
          if("layout/design_gallery_storage_stub_0".equals(tag)) {
            return new DesignGalleryStorageStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_gallery_storage_stub is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the lookup table, because each internal number from 1 to
    // 5 has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. Otherwise only the first view's tag is
    // examined.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For a known layout, a tagged first view therefore still ends at
      // null; only a missing tag changes the outcome, by throwing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value the layout lookup uses for "absent".
    if (tag == null) {
      return 0;
    }
    // tmpVal is an Integer and must be null-checked before it is unboxed to int. For example,
    // "layout/design_gallery_camera_stub_0" gives R.layout.design_gallery_camera_stub, and any
    // other string gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any localId other than 0 to 8 yields
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the 19 mappers added below, and the list keeps the order in
    // which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.attachments.models.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.attachments.ui.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.base_components.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.common.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.common_views.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.files_picker.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.sbis_text_view.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.swipeback.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.tab_panel.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.text_span.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.utils.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.view_ext.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.list.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.modalwindows.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.mvp.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.verification_decl.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.viewer.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Nine entries with keys 0 to 8, numbered independently of BR: key 8 is "viewParams" here,
     * while BR.viewParams is 120.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CheckableOption");
      sKeys.put(2, "ThumbnailListItem");
      sKeys.put(3, "actionClickHandler");
      sKeys.put(4, "clickHandler");
      sKeys.put(5, "stateProvider");
      sKeys.put(6, "uploadActionClickHandler");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "viewParams");
    }

    /**
     * The private constructor stops the holder from being instantiated; its table is reached
     * through the static sKeys field.
     */
    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, and values are the matching
     * R.layout ids. Chaining this map with INTERNAL_LAYOUT_ID_LOOKUP turns a tag into its internal
     * layout number.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/design_gallery_album_item_0", R.layout.design_gallery_album_item);
      sKeys.put("layout/design_gallery_camera_preview_item_0", R.layout.design_gallery_camera_preview_item);
      sKeys.put("layout/design_gallery_camera_stub_0", R.layout.design_gallery_camera_stub);
      sKeys.put("layout/design_gallery_media_item_0", R.layout.design_gallery_media_item);
      sKeys.put("layout/design_gallery_storage_stub_0", R.layout.design_gallery_storage_stub);
    }

    /**
     * Like InnerBrLookup, this holder is used only through its static table and cannot be
     * instantiated.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
