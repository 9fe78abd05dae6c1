// Stand-in for the Skeleton library's RecyclerViewSkeletonScreen (com.ethanhua.skeleton, not
// served; the code names it c.d.a.c_2, its Builder c_2.b_2): while shown, the RecyclerView holds
// an adapter of placeholder rows (count rows of the placeholder layout); hiding gives it back the
// real adapter. No shimmer animation is drawn.
package c.d.a;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class c_2 implements g_2 {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actualAdapter;
    private final PlaceholderAdapter placeholderAdapter;

    private c_2(b_2 builder) {
        this.recyclerView = builder.recyclerView;
        this.actualAdapter = builder.actualAdapter;
        this.placeholderAdapter = new PlaceholderAdapter(builder.layoutRes, builder.count);
    }

    /** Fills the list with placeholder rows. */
    @Override
    public void b() {
        recyclerView.setAdapter(placeholderAdapter);
    }

    /** Gives the list back its real adapter. */
    @Override
    public void a() {
        recyclerView.setAdapter(actualAdapter);
    }

    private static final class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int layoutRes;
        private final int count;

        PlaceholderAdapter(int layoutRes, int count) {
            this.layoutRes = layoutRes;
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    public static class b_2 {

        private final RecyclerView recyclerView;
        private RecyclerView.Adapter actualAdapter;
        private int layoutRes;
        private int count = 10;
        private int colorRes;
        private boolean shimmer = true;
        private int angle = 20;

        b_2(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** The real adapter, given back on hide. */
        public b_2 a(RecyclerView.Adapter adapter) {
            this.actualAdapter = adapter;
            return this;
        }

        /** The placeholder row layout. */
        public b_2 d(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** How many placeholder rows. */
        public b_2 c(int count) {
            this.count = count;
            return this;
        }

        /** The shimmer colour resource. */
        public b_2 b(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /** Whether the rows shimmer. */
        public b_2 a(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** The shimmer angle. */
        public b_2 a(int angle) {
            this.angle = angle;
            return this;
        }

        /** Builds the placeholder list and shows it. */
        public c_2 a() {
            c_2 screen = new c_2(this);
            screen.b();
            return screen;
        }
    }
}
