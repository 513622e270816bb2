/*
 * Holds an uploaded file's access path, name, size and save path.
 */
package com.garvetra.app_user.resp;

public class UploadVo {

    private String accessPath;
    private String fileName;
    private Long size;
    private String savePath;
}
