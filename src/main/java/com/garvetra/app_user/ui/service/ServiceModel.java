/*
 * Being Serializable lets one question travel in an Intent or Bundle; both fields are read-only
 * here.
 */
package com.garvetra.app_user.ui.service;

import java.io.Serializable;

/**
 * A customer-service question with its answer.
 */
public class ServiceModel implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
