package function.status;

/**
 * Called when the user taps the network-error view of a state layout.
 */
public interface OnNetworkListener {
    void onNetwork();
}
