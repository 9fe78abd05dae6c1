/*
 * Builds the tracking screen list from a TrackingData object. setTrackData turns the data into a
 * flat list of TrackItem rows in a fixed order: destination info, an optional tracking number,
 * service events, then delivery details. It then replaces the adapter's items with that list. In
 * onCreateViewHolder, each item's type code selects one of five holders. The same TrackListener
 * goes to the destination item and to the tracking number holder.
 */
package store.panda.client.orders.track.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.DeliveryOption;
import store.panda.client.data.model.PostOffice;
import store.panda.client.data.model.ServiceEvent;
import store.panda.client.data.remote.misc.TrackingData;
import store.panda.client.mapper.AddressFormatter;
import store.panda.client.presentation.base.BaseListAdapter;
import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.screens.orders.track.view.holders.DeliveryInfoViewHolder;
import store.panda.client.presentation.screens.orders.track.view.holders.TrackAddressViewHolder;
import store.panda.client.presentation.screens.orders.track.view.holders.TrackDateViewHolder;
import store.panda.client.presentation.screens.orders.track.view.holders.TrackNumberViewHolder;
import store.panda.client.presentation.screens.orders.track.view.holders.TrackTypeViewHolder;
import store.panda.client.presentation.views.CardPosition;

public class TrackInfoAdapter extends BaseListAdapter<TrackItem> {

    private final TrackListener listener;

    public TrackInfoAdapter(TrackListener trackListener) {
        listener = trackListener;
    }

    /**
     * trackingData must be non-null because it is dereferenced at once; orderId is only passed to
     * the tracking number row.
     */
    public void setTrackData(TrackingData trackingData, String orderId) {
        List<TrackItem> items = new ArrayList<>();
        AddressFormatter addressFormatter = new AddressFormatter();
        // The destination row is always added first, using address text formatted from the raw and
        // the structured address fields.
        items.add(new OrderInfoItem(addressFormatter.formatAddress(trackingData.getRawAddress(), trackingData.getAddress()), trackingData.getPostOffice(), listener));
        // TextUtils.isEmpty is true for null as well as for zero length, so a missing tracking
        // number adds no row.
        if (!TextUtils.isEmpty(trackingData.getTrackingNumber())) {
            items.add(new TrackNumberItem(trackingData.getTrackingNumber(), orderId));
        }
        if (trackingData.getEventList() != null && !trackingData.getEventList().isEmpty()) {
            List<TrackStateItem> serviceEvents = new ArrayList<>();
            for (ServiceEvent serviceEvent : trackingData.getEventList()) {
                serviceEvents.add(new TrackStateItem(serviceEvent, CardPosition.MIDDLE));
            }
            // Events form one visual card group: all start as MIDDLE, then a lone event becomes
            // SINGLE, otherwise the first becomes TOP and the last BOTTOM; for example, three
            // events give TOP, MIDDLE, BOTTOM and two give TOP, BOTTOM.
            if (!serviceEvents.isEmpty()) {
                if (serviceEvents.size() == 1) {
                    serviceEvents.get(0).setTrackStateViewState(CardPosition.SINGLE);
                } else {
                    serviceEvents.get(0).setTrackStateViewState(CardPosition.TOP);
                    serviceEvents.get(serviceEvents.size() - 1).setTrackStateViewState(CardPosition.BOTTOM);
                }
                items.addAll(serviceEvents);
            }
        }
        final DeliveryOption deliveryInfo = trackingData.getDeliveryInfo();
        if (deliveryInfo != null) {
            // The shipping name is used when present; otherwise the delivery option's own title is
            // used.
            String title = !TextUtils.isEmpty(trackingData.getShippingName())
                    ? trackingData.getShippingName()
                    : deliveryInfo.getTitle();
            // The title-and-price row needs both a non-empty title and a price, while the delivery
            // row below is added whenever delivery info exists.
            if (!TextUtils.isEmpty(title) && deliveryInfo.getPrice() != null) {
                items.add(new TitlePriceItem(title, deliveryInfo, deliveryInfo.getPrice()));
            }
            items.add(new DeliveryItem(deliveryInfo));
        }

        setItems(items);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Codes 0 to 4 must match what the TrackItem subclasses return from getType; any other
        // code throws IllegalStateException.
        switch (viewType) {
            case 1:
                return new TrackTypeViewHolder(inflater.inflate(R.layout.item_track_type, parent, false));
            case 0:
                return new TrackAddressViewHolder(inflater.inflate(R.layout.item_track_address, parent, false));
            case 3:
                return new TrackNumberViewHolder(inflater.inflate(R.layout.item_track_number, parent, false), listener);
            case 4:
                return new TrackDateViewHolder(inflater.inflate(R.layout.item_track_date, parent, false));
            case 2:
                return new DeliveryInfoViewHolder(inflater.inflate(R.layout.item_delivery_info, parent, false));
            default:
                throw new IllegalStateException("Unknown view type: " + viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getType();
    }

    public interface TrackListener {
        void onTrackClick(PostOffice postOffice);
        void onCopyText(String text, String label);
    }
}
