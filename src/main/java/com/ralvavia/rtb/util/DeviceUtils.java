/*
 * Gathers device identifiers and provides small view and formatting helpers. getDeviceInfoJson
 * asks the telephony service for a device ID when READ_PHONE_STATE is granted and reads a MAC
 * address through getMacAddress2. It then falls back from the device ID to the MAC and then to
 * ANDROID_ID. getMacAddress2 chooses between reading a network interface and asking WifiManager by
 * API level, and hasPermission guards both permission-gated reads. createNumberView turns a digit
 * string into a row of images taken from a resource array.
 */
package com.ralvavia.rtb.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvavia.rtb.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;

import org.json.JSONObject;

@NBSInstrumented
public class DeviceUtils {

    /**
     * 格式化时间
     *
     * @param dataFormat
     * @param timeLong
     * @return
     */
    public static String formatDate(String dataFormat, Long timeLong) {
        // Locale.CHINA fixes the language of any month or day names in the pattern; the time zone
        // is the device default.
        SimpleDateFormat dateFormat = new SimpleDateFormat(dataFormat, Locale.CHINA);
        return dateFormat.format(new Date(timeLong));
    }

    public static String getDeviceInfoJson(Context context) {
        // Returns a JSON string with the keys mac and device_id, or null if anything inside
        // throws.
        try {
            JSONObject infoJson = new JSONObject();
            String macAddress = null;
            String deviceId = null;

            TelephonyManager mTm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if ((hasPermission(context, Manifest.permission.READ_PHONE_STATE))) {
                deviceId = mTm.getDeviceId();
            }
            // Mac Addr
            macAddress = getMacAddress2(context);
            infoJson.put("mac", macAddress);

            // TextUtils.isEmpty treats null and empty text alike, so a missing permission, an
            // absent device ID or an empty MAC all move on to the next source.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = macAddress;
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID); // ANDROID ID
            }
            infoJson.put("device_id", deviceId);

            return NBSJSONObjectInstrumentation.toString(infoJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getMacAddress2(Context context) {
        if(context == null){
            return "";
        }
        // Below API 23 only WifiManager is asked. From 23 on, the interface read comes first, and
        // WifiManager is the fallback when that read yields null or empty text.
        String macAddress = null;
        //6.0前直接取值
        if (Build.VERSION.SDK_INT < 23) {
            macAddress = getWifiMac(context);
        } else {
            // 6.0及以上先从网卡读取，取不到再直接取值
            macAddress = getEthernetMac();
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = getWifiMac(context);
            }
        }
        return macAddress;
    }


    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static String getEthernetMac() {
        String macSerial = null;
        try {
            for (Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces(); enumeration.hasMoreElements(); ) {
                NetworkInterface networkInterface = enumeration.nextElement();
                // Only wlan0 or eth0 count. The first of them found decides the result, and one
                // without a hardware address ends the search with null.
                if ("wlan0".equals(networkInterface.getName()) || "eth0".equals(networkInterface.getName())) {
                    byte[] by = networkInterface.getHardwareAddress();
                    if (by == null || by.length == 0) {
                        return null;
                    }
                    StringBuilder builder = new StringBuilder();
                    for (byte b : by) {
                        // Each byte prints as two hex digits plus a colon, e.g. bytes 0A and 1B
                        // give 0A:1B:, which is trimmed to 0A:1B and lowercased below to 0a:1b.
                        builder.append(String.format("%02X:", b));
                    }
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    macSerial = builder.toString();
                    break;
                }
            }
        } catch (Throwable e) {
        }
        // An exception while listing interfaces is swallowed and leaves macSerial null, since it
        // is only set just before the break.
        if (macSerial != null) {
            macSerial = macSerial.toLowerCase(Locale.getDefault());
        }
        return macSerial;
    }

    private static String getWifiMac(Context context) {
        if(context == null){
            return "";
        }
        // Empty text is returned when the context is null, when the permission is missing, or when
        // the lookup throws before the address is read.
        String macAddress = "";
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            if (!hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                return "";
            }

            WifiInfo info = wifi.getConnectionInfo();

            macAddress = info.getMacAddress();
        } catch (Throwable e) {
        }
        return macAddress;
    }


    public static boolean hasPermission(Context context, String permission) {
        if (null == context) {
            return false;
        }

        // From API 23 the check calls Context.checkSelfPermission through reflection, and any
        // failure in that call counts as not granted. Older versions ask the PackageManager about
        // this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class<?> clz = Class.forName("android.content.Context");
                Method method = clz.getMethod("checkSelfPermission", String.class);

                int rest = (Integer) method.invoke(context, permission);
                if (rest != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            } catch (Throwable e) {
                return false;
            }
        } else {
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * 生成号码view
     *
     * @param context
     * @param number
     * @return
     */
    public static LinearLayout createNumberView(Context context, String number, int type) {
        if (TextUtils.isEmpty(number)) return null;
        TypedArray typedArray = null;
        // Types 1 and 2 each pick a different image array, and each digit is an index into it.
        switch (type) {
            case 1:
                typedArray = context.getResources().obtainTypedArray(R.array.rta_share_number_array);
                break;
            case 2:
                typedArray = context.getResources().obtainTypedArray(R.array.rta_my_number_array);
                break;
        }

        ImageView[] numberView = new ImageView[number.length()];
        for (int i = 0; i < numberView.length; i++) {
            // 10 is the index used for any character that is not a digit, e.g. 3a uses indexes 3
            // and 10 of the array.
            int num = 10;
            try {
                num = Integer.parseInt(number.substring(i, i + 1));
            } catch (Exception e) {

            }
            ImageView image = new ImageView(context);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // getResourceId returns 0 when the array has no resource at that index.
            image.setImageResource(typedArray.getResourceId(num,0));
            numberView[i] = image;
        }
        typedArray.recycle();

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Bottom gravity lines up images of different heights along their lower edge.
        linearLayout.setGravity(Gravity.BOTTOM);
        for (int i = 0; i < numberView.length; i++) {
            linearLayout.addView(numberView[i]);
        }
        return linearLayout;
    }
}
