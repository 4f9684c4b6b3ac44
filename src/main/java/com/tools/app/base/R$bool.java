/*
 * Three boolean resource identifiers, 0x7f050000 through 0x7f050002, held as public static int
 * fields in a class that cannot be instantiated.
 */
package com.tools.app.base;

public final class R$bool {
  public static int abc_action_bar_embed_tabs = 0x7f050000;
  public static int abc_config_actionMenuItemAllCaps = 0x7f050001;
  public static int mtrl_btn_textappearance_all_caps = 0x7f050002;

  private R$bool() {}
}
