/*
 * Holds the static ad unit ids the ad code reads; tests overwrite them to force failures.
 */
package org.cocos2dx.javascript.Gromore;

/**
 * GroMore ad unit ids. These are placeholders: a release build sets the ids of the app's units.
 */
public class AppConfig {
    public static String splash_unit_id = "placeholder_splash_unit_id";
    public static String reward_vertical_unit_id = "placeholder_reward_vertical_unit_id";
}
