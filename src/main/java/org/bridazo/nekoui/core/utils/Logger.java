/*
 * Wraps an SLF4J logger named by the given string. printStackTrace logs a one-line summary, then
 * the full trace when the config's verbose flag is on, or the hint when it is off.
 */
package org.bridazo.nekoui.core.utils;

import org.slf4j.LoggerFactory;
import org.bridazo.nekoui.core.config.Config;

public class Logger {
    private final org.slf4j.Logger logger;

    public Logger(String name) {
        this.logger = LoggerFactory.getLogger(name);
    }

    public void info(String message) {
        logger.info(message);
    }

    public void warn(String message, Object... args) {
        logger.warn(message, args);
    }

    public void error(String message) {
        logger.error(message);
    }

    public void printStackTrace(Throwable throwable, String prefix, String hint) {
        logger.error(prefix + " " + throwable);
        // The first such call may load the config file through Config.getInstance().
        if(Config.getInstance().isVerbose()) {
            logger.error(prefix, throwable);
        } else {
            logger.error(prefix + " " + hint);
        }
    }
}
