package app.remote;

/**
 * The config as handed from ConfigManager to the ad controller.
 */
public class ConfigWrapper {
    /**
     * Final, so a new config means a new wrapper passed to updateConfig.
     */
    public final ConfigResponse config;

    public ConfigWrapper(ConfigResponse config) {
        this.config = config;
    }
}
