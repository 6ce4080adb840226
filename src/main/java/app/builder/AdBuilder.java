/*
 * Builds an AdController from a config; each call makes a new controller.
 */
package app.builder;

import app.controller.AdController;
import app.remote.ConfigWrapper;

public class AdBuilder {

    public AdController build(ConfigWrapper config) {
        return new AdController(config);
    }
}
