/*
 * Holds one entry of the games shelf. WidgetOtherGames shows its name and icon and passes the
 * whole object to its click listener, which can then use the package name or store URL.
 */
package com.lanrolix.stop.widget;

/**
 * One game of the "other games" shelf.
 */
public class OtherGamesItemData {

    private final String name;
    private final String iconUrl;
    private final String playStorePackage;
    private final String playStoreUrl;

    public OtherGamesItemData(String name, String iconUrl, String playStorePackage, String playStoreUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.playStorePackage = playStorePackage;
        this.playStoreUrl = playStoreUrl;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPlayStorePackage() {
        return playStorePackage;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }
}
