/*
 * Builds data-binding objects for the receipt module's layouts. A layout resource id is first
 * turned into a small internal code through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on
 * that code, checks the root view's tag string and constructs the matching binding class. The
 * reverse direction, from a tag string back to a resource id, goes through InnerLayoutIdLookup,
 * and binding-variable ids are turned into names through InnerBrLookup. All three tables are
 * filled once in static initializers and only read afterwards. collectDependencies lists mappers
 * of other modules, and for layout ids missing from this table the lookups here return null or 0.
 */
package ru.gardetra.sbis.business.receipt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.gardetra.sbis.business.receipt.databinding.ReceiptAdditionalViewBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptAdditionalViewV2BindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptFragmentBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptFragmentListWithRefreshBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptFragmentListWithoutRefreshBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptFragmentProductPanelBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptFragmentV2BindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemAdditionalBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemAdditionalV2BindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemAddressBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemAddressV2BindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemCorrectionBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemCorrectionV2BindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemDetailsBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemDividerAdditionalCellBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemDividerCellBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemDividerCellV2BindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemEmptyCellBackgroundBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemEmptyCellBackgroundV2BindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemEmptyCellBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemExpandArrowBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemExpandArrowV2BindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemHeaderBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemHeaderV2BindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemLinkedBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemLinkedV2BindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemNoPurchaseBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemNoPurchaseV2BindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemPanelHeaderBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemPanelNameBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemPanelRecordBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemPurchaseBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemPurchaseV2BindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemReturnBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemReturnV2BindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemStubBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemSummaryBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptItemSummaryV2BindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptViewToolbarBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptWorkerBindingImpl;
import ru.gardetra.sbis.business.receipt.databinding.ReceiptWorkerV2BindingImpl;

