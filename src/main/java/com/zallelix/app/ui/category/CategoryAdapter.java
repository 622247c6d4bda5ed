/*
 * Shows a paged list of songs as playlist rows, binding each item's name, artist, duration and
 * thumbnail through data binding. Rows are diffed by album id for identity and by equals for
 * content, so list updates keep rows whose id matches and rebind only those whose contents
 * changed. Both the row and its option icon forward clicks to one listener, which must be set with
 * setItemClickListener before any row is tapped.
 */
package com.zallelix.app.ui.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zallelix.app.R;
import com.zallelix.app.helper.data.model.MusicLibraryModel;
import com.zallelix.app.helper.util.Loader;
import com.zallelix.app.helper.util.TimeUtil;
import com.zallelix.app.helper.util.UIHelper;
import com.w3engineers.ext.strom.application.ui.base.ItemClickListener;
import com.w3engineers.streamz.databinding.ItemPlaylistBinding;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends PagedListAdapter<MusicLibraryModel, CategoryAdapter.CategoryViewHolder> {

    private Context mContext;
    private ItemClickListener<MusicLibraryModel> mItemClickListener;

    Loader mloader;

    public CategoryAdapter(Context pContext) {
        super(DIFF_CALLBACK);
        this.mContext = pContext;

    }

    public PagedList<MusicLibraryModel> getCurrentList() {
        return super.getCurrentList();
    }

    /**
     * Copies the currently loaded items position by position; getItem also tells the paged list
     * which position was read, so walking every index can trigger loading of more pages.
     */
    public List<MusicLibraryModel> getItemList() {
        int count = getItemCount();
        List<MusicLibraryModel> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(getItem(i));
        }
        return items;
    }


    public static DiffUtil.ItemCallback<MusicLibraryModel> DIFF_CALLBACK =  new DiffUtil.ItemCallback<MusicLibraryModel>() {

        @Override
        public boolean areItemsTheSame(MusicLibraryModel oldItem, MusicLibraryModel newItem) {
            // Identity is the album id field, so two songs sharing an album id count as the same
            // row when the list is diffed.
            return oldItem.mAlbumId == newItem.mAlbumId;
        }

        @Override
        public boolean areContentsTheSame(MusicLibraryModel oldItem, MusicLibraryModel newItem) {
            return oldItem.equals(newItem);
        }
    };



    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ItemPlaylistBinding itemPlaylistBinding = DataBindingUtil.inflate(inflater, R.layout.item_playlist, viewGroup, false);

        return new CategoryViewHolder(itemPlaylistBinding);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder,  int position) {

        MusicLibraryModel musicLibraryModel = getItem(position);
        // A position with no loaded item gets no binding, so the recycled view keeps whatever it
        // last showed.
        if (musicLibraryModel != null) {

            // Both click targets send the same item and position; the clicked view tells the
            // listener which one fired, and a listener left unset throws on the first tap.
            holder.mBinding.constraintPlaylistMain.setOnClickListener(view -> mItemClickListener.onItemClick(view, musicLibraryModel, position));

            holder.mBinding.imageMyPlaylistOption.setOnClickListener(view -> mItemClickListener.onItemClick(view, musicLibraryModel, position));


            holder.mBinding.textNameSingleAudio.setText(musicLibraryModel.getSongName());
            holder.mBinding.textArtistName.setText(musicLibraryModel.getArtist());

            // duration is given in seconds
            if(musicLibraryModel.getDuration()!=null){
                // Multiplies the seconds string by 1000 for TimeUtil, e.g. "215" gives 215000 ms;
                // a value that is not a plain integer makes parseLong throw.
                long durationInMs=Long.parseLong(musicLibraryModel.getDuration()) * 1000L;
                holder.mBinding.textSongTotalTime.setText(TimeUtil.getMinute(durationInMs));
            } else {
                // Clears the text so a recycled row does not keep an earlier song's duration.
                holder.mBinding.textSongTotalTime.setText("");
            }



            UIHelper.setThumbImageUriInView(holder.mBinding.imageMyPlaylist, musicLibraryModel.getThumb());


        }
    }


    public void setItemClickListener(ItemClickListener<MusicLibraryModel> init) {
        this.mItemClickListener = init;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {


        private ItemPlaylistBinding mBinding;

        /**
         * Takes the general binding type but casts it to ItemPlaylistBinding, which holds because
         * onCreateViewHolder always inflates item_playlist.
         */
        public CategoryViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            mBinding = (ItemPlaylistBinding) itemView;
        }


    }

}
