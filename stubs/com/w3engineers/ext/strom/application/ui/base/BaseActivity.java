/*
 * Stand-in for the BaseActivity of the maker's UI library com.w3engineers.ext.strom, which no
 * registry here serves: sets the layout through data binding, then calls startUI().
 */
package com.w3engineers.ext.strom.application.ui.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private ViewDataBinding mViewDataBinding;

    protected abstract int getLayoutId();

    protected abstract void startUI();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout without a binding class is still set; the binding is then null.
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        startUI();
    }

    protected ViewDataBinding getViewDataBinding() {
        return mViewDataBinding;
    }

    protected void setClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // the toolbar's up arrow closes the screen
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
