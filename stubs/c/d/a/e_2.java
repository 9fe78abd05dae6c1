// Stand-in for the Skeleton library's entry point Skeleton (com.ethanhua.skeleton, not served; the
// code names it c.d.a.e_2): a(View) builds a placeholder that takes the place of a view,
// a(RecyclerView) one that fills a list with placeholder rows.
package c.d.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class e_2 {

    private e_2() {
    }

    public static i_2.b_2 a(View view) {
        return new i_2.b_2(view);
    }

    public static c_2.b_2 a(RecyclerView recyclerView) {
        return new c_2.b_2(recyclerView);
    }
}
