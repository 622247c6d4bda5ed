/*
 * Paged list adapter for featured playlists, where each CategoryModel row shows its title,
 * thumbnail and a save icon picked from its save flag. Taps on the thumbnail and on the save
 * button both go to the one listener set through setItemClickListener. That listener gets the
 * tapped view and tells the two apart by it. DIFF_CALLBACK finds row changes, matching rows by id.
 */
package com.zallelix.app.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zallelix.app.R;
import com.zallelix.app.helper.data.model.CategoryModel;
import com.zallelix.app.helper.util.UIHelper;
import com.w3engineers.ext.strom.application.ui.base.ItemClickListener;
import com.w3engineers.streamz.databinding.ItemPopularPlaylistBinding;

import java.util.ArrayList;
import java.util.List;

public class HomeFeaturePlayListAdapter extends PagedListAdapter<CategoryModel, HomeFeaturePlayListAdapter.HomeFeaturedPlayListViewHolder> {

    private Context mContext;
    public static DiffUtil.ItemCallback<CategoryModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<CategoryModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull CategoryModel oldItem, @NonNull CategoryModel newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull CategoryModel oldItem, @NonNull CategoryModel newItem) {
            // What counts as changed content depends on CategoryModel.equals; when it returns
            // false for an item with the same id, that row is rebound.
            return oldItem.equals(newItem);
        }
    };

    public HomeFeaturePlayListAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.mContext = context;
    }

    private ItemClickListener<CategoryModel> mItemClickListener;

    public List<CategoryModel> getFeaturedPlayListItemList() {
        // Copies the items currently held, in order. The result is empty before a list is
        // submitted and may hold nulls for unloaded placeholders, and each getItem call also asks
        // the paged list to load around that index.
        int count = getItemCount();
        List<CategoryModel> mData = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            mData.add(getItem(i));
        }
        return mData;
    }

    @NonNull
    @Override
    public HomeFeaturedPlayListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPopularPlaylistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_popular_playlist, parent, false);
        return new HomeFeaturedPlayListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeFeaturedPlayListViewHolder holder, int position) {
        CategoryModel featuredPlayListModel = getItem(position);

        // A null item is a placeholder not yet loaded, and nothing is set on the holder for it.
        if (featuredPlayListModel != null) {
            holder.mBinding.textPlaylistName.setText(featuredPlayListModel.title);

            // The listener field is read at tap time, not at bind time, so setItemClickListener
            // must have been called before the first tap.
            holder.mBinding.imageOne.setOnClickListener(v -> mItemClickListener.onItemClick(v, featuredPlayListModel));
            holder.mBinding.imageButtonPlaylistSave.setOnClickListener(v -> mItemClickListener.onItemClick(v, featuredPlayListModel));

            UIHelper.setThumbImageUriInView(holder.mBinding.imageOne, featuredPlayListModel.mThumb);

            // Only save == 1 shows the saved icon; 0 or any other value shows the unsaved one.
            if (featuredPlayListModel.save == 1) {
                holder.mBinding.imageButtonPlaylistSave.setImageResource(R.drawable.ic_save_playlist);
            } else {
                holder.mBinding.imageButtonPlaylistSave.setImageResource(R.drawable.ic_unsave_playlist);
            }
        }
    }

    public class HomeFeaturedPlayListViewHolder extends RecyclerView.ViewHolder {

        private ItemPopularPlaylistBinding mBinding;

        public HomeFeaturedPlayListViewHolder(@NonNull ViewDataBinding mBinding) {
            super(mBinding.getRoot());
            // onCreateViewHolder passes an ItemPopularPlaylistBinding, so this cast holds for
            // holders built by this adapter.
            this.mBinding = (ItemPopularPlaylistBinding) mBinding;
        }
    }

    public void setItemClickListener(ItemClickListener<CategoryModel> itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
