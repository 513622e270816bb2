package com.sytelio.network.manager;

import com.sytelio.network.NetworkConfig;
import com.yanzhenjie.nohttp.InitializationConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the request layer's configuration and the HTTP client built from its NoHttp settings
 * (timeouts and cookie store). Until InitializationConfig is called an empty configuration is used.
 */
public class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    private NetworkConfig config = new NetworkConfig.Builder().build();
    private OkHttpClient client;

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void InitializationConfig(NetworkConfig networkConfig) {
        config = networkConfig != null ? networkConfig : new NetworkConfig.Builder().build();
        client = null;
    }

    public synchronized NetworkConfig getInitializeConfig() {
        return config;
    }

    public synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            InitializationConfig noHttp = config.getNoHttpConfig();
            if (noHttp != null) {
                builder.connectTimeout(noHttp.getConnectTimeout(), TimeUnit.MILLISECONDS)
                        .readTimeout(noHttp.getReadTimeout(), TimeUnit.MILLISECONDS)
                        .writeTimeout(noHttp.getReadTimeout(), TimeUnit.MILLISECONDS);
                if (noHttp.getCookieStore() != null) {
                    builder.cookieJar(noHttp.getCookieStore());
                }
            }
            client = builder.build();
        }
        return client;
    }

    /**
     * How many times a request that failed at the transport level is sent again.
     */
    public synchronized int getRetry() {
        return config.getNoHttpConfig() != null ? config.getNoHttpConfig().getRetry() : 0;
    }
}
