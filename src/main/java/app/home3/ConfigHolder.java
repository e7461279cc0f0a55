package app.home3;

/**
 * Wraps config unchanged; the final field is set only here.
 */
public final class ConfigHolder {

    public final com.lyft.kronos.KronosClock config;

    public ConfigHolder(com.lyft.kronos.KronosClock config) {
        this.config = config;
    }

    /** Syncs the clock with its time servers; blocks, so callers run it off the main thread. */
    public void loadConfig() {
        config.sync();
    }
}
