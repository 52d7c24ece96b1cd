/*
 * Shows "hot" countries as plain name labels and passes a tapped name to an
 * OnHotCountryClickListener. Data only enters through addCountries, which appends and redraws the
 * whole list; nothing replaces or clears it.
 */
package com.valnero.a3dworldpanorama.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bfjrearth.earthdqjjdt.R;
import com.valnero.net.net.common.vo.CountryVO;

import java.util.ArrayList;
import java.util.List;

public class HotCountryListAdapter extends RecyclerView.Adapter<HotCountryListAdapter.HotCountryViewHolder> {

    /**
     * Null until the first non-empty addCountries; after that items are only ever appended.
     */
    private List<CountryVO> countries;
    private final OnHotCountryClickListener listener;

    public HotCountryListAdapter(OnHotCountryClickListener listener) {
        this.listener = listener;
    }

    static class HotCountryViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;

        public HotCountryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvName);
        }
    }

    /**
     * A null listener turns taps into no-ops; the view argument is not used.
     */
    private void onItemClick(CountryVO country, View view) {
        if (listener != null) {
            listener.onCountryClick(country);
        }
    }

    /**
     * Returns without a redraw when given null or an empty list; otherwise it creates the backing
     * list if needed, appends, and refreshes every row.
     */
    public void addCountries(List<CountryVO> countries) {
        if (countries == null || countries.isEmpty()) {
            return;
        }
        if (this.countries == null) {
            this.countries = new ArrayList<>();
        }
        this.countries.addAll(countries);
        notifyDataSetChanged();
    }

    @Override
    public HotCountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hot_country, parent, false);
        return new HotCountryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HotCountryViewHolder holder, int position) {
        CountryVO country = countries.get(position);
        // Shows the full name, unlike the short name used by CountryListAdapter.
        holder.nameText.setText(country.getName());
        // The listener sits on the text view itself, so only taps on the label count; it is
        // replaced on each bind to match the current item.
        holder.nameText.setOnClickListener(v -> onItemClick(country, v));
    }

    @Override
    public int getItemCount() {
        return countries != null ? countries.size() : 0;
    }

    public interface OnHotCountryClickListener {
        void onCountryClick(CountryVO country);
    }
}
