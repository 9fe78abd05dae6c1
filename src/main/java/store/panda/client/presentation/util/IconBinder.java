/*
 * Sets a built-in icon for a category and returns true, or returns false so the caller loads the
 * icon another way. The icon "path" is checked first, so it wins over an id of "best".
 */
package store.panda.client.presentation.util;

import android.widget.ImageView;

import ru.pandao.client.R;

import store.panda.client.data.model.Category;

public class IconBinder {

    public static boolean bindIcon(ImageView imageView, Category category) {
        String icon = category.getIcon();
        if ("path".equals(icon)) {
            imageView.setImageResource(R.drawable.ic_all);
            return true;
        } else if ("pathBest".equals(icon) || "best".equals(category.getId())) {
            imageView.setImageResource(R.drawable.ic_best);
            return true;
        }
        return false;
    }
}
