// Stand-in for the Skeleton library's SkeletonScreen (com.ethanhua.skeleton, not served; the code
// names it c.d.a.g_2): a placeholder shown in place of content while it loads.
package c.d.a;

public interface g_2 {

    /** Hides the placeholder and brings the content back. */
    void a();

    /** Shows the placeholder in place of the content. */
    void b();
}
