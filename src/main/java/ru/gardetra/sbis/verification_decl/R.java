package ru.gardetra.sbis.verification_decl;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static int account_type=0x7f13001f;

    public static int content_authority=0x7f130559;

    public static int verification_decl_social_network_fb=0x7f13108f;

    public static int verification_decl_social_network_google=0x7f131090;

    public static int verification_decl_social_network_gosuslugi=0x7f131091;

    public static int verification_decl_social_network_mail_ru=0x7f131092;

    public static int verification_decl_social_network_ok=0x7f131093;

    public static int verification_decl_social_network_vk=0x7f131094;

    public static int verification_decl_social_network_yandex=0x7f131095;
  }
}
