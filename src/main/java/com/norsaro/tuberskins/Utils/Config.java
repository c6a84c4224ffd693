/*
 * App-wide settings shared through static members: a connection mode enum, a holder for loaded app
 * data, and string names for ad networks.
 */
package com.norsaro.tuberskins.Utils;

import com.norsaro.tuberskins.modules.data;

public class Config {
    public  enum ConnectionType {
        Local,
        Online
    }
    /**
     * Null until other code assigns it, so readers must handle null.
     */
    public static data appdata=null;
    public static final String Admob="Admob";
    public static final String Unity="Unity";
    public static final String applovin="Applovin";
    public static final String Yandex="yandex";
    public static final String AppPromote="AppPromote";
    public static final String fb="facebook" ;
    public static final String iron="iron" ;
}
