/*
 * Sends the user's bank-card requests: a paged card list, removing a card by id, and the list of
 * bank types. Each call replaces the inherited baseRestApi with a request built from just a URL.
 * Any parameters are wrapped in a "data" object inside requestJson(), and the request goes to
 * callApi with the constructor's callback. The two getBankCardList overloads reach different
 * endpoints: the one taking a page uses BANK_LIST, and the one without arguments uses
 * BANK_CARD_LIST.
 */
package com.garvetra.app_user.ui.client.mine.api;

import android.content.Context;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.wb.base.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class BankApi extends BaseRequestApi {
    public static String BANK_LIST=SystemApi.getBaseUrl("mlsUser/userBankCard/bank");
    public static String BANK_NOT_BIND=SystemApi.getBaseUrl("mlsUser/userBankCard/remove");
    public static String BANK_BIND=SystemApi.getBaseUrl("mlsUser/userBankCard/remove");
    public static String BANK_CARD_LIST=SystemApi.getBaseUrl("mlsUser/bankType/bankTypeVos");
    public BankApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    public void getBankCardList(int page){
        baseRestApi = new BaseRestApi(BANK_LIST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // page is stored as a JSON number while rows is the string "20", so each page asks for
            // twenty entries.
            data.put("page",page);
            data.put("rows","20");
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi,callback);
    }

    public void getUnbind(String id){
        // The request goes to the BANK_NOT_BIND URL, and the card id is sent under "bankId".
        baseRestApi = new BaseRestApi(BANK_NOT_BIND);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("bankId",id);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi,callback);
    }

    public void getBankCardList(){
        baseRestApi = new BaseRestApi(BANK_CARD_LIST);
        callApi(baseRestApi,callback);
    }
}
