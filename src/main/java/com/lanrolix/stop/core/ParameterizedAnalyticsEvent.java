/*
 * Builds one analytics event for Firebase, with an optional name suffix, string parameters and
 * revenue data for AppsFlyer, cleaning names and capping lengths as it goes.
 */
package com.lanrolix.stop.core;

import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ParameterizedAnalyticsEvent {
    public AnalyticsEvent analyticsEvent;
    public Bundle firebaseParams;
    public String firebaseEventName;
    public Analytics.AppsFlyerParams appsFlyerParams;

    public ParameterizedAnalyticsEvent( AnalyticsEvent analyticsEvent) {
        this.analyticsEvent = analyticsEvent;
        this.firebaseEventName = analyticsEvent.firebaseBaseName;
    }

    public ParameterizedAnalyticsEvent(AnalyticsEvent analyticsEvent, String param) {
        if (param == null) param = "";
        this.analyticsEvent = analyticsEvent;
        // The base name is used as a format pattern with param as its argument, then cleaned and
        // cut to 32 characters.
        this.firebaseEventName = String.format(analyticsEvent.firebaseBaseName, param);
        this.firebaseEventName = this.cleanParamName(this.firebaseEventName);
        this.firebaseEventName = this.shortenIfNecessary(this.firebaseEventName, 32);
    }

    public void setParam(String name, String value) {

        if (firebaseParams == null) firebaseParams = new Bundle();

        // Null names and values are reported to Crashlytics and replaced by empty strings rather
        // than rejected.
        if (name == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("ParameterizedAnalyticsEvent.setParam paramName came null"));
            name = "";
        }

        if (value == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("ParameterizedAnalyticsEvent.setParam paramValue came null"));
            value = "";
        }

        name = this.cleanParamName(name);

        // Category values lose a 9-character prefix, so "stop.cat.animals" is stored as "animals".
        if (this.analyticsEvent == AnalyticsEvent.Categories_Group) {
            if (value.startsWith("stop.cat.") || value.startsWith("cat.stop.")) {
                value = value.substring(9);
            }
        }

        if (value.length() > 36) value = value.substring(0, 36);

        firebaseParams.putString(name, value);
    }

    /**
     * Trims, turns spaces into underscores, collapses "_-_" and drops anything outside letters,
     * digits and underscore: " Food - Drinks " becomes "Food_Drinks".
     */
    public String cleanParamName(String name) {
        return name.trim()
                .replace(" ", "_")
                .replace("_-_", "_")
                .replaceAll("[^a-zA-Z0-9_]", "")
                ;
    }

    public String shortenIfNecessary(String str, int maxLenght) {
        if (str.length() > maxLenght) {
            str = str.substring(0, maxLenght);
        }
        return str;
    }

    /**
     * rawAmount is divided by one million and 70% of it is kept as revenue: "2990000" gives a
     * price of 2.99 and revenue of about 2.093; a non-numeric string throws NumberFormatException.
     */
    public void setAppsFlyerParams(String rawAmount, String currency) {
        float price =  ((float)Long.parseLong(rawAmount) / 1000000f);
        float revenue = 0.7f * price;
        this.appsFlyerParams = new Analytics.AppsFlyerParams(revenue, currency);
    }
}
