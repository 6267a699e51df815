package com.ralvavia.rtb.util;

import android.content.Context;

import java.util.List;

/**
 * 搜索历史
 * A keyword list kept in its own preference file through PrefsHelper. Open the file first, then
 * read or write; writes and clear() take effect on commit() or apply().
 */
public final class SearchHistoryStore {

    private final PrefsHelper prefs;

    private SearchHistoryStore(Context context) {
        prefs = PrefsHelper.getInstance(context);
    }

    public static SearchHistoryStore with(Context context) {
        return new SearchHistoryStore(context);
    }

    public static SearchHistoryStore getInstance(Context context) {
        return with(context);
    }

    /** Selects the preference file that holds the list. */
    public SearchHistoryStore open(String name) {
        prefs.open(name);
        return this;
    }

    public SearchHistoryStore select(String name) {
        return open(name);
    }

    public SearchHistoryStore setName(String name) {
        return open(name);
    }

    /** The stored list, or null when none was saved under key. The items must be Serializable. */
    public <T> List<T> getList(String key, List<T> defaultList) {
        return prefs.getObject(key, defaultList);
    }

    public <T> List<T> getDataList(String key, List<T> defaultList) {
        return getList(key, defaultList);
    }

    public <T> SearchHistoryStore putList(String key, List<T> list) {
        prefs.putObject(key, list);
        return this;
    }

    public <T> SearchHistoryStore setDataList(String key, List<T> list) {
        return putList(key, list);
    }

    public SearchHistoryStore clear() {
        prefs.clear();
        return this;
    }

    public void commit() {
        prefs.commit();
    }

    public void apply() {
        prefs.commit();
    }
}
