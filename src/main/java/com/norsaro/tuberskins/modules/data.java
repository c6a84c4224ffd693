/*
 * Gathers five Adtype entries, a settings object and three loose values into one mutable bean.
 * Every field has a hand-written getter and setter, so Lombok's @Data only adds toString, equals
 * and hashCode. Values arrive either field by field after the empty constructor, or all at once
 * through the nine-argument one.
 */
package com.norsaro.tuberskins.modules;

import lombok.Data;

@Data
public class data {
    Adtype admob;
    Adtype facebook;
    Adtype unity;
    Adtype applovin;
    Adtype yandex;
    String IronKey;
    settings settings;
    /**
     * Boxed, so it stays null until set, and unboxing getUnityTestMode() into a boolean would then
     * throw NullPointerException.
     */
    Boolean unityTestMode;
    String unityID;

    /**
     * Leaves every field null so callers can fill it through the setters.
     */
    public data() {

    }


    public Adtype getAdmob() {
        return admob;
    }

    public void setAdmob(Adtype admob) {
        this.admob = admob;
    }

    public Adtype getFacebook() {
        return facebook;
    }

    public void setFacebook(Adtype facebook) {
        this.facebook = facebook;
    }

    public Adtype getUnity() {
        return unity;
    }

    public void setUnity(Adtype unity) {
        this.unity = unity;
    }

    public Adtype getApplovin() {
        return applovin;
    }

    public void setApplovin(Adtype applovin) {
        this.applovin = applovin;
    }

    public Adtype getYandex() {
        return yandex;
    }

    public void setYandex(Adtype yandex) {
        this.yandex = yandex;
    }

    public String getIronKey() {
        return IronKey;
    }

    public void setIronKey(String ironKey) {
        IronKey = ironKey;
    }

    public com.norsaro.tuberskins.modules.settings getSettings() {
        return settings;
    }

    public void setSettings(com.norsaro.tuberskins.modules.settings settings) {
        this.settings = settings;
    }

    public Boolean getUnityTestMode() {
        return unityTestMode;
    }

    public void setUnityTestMode(Boolean unityTestMode) {
        this.unityTestMode = unityTestMode;
    }

    public String getUnityID() {
        return unityID;
    }

    public void setUnityID(String unityID) {
        this.unityID = unityID;
    }

    /**
     * Arguments follow the field declaration order, and the five Adtype arguments share one type,
     * so passing them in the wrong order still compiles.
     */
    public data(Adtype admob, Adtype facebook, Adtype unity, Adtype applovin, Adtype yandex, String ironKey, com.norsaro.tuberskins.modules.settings settings, Boolean unityTestMode, String unityID) {
        this.admob = admob;
        this.facebook = facebook;
        this.unity = unity;
        this.applovin = applovin;
        this.yandex = yandex;
        IronKey = ironKey;
        this.settings = settings;
        this.unityTestMode = unityTestMode;
        this.unityID = unityID;
    }
}
