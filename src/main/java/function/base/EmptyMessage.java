package function.base;

/**
 * What a list shows when it has no data: an image, a message, an optional second line and an
 * optional background colour resource (0 keeps the layout's own background).
 */
public class EmptyMessage {
    private int image;
    private String message;
    private String subMsg;
    private int bgColorRes;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }

    public int getBgColorRes() {
        return bgColorRes;
    }

    public void setBgColorRes(int bgColorRes) {
        this.bgColorRes = bgColorRes;
    }
}
