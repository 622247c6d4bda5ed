/*
 * Binds the included toolbar: the screen binding passes in the include's root view, and the
 * Toolbar is found under it by the id toolbar_simple.
 */
package com.w3engineers.streamz.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.zallelix.app.R;

/**
 * Binding of layout_toolbar, the toolbar that screens include.
 */
public class LayoutToolbarBinding extends LayoutBinding {

    public final Toolbar toolbarSimple;

    public LayoutToolbarBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbarSimple = root.findViewById(R.id.toolbar_simple);
        setRootTag(root);
    }
}
