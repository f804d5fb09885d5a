/*
 * Holds two process-wide static flags that default to false.
 */
package app.openid.aidl;

public class OpenIdConfig {
    public static boolean loggingEnabled;
    public static boolean sandboxEnabled;
}
