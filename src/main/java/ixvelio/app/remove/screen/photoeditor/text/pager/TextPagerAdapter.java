/*
 * A ViewPager2 fragment adapter that creates one TextPageFragment per tab, giving each the tab's
 * items and the shared callback. Page 0 reuses a fragment built once in the constructor with only
 * the callback set, so it never receives the items of tabs.get(0).
 */
package ixvelio.app.remove.screen.photoeditor.text.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.animeimage.ActionHandlerLambda;

import uq.TextTab;

import premium.PremiumComposables;

public final class TextPagerAdapter extends FragmentStateAdapter {
    public final Function1 callback;
    public final TextPageFragment firstTab;
    public final List<TextTab> tabs;

    public TextPagerAdapter(FragmentActivity fragmentActivity, List<TextTab> list, ActionHandlerLambda actionHandlerLambda) {
        super(fragmentActivity);
        PremiumComposables.checkParameterNotNull(list, "tabs");
        this.tabs = list;
        this.callback = actionHandlerLambda;
        TextPageFragment textPageFragment = new TextPageFragment();
        textPageFragment.callback = actionHandlerLambda;
        this.firstTab = textPageFragment;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Position 0 returns the same prebuilt instance on every call rather than a new fragment.
        if (position == 0) {
            return this.firstTab;
        }
        List<TextTab> list = this.tabs;
        TextTab textTab = list.get(position);
        TextPageFragment textPageFragment = new TextPageFragment();
        List items = textTab.items;
        PremiumComposables.checkParameterNotNull(items, "value");
        // The list is stored on the fragment and also handed to the controller obtained through
        // controllerDelegate, so both hold the same items when the fragment is returned.
        textPageFragment.items = items;
        ((TextItemEpoxyController) textPageFragment.controllerDelegate.getValue()).setItems(items);
        textPageFragment.callback = this.callback;
        return textPageFragment;
    }

    @Override
    public final int getItemCount() {
        // The page count follows tabs.size(), so an empty list yields no pages and the prebuilt
        // first fragment is never requested.
        return this.tabs.size();
    }
}
