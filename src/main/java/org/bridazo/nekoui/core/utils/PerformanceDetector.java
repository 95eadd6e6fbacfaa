package org.bridazo.nekoui.core.utils;

public class PerformanceDetector {
    /**
     * Fewer than 4 processors or a heap limit under 2 GiB.
     */
    public static boolean isLowSpecSystem() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.availableProcessors() < 4 || runtime.maxMemory() < 2L * 1024 * 1024 * 1024;
    }
}
