package com.app.feature.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;

/**
 * Binding of the recycle-bin pager (R.layout.activity_item_pager): the pager, its index and size
 * texts and the close, save and delete buttons, tagged binding_1..6.
 * app.databinding.mapper2.BatteryDataBinderMapper creates it for the layout.
 */
public class ActivityViewModel extends TaggedBinding {
    @NonNull
    public final View closeButton;
    @NonNull
    public final TextView indexText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final View saveButton;
    @NonNull
    public final View deleteButton;

    public ActivityViewModel(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        Object[] views = TaggedViews.map(root, 7);
        closeButton = (View) views[1];
        indexText = (TextView) views[2];
        sizeText = (TextView) views[3];
        viewPager = (ViewPager2) views[4];
        saveButton = (View) views[5];
        deleteButton = (View) views[6];
    }
}
