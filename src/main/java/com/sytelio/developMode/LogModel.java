package com.sytelio.developMode;

/**
 * One recorded request, as the network layer reports it.
 */
public class LogModel {

    private final String url;
    private final String param;
    private final String result;
    private final long requestTime;
    private final String connectionQuality;
    private final double kBitsPerSecond;
    private final String headers;

    /**
     * @param requestTime milliseconds from sending to the whole reply
     */
    public LogModel(String url, String param, String result, long requestTime, String connectionQuality,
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

    /**
     * The request as shown in the developer window's log.
     */
    @Override
    public String toString() {
        return url
                + "\ntime: " + requestTime + " ms  quality: " + connectionQuality + "  kbps: " + kBitsPerSecond
                + "\nheaders: " + headers
                + "\nparam: " + param
                + "\nresult: " + result;
    }
}
