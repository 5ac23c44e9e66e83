// Stand-in for Google Play services' instance id: a token is made from this install's random id.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    private final SharedPreferences preferences;

    private InstanceID(Context context) {
        preferences = context.getSharedPreferences("InstanceID", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    /**
     * Ignores extras and never throws; the Play services call makes a blocking network request.
     */
    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        if (!preferences.contains("id")) preferences.edit().putString("id", UUID.randomUUID().toString()).apply();
        return preferences.getString("id", null) + ":" + authorizedEntity + ":" + scope;
    }
}
