package com.garvetra.app_user.ui.launch.model;

import java.io.Serializable;

/**
 * An interest or industry the user can pick (hobby and industry lists): its id, name and image,
 * and whether it is picked.
 */
public class IndustryModel implements Serializable {

    private String id;
    private String name;
    private String imagePath;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void toggle() {
        checked = !checked;
    }
}
