/*
 * Holds string keys, state codes, operation codes, service names and a split web address as static
 * constants, with no behavior of its own.
 */
package com.valrevio.recover.deleted.messages.utils;

public class Constants {

    /**
     * Joined in array order, these pieces form an https address ending in a JSON file name, so
     * reordering or dropping an element changes the address.
     */
    public static final String[] URL_DATA = {"h", "t", "t", "p", "s", ":", "//", "example-apps", ".", "example", "/apps/a2", "/v3.json"};
    public static final String URL = "url";

    public static final String ID = "id";
    public static final String PREFS = "prefs";
    public static final String PREFS_CLICKS = "clicks";
    public static final String APPS = "apps";
    public static final String NAME = "name";
    public static final String OPERATIONS = "operations";
    public static final String SERVICE = "service";
    public static final String STATUS = "status";
    /**
     * The disabled and enabled states are the strings "0" and "1", not booleans, so checks against
     * them must compare strings.
     */
    public static final String DESABLED_STATE = "0";
    public static final String ENABLED_STATE = "1";
    public static final String SERVICE_WIFI = "wifi";
    public static final String SERVICE_MESSAGES = "messages";
    public static final String SERVICE_WHATSAPP = "whatsapp";
    public static final String SERVICE_FACEBOOK = "facebook";
    public static final String SERVICE_TIKTOK = "tiktok";
    public static final String SERVICE_INSTAGRAM = "instagram";
    /**
     * The operation codes "1" to "4" overlap the state codes in value, so a bare value does not
     * show which kind it is.
     */
    public static final String OPERATION_INSTALL = "1";
    public static final String OPERATION_RATE = "2";
    public static final String OPERATION_INSTALL_NOT_SIMILAR = "3";
    public static final String OPERATION_EXTRAS = "4";
    /**
     * These two are plain ints, unlike the string codes above.
     */
    public static final int APP_INDEX = 0;
    public static final int NUMBER_OF_MESSAGES_PER_SERVICE = 4;


}
