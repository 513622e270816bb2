package function.net;

/**
 * Told by NetStateReceiver when the device gets or loses a network connection.
 */
public interface NetChangeObserver {
    void onNetConnected(NetUtils.NetType type);

    void onNetDisConnect();
}
