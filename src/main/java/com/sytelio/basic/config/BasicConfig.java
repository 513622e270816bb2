package com.sytelio.basic.config;

/**
 * Shared list settings.
 */
public class BasicConfig {

    /**
     * Items per requested page; a first page shorter than this has no next page.
     */
    public static final int PAGE_SIZE = 10;
}
