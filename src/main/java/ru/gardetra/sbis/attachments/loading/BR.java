/*
 * Maps names to distinct int ids, numbered consecutively from _all = 0 to width = 125 in name
 * order, with all capitalized names before the lowercase ones.
 */
package ru.gardetra.sbis.attachments.loading;

public class BR {
  /**
   * Zero is the lowest id and sits below every named constant.
   */
  public static final int _all = 0;

  public static final int ActionBlockSettings = 1;

  public static final int AnswerLoadMoreClickHandler = 2;

  public static final int AnswerLoadMoreVM = 3;

  public static final int BannerLinkListVM = 4;

  public static final int ChannelFilterListVM = 5;

  public static final int ChannelHeaderVM = 6;

  public static final int ChannelItemClickHandler = 7;

  public static final int CheckableOption = 8;

  public static final int CheckedChangeListener = 9;

  /**
   * ClickHandler (10) and clickHandler (88) differ only in case and are separate ids; the same
   * holds for ItemText (21) and itemText (97).
   */
  public static final int ClickHandler = 10;

  public static final int EmptyListMessageVM = 11;

  public static final int EmptySearchResultVM = 12;

  public static final int EstimationClickListener = 13;

  public static final int EstimationVM = 14;

  public static final int GroupItemClickHandler = 15;

  public static final int InvitationData = 16;

  public static final int IsSeparatorVisible = 17;

  public static final int ItemActionHandler = 18;

  public static final int ItemClickHandler = 19;

  public static final int ItemIcon = 20;

  public static final int ItemText = 21;

  public static final int ListVM = 22;

  public static final int Listener = 23;

  public static final int LoadingBranchProvider = 24;

  public static final int LogicalFilterAllVM = 25;

  public static final int LogicalFilterCategoryVM = 26;

  public static final int LogicalFilterListener = 27;

  public static final int MotivationListVM = 28;

  public static final int NewsAttachmentVM = 29;

  public static final int NewsBaseTextVM = 30;

  public static final int NewsCaptionVM = 31;

  public static final int NewsCommentHeaderVM = 32;

  public static final int NewsGroupChannelListVM = 33;

  public static final int NewsHeaderVM = 34;

  public static final int NewsInterviewVM = 35;

  public static final int NewsInvitationActionListener = 36;

  public static final int NewsInvitationActionVM = 37;

  public static final int NewsLikeVM = 38;

  public static final int NewsListVM = 39;

  public static final int NewsOpenOutsideVM = 40;

  public static final int NewsPersonChannelListVM = 41;

  public static final int NewsRepostCaptionCommentVM = 42;

  public static final int NewsRepostCaptionVM = 43;

  public static final int NewsRepostVM = 44;

  public static final int NotificationSettingsCreateReminderVM = 45;

  public static final int NotificationSettingsDaysVM = 46;

  public static final int NotificationSettingsHeaderVM = 47;

  public static final int NotificationSettingsReminderVM = 48;

  public static final int NotificationSettingsSeparatorVM = 49;

  public static final int NotificationSettingsSimpleToggleVM = 50;

  public static final int NotificationSettingsTextVM = 51;

  public static final int NotificationSettingsTimeIntervalVM = 52;

  public static final int NotificationSettingsTimeValueVM = 53;

  public static final int NotificationSettingsToggleVM = 54;

  public static final int NotificationSettingsTypeToggleVM = 55;

  public static final int NotificationSettingsWithNestedVM = 56;

  public static final int NotifyIntervalTypeVM = 57;

  public static final int OpenOutsideClickHandler = 58;

  public static final int OpenRepostNewsClickHandler = 59;

  public static final int PersonItemClickHandler = 60;

  public static final int Presenter = 61;

  public static final int RatingDetailsSubheaderVM = 62;

  public static final int RatingDetailsVM = 63;

  public static final int RatingFooterVM = 64;

  public static final int RatingPanelClickHandler = 65;

  public static final int RatingVM = 66;

  public static final int RepostComment = 67;

  public static final int SettingsFontCheckVM = 68;

  public static final int SubtypeToNotifyVM = 69;

  public static final int ThumbnailListItem = 70;

  public static final int ToolbarVM = 71;

  /**
   * ViewModel (72) and viewModel (119) are likewise distinct ids despite matching spelling.
   */
  public static final int ViewModel = 72;

  public static final int VisibilityClickHandler = 73;

  public static final int VisibilityVM = 74;

  public static final int VotingActionListener = 75;

  public static final int WallNewsBannerVM = 76;

  public static final int WallNewsZenVM = 77;

  /**
   * Lowercase names start here at 78, right after WallNewsZenVM at 77, because uppercase letters
   * sort before lowercase ones.
   */
  public static final int actionBack = 78;

  public static final int actionClick = 79;

  public static final int actionClickHandler = 80;

  public static final int arrowSide = 81;

  public static final int autoFlashEnabled = 82;

  public static final int burstModeUiVisibility = 83;

  public static final int changingAccessRightType = 84;

  public static final int changingListener = 85;

  public static final int checkboxIcon = 86;

  public static final int classifier = 87;

  public static final int clickHandler = 88;

  public static final int currentAccessRightType = 89;

  public static final int currentSortType = 90;

  public static final int description = 91;

  public static final int imageResId = 92;

  public static final int infoSide = 93;

  public static final int isChecked = 94;

  public static final int isInitialProgress = 95;

  public static final int isVisibleBreadcrumbs = 96;

  public static final int itemText = 97;

  public static final int laserColor = 98;

  public static final int message = 99;

  public static final int model = 100;

  public static final int packUnderlined = 101;

  public static final int padding = 102;

  public static final int parentFolderClickHandler = 103;

  public static final int refreshView = 104;

  public static final int scanningModeDrawable = 105;

  public static final int scanningModeHintVisibility = 106;

  public static final int scanningModeVisibility = 107;

  public static final int selectedAfMode = 108;

  public static final int selectedLibraryId = 109;

  public static final int settings = 110;

  public static final int stateProvider = 111;

  public static final int style = 112;

  public static final int termTitle = 113;

  public static final int thisAccessRightType = 114;

  public static final int title = 115;

  public static final int tutorialMode = 116;

  public static final int unaccentedBalance = 117;

  public static final int uploadActionClickHandler = 118;

  public static final int viewModel = 119;

  public static final int viewParams = 120;

  /**
   * viewSate (121) and viewState (122) are two separate ids, and one letter separates which one is
   * chosen.
   */
  public static final int viewSate = 121;

  public static final int viewState = 122;

  public static final int visibility = 123;

  public static final int vm = 124;

  /**
   * The largest value, making 126 ids in all from 0 through 125 with no gaps.
   */
  public static final int width = 125;
}
