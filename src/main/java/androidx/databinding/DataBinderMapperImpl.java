/*
 * Maps a layout resource id to a new binding for an inflated view: four layouts each get their own
 * binding class, and any other id gets null. The multi-view lookup, the tag lookup and the BR-name
 * lookup answer null or 0 for every input.
 */
package androidx.databinding;

import android.view.View;

import com.zallelix.app.R;
import com.w3engineers.streamz.databinding.ActivityEnterCodeBinding;
import com.w3engineers.streamz.databinding.ActivityForgotPasswordBinding;
import com.w3engineers.streamz.databinding.ItemPlaylistBinding;
import com.w3engineers.streamz.databinding.ItemPopularPlaylistBinding;

/**
 * Written by hand, as the Android Gradle plugin would generate it: DataBindingUtil asks it for the
 * binding of each layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The id is compared against each R.layout id in turn; layout_toolbar is not listed
        // because its binding is built inside the screen bindings that include it.
        if (layoutId == R.layout.activity_enter_code) return new ActivityEnterCodeBinding(component, view);
        if (layoutId == R.layout.activity_forgot_password) return new ActivityForgotPasswordBinding(component, view);
        if (layoutId == R.layout.item_playlist) return new ItemPlaylistBinding(component, view);
        if (layoutId == R.layout.item_popular_playlist) return new ItemPopularPlaylistBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
