/*
 * Binds the main map screen's views: the drawer and its navigation menu, the map view, the search
 * bar, the bottom card, text labels and the map control buttons. Each is looked up by id in the
 * root view when the binding is constructed.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.baidu.mapapi.map.MapView;
import com.bfjrearth.earthdqjjdt.R;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityMainBinding extends SimpleBinding {
    public final ImageView adEntryView;
    public final CardView bottomCard;
    public final ImageView compassView;
    public final DrawerLayout drawerLayout;
    public final TextView infoText;
    public final ImageView locationButton;
    public final ImageView mapTypeButton;
    public final MapView mapView;
    public final TextView myPanoramaButton;
    public final NavigationView navigationView;
    public final ImageView posterImage;
    public final ImageView scaleInButton;
    public final ImageView scaleOutButton;
    public final LinearLayout searchBar;
    public final TextView titleText;

    protected ActivityMainBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        adEntryView = root.findViewById(R.id.adEntryView);
        bottomCard = root.findViewById(R.id.bottomCard);
        compassView = root.findViewById(R.id.compassView);
        drawerLayout = root.findViewById(R.id.drawerLayout);
        infoText = root.findViewById(R.id.infoText);
        // Several field names differ from their ids. locationButton, mapTypeButton,
        // myPanoramaButton, scaleInButton and scaleOutButton come from ivLocation, ivMapType,
        // ivMyPanorama, ivScaleIn and ivScaleOut. Renaming one of these ids therefore means
        // changing the lookup here, not the field name.
        locationButton = root.findViewById(R.id.ivLocation);
        mapTypeButton = root.findViewById(R.id.ivMapType);
        mapView = root.findViewById(R.id.mapView);
        // myPanoramaButton is typed TextView, so the view at this id must be a TextView or
        // subclass. An ImageView there would fail the cast while the binding is built.
        myPanoramaButton = root.findViewById(R.id.ivMyPanorama);
        navigationView = root.findViewById(R.id.navigationView);
        posterImage = root.findViewById(R.id.posterImage);
        scaleInButton = root.findViewById(R.id.ivScaleIn);
        scaleOutButton = root.findViewById(R.id.ivScaleOut);
        searchBar = root.findViewById(R.id.searchBar);
        titleText = root.findViewById(R.id.titleText);
    }
}
