package com.quicksdk.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the host framework that loads this plug-in; it is not rebuilt here. Reads the
 * channel settings that ship with the main code in quicksdk.properties.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    private final Properties config = new Properties();

    private AppConfig() {
        try (InputStream in = AppConfig.class.getResourceAsStream("/quicksdk.properties")) {
            config.load(in);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("quicksdk.properties is not readable", e);
        }
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public String getConfigValue(String key) {
        return config.getProperty(key);
    }

    public String getChannelType() {
        return getConfigValue("quicksdk_channel_type");
    }

    public String getProductCode() {
        return getConfigValue("quicksdk_product_code");
    }
}
