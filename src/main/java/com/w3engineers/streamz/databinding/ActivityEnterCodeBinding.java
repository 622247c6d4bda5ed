/*
 * Binds the enter-code screen: it wraps the included toolbar in its own binding and then tags the
 * root.
 */
package com.w3engineers.streamz.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zallelix.app.R;

/**
 * Binding of activity_enter_code.
 */
public class ActivityEnterCodeBinding extends LayoutBinding {

    public final LayoutToolbarBinding toolbar;

    public ActivityEnterCodeBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The layout must contain a view with id toolbar; if it is missing, the null root fails
        // inside LayoutToolbarBinding's findViewById call.
        toolbar = new LayoutToolbarBinding(component, root.findViewById(R.id.toolbar));
        setContainedBinding(toolbar);
        setRootTag(root);
    }
}
