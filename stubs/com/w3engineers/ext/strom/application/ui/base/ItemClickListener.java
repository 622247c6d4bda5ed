/*
 * Stand-in for the ItemClickListener of the maker's UI library com.w3engineers.ext.strom, which no
 * registry here serves: a list row's click, with or without its position.
 */
package com.w3engineers.ext.strom.application.ui.base;

import android.view.View;

public interface ItemClickListener<T> {

    default void onItemClick(View view, T item) {
    }

    default void onItemClick(View view, T item, int position) {
    }
}
