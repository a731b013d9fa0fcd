package ru.gardetra.sbis.communicator.crm.conversation;

public final class R {
  private R() {}

  public static final class dimen {
    public static int communicator_crm_conversation_counter_container_width = 0x7f0701c3;

    public static int communicator_crm_conversation_movable_panel_fit_content_difference = 0x7f0701c4;

    public static int communicator_crm_conversation_movable_panel_init_height = 0x7f0701c5;

    public static int communicator_crm_conversation_quick_reply_folder_arrow_margin_baseline = 0x7f0701c6;

    public static int communicator_crm_conversation_start_padding_greeting_view = 0x7f0701c7;

    public static int communicator_crm_conversation_take_button_width = 0x7f0701c8;

    private dimen() {}
  }

  public static final class drawable {
    public static int communicator_crm_greeting_bg = 0x7f0801a9;

    public static int communicator_crm_theme_stub_empty = 0x7f0801aa;

    private drawable() {}
  }

  public static final class id {
    public static int communicator_conversation_fragment_date_header_view = 0x7f0a04aa;

    public static int communicator_crm_action_buttons = 0x7f0a04ae;

    public static int communicator_crm_conversation_fragment_container = 0x7f0a04b0;

    public static int communicator_crm_conversation_menu_icon = 0x7f0a04b1;

    public static int communicator_crm_conversation_menu_item_text = 0x7f0a04b2;

    public static int communicator_crm_conversation_message_panel = 0x7f0a04b3;

    public static int communicator_crm_conversation_movable_panel = 0x7f0a04b4;

    public static int communicator_crm_conversation_option_divider = 0x7f0a04b5;

    public static int communicator_crm_conversation_panel_container_id = 0x7f0a04b6;

    public static int communicator_crm_conversation_quick_reply_on_button = 0x7f0a04b7;

    public static int communicator_crm_conversation_quick_reply_on_button_panel_container_id = 0x7f0a04b8;

    public static int communicator_crm_conversation_quick_reply_on_search_panel_container_id = 0x7f0a04b9;

    public static int communicator_crm_conversation_quick_reply_on_text = 0x7f0a04ba;

    public static int communicator_crm_conversation_recycler_view_id = 0x7f0a04bb;

    public static int communicator_crm_conversation_sbis_list_view = 0x7f0a04bc;

    public static int communicator_crm_conversation_toolbar = 0x7f0a04bd;

    public static int communicator_crm_greetings_view = 0x7f0a04be;

    public static int communicator_crm_history_button = 0x7f0a04bf;

    public static int communicator_crm_message_item_container = 0x7f0a04c0;

    public static int communicator_crm_message_item_date = 0x7f0a04c1;

    public static int communicator_crm_message_item_time = 0x7f0a04c2;

    public static int communicator_crm_navigation_fab = 0x7f0a04c3;

    public static int communicator_crm_next_button = 0x7f0a04c4;

    public static int communicator_crm_quick_reply_app_bar = 0x7f0a04c5;

    public static int communicator_crm_quick_reply_arrow = 0x7f0a04c6;

    public static int communicator_crm_quick_reply_barrier = 0x7f0a04c7;

    public static int communicator_crm_quick_reply_coordinator_layout = 0x7f0a04c8;

    public static int communicator_crm_quick_reply_divider = 0x7f0a04c9;

    public static int communicator_crm_quick_reply_folder_title_layout = 0x7f0a04ca;

    public static int communicator_crm_quick_reply_list = 0x7f0a04cb;

    public static int communicator_crm_quick_reply_search_input = 0x7f0a04cc;

    public static int communicator_crm_quick_reply_swipe_menu = 0x7f0a04cd;

    public static int communicator_crm_quick_reply_title = 0x7f0a04ce;

    public static int communicator_crm_rate_comment_field = 0x7f0a04cf;

    public static int communicator_crm_rate_icons_container = 0x7f0a04d0;

    public static int communicator_crm_rate_send_button = 0x7f0a04d1;

    public static int communicator_crm_rate_title = 0x7f0a04d2;

    public static int communicator_crm_reopen_button = 0x7f0a04d3;

    public static int communicator_crm_service_message_icon = 0x7f0a04d4;

    public static int communicator_crm_service_message_text = 0x7f0a04d5;

    public static int communicator_crm_service_rate_request_button = 0x7f0a04d6;

