package function.status;

/**
 * Each call returns a new DataStatus, so callers may change the one they get.
 */
public class DataStatusHelper {
    private static final int EMPTY = 1;
    private static final int SUCCESS = 2;
    private static final int LOADING = 4;

    public static DataStatus getEmptyDataStatus() {
        return new DataStatus(EMPTY, "");
    }

    public static DataStatus getSuccessDataStatus() {
        return new DataStatus(SUCCESS, "");
    }

    public static DataStatus getLoadingDataStatus() {
        return new DataStatus(LOADING, "");
    }
}
