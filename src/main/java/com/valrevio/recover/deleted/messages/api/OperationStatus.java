/*
 * String values "1" and "0" for an enabled or disabled operation.
 */
package com.valrevio.recover.deleted.messages.api;

public class OperationStatus {

    public static final String ENABLED = "1";
    public static final String DISABLED = "0";
}
