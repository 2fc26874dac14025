// Stand-in for the IronSource SDK: no ad service, nothing goes to a network.
package com.ironsource.mediationsdk.logger;

/**
 * Holds no error code or message, unlike the real class.
 */
public class IronSourceError {
}
