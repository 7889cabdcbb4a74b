// Stand-in for a ShareSDK platform, which can't be had here: only its name (e.g. "QZone").
package cn.sharesdk.framework;

public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
