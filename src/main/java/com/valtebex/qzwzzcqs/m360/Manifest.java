/*
 * Holds the INTERACT_ACROSS_USERS_FULL permission name as a string constant.
 */
package com.valtebex.qzwzzcqs.m360;

public final class Manifest {
    public static final class permission {
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
    }
}
