/*
 * Turns layout resources of this module into data binding objects, and answers the reverse and
 * name lookups that the data binding runtime asks of a mapper. A layout resource id first passes
 * through INTERNAL_LAYOUT_ID_LOOKUP to become a small local number, the switch in getDataBinder
 * picks a case by that number, and the root view's tag string then chooses between the default
 * layout and any sw600dp or w720dp-land variant. getLayoutId goes the other way through
 * InnerLayoutIdLookup, from tag string to resource id, and convertBrIdToString reads names from
 * InnerBrLookup. All tables are static, filled once by static initializers and only read
 * afterwards; collectDependencies lists the mappers of other modules.
 */
package ru.gardetra.sbis.catalog_card;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.gardetra.sbis.catalog_card.databinding.CatalogCardFragmentSelectionOptionNomenclatureBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemAttrBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemAttrCalorificHeaderBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemAttrCalorificItemBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemAttrGroupBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemAttrLogicalBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemAttrNumberBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemAttrRichTextBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemAttrTextResBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBalanceBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBodyBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBodyBindingSw600dpImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBodyRetailBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBodyRetailBindingW720dpLandImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemHeaderBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemHeaderBindingSw600dpImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemHeaderRetailBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemHeaderRetailBindingW720dpLandImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemModifierBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemModifierBindingSw600dpImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemModifierFolderBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemModifierFolderBindingSw600dpImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemNomContentsBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemNomContentsBindingSw600dpImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemPricesBalancesBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemRetailModifierBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemRetailModifierBindingSw600dpImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemSerialNumberBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemTitleBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutBatchBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutCodeMarkingBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutColumnRightBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutMarkedProductionGroupBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutNomTypeVatRateBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutNomTypeVatRateBindingSw600dpImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutNomenclatureBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutNomenclatureBindingSw600dpImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutNomenclatureRetailBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutNomenclatureRetailBindingW720dpLandImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutSellingNomBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutSellingNomBindingW720dpLandImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardNomenclatureToolbarBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardProdInfoBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardProdInfoBindingSw600dpImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardRetailModifiersListViewBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardSerialNumberInputBindingImpl;
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardSerialNumberInputBindingW720dpLandImpl;

