// Stand-in for the phone's OAID (anonymous device id) service: there is none here, so it hands out a random id made on first ask and kept for this install.
package com.device.oaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OaidService {

    public static synchronized String getOaid(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("oaid_service", Context.MODE_PRIVATE);
        String oaid = sp.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            sp.edit().putString("oaid", oaid).apply();
        }
        return oaid;
    }
}
