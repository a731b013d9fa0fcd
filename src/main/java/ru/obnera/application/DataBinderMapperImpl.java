/*
 * Answers the data-binding runtime's lookups for this application module: layout tag to layout id,
 * binding variable id to its name, and view to binding. It builds no bindings itself and returns
 * the mappers of the other modules through collectDependencies. Both getDataBinder overloads only
 * run a tag check and then return null. getLayoutId reads the LayoutIds table and
 * convertBrIdToString reads the BrIds table. Both tables are static and shared by every instance;
 * BrIds is filled by its static initializer when first used, so no setup call has to come before a
 * lookup.
 */
package ru.obnera.application;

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
   * Per-layout flags read by both getDataBinder overloads; a positive value for a layout id means
   * the inflated root view must carry a tag. SparseIntArray.get returns 0 for a key it does not
   * hold, so any layout without an entry skips the tag check.
   */
  public static final SparseIntArray viewTagFlags = new SparseIntArray(0);

  /**
   * Each call builds a new list with fresh mapper instances, so callers should collect the result
   * once rather than expect the same objects back.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 68 equals the number of add calls below, so the list never grows
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(68);
    // Entries are added in a fixed order, with the androidx base adapters first and then the
    // module mappers in package-name order; a caller that searches the list in turn will ask them
    // in this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.application_tools.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.attachments.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.attachments.loading.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.attachments.models.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.attachments.ui.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.auth_obnera.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.auth_settings.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.auth_social.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.barcodereader.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.base_components.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.catalog.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.catalog_card.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.catalog_common.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.catalog_item_details.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.catalog_screens.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.common.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.common_views.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.communicator.crm.conversation.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.communicator_support_channel_list.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.complain_service.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.date_picker.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.files_picker.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.gallery.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.message_view.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.navigation.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.profile.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.sbis_text_view.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.swipeback.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.tab_panel.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.toolbar.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.utils.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.view.input.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.view_ext.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.disk.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.edo.additional_fields.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.edo_decl.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.employee_common.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.frescoutils.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.language.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.link_opener.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.list.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.logging.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.login.auth_devices.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.login.common.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.login.verification.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.manage_features.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.master_detail.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.media.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.modalwindows.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.mvp.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.mvp_extensions.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.my_profile.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.news.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.notification_settings.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.onboarding.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.permission.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.settings_screen.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.settings_screen_common.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.showcase.orderflow.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.showcase.payment_settings.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.showcase.purchasedetails.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.socnet_comment.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.socnet_rating.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.verification_decl.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.videocall.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.viewer.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup gives 0 for unknown layouts, so only a layout with a positive flag can reach the
    // exception, and only when the view's getTag() is null.
    if (viewTagFlags.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null tells the caller that this mapper has no binding for the layout, so the binding must
    // come from one of the mappers returned by collectDependencies.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the map is touched; 0 is also the value returned for a
    // tag with no entry, so callers cannot tell these two cases apart.
    if (tag == null) {
      return 0;
    }
    // The raw HashMap forces the cast to Integer; a missing key gives null, which the next line
    // turns into 0 rather than letting auto-unboxing throw.
    Integer tmpVal = (Integer) LayoutIds.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id with no entry. With the table below, id 0 gives
    // "_all", id 100 gives "model", and id 126 or any negative id gives null.
    String tmpVal = (String) BrIds.brNames.get(id);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the views[0] access below, so a null or empty array returns null without an exception
    // and without a tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    if (viewTagFlags.get(layoutId) > 0) {
      // Only the first view of the array is checked for a tag; the other views are not inspected.
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  /**
   * Abstract holder for a static table, used only through its field. The map starts with capacity
   * 0 and holds no entries here, so getLayoutId answers 0 for every tag unless something else
   * fills it.
   */
  public abstract static class LayoutIds {
      public static final HashMap layoutIdsByName =
              new HashMap<>(0);
  }
  public abstract static class BrIds {
      /**
       * Capacity 126 covers ids 0 through 125, which are all filled below without gaps, so the
       * array never grows.
       */
      public static final SparseArray brNames =
              new SparseArray(126);

      static {
          // Ids after 0 follow the names in plain character order: capitalized names take 1 to 77,
          // then lowercase names take 78 to 125. For example "ActionBlockSettings" is 1 and
          // "WallNewsZenVM" is 77.
          brNames.put(1, "ActionBlockSettings");
          brNames.put(2, "AnswerLoadMoreClickHandler");
          brNames.put(3, "AnswerLoadMoreVM");
          brNames.put(4, "BannerLinkListVM");
          brNames.put(5, "ChannelFilterListVM");
          brNames.put(6, "ChannelHeaderVM");
          brNames.put(7, "ChannelItemClickHandler");
          brNames.put(8, "CheckableOption");
          brNames.put(9, "CheckedChangeListener");
          brNames.put(10, "ClickHandler");
          brNames.put(11, "EmptyListMessageVM");
          brNames.put(12, "EmptySearchResultVM");
          brNames.put(13, "EstimationClickListener");
          brNames.put(14, "EstimationVM");
          brNames.put(15, "GroupItemClickHandler");
          brNames.put(16, "InvitationData");
          brNames.put(17, "IsSeparatorVisible");
          brNames.put(18, "ItemActionHandler");
          brNames.put(19, "ItemClickHandler");
          brNames.put(20, "ItemIcon");
          brNames.put(21, "ItemText");
          brNames.put(22, "ListVM");
          brNames.put(23, "Listener");
          brNames.put(24, "LoadingBranchProvider");
          brNames.put(25, "LogicalFilterAllVM");
          brNames.put(26, "LogicalFilterCategoryVM");
          brNames.put(27, "LogicalFilterListener");
          brNames.put(28, "MotivationListVM");
          brNames.put(29, "NewsAttachmentVM");
          brNames.put(30, "NewsBaseTextVM");
          brNames.put(31, "NewsCaptionVM");
          brNames.put(32, "NewsCommentHeaderVM");
          brNames.put(33, "NewsGroupChannelListVM");
          brNames.put(34, "NewsHeaderVM");
          brNames.put(35, "NewsInterviewVM");
          brNames.put(36, "NewsInvitationActionListener");
          brNames.put(37, "NewsInvitationActionVM");
          brNames.put(38, "NewsLikeVM");
          brNames.put(39, "NewsListVM");
          brNames.put(40, "NewsOpenOutsideVM");
          brNames.put(41, "NewsPersonChannelListVM");
          brNames.put(42, "NewsRepostCaptionCommentVM");
          brNames.put(43, "NewsRepostCaptionVM");
          brNames.put(44, "NewsRepostVM");
          brNames.put(45, "NotificationSettingsCreateReminderVM");
          brNames.put(46, "NotificationSettingsDaysVM");
          brNames.put(47, "NotificationSettingsHeaderVM");
          brNames.put(48, "NotificationSettingsReminderVM");
          brNames.put(49, "NotificationSettingsSeparatorVM");
          brNames.put(50, "NotificationSettingsSimpleToggleVM");
          brNames.put(51, "NotificationSettingsTextVM");
          brNames.put(52, "NotificationSettingsTimeIntervalVM");
          brNames.put(53, "NotificationSettingsTimeValueVM");
          brNames.put(54, "NotificationSettingsToggleVM");
          brNames.put(55, "NotificationSettingsTypeToggleVM");
          brNames.put(56, "NotificationSettingsWithNestedVM");
          brNames.put(57, "NotifyIntervalTypeVM");
          brNames.put(58, "OpenOutsideClickHandler");
          brNames.put(59, "OpenRepostNewsClickHandler");
          brNames.put(60, "PersonItemClickHandler");
          brNames.put(61, "Presenter");
          brNames.put(62, "RatingDetailsSubheaderVM");
          brNames.put(63, "RatingDetailsVM");
          brNames.put(64, "RatingFooterVM");
          brNames.put(65, "RatingPanelClickHandler");
          brNames.put(66, "RatingVM");
          brNames.put(67, "RepostComment");
          brNames.put(68, "SettingsFontCheckVM");
          brNames.put(69, "SubtypeToNotifyVM");
          brNames.put(70, "ThumbnailListItem");
          brNames.put(71, "ToolbarVM");
          brNames.put(72, "ViewModel");
          brNames.put(73, "VisibilityClickHandler");
          brNames.put(74, "VisibilityVM");
          brNames.put(75, "VotingActionListener");
          brNames.put(76, "WallNewsBannerVM");
          brNames.put(77, "WallNewsZenVM");
          // "_all" keeps id 0 even though it is put in between, since '_' sorts after uppercase
          // and before lowercase letters. SparseArray keeps its keys sorted for binary search
          // whatever the insertion order, so this placement does not affect lookups.
          brNames.put(0, "_all");
          brNames.put(78, "actionBack");
          brNames.put(79, "actionClick");
          brNames.put(80, "actionClickHandler");
          brNames.put(81, "arrowSide");
          brNames.put(82, "autoFlashEnabled");
          brNames.put(83, "burstModeUiVisibility");
          brNames.put(84, "changingAccessRightType");
          brNames.put(85, "changingListener");
          brNames.put(86, "checkboxIcon");
          brNames.put(87, "classifier");
          brNames.put(88, "clickHandler");
          brNames.put(89, "currentAccessRightType");
          brNames.put(90, "currentSortType");
          brNames.put(91, "description");
          brNames.put(92, "imageResId");
          brNames.put(93, "infoSide");
          brNames.put(94, "isChecked");
          brNames.put(95, "isInitialProgress");
          brNames.put(96, "isVisibleBreadcrumbs");
          brNames.put(97, "itemText");
          brNames.put(98, "laserColor");
          brNames.put(99, "message");
          brNames.put(100, "model");
          brNames.put(101, "packUnderlined");
          brNames.put(102, "padding");
          brNames.put(103, "parentFolderClickHandler");
          brNames.put(104, "refreshView");
          brNames.put(105, "scanningModeDrawable");
          brNames.put(106, "scanningModeHintVisibility");
          brNames.put(107, "scanningModeVisibility");
          brNames.put(108, "selectedAfMode");
          brNames.put(109, "selectedLibraryId");
          brNames.put(110, "settings");
          brNames.put(111, "stateProvider");
          brNames.put(112, "style");
          brNames.put(113, "termTitle");
          brNames.put(114, "thisAccessRightType");
          brNames.put(115, "title");
          brNames.put(116, "tutorialMode");
          brNames.put(117, "unaccentedBalance");
          brNames.put(118, "uploadActionClickHandler");
          brNames.put(119, "viewModel");
          brNames.put(120, "viewParams");
          brNames.put(121, "viewSate");
          brNames.put(122, "viewState");
          brNames.put(123, "visibility");
          // The highest id is 125, so convertBrIdToString returns null for 126 and above. Adding a
          // name means extending both these puts and the capacity of 126 above.
          brNames.put(124, "vm");
          brNames.put(125, "width");
      }
  }
}
