// Stand-in for MultiPicker's ImagePickerCallback (com.kbeanie.multipicker.api.callbacks, not
// served; the code names it c.g.a.a.c.b_2): told the images a picker got, or why it failed.
package c.g.a.a.c;

import java.util.List;

public interface b_2 {

    void onImagesChosen(List<c.g.a.a.d.b_2> images);

    void onError(String message);
}
