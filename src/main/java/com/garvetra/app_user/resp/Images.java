package com.garvetra.app_user.resp;

/**
 * Declares no fields or methods, so every instance carries no data.
 */
public class Images {
}
