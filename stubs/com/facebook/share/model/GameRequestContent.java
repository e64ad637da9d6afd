// Stand-in for the Facebook SDK's GameRequestContent.
package com.facebook.share.model;

public final class GameRequestContent {
    private final String to;

    private GameRequestContent(String to) {
        this.to = to;
    }

    public String getTo() {
        return to;
    }

    public static class Builder {
        private String to;

        /**
         * The message is dropped; the real builder stores it.
         */
        public Builder setMessage(String message) {
            return this;
        }

        public Builder setTo(String to) {
            this.to = to;
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent(to);
        }
    }
}
