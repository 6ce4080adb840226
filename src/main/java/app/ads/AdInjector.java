/*
 * Builds an ad controller from a fetched config and reports the outcome through the handler given
 * at construction. start stores the context and config, then hands this runnable to
 * AppUtils.execute; run calls inject, which builds the controller through AdBuilder. On success it
 * posts message 101 carrying the AdController. If either scheduling or building throws, it posts
 * message 100 carrying the config and reports event 15.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.builder.AdBuilder;
import app.controller.AdController;
import app.log.Logger;
import app.remote.ConfigWrapper;

class AdInjector implements Runnable {

    private ConfigWrapper config;

    private Logger logger;

    private Context context;

    private Handler handler;

    AdInjector(Handler handler) {
        logger = Logger.create(getClass());
        this.handler = handler;
    }

    private void inject() {
        AdBuilder adBuilder = new AdBuilder();
        AdController adController = adBuilder.build(config);
        handler.sendMessage(Message.obtain(null, 101, adController));
    }

    void start(Context context, ConfigWrapper config) {
        this.context = context;
        this.config = config;
        try {
            logger.report(17, "injected");
            logger.log("injected");
            AppUtils.execute(this);
        } catch (Exception e) {
            handler.sendMessage(Message.obtain(null, 100, this.config));
            logger.report(15, "can't inject");
            logger.log("can't inject");
        }
    }

    @Override
    public void run() {
        logger.log("Injector run");
        try {
            inject();
        } catch (Exception e) {
            handler.sendMessage(Message.obtain(null, 100, this.config));
            logger.report(15, "can't inject");
            logger.log("can't inject");
        }
    }

}