/**
 * Holds no instance state: every method reads the static tables, so separate instances behave the
 * same and need no setup or call order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes run from 1 to 41, one per layout. They must be distinct and greater than zero,
   * because getDataBinder reads a 0 from the sparse lookup as a layout this mapper does not own.
   */
  private static final int LAYOUT_RECEIPTADDITIONALVIEW = 1;

  private static final int LAYOUT_RECEIPTADDITIONALVIEWV2 = 2;

  private static final int LAYOUT_RECEIPTFRAGMENT = 3;

  /**
   * Numbered 5 while the with-refresh constant below is 4. Only the values matter: the lookup
   * table and the switch both refer to these constants by name, so the order of declaration has no
   * effect.
   */
  private static final int LAYOUT_RECEIPTFRAGMENTLISTWITHOUTREFRESH = 5;

  private static final int LAYOUT_RECEIPTFRAGMENTLISTWITHREFRESH = 4;

  private static final int LAYOUT_RECEIPTFRAGMENTPRODUCTPANEL = 6;

  private static final int LAYOUT_RECEIPTFRAGMENTV2 = 7;

  private static final int LAYOUT_RECEIPTITEMADDITIONAL = 8;

  private static final int LAYOUT_RECEIPTITEMADDITIONALV2 = 9;

  private static final int LAYOUT_RECEIPTITEMADDRESS = 10;

  private static final int LAYOUT_RECEIPTITEMADDRESSV2 = 11;

  private static final int LAYOUT_RECEIPTITEMCORRECTION = 12;

  private static final int LAYOUT_RECEIPTITEMCORRECTIONV2 = 13;

  private static final int LAYOUT_RECEIPTITEMDETAILS = 14;

  private static final int LAYOUT_RECEIPTITEMDIVIDERADDITIONALCELL = 15;

  /**
   * The divider cell has code 16 and its v2 variant has 17. Each has its own binding class, so a
   * v2 layout is never resolved by falling back to the plain one.
   */
  private static final int LAYOUT_RECEIPTITEMDIVIDERCELL = 16;

  private static final int LAYOUT_RECEIPTITEMDIVIDERCELLV2 = 17;

  private static final int LAYOUT_RECEIPTITEMEMPTYCELL = 18;

  private static final int LAYOUT_RECEIPTITEMEMPTYCELLBACKGROUND = 19;

  private static final int LAYOUT_RECEIPTITEMEMPTYCELLBACKGROUNDV2 = 20;

  private static final int LAYOUT_RECEIPTITEMEXPANDARROW = 21;

  private static final int LAYOUT_RECEIPTITEMEXPANDARROWV2 = 22;

  private static final int LAYOUT_RECEIPTITEMHEADER = 23;

  private static final int LAYOUT_RECEIPTITEMHEADERV2 = 24;

  private static final int LAYOUT_RECEIPTITEMLINKED = 25;

  private static final int LAYOUT_RECEIPTITEMLINKEDV2 = 26;

  private static final int LAYOUT_RECEIPTITEMNOPURCHASE = 27;

  private static final int LAYOUT_RECEIPTITEMNOPURCHASEV2 = 28;

  private static final int LAYOUT_RECEIPTITEMPANELHEADER = 29;

  private static final int LAYOUT_RECEIPTITEMPANELNAME = 30;

  private static final int LAYOUT_RECEIPTITEMPANELRECORD = 31;

  private static final int LAYOUT_RECEIPTITEMPURCHASE = 32;

  private static final int LAYOUT_RECEIPTITEMPURCHASEV2 = 33;

  private static final int LAYOUT_RECEIPTITEMRETURN = 34;

  private static final int LAYOUT_RECEIPTITEMRETURNV2 = 35;

  /**
   * A code that has a constant but no put in the static block is never produced by the lookup, so
   * its switch case could not be reached.
   */
  private static final int LAYOUT_RECEIPTITEMSTUB = 36;

  private static final int LAYOUT_RECEIPTITEMSUMMARY = 37;

  private static final int LAYOUT_RECEIPTITEMSUMMARYV2 = 38;

  private static final int LAYOUT_RECEIPTVIEWTOOLBAR = 39;

  private static final int LAYOUT_RECEIPTWORKER = 40;

  private static final int LAYOUT_RECEIPTWORKERV2 = 41;

  /**
   * Maps R.layout resource ids to the internal codes above, and the capacity 41 equals the number
   * of put calls below. SparseIntArray.get returns 0 for a missing key, which is why no internal
   * code may be 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Each R.layout id should appear once, since a second put for the same id replaces the earlier
    // code. Adding a layout needs four matching pieces: a constant, a put here, a switch case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_additional_view, LAYOUT_RECEIPTADDITIONALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_additional_view_v2, LAYOUT_RECEIPTADDITIONALVIEWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_fragment, LAYOUT_RECEIPTFRAGMENT);
    // Example: R.layout.receipt_fragment_list_with_refresh maps to 4. That code selects the
    // LAYOUT_RECEIPTFRAGMENTLISTWITHREFRESH case and ReceiptFragmentListWithRefreshBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_fragment_list_with_refresh, LAYOUT_RECEIPTFRAGMENTLISTWITHREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_fragment_list_without_refresh, LAYOUT_RECEIPTFRAGMENTLISTWITHOUTREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_fragment_product_panel, LAYOUT_RECEIPTFRAGMENTPRODUCTPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_fragment_v2, LAYOUT_RECEIPTFRAGMENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_additional, LAYOUT_RECEIPTITEMADDITIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_additional_v2, LAYOUT_RECEIPTITEMADDITIONALV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_address, LAYOUT_RECEIPTITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_address_v2, LAYOUT_RECEIPTITEMADDRESSV2);
    // Plain and v2 variants are separate resource ids with separate codes, here 12 and 13. Each id
    // must be paired with the constant of its own name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_correction, LAYOUT_RECEIPTITEMCORRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_correction_v2, LAYOUT_RECEIPTITEMCORRECTIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_details, LAYOUT_RECEIPTITEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_divider_additional_cell, LAYOUT_RECEIPTITEMDIVIDERADDITIONALCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_divider_cell, LAYOUT_RECEIPTITEMDIVIDERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_divider_cell_v2, LAYOUT_RECEIPTITEMDIVIDERCELLV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_empty_cell, LAYOUT_RECEIPTITEMEMPTYCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_empty_cell_background, LAYOUT_RECEIPTITEMEMPTYCELLBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_empty_cell_background_v2, LAYOUT_RECEIPTITEMEMPTYCELLBACKGROUNDV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_expand_arrow, LAYOUT_RECEIPTITEMEXPANDARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_expand_arrow_v2, LAYOUT_RECEIPTITEMEXPANDARROWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_header, LAYOUT_RECEIPTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_header_v2, LAYOUT_RECEIPTITEMHEADERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_linked, LAYOUT_RECEIPTITEMLINKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_linked_v2, LAYOUT_RECEIPTITEMLINKEDV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_no_purchase, LAYOUT_RECEIPTITEMNOPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_no_purchase_v2, LAYOUT_RECEIPTITEMNOPURCHASEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_panel_header, LAYOUT_RECEIPTITEMPANELHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_panel_name, LAYOUT_RECEIPTITEMPANELNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_panel_record, LAYOUT_RECEIPTITEMPANELRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_purchase, LAYOUT_RECEIPTITEMPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_purchase_v2, LAYOUT_RECEIPTITEMPURCHASEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_return, LAYOUT_RECEIPTITEMRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_return_v2, LAYOUT_RECEIPTITEMRETURNV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_stub, LAYOUT_RECEIPTITEMSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_summary, LAYOUT_RECEIPTITEMSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item_summary_v2, LAYOUT_RECEIPTITEMSUMMARYV2);
    // The toolbar layout gets code 39, leaving 40 and 41 for the two worker layouts below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_view_toolbar, LAYOUT_RECEIPTVIEWTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_worker, LAYOUT_RECEIPTWORKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_worker_v2, LAYOUT_RECEIPTWORKERV2);
  }

  /**
   * Returns a new list holding a new instance of each of 23 mappers on every call, so callers do
   * not share list objects between calls. The list is in the same order as the add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity 23 equals the number of add calls, so the list is never resized while
    // it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    // The first entry is the androidx base-adapters mapper. The rest belong to other project
    // modules, and none of them is called or inspected here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.base_components.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.business.common.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.common.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.common_views.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.date_picker.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.navigation.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.profile.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.sbis_text_view.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.swipeback.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.text_span.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.toolbar.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.utils.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.view.input.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.view_ext.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.list.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.master_detail.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.mvp.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.mvvm.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.permission.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.swipeable_layout.DataBinderMapperImpl());
    // Last of the 23 entries; adding a module mapper should also raise the capacity above so it
    // keeps matching.
    result.add(new ru.gardetra.sbis.verification_decl.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout id and an inflated root view into a binding. An unknown id returns null without
   * touching the view. A known id needs a non-null tag, and the tag must equal that layout's exact
   * string, otherwise an exception names the tag that was received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id from another module is absent from the table, so get yields 0 and the method
    // goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Reading the tag only after the id is known to belong here means untagged views from other
    // modules never cause an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag raises a RuntimeException instead of returning null. This keeps an
      // unprepared view distinct from a layout that this mapper simply does not own.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 41 codes has a case, and every case either returns a binding or throws, so no
      // case falls through into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_RECEIPTADDITIONALVIEW: {
          // equals is called on the literal, not on the tag, so a tag that is not a String just
          // fails the match instead of throwing a cast error.
          if ("layout/receipt_additional_view_0".equals(tag)) {
            return new ReceiptAdditionalViewBindingImpl(component, view);
          }
          // Reached when the id is known but the tag differs in any way, for example when the tag
          // is "layout/receipt_additional_view_v2_0" for this layout's id.
          throw new IllegalArgumentException("The tag for receipt_additional_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTADDITIONALVIEWV2: {
          // The v2 tag has to be matched exactly as well: the plain variant's string does not pass
          // here.
          if ("layout/receipt_additional_view_v2_0".equals(tag)) {
            return new ReceiptAdditionalViewV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_additional_view_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTFRAGMENT: {
          if ("layout/receipt_fragment_0".equals(tag)) {
            return new ReceiptFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_fragment is invalid. Received: " + tag);
        }
        // Code 4. The with-refresh and without-refresh layouts differ in both tag and binding
        // class, so a swapped tag ends in the throw below.
        case  LAYOUT_RECEIPTFRAGMENTLISTWITHREFRESH: {
          if ("layout/receipt_fragment_list_with_refresh_0".equals(tag)) {
            return new ReceiptFragmentListWithRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_fragment_list_with_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTFRAGMENTLISTWITHOUTREFRESH: {
          if ("layout/receipt_fragment_list_without_refresh_0".equals(tag)) {
            return new ReceiptFragmentListWithoutRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_fragment_list_without_refresh is invalid. Received: " + tag);
        }
        // Code 6. Like every other case, it builds its binding only when the tag string matches in
        // full.
        case  LAYOUT_RECEIPTFRAGMENTPRODUCTPANEL: {
          if ("layout/receipt_fragment_product_panel_0".equals(tag)) {
            return new ReceiptFragmentProductPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_fragment_product_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTFRAGMENTV2: {
          if ("layout/receipt_fragment_v2_0".equals(tag)) {
            return new ReceiptFragmentV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_fragment_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMADDITIONAL: {
          if ("layout/receipt_item_additional_0".equals(tag)) {
            return new ReceiptItemAdditionalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_additional is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMADDITIONALV2: {
          if ("layout/receipt_item_additional_v2_0".equals(tag)) {
            return new ReceiptItemAdditionalV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_additional_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMADDRESS: {
          if ("layout/receipt_item_address_0".equals(tag)) {
            return new ReceiptItemAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_address is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMADDRESSV2: {
          if ("layout/receipt_item_address_v2_0".equals(tag)) {
            return new ReceiptItemAddressV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_address_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMCORRECTION: {
          if ("layout/receipt_item_correction_0".equals(tag)) {
            return new ReceiptItemCorrectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_correction is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMCORRECTIONV2: {
          if ("layout/receipt_item_correction_v2_0".equals(tag)) {
            return new ReceiptItemCorrectionV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_correction_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMDETAILS: {
          if ("layout/receipt_item_details_0".equals(tag)) {
            return new ReceiptItemDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_details is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMDIVIDERADDITIONALCELL: {
          if ("layout/receipt_item_divider_additional_cell_0".equals(tag)) {
            return new ReceiptItemDividerAdditionalCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_divider_additional_cell is invalid. Received: " + tag);
        }
        // Code 16. The v2 divider at code 17 has a separate case and class, so a v2 tag here
        // throws even though that tag belongs to this module.
        case  LAYOUT_RECEIPTITEMDIVIDERCELL: {
          if ("layout/receipt_item_divider_cell_0".equals(tag)) {
            return new ReceiptItemDividerCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_divider_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMDIVIDERCELLV2: {
          if ("layout/receipt_item_divider_cell_v2_0".equals(tag)) {
            return new ReceiptItemDividerCellV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_divider_cell_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMEMPTYCELL: {
          if ("layout/receipt_item_empty_cell_0".equals(tag)) {
            return new ReceiptItemEmptyCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_empty_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMEMPTYCELLBACKGROUND: {
          if ("layout/receipt_item_empty_cell_background_0".equals(tag)) {
            return new ReceiptItemEmptyCellBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_empty_cell_background is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMEMPTYCELLBACKGROUNDV2: {
          if ("layout/receipt_item_empty_cell_background_v2_0".equals(tag)) {
            return new ReceiptItemEmptyCellBackgroundV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_empty_cell_background_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMEXPANDARROW: {
          if ("layout/receipt_item_expand_arrow_0".equals(tag)) {
            return new ReceiptItemExpandArrowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_expand_arrow is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMEXPANDARROWV2: {
          if ("layout/receipt_item_expand_arrow_v2_0".equals(tag)) {
            return new ReceiptItemExpandArrowV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_expand_arrow_v2 is invalid. Received: " + tag);
        }
        // Example: layoutId R.layout.receipt_item_header gives code 23. With tag
        // "layout/receipt_item_header_0" this builds a ReceiptItemHeaderBindingImpl, but with tag
        // "layout/receipt_item_header_v2_0" it throws below.
        case  LAYOUT_RECEIPTITEMHEADER: {
          if ("layout/receipt_item_header_0".equals(tag)) {
            return new ReceiptItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMHEADERV2: {
          if ("layout/receipt_item_header_v2_0".equals(tag)) {
            return new ReceiptItemHeaderV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_header_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMLINKED: {
          if ("layout/receipt_item_linked_0".equals(tag)) {
            return new ReceiptItemLinkedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_linked is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMLINKEDV2: {
          if ("layout/receipt_item_linked_v2_0".equals(tag)) {
            return new ReceiptItemLinkedV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_linked_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMNOPURCHASE: {
          if ("layout/receipt_item_no_purchase_0".equals(tag)) {
            return new ReceiptItemNoPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_no_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMNOPURCHASEV2: {
          if ("layout/receipt_item_no_purchase_v2_0".equals(tag)) {
            return new ReceiptItemNoPurchaseV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_no_purchase_v2 is invalid. Received: " + tag);
        }
        // The three panel layouts, codes 29 to 31, have no v2 variants, so each has just one
        // accepted tag.
        case  LAYOUT_RECEIPTITEMPANELHEADER: {
          if ("layout/receipt_item_panel_header_0".equals(tag)) {
            return new ReceiptItemPanelHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_panel_header is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMPANELNAME: {
          if ("layout/receipt_item_panel_name_0".equals(tag)) {
            return new ReceiptItemPanelNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_panel_name is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMPANELRECORD: {
          if ("layout/receipt_item_panel_record_0".equals(tag)) {
            return new ReceiptItemPanelRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_panel_record is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMPURCHASE: {
          if ("layout/receipt_item_purchase_0".equals(tag)) {
            return new ReceiptItemPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMPURCHASEV2: {
          if ("layout/receipt_item_purchase_v2_0".equals(tag)) {
            return new ReceiptItemPurchaseV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_purchase_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMRETURN: {
          if ("layout/receipt_item_return_0".equals(tag)) {
            return new ReceiptItemReturnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_return is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMRETURNV2: {
          if ("layout/receipt_item_return_v2_0".equals(tag)) {
            return new ReceiptItemReturnV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_return_v2 is invalid. Received: " + tag);
        }
        // Code 36. The tag comparison is case-sensitive, so any change in letter case fails the
        // match.
        case  LAYOUT_RECEIPTITEMSTUB: {
          if ("layout/receipt_item_stub_0".equals(tag)) {
            return new ReceiptItemStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_stub is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMSUMMARY: {
          if ("layout/receipt_item_summary_0".equals(tag)) {
            return new ReceiptItemSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTITEMSUMMARYV2: {
          if ("layout/receipt_item_summary_v2_0".equals(tag)) {
            return new ReceiptItemSummaryV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_item_summary_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTVIEWTOOLBAR: {
          if ("layout/receipt_view_toolbar_0".equals(tag)) {
            return new ReceiptViewToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_view_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTWORKER: {
          if ("layout/receipt_worker_0".equals(tag)) {
            return new ReceiptWorkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_worker is invalid. Received: " + tag);
        }
        // Last code, 41. A new layout would take 42 and need its own case in the same pattern.
        case  LAYOUT_RECEIPTWORKERV2: {
          if ("layout/receipt_worker_v2_0".equals(tag)) {
            return new ReceiptWorkerV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_worker_v2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout id is not in this module's table.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id through InnerLayoutIdLookup. For
   * example, "layout/receipt_worker_0" gives R.layout.receipt_worker, while any string not in the
   * table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 directly, before the map is queried.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key returns a null Integer, and unboxing it would throw a NullPointerException, so
    // the null is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Version for a binding that spans several root views. None of this module's layouts has a case
   * here, so the result is null for every id; the first view's tag is still checked when the id is
   * known.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other entries in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached after a successful tag check, so even a known id with a tagged first view
    // yields null.
    return null;
  }

  /**
   * Translates a binding-variable id into its name. For example, 4 gives "viewModel" and 0 gives
   * "_all".
   */
  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an absent key, so an id above 4 or below 0 gives null.
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * Static table holding the five binding-variable ids 0 to 4 and their names. It is filled once
   * when the class initializes and only read afterwards.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 5 matches the five put calls below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys are put out of order, with 1 before 0. SparseArray keeps its keys sorted, so
      // insertion order has no effect on lookups.
      sKeys.put(1, "CheckableOption");
      sKeys.put(0, "_all");
      sKeys.put(2, "isInitialProgress");
      sKeys.put(3, "refreshView");
      // Highest id, 4. A new variable with a higher id needs its own put here, or
      // convertBrIdToString returns null for it.
      sKeys.put(4, "viewModel");
    }

    /**
     * The private constructor blocks instances; the table is reached only through the static
     * field.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each root tag string to its R.layout id, with 41 entries, and is used by getLayoutId. Its
   * keys are the same literals that getDataBinder compares against, so a tag resolved here passes
   * that check for the same layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 41 is the HashMap's initial size hint, not a limit on the number of entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Example: this entry maps "layout/receipt_additional_view_0" to
      // R.layout.receipt_additional_view, and INTERNAL_LAYOUT_ID_LOOKUP then maps that id to code
      // 1.
      sKeys.put("layout/receipt_additional_view_0", R.layout.receipt_additional_view);
      sKeys.put("layout/receipt_additional_view_v2_0", R.layout.receipt_additional_view_v2);
      sKeys.put("layout/receipt_fragment_0", R.layout.receipt_fragment);
      sKeys.put("layout/receipt_fragment_list_with_refresh_0", R.layout.receipt_fragment_list_with_refresh);
      sKeys.put("layout/receipt_fragment_list_without_refresh_0", R.layout.receipt_fragment_list_without_refresh);
      sKeys.put("layout/receipt_fragment_product_panel_0", R.layout.receipt_fragment_product_panel);
      sKeys.put("layout/receipt_fragment_v2_0", R.layout.receipt_fragment_v2);
      sKeys.put("layout/receipt_item_additional_0", R.layout.receipt_item_additional);
      sKeys.put("layout/receipt_item_additional_v2_0", R.layout.receipt_item_additional_v2);
      sKeys.put("layout/receipt_item_address_0", R.layout.receipt_item_address);
      sKeys.put("layout/receipt_item_address_v2_0", R.layout.receipt_item_address_v2);
      sKeys.put("layout/receipt_item_correction_0", R.layout.receipt_item_correction);
      sKeys.put("layout/receipt_item_correction_v2_0", R.layout.receipt_item_correction_v2);
      sKeys.put("layout/receipt_item_details_0", R.layout.receipt_item_details);
      sKeys.put("layout/receipt_item_divider_additional_cell_0", R.layout.receipt_item_divider_additional_cell);
      sKeys.put("layout/receipt_item_divider_cell_0", R.layout.receipt_item_divider_cell);
      sKeys.put("layout/receipt_item_divider_cell_v2_0", R.layout.receipt_item_divider_cell_v2);
      // A duplicate key here would replace the earlier entry, so each tag string must stay unique.
      sKeys.put("layout/receipt_item_empty_cell_0", R.layout.receipt_item_empty_cell);
      sKeys.put("layout/receipt_item_empty_cell_background_0", R.layout.receipt_item_empty_cell_background);
      sKeys.put("layout/receipt_item_empty_cell_background_v2_0", R.layout.receipt_item_empty_cell_background_v2);
      sKeys.put("layout/receipt_item_expand_arrow_0", R.layout.receipt_item_expand_arrow);
      sKeys.put("layout/receipt_item_expand_arrow_v2_0", R.layout.receipt_item_expand_arrow_v2);
      sKeys.put("layout/receipt_item_header_0", R.layout.receipt_item_header);
      sKeys.put("layout/receipt_item_header_v2_0", R.layout.receipt_item_header_v2);
      sKeys.put("layout/receipt_item_linked_0", R.layout.receipt_item_linked);
      sKeys.put("layout/receipt_item_linked_v2_0", R.layout.receipt_item_linked_v2);
      sKeys.put("layout/receipt_item_no_purchase_0", R.layout.receipt_item_no_purchase);
      sKeys.put("layout/receipt_item_no_purchase_v2_0", R.layout.receipt_item_no_purchase_v2);
      sKeys.put("layout/receipt_item_panel_header_0", R.layout.receipt_item_panel_header);
      sKeys.put("layout/receipt_item_panel_name_0", R.layout.receipt_item_panel_name);
      sKeys.put("layout/receipt_item_panel_record_0", R.layout.receipt_item_panel_record);
      sKeys.put("layout/receipt_item_purchase_0", R.layout.receipt_item_purchase);
      sKeys.put("layout/receipt_item_purchase_v2_0", R.layout.receipt_item_purchase_v2);
      sKeys.put("layout/receipt_item_return_0", R.layout.receipt_item_return);
      sKeys.put("layout/receipt_item_return_v2_0", R.layout.receipt_item_return_v2);
      sKeys.put("layout/receipt_item_stub_0", R.layout.receipt_item_stub);
      sKeys.put("layout/receipt_item_summary_0", R.layout.receipt_item_summary);
      sKeys.put("layout/receipt_item_summary_v2_0", R.layout.receipt_item_summary_v2);
      sKeys.put("layout/receipt_view_toolbar_0", R.layout.receipt_view_toolbar);
      sKeys.put("layout/receipt_worker_0", R.layout.receipt_worker);
      // Last entry; its key is the tag that getDataBinder tests for code 41.
      sKeys.put("layout/receipt_worker_v2_0", R.layout.receipt_worker_v2);
    }

    /**
     * The private constructor blocks instances; getLayoutId reads only the static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
