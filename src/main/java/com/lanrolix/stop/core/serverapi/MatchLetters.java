package com.lanrolix.stop.core.serverapi;

/**
 * Letter weights for the letter wheel.
 */
public class MatchLetters {

    public static class Letter {
        public String letter;
        public int valor;
    }
}
