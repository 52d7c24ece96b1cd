/*
 * Shows scenic spots as cards with a title, a poster image, a VIP marker and a VIP-dependent card
 * colour, and passes a tapped spot to an OnPanoramaClickListener. The image URL prefix and the pay
 * flag are read from CacheUtils once in the constructor, so an existing adapter does not see later
 * config changes. Spots are either replaced through setScenicSpots or appended through
 * addScenicSpots.
 */
package com.valnero.a3dworldpanorama.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.MyApplication;
import com.valnero.a3dworldpanorama.util.ImageLoader;
import com.valnero.net.net.CacheUtils;
import com.valnero.net.net.common.vo.ScenicSpotVO;

import java.util.ArrayList;
import java.util.List;

public class PanoramaListAdapter extends RecyclerView.Adapter<PanoramaListAdapter.PanoramaViewHolder> {

    private List<ScenicSpotVO> scenicSpots;
    private final OnPanoramaClickListener listener;
    /**
     * Each poster URL is built by plain concatenation: this prefix plus the spot's poster path,
     * e.g. prefix + "a.jpg".
     */
    private final String imageUrlPrefix;
    private final boolean vipEnabled;

    public PanoramaListAdapter(OnPanoramaClickListener listener) {
        this.listener = listener;
        // Falls back to the built-in default prefix when the config has no value for this key.
        this.imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://static.example/mapvr/");
        // VIP styling in onBindViewHolder applies only when this flag was true at construction
        // time.
        this.vipEnabled = CacheUtils.isNeedPay();
    }

    static class PanoramaViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;
        private final ImageView iconView;
        private final ImageView vipIcon;
        private final CardView cardView;

        public PanoramaViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);
            vipIcon = itemView.findViewById(R.id.ivVip);
            cardView = itemView.findViewById(R.id.item_layout);
        }
    }

    private void onItemClick(ScenicSpotVO spot, View view) {
        if (listener != null) {
            listener.onPanoramaClick(spot);
        }
    }

    /**
     * Ignores null or empty input. The notified range starts at the old size: with 10 spots and 5
     * added, getItemCount is 15, so the range is 10 to 14.
     */
    public void addScenicSpots(List<ScenicSpotVO> spots) {
        if (spots == null || spots.isEmpty()) {
            return;
        }
        if (this.scenicSpots == null) {
            this.scenicSpots = new ArrayList<>();
        }
        this.scenicSpots.addAll(spots);
        notifyItemRangeChanged(getItemCount() - spots.size(), spots.size());
    }

    @Override
    public PanoramaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_street2, parent, false);
        return new PanoramaViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PanoramaViewHolder holder, int position) {
        ScenicSpotVO spot = scenicSpots.get(position);
        holder.titleText.setText(spot.getTitle());
        ImageLoader.loadImage(holder.iconView.getContext(), imageUrlPrefix + spot.getPoster(), holder.iconView);
        // Needs both the pay flag and the spot's VIP flag. INVISIBLE rather than GONE keeps the
        // marker's space, so card layouts stay the same.
        holder.vipIcon.setVisibility(vipEnabled && spot.isVip() ? View.VISIBLE : View.INVISIBLE);
        // Uses the same two conditions as the marker: black for VIP spots when payment is on, blue
        // otherwise. Colours are read from the application resources, not from the view's context.
        holder.cardView.setCardBackgroundColor(spot.isVip() && vipEnabled 
                ? MyApplication.getInstance().getResources().getColor(R.color.black) 
                : MyApplication.getInstance().getResources().getColor(R.color.blue));
        holder.cardView.setOnClickListener(v -> onItemClick(spot, v));
    }

    @Override
    public int getItemCount() {
        return scenicSpots != null ? scenicSpots.size() : 0;
    }

    /**
     * Replaces the list with the caller's own list object and redraws every card.
     */
    public void setScenicSpots(List<ScenicSpotVO> scenicSpots) {
        this.scenicSpots = scenicSpots;
        notifyDataSetChanged();
    }

    public interface OnPanoramaClickListener {
        void onPanoramaClick(ScenicSpotVO scenicSpot);
    }

    // Leaves the adapter unchanged; only returns it for chaining.
    public PanoramaListAdapter setVipEnabled(boolean vipEnabled) {
        return this;
    }
}
