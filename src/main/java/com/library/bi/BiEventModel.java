package com.library.bi;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One event: its name and a properties object, sent as JSON under the fields' @SerializedName
 * names.
 */
public class BiEventModel<T> {

    private static final Gson GSON = new Gson();

    private String eventName;
    private T propertiesObject;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setPropertiesObject(T propertiesObject) {
        this.propertiesObject = propertiesObject;
    }

    /**
     * Empty when no properties were set.
     */
    public JSONObject getPropertiesJsonObject() {
        if (propertiesObject == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(GSON.toJson(propertiesObject));
        } catch (JSONException e) {
            throw new IllegalArgumentException("properties of " + eventName + " are not a JSON object", e);
        }
    }
}
