package com.lanrolix.stop.model;

/**
 * Constant names equal the server's "Mode" strings. The int value is what gets persisted; 0, the
 * value of a missing key, reads back as unknown.
 */
public enum GameMode {
    unknown(0),
    classic(1),
    zen(2);

    private final int value;

    GameMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static GameMode fromInt(int value) {
        for (GameMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return unknown;
    }
}
