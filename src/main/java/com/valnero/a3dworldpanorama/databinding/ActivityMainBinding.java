package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final ImageView adEntryView;
    public final CardView bottomCard;
    public final ImageView compassView;
    public final DrawerLayout drawerLayout;
    public final TextView infoText;
    public final ImageView locationButton;
    public final ImageView mapTypeButton;
    public final MapView mapView;
    public final ImageView myPanoramaButton;
    public final NavigationView navigationView;
    public final ImageView posterImage;
    public final ImageView scaleInButton;
    public final ImageView scaleOutButton;
    public final LinearLayout searchBar;
    public final TextView titleText;

    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView adEntryView,
            CardView bottomCard,
            ImageView compassView,
            DrawerLayout drawerLayout,
            TextView infoText,
            ImageView locationButton,
            ImageView mapTypeButton,
            MapView mapView,
            ImageView myPanoramaButton,
            NavigationView navigationView,
            ImageView posterImage,
            ImageView scaleInButton,
            ImageView scaleOutButton,
            LinearLayout searchBar,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.adEntryView = adEntryView;
        this.bottomCard = bottomCard;
        this.compassView = compassView;
        this.drawerLayout = drawerLayout;
        this.infoText = infoText;
        this.locationButton = locationButton;
        this.mapTypeButton = mapTypeButton;
        this.mapView = mapView;
        this.myPanoramaButton = myPanoramaButton;
        this.navigationView = navigationView;
        this.posterImage = posterImage;
        this.scaleInButton = scaleInButton;
        this.scaleOutButton = scaleOutButton;
        this.searchBar = searchBar;
        this.titleText = titleText;
    }
}
