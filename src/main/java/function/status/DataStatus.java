package function.status;

/**
 * The state a screen's data is in: 1 empty, 2 content, 3 error, 4 loading. msg is the server's
 * message; with updateEmptyData set, it replaces the default empty-data text.
 */
public class DataStatus {
    private int status;
    /**
     * Public because the base fragment reads it directly.
     */
    public String msg;
    private boolean updateEmptyData;

    public DataStatus(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isUpdateEmptyData() {
        return updateEmptyData;
    }

    public void setUpdateEmptyData(boolean updateEmptyData) {
        this.updateEmptyData = updateEmptyData;
    }
}
