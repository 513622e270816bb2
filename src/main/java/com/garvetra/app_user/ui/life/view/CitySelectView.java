/*
 * A clickable text view that stores and reports the user's chosen city. The city is saved as Gson
 * JSON under the key "data" in the app-wide "life_select_city" SharedPreferences. getCity falls
 * back to a fixed default City when nothing is stored or parsing throws. A click opens
 * LifeCitySelectActivity for a result through BaseActivity, and an OK result carries a Parcelable
 * "city" that is saved and then reported. Registering a listener reports the current city at once,
 * so callers get a value before any click.
 */
package com.garvetra.app_user.ui.life.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.garvetra.app_user.ui.life.activity.LifeCitySelectActivity;
import com.garvetra.app_user.ui.life.model.City;
import com.garvetra.app_user.util.Generator;

import function.base.activity.BaseActivity;
import function.utils.ContextUtil;

public class CitySelectView extends AppCompatTextView implements View.OnClickListener {

    private SelectCityListener selectCityListener;

    public CitySelectView(Context context) {
        this(context, null);
    }

    public CitySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /**
     * Exceptions are swallowed, so a failed write keeps the previously stored city. commit writes
     * synchronously before returning.
     */
    private void setCity(City city) {
        try {
            SharedPreferences preferences = getPreferences(getContext());
            SharedPreferences.Editor mEditor = preferences.edit();
            mEditor.putString("data", new Gson().toJson(city));
            mEditor.commit();
        } catch (Exception ex) {

        }
    }

    /**
     * With no stored entry, getString returns null and Gson returns null for null input, so
     * execution reaches the default City; a parse exception leads to the same place.
     */
    public City getCity() {
        try {
            SharedPreferences preferences = getPreferences(getContext());
            String cityInfo = preferences.getString("data", null);
            City city = new Gson().fromJson(cityInfo, City.class);
            if (city != null) {
                return city;
            }
        } catch (Exception ex) {

        }

        return new City("897", "上海");
    }

    /**
     * Builds a throwaway view only to read the shared preferences, so callers can get the stored
     * id without an attached view.
     */
    public static String getCityId(Context context) {
        CitySelectView citySelectView = new CitySelectView(context);
        City city = citySelectView.getCity();
        return city != null ? city.id : "";
    }

    public void setSelectCityListener(SelectCityListener selectCityListener) {
        this.selectCityListener = selectCityListener;
        // Reports immediately, so a new listener receives the stored or default city without
        // waiting for a click.
        onCityCallBack();
    }

    /**
     * Does nothing until a listener is set; the label text is written only on this path.
     */
    private void onCityCallBack() {
        if (selectCityListener != null) {
            City city = getCity();
            setText(city != null ? city.name : "");
            selectCityListener.onCityCallBack(city);
        }
    }

    public SharedPreferences getPreferences(Context mContext) {
        // Uses the application context, so every instance reads the same preferences file whatever
        // Activity it lives in.
        return mContext.getApplicationContext().getSharedPreferences("life_select_city",
                Context.MODE_PRIVATE);
    }

    @Override
    public void onClick(View v) {
        Activity activity = ContextUtil.getActivity(getContext());
        // Only BaseActivity hosts can open the picker; from any other host the click does nothing.
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.startActivityForResult(LifeCitySelectActivity.getIntent(activity), Generator.generateUniqueId(), (activity1, requestCode, resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK) {
                    City city = data.getParcelableExtra("city");
                    // Saving comes before the callback so that getCity inside onCityCallBack reads
                    // the new city.
                    setCity(city);
                    onCityCallBack();
                }
            });
        }
    }

    public interface SelectCityListener {
        void onCityCallBack(City city);
    }
}
