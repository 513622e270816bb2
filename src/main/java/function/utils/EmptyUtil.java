/*
 * One emptiness test for many container kinds. isEmpty checks for null first, then tests each kind
 * in turn and returns on the first match; isNotEmpty is its negation. An object of any other kind,
 * e.g. the Integer 0, counts as not empty.
 */
package function.utils;

import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class EmptyUtil {

    /**
     * True for null, and for an empty text, array, collection, map or sparse array. Any other
     * object is not empty.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        // Covers StringBuilder and any other CharSequence; only the length is checked, so "  " is
        // not empty.
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        // Reflection reads the length of any array type, so primitive arrays count too, e.g. new
        // int[0] is empty.
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Android's sparse containers share no common interface with size, so each type is checked
        // separately.
        if (obj instanceof SparseArray) {
            return ((SparseArray<?>) obj).size() == 0;
        }
        if (obj instanceof SparseBooleanArray) {
            return ((SparseBooleanArray) obj).size() == 0;
        }
        if (obj instanceof SparseIntArray) {
            return ((SparseIntArray) obj).size() == 0;
        }
        if (obj instanceof SparseLongArray) {
            return ((SparseLongArray) obj).size() == 0;
        }
        if (obj instanceof LongSparseArray) {
            return ((LongSparseArray<?>) obj).size() == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
