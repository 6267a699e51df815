/*
 * Writes crash reports to disk before the process ends. init stores the context and installs the
 * singleton as the default uncaught exception handler, keeping the handler it replaced. On an
 * uncaught exception it gathers the app version and Build fields into infos and writes them, with
 * the stack traces, into a log file under the external cache crash folder. It then passes the
 * exception to the previous handler, or, when there was none, notifies MobclickAgent and ends the
 * process itself. init must run before any crash so that context is set.
 */
package com.ralvavia.rtb.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.tools.image.ImageFileUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler{
    private static CrashHandler instance;
    /**
     * Set by init and read during crash handling for the package manager and MobclickAgent.
     */
    private Context context;
    //系统默认的
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Reused across crashes; each collection overwrites the same keys and does not clear the map.
     */
    private Map<String, String> infos = new HashMap<>();
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    private String tag=getClass().getSimpleName();

    private CrashHandler() {
    }

    /**
     *$func$单例模式
     */
    public synchronized static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    //注册
    public void init(Context context) {
        //注册
        this.context = context;
        // Captured before being replaced, so that after logging the exception still reaches the
        // handler installed earlier.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    //异常的回调
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        //异常的处理
        handleException(e);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        } else {
            try {
                // With no previous handler, the thread pauses 1.5 seconds, then reports the kill
                // to MobclickAgent and ends the process.
                Thread.sleep(1500);
            } catch (InterruptedException ex) {
                Log.e(tag, "error : ", ex);
            }
            MobclickAgent.onKillProcess(context);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    //处理异常
    private boolean handleException(Throwable ex) {
        // A null throwable skips collection and writing.
        if (ex == null) {
            return false;
        }
        //异常不为空
        //收集设备参数信息
        collectDeviceInfo(context);

        clearState();

        //保存日志到文件中
        saveCrashInfoToFile(ex);

        return true;
    }

    /**
     * $func$收集设备参数信息
     */
    public void collectDeviceInfo(Context ctx) {
        try {
            //获取包管理者
            PackageManager pm = ctx.getPackageManager();
            //获得包信息
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the text "null"; versionCode is the int field
                // turned into a string.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode +"";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(tag, "an error occured when collect package info", e);
        }
        // Reads every declared field of android.os.Build by reflection. A field whose value is
        // null throws on toString and is logged and skipped, so one such field does not stop the
        // rest.
        Field[] fields = Build.class.getDeclaredFields();
        //通过反射获得设备的参数
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                Log.e(tag, "an error occured when collect crash info", e);
            }
        }
    }

    //需要清空一些状态的信息
    private void clearState() {
    }


    /**
     * $作用$保存异常信息到文件
     */
    private String saveCrashInfoToFile(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        // Lines are key=value pairs in HashMap order, which is unsorted.
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
            Log.d(tag, "saveCrashInfo2File_for" + "," + "key" + ":" + key+"\t"+"value" + ":" + value);
        }

        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // After the full trace of ex, each cause in the chain is printed again.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
            Log.d(tag, "saveCrashInfo2File_while" + "" + printWriter.toString());
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);

        try {
            long currentTimeMillis = System.currentTimeMillis();
            String time = format.format(new Date());
            // The formatted time plus epoch milliseconds gives two crashes in the same second
            // different names.
            String fileName = "crash-" + time + "-" + currentTimeMillis + ".log";
            //在外部缓存目录下的crash文件夹下保存
            String externalCachePath = ImageFileUtils.getExternalCachePath(RtbApplication.getInstance());
            Log.d(tag, "saveCrashInfo2File_path" + externalCachePath);
            // Returns null without writing when no external cache path is available; a write
            // failure is logged and also gives null.
            if (TextUtils.isEmpty(externalCachePath)) {
                return null;
            }
            String path = externalCachePath + "/crash/";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(path + fileName);
            try {
                fos.write(sb.toString().getBytes());
            } finally {
                fos.close();
            }
            // Returns only the file name, not the full path.
            return fileName;
        } catch (Exception e) {
            Log.e(tag, "an error occured while writing file...", e);
        }
        return null;
    }

}
