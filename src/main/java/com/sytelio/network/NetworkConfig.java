/*
 * Holds the request layer's optional parts in an immutable object. The Builder collects them,
 * build() copies them into final fields, and NetworkManager hands the result to each request,
 * which reads it once when it executes. An unset part stays null. Callers check most parts for
 * null before using them, but not the JSON converter.
 */
package com.sytelio.network;

import com.yanzhenjie.nohttp.InitializationConfig;

/**
 * The parts the request layer works with, set once through NetworkManager. Any part may be left out.
 */
public class NetworkConfig {
    /**
     * BaseRequest calls this without a null check when it parses a reply. With none set, every
     * successful HTTP reply ends in onFailed as a parse failure rather than in onSuccess.
     */
    private final IFromJson fromJson;
    private final IPrintLog printLog;
    private final INetDialog dialog;
    private final IDevelopMode developMode;
    private final IHeader header;
    private final INetworkListener networkListener;
    /**
     * NetworkManager takes the connect and read timeouts, the cookie store and the retry count
     * from here, and uses the read timeout as the write timeout too. Without it NetworkManager
     * builds a default client and retries nothing.
     */
    private final InitializationConfig noHttpConfig;
    private final IToastFailed toastFailed;

    /**
     * Copies the builder's values, so changing the Builder after build() leaves this config
     * unchanged.
     */
    private NetworkConfig(Builder builder) {
        fromJson = builder.fromJson;
        printLog = builder.printLog;
        dialog = builder.dialog;
        developMode = builder.developMode;
        header = builder.header;
        networkListener = builder.networkListener;
        noHttpConfig = builder.noHttpConfig;
        toastFailed = builder.toastFailed;
    }

    public IFromJson getFromJson() {
        return fromJson;
    }

    public IPrintLog getPrintLog() {
        return printLog;
    }

    public INetDialog getDialog() {
        return dialog;
    }

    public IDevelopMode getDevelopMode() {
        return developMode;
    }

    public IHeader getHeader() {
        return header;
    }

    public INetworkListener getNetworkListener() {
        return networkListener;
    }

    public InitializationConfig getNoHttpConfig() {
        return noHttpConfig;
    }

    public IToastFailed getToastFailed() {
        return toastFailed;
    }

    public static class Builder {
        private IFromJson fromJson;
        private IPrintLog printLog;
        private INetDialog dialog;
        private IDevelopMode developMode;
        private IHeader header;
        private INetworkListener networkListener;
        private InitializationConfig noHttpConfig;
        private IToastFailed toastFailed;

        public Builder fromJson(IFromJson fromJson) {
            this.fromJson = fromJson;
            return this;
        }

        public Builder printLog(IPrintLog printLog) {
            this.printLog = printLog;
            return this;
        }

        public Builder dialog(INetDialog dialog) {
            this.dialog = dialog;
            return this;
        }

        public Builder developMode(IDevelopMode developMode) {
            this.developMode = developMode;
            return this;
        }

        public Builder header(IHeader header) {
            this.header = header;
            return this;
        }

        public Builder networkLinstener(INetworkListener networkListener) {
            this.networkListener = networkListener;
            return this;
        }

        public Builder noHttpConfig(InitializationConfig noHttpConfig) {
            this.noHttpConfig = noHttpConfig;
            return this;
        }

        public Builder toastFailed(IToastFailed toastFailed) {
            this.toastFailed = toastFailed;
            return this;
        }

        /**
         * Can be called with nothing set. The result is then the same empty config that
         * NetworkManager uses before it is initialized.
         */
        public NetworkConfig build() {
            return new NetworkConfig(this);
        }
    }
}
