package com.ralvavia.rtb.customer.bean;

import java.io.Serializable;

/**
 * One entry of a search history. Serializable because the histories are stored through
 * SearchHistoryStore; price is only filled for project searches.
 */
public class LastSearchKeyWordBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String keyWord;
    private String price;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getPrice() {
        return price;
    }
}
