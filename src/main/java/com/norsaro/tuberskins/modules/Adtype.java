/*
 * Holds three independent, mutable strings behind getter and setter pairs; data keeps one instance
 * for each of its five network fields.
 */
package com.norsaro.tuberskins.modules;

public class Adtype {
    String Banner;
    String Inter;
    String Native;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public Adtype() {
    }

    public String getBanner() {
        return this.Banner;
    }

    public void setBanner(String banner) {
        this.Banner = banner;
    }

    public String getInter() {
        return this.Inter;
    }

    public void setInter(String inter) {
        this.Inter = inter;
    }

    public String getNative() {
        return this.Native;
    }

    public void setNative(String nativeX) {
        this.Native = nativeX;
    }

    public Adtype(String banner, String inter, String nativeX) {
        this.Banner = banner;
        this.Inter = inter;
        this.Native = nativeX;
    }
}
