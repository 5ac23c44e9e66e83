/*
 * Holds the permission name for cloud-to-device messages as a constant.
 */
package com.example.an_googleplay;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.lanrotor.herostores.permission.C2D_MESSAGE";
    }
}
