// Stand-in for AndroidEventBus's org.simple.eventbus.ThreadMode (library not served): the thread a
// subscriber is called on.
package org.simple.eventbus;

public enum ThreadMode {
    /** The main thread: at once when posted there, else through the main looper. */
    MAIN,
    /** The posting thread. */
    POST,
    /** A background thread. */
    ASYNC
}
