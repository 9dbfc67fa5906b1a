/*
 * Stores driver and app settings in one private SharedPreferences file named userInfo, opened on
 * first access to Holder.INSTANCE. Every setter writes through one shared Editor and commits at
 * once. Getters read the preferences and return a fixed default when a key was never stored.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.fgs.common.application.CommonApplication;

public class UserInfoStore {
    /**
     * 单例模式
     */
    private UserInfoStore() {}

    public static class Holder {
        public static final UserInfoStore INSTANCE = new UserInfoStore();
    }

    /**
     * Initialized together with INSTANCE, so CommonApplication.getContext() must already return a
     * context the first time Holder.INSTANCE is read.
     */
    public final SharedPreferences preferences = CommonApplication.getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    /**
     * One Editor serves all setters; each put is committed immediately, so no change is left
     * waiting in it.
     */
    public final SharedPreferences.Editor editor = preferences.edit();

    public String getCarrierStatus() {
        // Returns "-1" until a carrier status is saved.
        return preferences.getString("carrierStatus", "-1");
    }

    public void setCarrierStatus(String carrierStatus) {
        editor.putString("carrierStatus", carrierStatus);
        // commit writes to disk synchronously, on the calling thread, before returning.
        editor.commit();
    }

    public String getDriverId() {
        // Returns an empty string when no driver id is stored; getPhone and getToken use the same
        // default.
        return preferences.getString("driverId", "");
    }

    public void setDaifuMoney(String daifuMoney) {
        editor.putString("daifuMoney", daifuMoney);
        editor.commit();
    }

    public boolean isLocationServiceState() {
        // Reads true until this key is stored.
        return preferences.getBoolean("locationServiceState", true);
    }

    public void setKeyDriverTingYunMsg(String msg) {
        editor.putString("keyDriverTingYunMsg", msg);
        editor.commit();
    }

    public void setIssound(String issound) {
        editor.putString("issound", issound);
        editor.commit();
    }

    public String getPhone() {
        return preferences.getString("phone", "");
    }

    public void setPhone(String phone){
        editor.putString("phone", phone);
        editor.commit();
    }

    public String getToken() {
        return preferences.getString("token", "");
    }

    public void setToken(String token) {
        editor.putString("token", token);
        editor.commit();
    }

    public void setBaseUrl(String baseUrl) {
        editor.putString("baseUrl", baseUrl);
        editor.commit();
    }

    public void setBaseWebUrl(String baseWebUrl) {
        editor.putString("baseWebUrl", baseWebUrl);
        editor.commit();
    }

    public void setKeyCarTingYunState(int driverTingYunState) {
        // Keys stored with putInt, like this one, must be read with getInt; calling getString on
        // them throws ClassCastException.
        editor.putInt("keyCarTingYunState", driverTingYunState);
        editor.commit();
    }

    public void setDriverAuthStatus(int driverAuthStatus) {
        editor.putInt("driverAuthStatus", driverAuthStatus);
        editor.commit();
    }

    public void setKeyCarTingYunMsg(String csarTingYunMsg) {
        editor.putString("keyCarTingYunMsg", csarTingYunMsg);
        editor.commit();
    }

    public void setVehicleAuthStatus(int vehicleAuthStatus) {
        editor.putInt("vehicleAuthStatus", vehicleAuthStatus);
        editor.commit();
    }

    public void setBankAuthStatus(int bankAuthStatus) {
        editor.putInt("bankAuthStatus", bankAuthStatus);
        editor.commit();
    }

    public void setBankCardState(int bankCardState) {
        editor.putInt("bankCardState", bankCardState);
        editor.commit();
    }

    public void setCaragreeonstatus(String caragreeonstatus) {
        editor.putString("caragreeonstatus", caragreeonstatus);
        editor.commit();
    }

    public void setKeyXarId(String keyXarId) {
        editor.putString("keyXarId", keyXarId);
        editor.commit();
    }

    public void setKeyDriverTingYunState(int keyDriverTingYunState) {
        editor.putInt("keyDriverTingYunState", keyDriverTingYunState);
        editor.commit();
    }

    public void setBelongArea(Context context, String belongArea) {
        editor.putString("belongArea", belongArea);
        editor.commit();
    }
}
