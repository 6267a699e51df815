package com.ralvavia.rtb.common;

/**
 * Flags passed between screens.
 */
public final class ActivityFlags {

    /**
     * Intent extra (boolean): the screen was opened from the home task list.
     */
    public static final String FROM_HOME = "fromHome";

    /**
     * Set once a new card has been handled, so the screens below can react when they resume.
     */
    public static boolean handleCardFinished;

    /**
     * Set once an existing card has been handled, so the screens below reload their data.
     */
    public static boolean refreshNeeded;

    private ActivityFlags() {
    }
}
