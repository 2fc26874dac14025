/*
 * String codes naming the installation and rate-us operation types.
 */
package com.valrevio.recover.deleted.messages.api;

public class OperationType {

    public static final String INSTALL = "installation";
    public static final String RATE_US = "rateus";
}
