/*
 * Keeps a shared, mutable static list of RestApiCode values and a base code number.
 */
package com.garvetra.app_user.http;

import java.util.ArrayList;
import java.util.List;

class EnumsRestApiCode {

    public static List<RestApiCode> _enumArray = new ArrayList<RestApiCode>();
    public static int baseCode = 0;

}
