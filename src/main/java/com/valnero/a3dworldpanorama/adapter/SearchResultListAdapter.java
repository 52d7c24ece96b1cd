/*
 * Lists POI search results with their name, address and distance from the location held in
 * MyApplication.poiModel, and passes a tapped result to an OnPoiSelectListener. The list starts as
 * null and is either replaced through setPois or appended through addPois.
 */
package com.valnero.a3dworldpanorama.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.MyApplication;
import com.valnero.a3dworldpanorama.bean.PoiModel;

import java.util.ArrayList;
import java.util.List;

public class SearchResultListAdapter extends RecyclerView.Adapter<SearchResultListAdapter.SearchResultViewHolder> {

    private List<PoiModel> pois;
    private final OnPoiSelectListener listener;

    public SearchResultListAdapter(OnPoiSelectListener listener) {
        this.listener = listener;
    }

    static class SearchResultViewHolder extends RecyclerView.ViewHolder {
        private final TextView distanceText;
        private final TextView nameText;
        private final TextView addressText;
        private final View itemLayout;

        public SearchResultViewHolder(@NonNull View itemView) {
            super(itemView);
            distanceText = itemView.findViewById(R.id.tvDistance);
            nameText = itemView.findViewById(R.id.tv_name);
            addressText = itemView.findViewById(R.id.tv_address);
            itemLayout = itemView.findViewById(R.id.rl_item);
        }
    }

    /**
     * Ignores null or empty input; otherwise it appends and notifies the range that starts at the
     * old size.
     */
    public void addPois(List<PoiModel> poiList) {
        if (poiList == null || poiList.isEmpty()) {
            return;
        }
        if (pois == null) {
            this.pois = new ArrayList<>();
        }
        this.pois.addAll(poiList);
        notifyItemRangeChanged(getItemCount() - poiList.size(), poiList.size());
    }

    @NonNull
    @Override
    public SearchResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search, parent, false);
        return new SearchResultViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultViewHolder holder, int position) {
        final PoiModel poi = pois.get(position);
        holder.nameText.setText(poi.getName());
        holder.addressText.setText(poi.getAddress());
        // The anonymous listener captures this bind's poi, and the next bind of the holder
        // replaces it.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPoiSelect(poi);
                }
            }
        });
        // MyApplication.poiModel must be set before any row binds. The Baidu distance in metres is
        // cut down to whole metres by the int cast.
        int distance = (int) DistanceUtil.getDistance(
                new LatLng(MyApplication.poiModel.getLatitude(), MyApplication.poiModel.getLongitude()),
                new LatLng(poi.getLatitude(), poi.getLongitude())
        );
        // Recycled holders may have had the distance hidden
        holder.distanceText.setVisibility(View.VISIBLE);
        // 350 shows as "350米", and 2600 shows as "2公里" because of integer division; a distance of
        // 0 or less hides the label.
        if (1000 > distance && distance > 0) {
            holder.distanceText.setText(distance + "米");
        } else if (1000 <= distance) {
            holder.distanceText.setText(distance / 1000 + "公里");
        } else {
            holder.distanceText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return pois != null ? pois.size() : 0;
    }

    public void setPois(List<PoiModel> pois) {
        this.pois = pois;
        notifyDataSetChanged();
    }

    public interface OnPoiSelectListener {
        void onPoiSelect(PoiModel poi);
    }
}