    public static int communicator_crm_take_button = 0x7f0a04d7;

    public static int communicator_layout_main = 0x7f0a04f0;

    public static int communicator_message_cloud = 0x7f0a0501;

    public static int communicator_message_cloud_rate = 0x7f0a0502;

    public static int crm_another_operator_list = 0x7f0a0634;

    public static int crm_another_operator_overlay_container = 0x7f0a0635;

    public static int crm_another_operator_toolbar = 0x7f0a0636;

    public static int crm_operator_consultation_counter = 0x7f0a0637;

    public static int crm_operator_name = 0x7f0a0638;

    public static int crm_operator_photo = 0x7f0a0639;

    public static int crm_operator_position = 0x7f0a063a;

    public static int crm_reassign_button = 0x7f0a063b;

    public static int crm_reassign_comment = 0x7f0a063c;

    public static int crm_reassign_comment_root = 0x7f0a063d;

    private id() {}
  }

  public static final class layout {
    public static int communicator_crm_another_operator_fragment = 0x7f0d0165;

    public static int communicator_crm_another_operator_item = 0x7f0d0166;

    public static int communicator_crm_conversation_activity = 0x7f0d0167;

    public static int communicator_crm_conversation_option_item = 0x7f0d0168;

    public static int communicator_crm_message_list_item_service = 0x7f0d0169;

    public static int communicator_crm_quick_reply = 0x7f0d016a;

    public static int communicator_crm_quick_reply_item = 0x7f0d016b;

    public static int communicator_crm_rate = 0x7f0d016c;

    public static int communicator_crm_rate_message_list_item_incoming = 0x7f0d016d;

    public static int communicator_crm_rate_message_list_item_outgoing = 0x7f0d016e;

    public static int communicator_crm_reassign_comment_fragment = 0x7f0d016f;

    public static int communicator_fragment_crm_conversation = 0x7f0d0170;

    public static int communicator_fragment_crm_crud_conversation = 0x7f0d0171;

    private layout() {}
  }

  public static final class string {
    public static int communicator_crm_brand_stub_message = 0x7f130485;

    public static int communicator_crm_brand_title = 0x7f130486;

    public static int communicator_crm_chat_cant_view_permisshion = 0x7f130487;

    public static int communicator_crm_complete_option = 0x7f130491;

    public static int communicator_crm_conversation_stub_subtitle = 0x7f130492;

    public static int communicator_crm_copy_link_option = 0x7f130493;

    public static int communicator_crm_delete_option = 0x7f130494;

    public static int communicator_crm_quick_reply_empty_stub = 0x7f130495;

    public static int communicator_crm_rate_comment_placeholder = 0x7f130496;

    public static int communicator_crm_rate_send_button_title = 0x7f130497;

    public static int communicator_crm_rate_title = 0x7f130498;

    public static int communicator_crm_rate_validation_error = 0x7f130499;

    public static int communicator_crm_reassign_to_group_option = 0x7f13049a;

    public static int communicator_crm_reassign_to_operator_option = 0x7f13049b;

    public static int communicator_crm_reassign_to_queue_option = 0x7f13049c;

    public static int communicator_crm_reopen_button_text = 0x7f13049d;

    public static int communicator_crm_request_contacts_option = 0x7f13049e;

    public static int communicator_crm_sabyget_stub_message = 0x7f13049f;

    public static int communicator_crm_service_message_rate_request_button_title = 0x7f1304a0;

    public static int communicator_crm_take_button_text = 0x7f1304a1;

    public static int communicator_crm_write_to_client_option = 0x7f1304a2;

    private string() {}
  }

  public static final class style {
    public static int CommunicatorCRMQuickReplyCurrentFolderBackIconStyle = 0x7f140241;

    public static int CommunicatorCRMQuickReplyCurrentFolderTheme = 0x7f140242;

    public static int CommunicatorCRMQuickReplyCurrentFolderTitleStyle = 0x7f140243;

    public static int CommunicatorCRMQuickReplyCurrentFolderViewTheme = 0x7f140244;

    public static int CommunicatorCRMQuickReplyListTheme = 0x7f140245;

    public static int CommunicatorCRMQuickReplyStyle = 0x7f140246;

    public static int CommunicatorConversationDateHeaderDateViewTheme = 0x7f14024a;

    public static int CommunicatorReassignCommentEditText = 0x7f14025a;

    private style() {}
  }
}
