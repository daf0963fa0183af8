package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.example.obs.player.R;
import com.example.obs.player.ui.widget.EnableScrollViewPager;

public class ActivityPlayerVideoBinding extends PlainDataBinding {
    public final EnableScrollViewPager viewPager;

    public ActivityPlayerVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
        viewPager = root.findViewById(R.id.viewPager);
        setRootTag(root);
    }

    public static ActivityPlayerVideoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_player_video, null, false);
    }
}
