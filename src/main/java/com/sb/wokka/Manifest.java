/*
 * Holds the app's custom C2DM message permission name as a constant.
 */
package com.sb.wokka;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.sb.wokka.permission.C2D_MESSAGE";
    }
}
