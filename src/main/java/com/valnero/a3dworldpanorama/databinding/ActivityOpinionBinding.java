/*
 * Binds the feedback screen's ad layout, phone and remark inputs and submit button. Each is found
 * by id in the root view at construction.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bfjrearth.earthdqjjdt.R;

public abstract class ActivityOpinionBinding extends SimpleBinding {
    public final LinearLayout adLayout;
    public final Button commitButton;
    public final EditText phoneInput;
    public final EditText remarkInput;

    protected ActivityOpinionBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        adLayout = root.findViewById(R.id.adLayout);
        // The field commitButton is found under the id btCommit.
        commitButton = root.findViewById(R.id.btCommit);
        phoneInput = root.findViewById(R.id.phoneInput);
        remarkInput = root.findViewById(R.id.remarkInput);
    }
}
