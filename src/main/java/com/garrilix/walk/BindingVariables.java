package com.garrilix.walk;

/**
 * The walk module's variable ids under the names some binding classes read; the ids are BR's.
 */
public final class BindingVariables {
  public static final int clickProxy = BR.clickProxy;

  public static final int HANDLER = BR.handler;

  public static final int PASSWORD_VISIBLE = BR.passwordVisible;

  public static final int videoAdVisible = BR.videoAdVisible;

  private BindingVariables() {
  }
}
