/*
 * Exposes one permission name as a compile-time string constant for code to reference.
 */
package com.tordenix.ipkomenu;

public final class Manifest { 
    public static final class permission { 
        public static final String MAPS_RECEIVE="com.tordenix.ipkomenu.permission.MAPS_RECEIVE";
}
}
