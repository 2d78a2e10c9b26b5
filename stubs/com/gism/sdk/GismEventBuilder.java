// Stand-in for the Gism event builder: build() gives the event as text.
package com.gism.sdk;

public class GismEventBuilder {
    private final StringBuilder event;

    private GismEventBuilder(String name) {
        event = new StringBuilder(name);
    }

    public static GismEventBuilder onUpgradeEvent() {
        return new GismEventBuilder("upgrade");
    }

    public static GismEventBuilder onRoleEVent() {
        return new GismEventBuilder("role");
    }

    public static GismEventBuilder onPayEvent() {
        return new GismEventBuilder("pay");
    }

    public GismEventBuilder level(int level) {
        event.append(" level=").append(level);
        return this;
    }

    public GismEventBuilder isPaySuccess(boolean success) {
        event.append(" success=").append(success);
        return this;
    }

    public GismEventBuilder payAmount(float amount) {
        event.append(" amount=").append(amount);
        return this;
    }

    public String build() {
        return event.toString();
    }
}
