/*
 * Static shared state: an int starting at zero, plus a RestApiCode list.
 */
package function.enums;

import java.util.ArrayList;
import java.util.List;

class EnumsRestApiCode {
    public static int _basecode = 0;
    public static List<RestApiCode> _enumArray = new ArrayList<>();
}
