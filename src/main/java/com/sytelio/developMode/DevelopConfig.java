/*
 * Holds the developer-mode settings, which are built once through the Builder and read by
 * DevelopMode. The builder starts with debug off, the WINDOW mode and an empty environment list.
 * build copies these fields, so builder calls made later do not reach a config that already
 * exists.
 */
package com.sytelio.developMode;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Developer mode settings: whether it is on (debug builds), how its window shows, and the server
 * environments it offers.
 */
public class DevelopConfig {

    public enum Mode {
        /**
         * The developer tools open in a dialog window over the current screen.
         */
        WINDOW
    }

    private final Application application;
    /**
     * False unless the builder was given true; while it is false, DevelopMode records nothing and
     * hides its view.
     */
    private final boolean debug;
    private final Mode mode;
    /**
     * Never null when it comes from the builder, because a null list is replaced with an empty
     * one.
     */
    private final List<SystemApiModel> systemApi;

    private DevelopConfig(Builder builder) {
        application = builder.application;
        debug = builder.debug;
        mode = builder.mode;
        systemApi = builder.systemApi;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isDebug() {
        return debug;
    }

    public Mode getMode() {
        return mode;
    }

    public List<SystemApiModel> getSystemApi() {
        return systemApi;
    }

    public static class Builder {
        private final Application application;
        private boolean debug;
        /**
         * WINDOW is the only mode, so it is also the default.
         */
        private Mode mode = Mode.WINDOW;
        private List<SystemApiModel> systemApi = new ArrayList<>();

        public Builder(Application application) {
            this.application = application;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder systemApi(List<SystemApiModel> systemApi) {
            this.systemApi = systemApi != null ? systemApi : new ArrayList<SystemApiModel>();
            return this;
        }

        public DevelopConfig build() {
            return new DevelopConfig(this);
        }
    }
}
