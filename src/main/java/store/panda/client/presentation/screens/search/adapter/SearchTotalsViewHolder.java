/*
 * Renders a search total as a plural-aware title with an optional divider. Its two view fields are
 * filled by ButterKnife.bind in the constructor, so bind works only on a holder built this way.
 */
package store.panda.client.presentation.screens.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.data.model.TotalCount;
import store.panda.client.presentation.util.PluralFormatter;

@Deprecated
public class SearchTotalsViewHolder extends RecyclerView.ViewHolder {

    TextView textViewSearchTotalsTitle;

    View viewSearchTotalsDivider;

    public SearchTotalsViewHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }

    public void bind(TotalCount totals, boolean addDivider) {
        // The formatter gets the plurals resource, a separate string resource and the total passed
        // twice, and chooses the text from these.
        textViewSearchTotalsTitle.setText(PluralFormatter.formatPlural(itemView.getContext(), R.plurals.plural_totals, R.string.totals_count_zero,
            totals.getTotal(), totals.getTotal()));

        // Hiding uses GONE rather than INVISIBLE, so a row without a divider takes no space for
        // it.
        if (addDivider) {
            viewSearchTotalsDivider.setVisibility(View.VISIBLE);
        } else {
            viewSearchTotalsDivider.setVisibility(View.GONE);
        }
    }
}
