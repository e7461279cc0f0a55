package app.home3;

/**
 * Wraps config unchanged; the final field is set only here.
 */
public final class ConfigHolder {

    public final gk.a_2 config;

    public ConfigHolder(gk.a_2 config) {
        this.config = config;
    }
}
