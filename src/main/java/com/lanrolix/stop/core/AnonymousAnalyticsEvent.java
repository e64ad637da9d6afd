/*
 * Names the consent-dialog analytics events. Each constant stores its own name string, which
 * AnonymousAnalytics.logEvent sends as the event name.
 */
package com.lanrolix.stop.core;

public enum AnonymousAnalyticsEvent {
    modal_gdpr_appeared ("modal_gdpr_appeared"),
    modal_gdpr_appeared_first_time ("modal_gdpr_appeared_first_time"),
    modal_gdpr_accepted ("modal_gdpr_accepted"),
    modal_gdpr_declined ("modal_gdpr_declined"),
    modal_gdpr_declined_then_accepted ("modal_gdpr_declined_then_accepted");

    public String name;

    AnonymousAnalyticsEvent(String name) {
        this.name = name;
    }
}
