package cn.com.pellevio.fw.commons;

/**
 * Formats with their Jakarta Regexp pattern. DATE and CUSTOM carry no pattern of their own: the
 * caller supplies it.
 */
public enum FormatType {
    /**
     * A ${...} placeholder.
     */
    EL("\\$\\{[^}]+\\}"),
    DATE(null),
    CUSTOM(null);

    private final String value;

    private FormatType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
