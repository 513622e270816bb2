package com.sytelio.developMode;

/**
 * One server environment the developer window offers: its name and its API host.
 */
public class SystemApiModel {

    private String name;
    private String url;

    public SystemApiModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
