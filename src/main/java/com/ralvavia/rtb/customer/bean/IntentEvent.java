/*
 * Serializable event carrying an Intent, a message and a result code, plus the string constant
 * FINISH_DESK.
 */
package com.ralvavia.rtb.customer.bean;

import android.content.Intent;

import java.io.Serializable;

public class IntentEvent implements Serializable {
    private static final long serialVersionUID = 19690837269193336L;

    public final static String FINISH_DESK = "finish_desk";
    public Intent intent;
    public String message;
    public int resultCode;
}
