/*
 * Shows a list of countries, each with its short name, a scenic-spot count badge and an icon, and
 * passes taps on a row to an OnCountryClickListener. The backing list starts as null and is either
 * replaced through setCountries or extended through addCountries, and each change redraws the
 * whole list. getItemCount treats a null list as empty, so the RecyclerView can be attached before
 * any data arrives.
 */
package com.valnero.a3dworldpanorama.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.util.ImageLoader;
import com.valnero.net.net.common.vo.CountryVO;

import java.util.ArrayList;
import java.util.List;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.CountryViewHolder> {

    /**
     * Null until setCountries or a non-empty addCountries runs. setCountries keeps the caller's
     * list object itself, so a later addCountries appends into that same list.
     */
    private List<CountryVO> countries;
    private final OnCountryClickListener listener;

    public CountryListAdapter(OnCountryClickListener listener) {
        this.listener = listener;
    }

    static class CountryViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final TextView countText;
        private final ImageView iconView;
        private final View itemLayout;

        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            countText = itemView.findViewById(R.id.mTVCount);
            iconView = itemView.findViewById(R.id.iv_icon);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }

    /**
     * The view argument is ignored, and with a null listener a tap does nothing.
     */
    private void onItemClick(CountryVO country, View view) {
        if (listener != null) {
            listener.onCountryClick(country);
        }
    }

    /**
     * Null or empty input returns at once without a redraw; otherwise the items are appended and
     * the whole list is refreshed.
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
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_country, parent, false);
        return new CountryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        // Relies on getItemCount, which returns 0 while the list is null, so this index stays in
        // range.
        CountryVO country = countries.get(position);
        holder.nameText.setText(country.getShortName());
        // A count of 0 hides the badge and a count of 3 shows "3"; the text below is set either
        // way.
        holder.countText.setVisibility(country.getScenicCount() == 0 ? View.GONE : View.VISIBLE);
        holder.countText.setText("" + country.getScenicCount());
        ImageLoader.loadImage(holder.iconView.getContext(), country.getPicimage(), holder.iconView);
        // Rebound on every bind, so a recycled holder reports the country it now shows rather than
        // the one it showed earlier.
        holder.itemLayout.setOnClickListener(v -> onItemClick(country, v));
        holder.itemLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return countries != null ? countries.size() : 0;
    }

    public void setCountries(List<CountryVO> countries) {
        this.countries = countries;
        notifyDataSetChanged();
    }

    public interface OnCountryClickListener {
        void onCountryClick(CountryVO country);
    }
}
