package com.garvetra.app_user.http;

/**
 * Result codes of BaseRestApi calls. There is one object per value (kept in
 * EnumsRestApiCode._enumArray), so codes compare with ==. Server codes are the envelope's "code";
 * the internal ones, for failures found on the device, count down from -1.
 */
public class RestApiCode {

    public static final RestApiCode RestApi_OK = new RestApiCode(200);
    /** The server could not do what was asked; msg says why. */
    public static final RestApiCode RestApi_Error = new RestApiCode(500);
    /** The login token is missing, expired or unknown: the user is logged out. */
    public static final RestApiCode RestApi_InvalidToken = new RestApiCode(401);
    /** The account logged in on another device, so this device's token no longer counts. */
    public static final RestApiCode RestApi_InvalidToken_local = new RestApiCode(402);
    /** The account is closed or frozen. */
    public static final RestApiCode RestApi_UnLiveCode = new RestApiCode(403);

    public static final RestApiCode RestApi_Internal_JSONException = new RestApiCode(--EnumsRestApiCode.baseCode);
    public static final RestApiCode RestApi_Internal_UnsupportedEncodingException = new RestApiCode(--EnumsRestApiCode.baseCode);
    public static final RestApiCode RestApi_Internal_UnknownHostException = new RestApiCode(--EnumsRestApiCode.baseCode);

    public final int value;

    private RestApiCode(int value) {
        this.value = value;
        EnumsRestApiCode._enumArray.add(this);
    }

    /**
     * The code object for a value; a value not seen before gets a new one.
     */
    public static synchronized RestApiCode createCode(int value) {
        for (RestApiCode code : EnumsRestApiCode._enumArray) {
            if (code.value == value) {
                return code;
            }
        }
        return new RestApiCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
