/*
 * Immutable value holding one device row, with helpers for display text and for turning the stored
 * JSON into a calibration model.
 */
package app.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mz.ssreader.bean.CaliModel;

/**
 * One row of the `device` table: a paired reader, identified by its MAC, with the calibration
 * model it last reported (data, as JSON) and its Bluetooth name (null when unknown).
 */
public class CurveData {
    public final String mac;
    public final long time;
    public final String data;
    public final String name;

    public CurveData(String mac, long time, String data, String name) {
        this.mac = mac;
        this.time = time;
        this.data = data;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The device name, or its MAC when the name is unknown. */
    public String getTitle() {
        // isEmpty covers both null and "", so a blank name also falls back to the MAC.
        return TextUtils.isEmpty(name) ? mac : name;
    }

    public String getSubtitle() {
        return mac;
    }

    /** The stored calibration model, parsed from data. */
    public CaliModel getModel() {
        // Parses again on every call. Gson returns null for null data, and malformed JSON throws
        // JsonSyntaxException.
        return new Gson().fromJson(data, CaliModel.class);
    }
}
