package com.hikvision.hikconnect.pre.alarmhost.axiom.util;

import java.util.ArrayList;
import java.util.List;

/** The hub screens that are open, by name, so that a logout can finish them. */
public class LogoutManager {
    /**
     * Companion only hands out the single instance, so every caller shares one list.
     */
    public static final Companion Companion = new Companion();
    private static final LogoutManager INSTANCE = new LogoutManager();

    /**
     * Names may repeat: a screen opened twice is listed twice.
     */
    private final List<String> activities = new ArrayList<>();

    public static final class Companion {
        public LogoutManager getInstance() {
            return INSTANCE;
        }
    }

    public synchronized void addActivity(String name) {
        activities.add(name);
    }

    /** Removes every open screen of that name when all is true, else one of them. */
    public synchronized void removeActivity(boolean all, String name) {
        if (all) {
            activities.removeIf(name::equals);
        } else {
            // List.remove(Object) drops only the first equal name. A name that is not listed is
            // ignored.
            activities.remove(name);
        }
    }
}
