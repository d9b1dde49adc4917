package com.sylezo.complextoolkit.uuid;

import android.content.Context;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * Uuid 產生器
 * 使用手機 android_id 進行轉譯成 UUID
 */

public class DeviceUuidFactory {
    protected UUID uuid;
    private Context ctx;

    public DeviceUuidFactory(Context ctx) {
        this.ctx = ctx;
    }

    public UUID getUuid() {
        // ANDROID_ID is read again on every call, and the UUID is recomputed each time.
        final String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            // nameUUIDFromBytes is deterministic, so the same android_id always yields the same
            // UUID. A device without an android_id gets the UUID of "".
            uuid = UUID.nameUUIDFromBytes((androidId == null ? "" : androidId).getBytes("utf8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If encoding fails, this returns the previous uuid, which is null on the first call.
        return uuid;
    }
}
