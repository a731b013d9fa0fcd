package ru.gardetra.sbis.loyalty_decl;

public final class R {
  private R() {
  }

}
