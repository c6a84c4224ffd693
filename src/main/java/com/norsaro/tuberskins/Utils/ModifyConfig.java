/*
 * App-level settings held in static fields: a OneSignal app id, a URL value stored as binary
 * digits, and the connection mode.
 */
package com.norsaro.tuberskins.Utils;

public class ModifyConfig {
    public static final String ONE_SIGNAL_KEY ="YOUR_ONESIGNAL_APP_ID";
    /**
     * Holds only '0' and '1' digits and begins with eight '1's, the input shape Decode.decode
     * accepts; it is public and not final, so other code can replace it at run time.
     */
    public static String URL ="1111111111010001110100111010011100001110011011101001011110101111110010111000011110011111100111011111110101110011111001011110100010111011000111101111110110101011111010110110010111100101110100110000111001111100101110111001011111011001110111111101011110100111010111000101100101111001001011101101010111001111011111101110";
    /**
     * Mutable, so other code can switch it between Local and Online while the app runs.
     */
    public static Config.ConnectionType connectionType= Config.ConnectionType.Online;
}
