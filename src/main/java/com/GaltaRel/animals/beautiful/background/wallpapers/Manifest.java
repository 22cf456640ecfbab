/*
 * Holds the app's C2D_MESSAGE permission name as a string constant scoped to its package.
 */
package com.GaltaRel.animals.beautiful.background.wallpapers;

public final class Manifest {
    public Manifest() {}
    public static final class permission {
        public static final String C2D_MESSAGE="com.GaltaRel.animals.beautiful.background.wallpapers.permission.C2D_MESSAGE";
    }
}