/**
 * The class holds no instance state, so every instance behaves the same and any number of them may
 * exist. Each public method answers only from the static tables below or from fixed switch cases.
 * Adding a layout means touching four places together: a new local constant, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder (and in the View[] overload if its binding
 * takes an array), and one InnerLayoutIdLookup entry per tag variant.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1 and rise by one. They must never be 0, because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of
   * this module".
   */
  private static final int LAYOUT_CATALOGCARDFRAGMENTSELECTIONOPTIONNOMENCLATURE = 1;

  private static final int LAYOUT_CATALOGCARDITEMATTR = 2;

  private static final int LAYOUT_CATALOGCARDITEMATTRCALORIFICHEADER = 3;

  private static final int LAYOUT_CATALOGCARDITEMATTRCALORIFICITEM = 4;

  private static final int LAYOUT_CATALOGCARDITEMATTRGROUP = 5;

  private static final int LAYOUT_CATALOGCARDITEMATTRLOGICAL = 6;

  private static final int LAYOUT_CATALOGCARDITEMATTRNUMBER = 7;

  private static final int LAYOUT_CATALOGCARDITEMATTRRICHTEXT = 8;

  private static final int LAYOUT_CATALOGCARDITEMATTRTEXTRES = 9;

  private static final int LAYOUT_CATALOGCARDITEMBALANCE = 10;

  private static final int LAYOUT_CATALOGCARDITEMBODY = 11;

  private static final int LAYOUT_CATALOGCARDITEMBODYRETAIL = 12;

  private static final int LAYOUT_CATALOGCARDITEMHEADER = 13;

  private static final int LAYOUT_CATALOGCARDITEMHEADERRETAIL = 14;

  private static final int LAYOUT_CATALOGCARDITEMMODIFIER = 15;

  private static final int LAYOUT_CATALOGCARDITEMMODIFIERFOLDER = 16;

  private static final int LAYOUT_CATALOGCARDITEMNOMCONTENTS = 17;

  private static final int LAYOUT_CATALOGCARDITEMPRICESBALANCES = 18;

  private static final int LAYOUT_CATALOGCARDITEMRETAILMODIFIER = 19;

  private static final int LAYOUT_CATALOGCARDITEMSERIALNUMBER = 20;

  private static final int LAYOUT_CATALOGCARDITEMTITLE = 21;

  private static final int LAYOUT_CATALOGCARDLAYOUTBATCH = 22;

  private static final int LAYOUT_CATALOGCARDLAYOUTCODEMARKING = 23;

  private static final int LAYOUT_CATALOGCARDLAYOUTCOLUMNRIGHT = 24;

  private static final int LAYOUT_CATALOGCARDLAYOUTMARKEDPRODUCTIONGROUP = 25;

  private static final int LAYOUT_CATALOGCARDLAYOUTNOMTYPEVATRATE = 26;

  private static final int LAYOUT_CATALOGCARDLAYOUTNOMENCLATURE = 27;

  private static final int LAYOUT_CATALOGCARDLAYOUTNOMENCLATURERETAIL = 28;

  private static final int LAYOUT_CATALOGCARDLAYOUTSELLINGNOM = 29;

  private static final int LAYOUT_CATALOGCARDNOMENCLATURETOOLBAR = 30;

  private static final int LAYOUT_CATALOGCARDPRODINFO = 31;

  private static final int LAYOUT_CATALOGCARDRETAILMODIFIERSLISTVIEW = 32;

  /**
   * This is the highest local number, 33, which matches both the count of constants and the
   * initial capacity of INTERNAL_LAYOUT_ID_LOOKUP. A new layout would take 34.
   */
  private static final int LAYOUT_CATALOGCARDSERIALNUMBERINPUT = 33;

  /**
   * Maps each R.layout id of this module to its local number, which keeps the switch keys small
   * and fixed even though resource id values come from the build. The capacity of 33 is one slot
   * per layout, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs one R.layout id with one local constant; tag variants such as sw600dp share a
    // single resource id, so each layout appears here exactly once, whatever its number of
    // variants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_fragment_selection_option_nomenclature, LAYOUT_CATALOGCARDFRAGMENTSELECTIONOPTIONNOMENCLATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_attr, LAYOUT_CATALOGCARDITEMATTR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_attr_calorific_header, LAYOUT_CATALOGCARDITEMATTRCALORIFICHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_attr_calorific_item, LAYOUT_CATALOGCARDITEMATTRCALORIFICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_attr_group, LAYOUT_CATALOGCARDITEMATTRGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_attr_logical, LAYOUT_CATALOGCARDITEMATTRLOGICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_attr_number, LAYOUT_CATALOGCARDITEMATTRNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_attr_rich_text, LAYOUT_CATALOGCARDITEMATTRRICHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_attr_text_res, LAYOUT_CATALOGCARDITEMATTRTEXTRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_balance, LAYOUT_CATALOGCARDITEMBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_body, LAYOUT_CATALOGCARDITEMBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_body_retail, LAYOUT_CATALOGCARDITEMBODYRETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_header, LAYOUT_CATALOGCARDITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_header_retail, LAYOUT_CATALOGCARDITEMHEADERRETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_modifier, LAYOUT_CATALOGCARDITEMMODIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_modifier_folder, LAYOUT_CATALOGCARDITEMMODIFIERFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_nom_contents, LAYOUT_CATALOGCARDITEMNOMCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_prices_balances, LAYOUT_CATALOGCARDITEMPRICESBALANCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_retail_modifier, LAYOUT_CATALOGCARDITEMRETAILMODIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_serial_number, LAYOUT_CATALOGCARDITEMSERIALNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_title, LAYOUT_CATALOGCARDITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_batch, LAYOUT_CATALOGCARDLAYOUTBATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_code_marking, LAYOUT_CATALOGCARDLAYOUTCODEMARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_column_right, LAYOUT_CATALOGCARDLAYOUTCOLUMNRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_marked_production_group, LAYOUT_CATALOGCARDLAYOUTMARKEDPRODUCTIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_nom_type_vat_rate, LAYOUT_CATALOGCARDLAYOUTNOMTYPEVATRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_nomenclature, LAYOUT_CATALOGCARDLAYOUTNOMENCLATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_nomenclature_retail, LAYOUT_CATALOGCARDLAYOUTNOMENCLATURERETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_selling_nom, LAYOUT_CATALOGCARDLAYOUTSELLINGNOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_nomenclature_toolbar, LAYOUT_CATALOGCARDNOMENCLATURETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_prod_info, LAYOUT_CATALOGCARDPRODINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_retail_modifiers_list_view, LAYOUT_CATALOGCARDRETAILMODIFIERSLISTVIEW);
    // After this last put the table holds all 33 layouts; an id not listed here makes both
    // getDataBinder overloads return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.sbis.catalog_card.R.layout.catalog_card_serial_number_input, LAYOUT_CATALOGCARDSERIALNUMBERINPUT);
  }

  /**
   * Lists the mappers of other modules whose layouts this module may also meet. A fresh mapper
   * object is made for each entry on every call, and a fresh list is returned.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 17 equals the number of add calls below, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    // The androidx base adapters mapper comes from the data binding library itself; the remaining
    // sixteen belong to other modules of the same program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.base_components.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.catalog_common.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.common.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.common_views.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.sbis_text_view.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.swipeback.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.text_span.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.utils.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.view.input.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.view_ext.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.list.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.modalwindows.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.mvp.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.storekeepercommon.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.verification_decl.DataBinderMapperImpl());
    // The caller owns the returned list; it is not cached, so changes to it do not affect later
    // calls.
    return result;
  }

  /**
   * Builds the binding for one inflated root view. The layout id picks the case and the tag on the
   * view picks the variant. It returns null when the layout id is not from this module, throws
   * RuntimeException when the view has no tag, and throws IllegalArgumentException when the tag
   * matches none of the variants known for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the lookup yields 0, which sends control straight to the null return at
    // the end, with no tag check at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are local numbers, since the constants start at 1.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so every layout of this module shares the same null-tag
      // failure.
      final Object tag = view.getTag();
      // A missing tag means the view cannot be matched to any layout variant, so this fails at
      // once rather than building a binding for an unknown layout file.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is one case for each of the 33 constants, so a positive local number always reaches
      // a case. Every case either returns a new binding or throws, so none falls out of the
      // switch.
      switch(localizedLayoutId) {
        case  LAYOUT_CATALOGCARDFRAGMENTSELECTIONOPTIONNOMENCLATURE: {
          // A tag has the form resource folder, slash, layout name, then "_0". It is compared with
          // equals on the literal, so a tag of any non-String type never matches and ends in the
          // exception below.
          if ("layout/catalog_card_fragment_selection_option_nomenclature_0".equals(tag)) {
            return new CatalogCardFragmentSelectionOptionNomenclatureBindingImpl(component, view);
          }
          // The message carries the received tag, so a failure shows which variant string the view
          // actually held.
          throw new IllegalArgumentException("The tag for catalog_card_fragment_selection_option_nomenclature is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDITEMATTR: {
          if ("layout/catalog_card_item_attr_0".equals(tag)) {
            return new CatalogCardItemAttrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_attr is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDITEMATTRCALORIFICHEADER: {
          if ("layout/catalog_card_item_attr_calorific_header_0".equals(tag)) {
            return new CatalogCardItemAttrCalorificHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_attr_calorific_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDITEMATTRCALORIFICITEM: {
          if ("layout/catalog_card_item_attr_calorific_item_0".equals(tag)) {
            return new CatalogCardItemAttrCalorificItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_attr_calorific_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDITEMATTRGROUP: {
          if ("layout/catalog_card_item_attr_group_0".equals(tag)) {
            return new CatalogCardItemAttrGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_attr_group is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDITEMATTRLOGICAL: {
          if ("layout/catalog_card_item_attr_logical_0".equals(tag)) {
            return new CatalogCardItemAttrLogicalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_attr_logical is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDITEMATTRNUMBER: {
          if ("layout/catalog_card_item_attr_number_0".equals(tag)) {
            return new CatalogCardItemAttrNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_attr_number is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDITEMATTRRICHTEXT: {
          if ("layout/catalog_card_item_attr_rich_text_0".equals(tag)) {
            return new CatalogCardItemAttrRichTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_attr_rich_text is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDITEMATTRTEXTRES: {
          if ("layout/catalog_card_item_attr_text_res_0".equals(tag)) {
            return new CatalogCardItemAttrTextResBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_attr_text_res is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDITEMBALANCE: {
          if ("layout/catalog_card_item_balance_0".equals(tag)) {
            return new CatalogCardItemBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_balance is invalid. Received: " + tag);
        }
        // Two variants share this layout id. For example, a view inflated from the sw600dp folder
        // carries the tag "layout-sw600dp/catalog_card_item_body_0". The lookup turns
        // R.layout.catalog_card_item_body into 11, the first equals check fails, the second
        // matches, and CatalogCardItemBodyBindingSw600dpImpl is built.
        case  LAYOUT_CATALOGCARDITEMBODY: {
          if ("layout/catalog_card_item_body_0".equals(tag)) {
            return new CatalogCardItemBodyBindingImpl(component, view);
          }
          if ("layout-sw600dp/catalog_card_item_body_0".equals(tag)) {
            return new CatalogCardItemBodyBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_body is invalid. Received: " + tag);
        }
        // This layout's second variant lives under layout-w720dp-land instead of sw600dp, so the
        // tag strings differ by folder while the layout id stays the same.
        case  LAYOUT_CATALOGCARDITEMBODYRETAIL: {
          if ("layout/catalog_card_item_body_retail_0".equals(tag)) {
            return new CatalogCardItemBodyRetailBindingImpl(component, view);
          }
          if ("layout-w720dp-land/catalog_card_item_body_retail_0".equals(tag)) {
            return new CatalogCardItemBodyRetailBindingW720dpLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_body_retail is invalid. Received: " + tag);
        }
        // The bindings for this layout take an array of root views. The single view is wrapped as
        // a one-element array so the same constructors serve both getDataBinder overloads.
        case  LAYOUT_CATALOGCARDITEMHEADER: {
          if ("layout/catalog_card_item_header_0".equals(tag)) {
            return new CatalogCardItemHeaderBindingImpl(component, new View[]{view});
          }
          if ("layout-sw600dp/catalog_card_item_header_0".equals(tag)) {
            return new CatalogCardItemHeaderBindingSw600dpImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDITEMHEADERRETAIL: {
          if ("layout/catalog_card_item_header_retail_0".equals(tag)) {
            return new CatalogCardItemHeaderRetailBindingImpl(component, view);
          }
          if ("layout-w720dp-land/catalog_card_item_header_retail_0".equals(tag)) {
            return new CatalogCardItemHeaderRetailBindingW720dpLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_header_retail is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDITEMMODIFIER: {
          if ("layout/catalog_card_item_modifier_0".equals(tag)) {
            return new CatalogCardItemModifierBindingImpl(component, view);
          }
          if ("layout-sw600dp/catalog_card_item_modifier_0".equals(tag)) {
            return new CatalogCardItemModifierBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_modifier is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDITEMMODIFIERFOLDER: {
          if ("layout/catalog_card_item_modifier_folder_0".equals(tag)) {
            return new CatalogCardItemModifierFolderBindingImpl(component, view);
          }
          if ("layout-sw600dp/catalog_card_item_modifier_folder_0".equals(tag)) {
            return new CatalogCardItemModifierFolderBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_modifier_folder is invalid. Received: " + tag);
        }
        // Here the sw600dp tag is tested first. Because the two literals differ, the order of the
        // checks never changes which binding is chosen.
        case  LAYOUT_CATALOGCARDITEMNOMCONTENTS: {
          if ("layout-sw600dp/catalog_card_item_nom_contents_0".equals(tag)) {
            return new CatalogCardItemNomContentsBindingSw600dpImpl(component, view);
          }
          if ("layout/catalog_card_item_nom_contents_0".equals(tag)) {
            return new CatalogCardItemNomContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_nom_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDITEMPRICESBALANCES: {
          if ("layout/catalog_card_item_prices_balances_0".equals(tag)) {
            return new CatalogCardItemPricesBalancesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_prices_balances is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDITEMRETAILMODIFIER: {
          if ("layout-sw600dp/catalog_card_item_retail_modifier_0".equals(tag)) {
            return new CatalogCardItemRetailModifierBindingSw600dpImpl(component, view);
          }
          if ("layout/catalog_card_item_retail_modifier_0".equals(tag)) {
            return new CatalogCardItemRetailModifierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_retail_modifier is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDITEMSERIALNUMBER: {
          if ("layout/catalog_card_item_serial_number_0".equals(tag)) {
            return new CatalogCardItemSerialNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_serial_number is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDITEMTITLE: {
          if ("layout/catalog_card_item_title_0".equals(tag)) {
            return new CatalogCardItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDLAYOUTBATCH: {
          if ("layout/catalog_card_layout_batch_0".equals(tag)) {
            return new CatalogCardLayoutBatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_layout_batch is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDLAYOUTCODEMARKING: {
          if ("layout/catalog_card_layout_code_marking_0".equals(tag)) {
            return new CatalogCardLayoutCodeMarkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_layout_code_marking is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDLAYOUTCOLUMNRIGHT: {
          if ("layout/catalog_card_layout_column_right_0".equals(tag)) {
            return new CatalogCardLayoutColumnRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_layout_column_right is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDLAYOUTMARKEDPRODUCTIONGROUP: {
          if ("layout/catalog_card_layout_marked_production_group_0".equals(tag)) {
            return new CatalogCardLayoutMarkedProductionGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_layout_marked_production_group is invalid. Received: " + tag);
        }
        // This case and the next three also wrap the view in an array, for the same reason as the
        // header case: their binding constructors take View[].
        case  LAYOUT_CATALOGCARDLAYOUTNOMTYPEVATRATE: {
          if ("layout-sw600dp/catalog_card_layout_nom_type_vat_rate_0".equals(tag)) {
            return new CatalogCardLayoutNomTypeVatRateBindingSw600dpImpl(component, new View[]{view});
          }
          if ("layout/catalog_card_layout_nom_type_vat_rate_0".equals(tag)) {
            return new CatalogCardLayoutNomTypeVatRateBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for catalog_card_layout_nom_type_vat_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDLAYOUTNOMENCLATURE: {
          if ("layout-sw600dp/catalog_card_layout_nomenclature_0".equals(tag)) {
            return new CatalogCardLayoutNomenclatureBindingSw600dpImpl(component, new View[]{view});
          }
          if ("layout/catalog_card_layout_nomenclature_0".equals(tag)) {
            return new CatalogCardLayoutNomenclatureBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for catalog_card_layout_nomenclature is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDLAYOUTNOMENCLATURERETAIL: {
          if ("layout/catalog_card_layout_nomenclature_retail_0".equals(tag)) {
            return new CatalogCardLayoutNomenclatureRetailBindingImpl(component, new View[]{view});
          }
          if ("layout-w720dp-land/catalog_card_layout_nomenclature_retail_0".equals(tag)) {
            return new CatalogCardLayoutNomenclatureRetailBindingW720dpLandImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for catalog_card_layout_nomenclature_retail is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDLAYOUTSELLINGNOM: {
          if ("layout/catalog_card_layout_selling_nom_0".equals(tag)) {
            return new CatalogCardLayoutSellingNomBindingImpl(component, new View[]{view});
          }
          if ("layout-w720dp-land/catalog_card_layout_selling_nom_0".equals(tag)) {
            return new CatalogCardLayoutSellingNomBindingW720dpLandImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for catalog_card_layout_selling_nom is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDNOMENCLATURETOOLBAR: {
          if ("layout/catalog_card_nomenclature_toolbar_0".equals(tag)) {
            return new CatalogCardNomenclatureToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_nomenclature_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDPRODINFO: {
          if ("layout/catalog_card_prod_info_0".equals(tag)) {
            return new CatalogCardProdInfoBindingImpl(component, view);
          }
          if ("layout-sw600dp/catalog_card_prod_info_0".equals(tag)) {
            return new CatalogCardProdInfoBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_prod_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDRETAILMODIFIERSLISTVIEW: {
          if ("layout/catalog_card_retail_modifiers_list_view_0".equals(tag)) {
            return new CatalogCardRetailModifiersListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_retail_modifiers_list_view is invalid. Received: " + tag);
        }
        // The w720dp-land check comes first here. As elsewhere, at most one literal can equal the
        // tag, so the order does not matter.
        case  LAYOUT_CATALOGCARDSERIALNUMBERINPUT: {
          if ("layout-w720dp-land/catalog_card_serial_number_input_0".equals(tag)) {
            return new CatalogCardSerialNumberInputBindingW720dpLandImpl(component, view);
          }
          if ("layout/catalog_card_serial_number_input_0".equals(tag)) {
            return new CatalogCardSerialNumberInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_card_serial_number_input is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Returning null instead
    // of throwing lets a caller that holds several mappers, such as those from
    // collectDependencies, try the next one.
    return null;
  }

  /**
   * Reverse lookup from a view tag to the R.layout id it came from. Both variants of a layout map
   * to the same id, so "layout/catalog_card_prod_info_0" and
   * "layout-sw600dp/catalog_card_prod_info_0" both return R.layout.catalog_card_prod_info.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before touching the map. 0 is also the answer for unknown tags, so
    // callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // The first call here triggers the static initializer of InnerLayoutIdLookup, so that table is
    // built lazily, on first use, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because auto-unboxing a null Integer would throw
    // NullPointerException. An unknown tag therefore yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the bound property name for a numeric id, or null for an id not in InnerBrLookup,
   * since SparseArray.get returns null for a missing key. For example, 7 gives "viewModel" and 9
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The array overload serves layouts whose bindings take several root views. Only the five
   * layouts whose bindings have View[] constructors have cases here; the tag is read from the
   * first view alone.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload, so an id from another module also returns null
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag picks the variant; tags on the other views in the array are
      // not examined.
      final Object tag = views[0].getTag();
      // A null tag on the first view fails here even for layouts of this module that have no case
      // in the switch below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Five cases: nom_type_vat_rate, nomenclature, nomenclature_retail, selling_nom and
      // item_header. Any other layout of this module passes the tag check, matches no case, and
      // falls through to the null return.
      switch(localizedLayoutId) {
        // The whole array goes to the binding constructor unchanged; the single-view overload
        // reaches these same constructors by wrapping its view in a one-element array.
        case  LAYOUT_CATALOGCARDLAYOUTNOMTYPEVATRATE: {
          if ("layout-sw600dp/catalog_card_layout_nom_type_vat_rate_0".equals(tag)) {
            return new CatalogCardLayoutNomTypeVatRateBindingSw600dpImpl(component, views);
          }
          if ("layout/catalog_card_layout_nom_type_vat_rate_0".equals(tag)) {
            return new CatalogCardLayoutNomTypeVatRateBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for catalog_card_layout_nom_type_vat_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDLAYOUTNOMENCLATURE: {
          if ("layout-sw600dp/catalog_card_layout_nomenclature_0".equals(tag)) {
            return new CatalogCardLayoutNomenclatureBindingSw600dpImpl(component, views);
          }
          if ("layout/catalog_card_layout_nomenclature_0".equals(tag)) {
            return new CatalogCardLayoutNomenclatureBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for catalog_card_layout_nomenclature is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDLAYOUTNOMENCLATURERETAIL: {
          if ("layout/catalog_card_layout_nomenclature_retail_0".equals(tag)) {
            return new CatalogCardLayoutNomenclatureRetailBindingImpl(component, views);
          }
          if ("layout-w720dp-land/catalog_card_layout_nomenclature_retail_0".equals(tag)) {
            return new CatalogCardLayoutNomenclatureRetailBindingW720dpLandImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for catalog_card_layout_nomenclature_retail is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGCARDLAYOUTSELLINGNOM: {
          if ("layout/catalog_card_layout_selling_nom_0".equals(tag)) {
            return new CatalogCardLayoutSellingNomBindingImpl(component, views);
          }
          if ("layout-w720dp-land/catalog_card_layout_selling_nom_0".equals(tag)) {
            return new CatalogCardLayoutSellingNomBindingW720dpLandImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for catalog_card_layout_selling_nom is invalid. Received: " + tag);
        }
        // The header layout appears last here but builds the same classes as the header case in
        // the single-view overload.
        case  LAYOUT_CATALOGCARDITEMHEADER: {
          if ("layout/catalog_card_item_header_0".equals(tag)) {
            return new CatalogCardItemHeaderBindingImpl(component, views);
          }
          if ("layout-sw600dp/catalog_card_item_header_0".equals(tag)) {
            return new CatalogCardItemHeaderBindingSw600dpImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for catalog_card_item_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an id from another module, or for a layout of this module without a case in this
    // switch.
    return null;
  }

  /**
   * Holds the table behind convertBrIdToString, from numeric binding property ids to their names.
   * The nine entries cover ids 0 through 8 with no gaps.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 9 equals the number of puts in the block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // SparseArray keeps its keys sorted whatever the order of the puts, so putting 1 before 0
      // does not change any lookup.
      sKeys.put(1, "CheckableOption");
      // Id 0 maps to "_all", which sits at the lowest key in the table.
      sKeys.put(0, "_all");
      sKeys.put(2, "arrowSide");
      sKeys.put(3, "infoSide");
      sKeys.put(4, "packUnderlined");
      sKeys.put(5, "padding");
      sKeys.put(6, "unaccentedBalance");
      sKeys.put(7, "viewModel");
      // The last entry is 8, so 8 is the highest id this table can name; anything above it returns
      // null.
      sKeys.put(8, "width");
    }

    /**
     * The private constructor blocks instantiation; only the static field is ever used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the table behind getLayoutId, from tag string to R.layout id. It has one entry per tag
   * variant, so a layout with two variants has two keys that share a single value.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 47 entries: 33 layouts, plus one extra key for each of the 14 layouts that have a second
     * variant. The capacity is set to that count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Keys must match, character for character, the tag strings tested in getDataBinder. A
      // mismatch would let getLayoutId return an id whose binding then fails the tag check there.
      sKeys.put("layout/catalog_card_fragment_selection_option_nomenclature_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_fragment_selection_option_nomenclature);
      sKeys.put("layout/catalog_card_item_attr_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_attr);
      sKeys.put("layout/catalog_card_item_attr_calorific_header_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_attr_calorific_header);
      sKeys.put("layout/catalog_card_item_attr_calorific_item_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_attr_calorific_item);
      sKeys.put("layout/catalog_card_item_attr_group_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_attr_group);
      sKeys.put("layout/catalog_card_item_attr_logical_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_attr_logical);
      sKeys.put("layout/catalog_card_item_attr_number_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_attr_number);
      sKeys.put("layout/catalog_card_item_attr_rich_text_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_attr_rich_text);
      sKeys.put("layout/catalog_card_item_attr_text_res_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_attr_text_res);
      sKeys.put("layout/catalog_card_item_balance_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_balance);
      // Both keys for catalog_card_item_body map to the same resource id, so getLayoutId cannot
      // tell variants apart; only getDataBinder uses the folder part of the tag.
      sKeys.put("layout/catalog_card_item_body_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_body);
      sKeys.put("layout-sw600dp/catalog_card_item_body_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_body);
      sKeys.put("layout/catalog_card_item_body_retail_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_body_retail);
      sKeys.put("layout-w720dp-land/catalog_card_item_body_retail_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_body_retail);
      sKeys.put("layout/catalog_card_item_header_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_header);
      sKeys.put("layout-sw600dp/catalog_card_item_header_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_header);
      sKeys.put("layout/catalog_card_item_header_retail_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_header_retail);
      sKeys.put("layout-w720dp-land/catalog_card_item_header_retail_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_header_retail);
      sKeys.put("layout/catalog_card_item_modifier_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_modifier);
      sKeys.put("layout-sw600dp/catalog_card_item_modifier_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_modifier);
      sKeys.put("layout/catalog_card_item_modifier_folder_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_modifier_folder);
      sKeys.put("layout-sw600dp/catalog_card_item_modifier_folder_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_modifier_folder);
      // HashMap does not depend on insertion order, so listing the sw600dp key first has no effect
      // on lookups.
      sKeys.put("layout-sw600dp/catalog_card_item_nom_contents_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_nom_contents);
      sKeys.put("layout/catalog_card_item_nom_contents_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_nom_contents);
      sKeys.put("layout/catalog_card_item_prices_balances_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_prices_balances);
      sKeys.put("layout-sw600dp/catalog_card_item_retail_modifier_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_retail_modifier);
      sKeys.put("layout/catalog_card_item_retail_modifier_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_retail_modifier);
      sKeys.put("layout/catalog_card_item_serial_number_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_serial_number);
      sKeys.put("layout/catalog_card_item_title_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_title);
      sKeys.put("layout/catalog_card_layout_batch_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_batch);
      sKeys.put("layout/catalog_card_layout_code_marking_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_code_marking);
      sKeys.put("layout/catalog_card_layout_column_right_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_column_right);
      sKeys.put("layout/catalog_card_layout_marked_production_group_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_marked_production_group);
      sKeys.put("layout-sw600dp/catalog_card_layout_nom_type_vat_rate_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_nom_type_vat_rate);
      sKeys.put("layout/catalog_card_layout_nom_type_vat_rate_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_nom_type_vat_rate);
      sKeys.put("layout-sw600dp/catalog_card_layout_nomenclature_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_nomenclature);
      sKeys.put("layout/catalog_card_layout_nomenclature_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_nomenclature);
      sKeys.put("layout/catalog_card_layout_nomenclature_retail_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_nomenclature_retail);
      sKeys.put("layout-w720dp-land/catalog_card_layout_nomenclature_retail_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_nomenclature_retail);
      sKeys.put("layout/catalog_card_layout_selling_nom_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_selling_nom);
      sKeys.put("layout-w720dp-land/catalog_card_layout_selling_nom_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_selling_nom);
      sKeys.put("layout/catalog_card_nomenclature_toolbar_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_nomenclature_toolbar);
      sKeys.put("layout/catalog_card_prod_info_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_prod_info);
      sKeys.put("layout-sw600dp/catalog_card_prod_info_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_prod_info);
      sKeys.put("layout/catalog_card_retail_modifiers_list_view_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_retail_modifiers_list_view);
      // The final pair covers both variants of catalog_card_serial_number_input; any tag not among
      // these 47 keys makes getLayoutId return 0.
      sKeys.put("layout-w720dp-land/catalog_card_serial_number_input_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_serial_number_input);
      sKeys.put("layout/catalog_card_serial_number_input_0", ru.gardetra.sbis.catalog_card.R.layout.catalog_card_serial_number_input);
    }

    /**
     * As with InnerBrLookup, the private constructor leaves only static access to the table.
     */
    private InnerLayoutIdLookup() {}
  }
}
