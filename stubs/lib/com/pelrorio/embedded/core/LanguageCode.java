// Stand-in for the ad SDK's recogniser language codes (com.pelrorio.embedded.core.LanguageCode).
package com.pelrorio.embedded.core;

public enum LanguageCode {
    RUSSIAN("ru"), ENGLISH("en"), GERMAN("de"), FRENCH("fr"), SPANISH("es");

    private final String code;

    LanguageCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches the language part of a code, ignoring case: "ru", "RU" and "ru-RU" give RUSSIAN.
     * Returns null for an unknown code.
     */
    public static LanguageCode fromCode(String value) {
        if (value == null) return null;
        String language = value.split("[-_]", 2)[0];
        for (LanguageCode c : values()) {
            if (c.code.equalsIgnoreCase(language)) return c;
        }
        return null;
    }
}
