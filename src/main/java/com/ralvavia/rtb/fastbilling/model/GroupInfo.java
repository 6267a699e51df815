/*
 * Serializable holder for a group's display name and a chick flag, the flag name the group list
 * uses to mark the chosen group.
 */
package com.ralvavia.rtb.fastbilling.model;

import java.io.Serializable;

public class GroupInfo implements Serializable {
      private String name;
      private boolean chick;

    public String getName() {
        return name;
    }

    public boolean isChick() {
        return chick;
    }

    public void setChick(boolean chick) {
        this.chick = chick;
    }

    public void setName(String name) {
        this.name = name;
    }
}
