/*
 * Wraps one private SharedPreferences file in a shared singleton and keeps the red-packet-rain
 * config there as a fastjson string. getInstance overwrites the static context on every call but
 * creates the instance only once, so the preferences handle comes from the first context it was
 * given. Typed getters return the stored value, or the caller's optional default, or else false, 0
 * or an empty string.
 */
package com.mibelix.game.center.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.mibelix.game.center.model.Constants;
import com.mibelix.game.center.model.RPConfig;

import java.util.Set;

public class GameSP {
    public static final String PREFERENCE = "com.mibelix.game";
    public static GameSP instance;
    public static Context mContext;

    public SharedPreferences mPreference;

    /**
     * The first call must pass a non-null context: otherwise mPreference stays null for the life
     * of the singleton and every read or write on it fails.
     */
    public static GameSP getInstance(Context context){
        mContext = context;
        if (instance == null){
            instance = new GameSP();
        }
        return instance;
    }

    /**
     * Reads the static mContext, so the instance has to be created through getInstance after that
     * field is set.
     */
    public GameSP() {
        if (mContext != null){
            mPreference = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        }
    }

    /**
     * Each write is committed synchronously. Values of any other type, including null and Double,
     * are silently dropped. A Set must contain only strings, because the cast is unchecked.
     */
    public void setValue(String key,Object value){
        if (value instanceof  String){
            mPreference.edit().putString(key,(String) value).commit();
        }else if (value instanceof  Boolean){
            mPreference.edit().putBoolean(key,(Boolean) value).commit();
        }else if (value instanceof Integer){
            mPreference.edit().putInt(key,(Integer) value).commit();
        }else if (value instanceof Long){
            mPreference.edit().putLong(key,(Long) value).commit();
        }else if (value instanceof Float){
            mPreference.edit().putFloat(key,(Float) value).commit();
        }else if (value instanceof Set){
            mPreference.edit().putStringSet(key,(Set<String>) value).commit();
        }
    }

    /**
     * The varargs let callers leave out the default; only the first extra argument is used and the
     * rest are ignored.
     */
    public boolean getBooleanValue(String key,boolean... args){
        if (args != null && args.length > 0){

            return mPreference.getBoolean(key,args[0]);
        }else {
            return mPreference.getBoolean(key,false);
        }
    }

    public float getFloatValue(String key,Float... args){
        if (args != null && args.length > 0){

            return mPreference.getFloat(key, args[0]);
        }else {
            return mPreference.getFloat(key,0);
        }
    }

    public int getIntValue(String key,int... args){
        if (args != null && args.length > 0){

            return mPreference.getInt(key,args[0]);
        }else {
            return mPreference.getInt(key,0);
        }
    }

    public long getLognValue(String key,Long... args){
        if (args != null && args.length > 0){

            return mPreference.getLong(key,args[0]);
        }else {
            return mPreference.getLong(key,0L);
        }
    }

    public String getStringValue(String key,String... args){
        if (args != null && args.length > 0){

            return mPreference.getString(key,args[0]);
        }else {
            return mPreference.getString(key,"");
        }
    }

    /**
     * The config's getters become the JSON fields, which getRPConfig maps back through the
     * setters.
     */
    public void setRPConfig(RPConfig config){

        setValue(Constants.RP_CONFIG, JSON.toJSONString(config));

    }

    /**
     * Returns null when nothing is stored or the stored string is empty, so every caller must
     * check for null before use.
     */
    public RPConfig getRPConfig(){
        String json = getStringValue(Constants.RP_CONFIG,"");
        if (!TextUtils.isEmpty(json)){
            return JSON.parseObject(json,RPConfig.class);
        }else {
            return null;
        }
    }

    /**
     * Returns null, not an empty set, when the key has never been written.
     */
    public Set<String> getSetValue(String rpIdSet) {
        return mPreference.getStringSet(rpIdSet,null);
    }


}
