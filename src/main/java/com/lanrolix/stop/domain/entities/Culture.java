package com.lanrolix.stop.domain.entities;

/**
 * A game language: its id (e.g. "pt-BR"), display name, ISO codes and the letters on the wheel.
 */
public class Culture {
    private final String id;
    private final String name;
    private final String[] iso;
    private final String[] letters;

    public Culture(String id, String name, String[] iso, String[] letters) {
        this.id = id;
        this.name = name;
        this.iso = iso;
        this.letters = letters;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String[] getIso() {
        return iso;
    }

    public String[] getLetters() {
        return letters;
    }
}
