/*
 * Wraps one SharedPreferences file behind a process-wide singleton with a chainable API. open must
 * be called first: it picks the file and creates the single editor that putString, putObject and
 * clear write into, and nothing reaches storage until commit. putObject stores a Java-serialized
 * object as Base64 text under a key, and getObject reads it back the same way.
 */
package com.ralvavia.rtb.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public final class PrefsHelper {
    /**
     * 唯一单例
     */
    private volatile static PrefsHelper instance;
    /**
     * The context passed to the first getInstance call is kept; contexts passed to later calls are
     * ignored.
     */
    private Context context;
    private String prefsName;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PrefsHelper(Context context) {
        this.context = context;
    }

    /**
     * 获取PrefsHelper单例
     *
     * @param context
     * @return
     */
    public static PrefsHelper getInstance(Context context) {
        // Double-checked locking on a volatile field creates the instance once across threads.
        if (instance == null) {
            synchronized (PrefsHelper.class) {
                if (instance == null) {
                    instance = new PrefsHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 打开SharedPreferences
     *
     * @param prefsName
     * @return
     */
    public PrefsHelper open(String prefsName) {
        this.prefsName = prefsName;
        // Calling open again switches every caller to the new file and a fresh editor, so changes
        // not yet committed on the old editor are dropped.
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.editor = prefs.edit();
        return instance;
    }

    /**
     * 描述:存入String值
     *
     * @param key   键
     * @param value 值
     */
    public PrefsHelper putString(String key, String value) {
        editor.putString(key, value);
        return instance;
    }

    /**
     * 描述:获取String值
     *
     * @param key 键
     * @return 搜索的String值
     */
    public String getString(String key) {
        // A missing key gives empty text rather than null, which getObject treats as absent.
        return prefs.getString(key, "");
    }

    /**
     * 保存对象
     *
     * @param key    键
     * @param object 对象
     * @param <T>
     * @return
     */
    public <T> PrefsHelper putObject(String key, T object) {
        ObjectOutputStream oos = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            oos = new ObjectOutputStream(baos);
            // writeObject throws NotSerializableException, an IOException, when any part of the
            // object graph is not Serializable.
            oos.writeObject(object);
            // The serialized bytes pass through Base64.encodeBase64 and are kept as a string, which getObject
            // reverses with Base64.decodeBase64.
            String object64 = new String(org.apache.commons.codec.binary.Base64.encodeBase64(baos.toByteArray()));
            putString(key, object64);
        } catch (IOException e) {
            // 序列化失败时不保存
        } finally {
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * 读取对象
     *
     * @param key          键
     * @param defaultValue 未使用
     * @param <T>
     * @return null 无返回值
     */
    public <T> T getObject(String key, T defaultValue) {
        String object64 = getString(key);
        if (TextUtils.isEmpty(object64)) {
            return null;
        }
        LogUtils.logWarn("xxx", "读取缓存数据: " + key);
        byte[] bytes = org.apache.commons.codec.binary.Base64.decodeBase64(object64.getBytes());
        ByteArrayInputStream byis = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(byis);
            Object object = ois.readObject();
            // The cast is unchecked, so a stored object of another type fails where the caller
            // assigns it, not here.
            return (T) object;
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                byis.close();
                if (ois != null) {
                    ois.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Corrupt data or a class that can no longer be found ends here with null.
        return null;
    }

    /**
     * 清除缓存
     */
    public PrefsHelper clear() {
        editor.clear();
        return instance;
    }

    /**
     * 提交Editor
     */
    public void commit() {
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }
}
