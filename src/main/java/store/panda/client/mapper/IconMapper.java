/*
 * Decodes each SizeItem's Base64 svg into UTF-8 text and wraps it in a TrackingResult that is
 * flagged when the item's id is among the ids of the parameter's values.
 */
package store.panda.client.mapper;

import android.util.Base64;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import store.panda.client.data.model.ProductParameter;
import store.panda.client.data.model.ProductParameterValue;
import store.panda.client.data.remote.misc.SizeItem;
import store.panda.client.orders.tracking.model.TrackingResult;

public class IconMapper {
    public List<TrackingResult> mapIcons(List<SizeItem> input, ProductParameter parameter) {
        List<TrackingResult> output = new ArrayList<TrackingResult>();
        // A null list or null parameter yields an empty list rather than an error.
        if (parameter != null && input != null) {
            // A set gives one quick lookup per item, and duplicate value ids collapse into one
            // entry.
            Set<String> parameterValues = new HashSet<String>();
            for (ProductParameterValue value : parameter.getValues()) {
                parameterValues.add(value.getId());
            }
            String svg;
            for (SizeItem item : input) {
                try {
                    svg = new String(Base64.decode(item.getSvg(), Base64.DEFAULT), "UTF-8");
                    output.add(new TrackingResult(item, svg, parameterValues.contains(item.getId())));
                } catch (Exception e) {
                    // An item whose svg cannot be decoded, for example malformed Base64 that
                    // throws IllegalArgumentException, is logged and skipped, so the output can be
                    // shorter than the input.
                    timber.log.Timber.e(e);
                }
            }
        }
        return output;
    }
}
