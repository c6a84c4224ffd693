/*
 * Instances come only from the eight-argument constructor, since Lombok's @Data adds no
 * constructor when one is declared; it still adds getters, setters, toString, equals and hashCode.
 */
package com.norsaro.tuberskins.modules;

import lombok.Data;

@Data
public class settings {
    String PackageName;
    String UpdatePackageName;
    String img;
    String title;
    String message;
    String adsType;
    String nativeType;
    /**
     * Primitive, so it is never null, and Lombok names its getter isSuspended.
     */
    boolean suspended;

    public settings(String packageName, String updatePackageName, String img, String title, String message, String adsType, String nativeType, boolean suspended) {
        this.PackageName = packageName;
        this.UpdatePackageName = updatePackageName;
        this.img = img;
        this.title = title;
        this.message = message;
        this.adsType = adsType;
        this.nativeType = nativeType;
        this.suspended = suspended;
    }
}
