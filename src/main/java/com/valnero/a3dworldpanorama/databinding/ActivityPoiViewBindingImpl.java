package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.baidu.mapapi.map.MapView;
import com.bfjrearth.earthdqjjdt.R;

public class ActivityPoiViewBindingImpl extends ActivityPoiViewBinding {

    public ActivityPoiViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.<ImageView>findViewById(R.id.btn_location),
                root.<CardView>findViewById(R.id.cardGoThere),
                root.<ImageView>findViewById(R.id.ivBack),
                root.<ImageView>findViewById(R.id.ivMapType),
                root.<ImageView>findViewById(R.id.ivZoomIn),
                root.<ImageView>findViewById(R.id.ivZoomOut),
                root.<ImageView>findViewById(R.id.ivFeature),
                root.<MapView>findViewById(R.id.mapView),
                root.<LinearLayout>findViewById(R.id.panoramaInclude),
                root.<TextView>findViewById(R.id.tvName),
                root.<TextView>findViewById(R.id.tvPanorama),
                root.<TextView>findViewById(R.id.tvNotice),
                root.<TextView>findViewById(R.id.tvAddress));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
