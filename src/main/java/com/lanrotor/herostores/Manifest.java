/*
 * Exposes the app's C2D message permission name as a compile-time string constant.
 */
package com.lanrotor.herostores;

@SuppressWarnings("unused")
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.lanrotor.herostores.permission.C2D_MESSAGE";
  }
}
