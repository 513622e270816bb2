package com.garvetra.app_user.http.upload;

import java.io.Serializable;

/**
 * An uploaded file as the upload endpoints return it: the path it can be read back at.
 */
public class ImageModel implements Serializable {

    private String accessPath;

    public String getAccessPath() {
        return accessPath;
    }
}
