package com.telrario.paradise;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * Names each category tab after its category, in the order the pages were added.
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final List<String> titles;

    public TabTitleStrategy(List<String> titles) {
        // The list is stored as given, so later changes to it show up in tabs configured
        // afterwards.
        this.titles = titles;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // titles must hold at least one entry per tab position, or get throws
        // IndexOutOfBoundsException.
        tab.setText(titles.get(position));
    }
}
