package com.zallelix.app.helper.provider.datasource;

/**
 * The home feed's featured playlists: the featured-playlist source under the home page's name.
 */
public class HomePageDataSource extends FeaturedPlaylistPageDataSource {
}
