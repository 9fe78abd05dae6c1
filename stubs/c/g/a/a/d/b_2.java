// Stand-in for MultiPicker's ChosenImage (com.kbeanie.multipicker.api.entity, not served; the code
// names it c.g.a.a.d.b_2): one picked image, held as a file on the device.
package c.g.a.a.d;

public class b_2 {

    private final String originalPath;

    public b_2(String originalPath) {
        this.originalPath = originalPath;
    }

    /** The path of the image file. */
    public String f() {
        return originalPath;
    }
}
