/*
 * Holds a shared, mutable set of integer codes seeded with 0 and 3, plus a static pendingTag.
 */
package store.panda.client.presentation.util;

import java.util.HashSet;
import java.util.Set;

public class AppConstants {

    public static final Set<Integer> skippedCodes = new HashSet<>();
    static {
        skippedCodes.add(0);
        skippedCodes.add(3);
    }

    public static String pendingTag;
}
