/*
 * Single-method callback; the fragments pass one to ShowAds.ShowInter carrying the navigation to
 * perform.
 */
package com.norsaro.tuberskins.Interfaces;

public interface InterCallback {
    public void call();
}
