/*
 * Returns how many whole thousands a count holds, so 12345 gives 12.
 */
package store.panda.client.presentation.util;

public class ThousandsUtils {

    public static int getThousands(int count) {
        int hundreds = count % 1000;
        return (count - hundreds) / 1000;
    }
}
