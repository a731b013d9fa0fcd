/*
 * Maps data binding layout and variable ids for this app module to the androidx data binding
 * runtime, which calls these overrides. collectDependencies hands over the mappers of 24 other
 * modules, so bindings for their layouts are resolved by those mappers. This module's own layout
 * tables are empty. As a result, both getDataBinder overloads return null and getLayoutId returns
 * 0 for every input. convertBrIdToString translates variable ids 0 through 125 into names through
 * the static table in InnerBrLookup.
 */
package ru.evlaria.clients.brand;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Maps layout resource ids to internal indices. It is created with capacity 0 and nothing is put
   * into it, so get returns SparseIntArray's default of 0 for any key, and the positive checks in
   * getDataBinder never pass.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 24 matches the number of mappers added below. Each call builds a new list with new
    // mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
    // The base adapters mapper from the androidx data binding library comes first. The remaining
    // entries belong to the app's own modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.obnera.application.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.application_tools.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.auth_obnera.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.base_components.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.catalog_item_details.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.common.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.common_views.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.navigation.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.period_picker.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.profile.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.sbis_text_view.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.swipeback.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.utils.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.view.input.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.view_ext.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.language.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.login.common.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.master_detail.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.modalwindows.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.mvp.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.news.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.verification_decl.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout with no entry yields 0. For example, any layoutId passed today gives 0, so the tag
    // check is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive index would mean this module owns the layout. Such a root view must carry a
    // tag, or a RuntimeException is thrown.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index or null error is
    // thrown.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout with several roots, only the first root's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value used for tags that have no entry.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing tag gives null from the map, which is turned into 0 here rather than unboxed,
    // which would throw NullPointerException. Because the map is empty, every call currently
    // returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. Ids outside 0..125, such as 126 or -1,
    // therefore give null, while 88 gives "clickHandler".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds variable names keyed by binding id. The table is filled once in the static initializer,
   * when the class is first used.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 126 equals the number of entries put below, ids 0 through 125, so the array does
     * not grow during initialization.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(126);

    static {
      sKeys.put(1, "ActionBlockSettings");
      sKeys.put(2, "AnswerLoadMoreClickHandler");
      sKeys.put(3, "AnswerLoadMoreVM");
      sKeys.put(4, "BannerLinkListVM");
      sKeys.put(5, "ChannelFilterListVM");
      sKeys.put(6, "ChannelHeaderVM");
      sKeys.put(7, "ChannelItemClickHandler");
      sKeys.put(8, "CheckableOption");
      sKeys.put(9, "CheckedChangeListener");
      sKeys.put(10, "ClickHandler");
      sKeys.put(11, "EmptyListMessageVM");
      sKeys.put(12, "EmptySearchResultVM");
      sKeys.put(13, "EstimationClickListener");
      sKeys.put(14, "EstimationVM");
      sKeys.put(15, "GroupItemClickHandler");
      sKeys.put(16, "InvitationData");
      sKeys.put(17, "IsSeparatorVisible");
      sKeys.put(18, "ItemActionHandler");
      sKeys.put(19, "ItemClickHandler");
      sKeys.put(20, "ItemIcon");
      sKeys.put(21, "ItemText");
      sKeys.put(22, "ListVM");
      sKeys.put(23, "Listener");
      sKeys.put(24, "LoadingBranchProvider");
      sKeys.put(25, "LogicalFilterAllVM");
      sKeys.put(26, "LogicalFilterCategoryVM");
      sKeys.put(27, "LogicalFilterListener");
      sKeys.put(28, "MotivationListVM");
      sKeys.put(29, "NewsAttachmentVM");
      sKeys.put(30, "NewsBaseTextVM");
      sKeys.put(31, "NewsCaptionVM");
      sKeys.put(32, "NewsCommentHeaderVM");
      sKeys.put(33, "NewsGroupChannelListVM");
      sKeys.put(34, "NewsHeaderVM");
      sKeys.put(35, "NewsInterviewVM");
      sKeys.put(36, "NewsInvitationActionListener");
      sKeys.put(37, "NewsInvitationActionVM");
      sKeys.put(38, "NewsLikeVM");
      sKeys.put(39, "NewsListVM");
      sKeys.put(40, "NewsOpenOutsideVM");
      sKeys.put(41, "NewsPersonChannelListVM");
      sKeys.put(42, "NewsRepostCaptionCommentVM");
      sKeys.put(43, "NewsRepostCaptionVM");
      sKeys.put(44, "NewsRepostVM");
      sKeys.put(45, "NotificationSettingsCreateReminderVM");
      sKeys.put(46, "NotificationSettingsDaysVM");
      sKeys.put(47, "NotificationSettingsHeaderVM");
      sKeys.put(48, "NotificationSettingsReminderVM");
      sKeys.put(49, "NotificationSettingsSeparatorVM");
      sKeys.put(50, "NotificationSettingsSimpleToggleVM");
      sKeys.put(51, "NotificationSettingsTextVM");
      sKeys.put(52, "NotificationSettingsTimeIntervalVM");
      sKeys.put(53, "NotificationSettingsTimeValueVM");
      sKeys.put(54, "NotificationSettingsToggleVM");
      sKeys.put(55, "NotificationSettingsTypeToggleVM");
      sKeys.put(56, "NotificationSettingsWithNestedVM");
      sKeys.put(57, "NotifyIntervalTypeVM");
      sKeys.put(58, "OpenOutsideClickHandler");
      sKeys.put(59, "OpenRepostNewsClickHandler");
      sKeys.put(60, "PersonItemClickHandler");
      sKeys.put(61, "Presenter");
      sKeys.put(62, "RatingDetailsSubheaderVM");
      sKeys.put(63, "RatingDetailsVM");
      sKeys.put(64, "RatingFooterVM");
      sKeys.put(65, "RatingPanelClickHandler");
      sKeys.put(66, "RatingVM");
      sKeys.put(67, "RepostComment");
      sKeys.put(68, "SettingsFontCheckVM");
      sKeys.put(69, "SubtypeToNotifyVM");
      sKeys.put(70, "ThumbnailListItem");
      sKeys.put(71, "ToolbarVM");
      sKeys.put(72, "ViewModel");
      sKeys.put(73, "VisibilityClickHandler");
      sKeys.put(74, "VisibilityVM");
      sKeys.put(75, "VotingActionListener");
      sKeys.put(76, "WallNewsBannerVM");
      sKeys.put(77, "WallNewsZenVM");
      // Id 0 is inserted between ids 77 and 78 under the name _all. SparseArray keeps its keys
      // sorted, so insertion order does not affect lookup.
      sKeys.put(0, "_all");
      sKeys.put(78, "actionBack");
      sKeys.put(79, "actionClick");
      sKeys.put(80, "actionClickHandler");
      sKeys.put(81, "arrowSide");
      sKeys.put(82, "autoFlashEnabled");
      sKeys.put(83, "burstModeUiVisibility");
      sKeys.put(84, "changingAccessRightType");
      sKeys.put(85, "changingListener");
      sKeys.put(86, "checkboxIcon");
      sKeys.put(87, "classifier");
      sKeys.put(88, "clickHandler");
      sKeys.put(89, "currentAccessRightType");
      sKeys.put(90, "currentSortType");
      sKeys.put(91, "description");
      sKeys.put(92, "imageResId");
      sKeys.put(93, "infoSide");
      sKeys.put(94, "isChecked");
      sKeys.put(95, "isInitialProgress");
      sKeys.put(96, "isVisibleBreadcrumbs");
      sKeys.put(97, "itemText");
      sKeys.put(98, "laserColor");
      sKeys.put(99, "message");
      sKeys.put(100, "model");
      sKeys.put(101, "packUnderlined");
      sKeys.put(102, "padding");
      sKeys.put(103, "parentFolderClickHandler");
      sKeys.put(104, "refreshView");
      sKeys.put(105, "scanningModeDrawable");
      sKeys.put(106, "scanningModeHintVisibility");
      sKeys.put(107, "scanningModeVisibility");
      sKeys.put(108, "selectedAfMode");
      sKeys.put(109, "selectedLibraryId");
      sKeys.put(110, "settings");
      sKeys.put(111, "stateProvider");
      sKeys.put(112, "style");
      sKeys.put(113, "termTitle");
      sKeys.put(114, "thisAccessRightType");
      sKeys.put(115, "title");
      sKeys.put(116, "tutorialMode");
      sKeys.put(117, "unaccentedBalance");
      sKeys.put(118, "uploadActionClickHandler");
      sKeys.put(119, "viewModel");
      sKeys.put(120, "viewParams");
      sKeys.put(121, "viewSate");
      sKeys.put(122, "viewState");
      sKeys.put(123, "visibility");
      sKeys.put(124, "vm");
      sKeys.put(125, "width");
    }

    /**
     * The private constructor prevents instances; only the static table is used.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * Tag-to-layout-id map read by getLayoutId. It is created with capacity 0 and no entries are put
   * into it, so every lookup misses.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {
    }
  }
}
