package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.baidu.mapapi.map.MapView;
import com.bfjrearth.earthdqjjdt.R;
import com.google.android.material.navigation.NavigationView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.<ImageView>findViewById(R.id.adEntryView),
                root.<CardView>findViewById(R.id.bottomCard),
                root.<ImageView>findViewById(R.id.compassView),
                root.<DrawerLayout>findViewById(R.id.drawerLayout),
                root.<TextView>findViewById(R.id.infoText),
                root.<ImageView>findViewById(R.id.ivLocation),
                root.<ImageView>findViewById(R.id.ivMapType),
                root.<MapView>findViewById(R.id.mapView),
                root.<ImageView>findViewById(R.id.ivMyPanorama),
                root.<NavigationView>findViewById(R.id.navigationView),
                root.<ImageView>findViewById(R.id.posterImage),
                root.<ImageView>findViewById(R.id.ivScaleIn),
                root.<ImageView>findViewById(R.id.ivScaleOut),
                root.<LinearLayout>findViewById(R.id.searchBar),
                root.<TextView>findViewById(R.id.titleText));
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
