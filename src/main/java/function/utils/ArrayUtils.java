package function.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayUtils {

    /**
     * The strings in order; null gives an empty list.
     */
    public static ArrayList<String> getStringList(String... strings) {
        return getList(strings);
    }

    public static <T> ArrayList<T> getList(T[] array) {
        return array != null ? new ArrayList<>(Arrays.asList(array)) : new ArrayList<T>();
    }

    /**
     * A new list with the same items, so changing it leaves the original alone; null gives an
     * empty list.
     */
    public static <T> ArrayList<T> getCloneList(List<T> list) {
        return list != null ? new ArrayList<>(list) : new ArrayList<T>();
    }

    public static String[] getStringArray(List<String> list) {
        return list != null ? list.toArray(new String[0]) : new String[0];
    }
}
