package ru.gardetra.sbis.order_message;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static int order_message_button = 2131364839;

    public static int order_message_card_view_container = 2131364840;

    public static int order_message_cross = 2131364841;

    public static int order_message_fragment_id = 2131364842;

    public static int order_message_list = 2131364843;

    public static int order_message_message = 2131364844;

    public static int order_message_nomenclature = 2131364845;

    public static int order_message_queues = 2131364846;

    public static int order_message_stop_list_available = 2131364847;

    public static int order_message_stop_list_nomenclature = 2131364848;

    public static int order_message_text = 2131364849;

    public static int order_message_title = 2131364850;
  }

  public static final class layout {
    private layout() {
    }

    public static int order_message_fragment = 2131559281;

    public static int order_message_title_holder = 2131559282;
  }

  public static final class string {
    private string() {
    }

    public static int order_message_company_description = 2131955066;

    public static int order_message_company_title = 2131955067;

    public static int order_message_different_nom_taxes_description = 2131955068;

    public static int order_message_different_nom_taxes_order_number = 2131955069;

    public static int order_message_different_nom_taxes_title = 2131955070;

    public static int order_message_nomenclature_changed_price_description = 2131955071;

    public static int order_message_nomenclature_changed_price_title = 2131955072;

    public static int order_message_nomenclature_has_changes_description = 2131955073;

    public static int order_message_nomenclature_has_changes_title = 2131955074;

    public static int order_message_nomenclature_not_available_for_order_title = 2131955075;

    public static int order_message_nomenclature_not_published_description = 2131955076;

    public static int order_message_nomenclature_not_published_title = 2131955077;

    public static int order_message_nomenclature_price_has_changed_title = 2131955078;

    public static int order_message_queue_description = 2131955079;

    public static int order_message_queue_no_specialist = 2131955080;

    public static int order_message_queue_title = 2131955081;

    public static int order_message_salon_nomenclature_changed_price_description = 2131955082;

    public static int order_message_salon_nomenclature_not_published_title = 2131955083;

    public static int order_message_stop_list_available = 2131955084;

    public static int order_message_stop_list_description = 2131955085;

    public static int order_message_stop_list_title = 2131955086;
  }

  public static final class style {
    private style() {
    }

    public static int SabyClientsDesignReceiptKopeckPurchase = 2132018573;
  }
}
