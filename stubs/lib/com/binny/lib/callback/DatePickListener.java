/*
 * Stand-in for the com.binny.lib date-range picker, written for this project: no published artifact
 * holds these classes. The same listener under the other package name callers import; any
 * implementation is also a com.binny.lib.listener.DatePickListener.
 */
package com.binny.lib.callback;

public interface DatePickListener extends com.binny.lib.listener.DatePickListener {
}
