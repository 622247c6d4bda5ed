/*
 * Base of every binding here: it passes zero observable fields to ViewDataBinding and answers each
 * binding hook with nothing to do, so subclasses only find views.
 */
package com.w3engineers.streamz.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the Android Gradle plugin's generated code: a binding of plain
 * layouts, with views only and no variables or expressions.
 */
public abstract class LayoutBinding extends ViewDataBinding {

    protected LayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False tells callers that no variable id is accepted; the value passed in is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing is ever invalidated or queued.
        return false;
    }
}
