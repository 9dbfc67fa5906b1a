// Stand-in for the national freight platform SDK's LocationOpenApi: keeps the state of each waybill
// (by shipping note and serial number) and answers the listener on the main looper with success,
// or with the failure the state gives (not initialised, no waybill or plate, a waybill in a state
// that does not allow the call, e.g. stopping one never started).
package com.hdgq.locationlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationOpenApi {
    /** The reporting interval (ms) the platform hands out with a started waybill. */
    public static long sendInterval = 60000;
    private static final Map<String, String> states = new HashMap<>();
    private static boolean initialised;

    public static void init(Context context) {
        initialised = true;
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark, ShippingNoteInfo[] notes, OnResultListener listener) {
        change(notes, vehicleNumber, listener, "开始", "未开始", "已开始");
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark, ShippingNoteInfo[] notes, OnResultListener listener) {
        change(notes, vehicleNumber, listener, "上报", "已开始", "已开始");
    }

    public static void pause(Context context, String vehicleNumber, String driverName, String remark, ShippingNoteInfo[] notes, OnResultListener listener) {
        change(notes, vehicleNumber, listener, "暂停", "已开始", "已暂停");
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark, ShippingNoteInfo[] notes, OnResultListener listener) {
        change(notes, vehicleNumber, listener, "重新开始", "已暂停", "已开始");
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark, ShippingNoteInfo[] notes, OnResultListener listener) {
        change(notes, vehicleNumber, listener, "结束", "已开始|已暂停", "已结束");
    }

    /** Moves every note from a state matching {@code from} to {@code to}, or fails with nothing changed. */
    private static synchronized void change(ShippingNoteInfo[] notes, String vehicleNumber, final OnResultListener listener, String action, String from, String to) {
        String code = null, message = null;
        if (!initialised) {
            code = "100001";
            message = "SDK未初始化";
        } else if (notes == null || notes.length == 0 || TextUtils.isEmpty(vehicleNumber)) {
            code = "100002";
            message = "运单或车牌号为空";
        } else {
            for (ShippingNoteInfo note : notes) {
                String state = states.containsKey(key(note)) ? states.get(key(note)) : "未开始";
                if (TextUtils.isEmpty(note.getShippingNoteNumber()) || !state.matches(from)) {
                    code = "100003";
                    message = "运单" + note.getShippingNoteNumber() + state + "，不能" + action;
                    break;
                }
            }
        }
        if (code == null) {
            for (ShippingNoteInfo note : notes) {
                states.put(key(note), to);
                note.setInterval(sendInterval);
            }
        }
        final String failureCode = code, failureMessage = message;
        final List<ShippingNoteInfo> list = code == null ? Arrays.asList(notes) : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failureCode == null) {
                    listener.onSuccess(list);
                } else {
                    listener.onFailure(failureCode, failureMessage);
                }
            }
        });
    }

    private static String key(ShippingNoteInfo note) {
        return note.getShippingNoteNumber() + "/" + note.getSerialNumber();
    }
}
