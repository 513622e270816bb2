package com.sytelio.network.model;

/**
 * One finished request for the developer-mode log: what was sent and received, how long it took
 * and how fast the reply came.
 */
public class RecordModel {
    private final String url;
    private final String param;
    private final String result;
    private final long requestTime;
    private final String connectionQuality;
    private final double kBitsPerSecond;
    private final String headers;

    public RecordModel(String url, String param, String result, long requestTime, String connectionQuality,
                       double kBitsPerSecond, String headers) {
        this.url = url;
        this.param = param;
        this.result = result;
        this.requestTime = requestTime;
        this.connectionQuality = connectionQuality;
        this.kBitsPerSecond = kBitsPerSecond;
        this.headers = headers;
    }

    public String getUrl() {
        return url;
    }

    public String getParam() {
        return param;
    }

    public String getResult() {
        return result;
    }

    /**
     * Milliseconds from sending to the whole reply.
     */
    public long getRequestTime() {
        return requestTime;
    }

    /**
     * POOR, MODERATE, GOOD or EXCELLENT, from the reply's speed.
     */
    public String getConnectionQuality() {
        return connectionQuality;
    }

    public double getKBitsPerSecond() {
        return kBitsPerSecond;
    }

    public String getHeaders() {
        return headers;
    }
}
