/*
 * Names the back-end environments; get() returns each constant's string label, which here matches
 * the constant's own name.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

public enum EnvironmentType {
    TEST1("TEST1"),
    TEST2("TEST2"),
    QA1("QA1"),
    QA2("QA2"),
    PROD("PROD"),
    HOTFIX("HOTFIX"),
    MOCK("MOCK");

    private final String environmentType;

    EnvironmentType(String environmentType) {
        this.environmentType = environmentType;
    }

    public String get() {
        return environmentType;
    }
}
