package com.sytelio.network;

import java.util.Map;

/**
 * Supplies the headers sent with every request (for example the login token); asked again for
 * each request, so a new token is picked up at once.
 */
public interface IHeader {

    Map<String, String> onHeader();
}
