/*
 * Reports the fixed string "fabric" as the current target, with no lookup or state involved.
 */
package architectury_inject_nekoui_common_0cc26350872b452aa3cf8a6c521a6663_1b49b543359e3c073956d6b1f49681cf3b6e44a81e7c5756e61e566e54e91bf8nekoui102releasemc1201common102devjar;

/** Architectury API injected methods
 */
@SuppressWarnings("unused")
public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
