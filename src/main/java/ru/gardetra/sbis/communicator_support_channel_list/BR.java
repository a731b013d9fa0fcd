package ru.gardetra.sbis.communicator_support_channel_list;

/**
 * Генерируемый класс, необходимый для работы выражений биндинга в layout файле.
 */
public class BR {
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int _all = 0;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int ActionBlockSettings = 1;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int AnswerLoadMoreClickHandler = 2;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int AnswerLoadMoreVM = 3;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int BannerLinkListVM = 4;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int ChannelFilterListVM = 5;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int ChannelHeaderVM = 6;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int ChannelItemClickHandler = 7;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int CheckableOption = 8;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int CheckedChangeListener = 9;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int ClickHandler = 10;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int EmptyListMessageVM = 11;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int EmptySearchResultVM = 12;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int EstimationClickListener = 13;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int EstimationVM = 14;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int GroupItemClickHandler = 15;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int InvitationData = 16;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int IsSeparatorVisible = 17;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int ItemActionHandler = 18;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int ItemClickHandler = 19;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int ItemIcon = 20;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int ItemText = 21;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int ListVM = 22;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int Listener = 23;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int LoadingBranchProvider = 24;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int LogicalFilterAllVM = 25;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int LogicalFilterCategoryVM = 26;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int LogicalFilterListener = 27;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int MotivationListVM = 28;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NewsAttachmentVM = 29;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NewsBaseTextVM = 30;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NewsCaptionVM = 31;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NewsCommentHeaderVM = 32;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NewsGroupChannelListVM = 33;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NewsHeaderVM = 34;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NewsInterviewVM = 35;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NewsInvitationActionListener = 36;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NewsInvitationActionVM = 37;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NewsLikeVM = 38;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NewsListVM = 39;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NewsOpenOutsideVM = 40;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NewsPersonChannelListVM = 41;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NewsRepostCaptionCommentVM = 42;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NewsRepostCaptionVM = 43;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NewsRepostVM = 44;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NotificationSettingsCreateReminderVM = 45;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NotificationSettingsDaysVM = 46;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NotificationSettingsHeaderVM = 47;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NotificationSettingsReminderVM = 48;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NotificationSettingsSeparatorVM = 49;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NotificationSettingsSimpleToggleVM = 50;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NotificationSettingsTextVM = 51;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NotificationSettingsTimeIntervalVM = 52;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NotificationSettingsTimeValueVM = 53;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NotificationSettingsToggleVM = 54;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NotificationSettingsTypeToggleVM = 55;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NotificationSettingsWithNestedVM = 56;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int NotifyIntervalTypeVM = 57;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int OpenOutsideClickHandler = 58;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int OpenRepostNewsClickHandler = 59;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int PersonItemClickHandler = 60;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int Presenter = 61;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int RatingDetailsSubheaderVM = 62;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int RatingDetailsVM = 63;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int RatingFooterVM = 64;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int RatingPanelClickHandler = 65;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int RatingVM = 66;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int RepostComment = 67;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int SettingsFontCheckVM = 68;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int SubtypeToNotifyVM = 69;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int ThumbnailListItem = 70;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int ToolbarVM = 71;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int ViewModel = 72;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int VisibilityClickHandler = 73;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int VisibilityVM = 74;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int VotingActionListener = 75;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int WallNewsBannerVM = 76;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int WallNewsZenVM = 77;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int actionBack = 78;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int actionClick = 79;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int actionClickHandler = 80;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int arrowSide = 81;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int autoFlashEnabled = 82;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int burstModeUiVisibility = 83;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int changingAccessRightType = 84;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int changingListener = 85;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int checkboxIcon = 86;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int classifier = 87;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int clickHandler = 88;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int currentAccessRightType = 89;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int currentSortType = 90;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int description = 91;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int imageResId = 92;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int infoSide = 93;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int isChecked = 94;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int isInitialProgress = 95;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int isVisibleBreadcrumbs = 96;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int itemText = 97;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int laserColor = 98;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int message = 99;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int model = 100;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int packUnderlined = 101;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int padding = 102;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int parentFolderClickHandler = 103;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int refreshView = 104;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int scanningModeDrawable = 105;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int scanningModeHintVisibility = 106;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int scanningModeVisibility = 107;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int selectedAfMode = 108;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int selectedLibraryId = 109;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int settings = 110;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int stateProvider = 111;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int style = 112;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int termTitle = 113;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int thisAccessRightType = 114;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int title = 115;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int tutorialMode = 116;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int unaccentedBalance = 117;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int uploadActionClickHandler = 118;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int viewModel = 119;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int viewParams = 120;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int viewSate = 121;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int viewState = 122;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int visibility = 123;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int vm = 124;
    /**
     * Идентификатор поля данных для привязки
     */
    public static final int width = 125;
}
