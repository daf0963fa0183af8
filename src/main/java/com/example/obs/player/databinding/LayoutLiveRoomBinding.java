package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.obs.player.R;
import com.example.obs.player.ui.widget.GameCountView;
import com.opensource.svgaplayer.SVGAImageView;

public class LayoutLiveRoomBinding extends PlainDataBinding {
    public final View videoView;
    public final TextView tvAnchorName;
    public final SVGAImageView btnFollow;
    public final ImageView ivOtherAnchorFlow;
    public final TextView tvBackRoom;
    public final GameCountView countView;
    public final RecyclerView rvBroadcast;
    public final RecyclerView rvGift;
    public final RecyclerView rvChat;
    public final RecyclerView rvActivity;
    public final LinearLayout layoutControls;
    public final Button btnGift;
    public final Button btnToy;
    public final Button btnFirstTopUp;

    public LayoutLiveRoomBinding(DataBindingComponent component, View root) {
        super(component, root);
        videoView = root.findViewById(R.id.videoView);
        tvAnchorName = root.findViewById(R.id.tvAnchorName);
        btnFollow = root.findViewById(R.id.btnFollow);
        ivOtherAnchorFlow = root.findViewById(R.id.ivOtherAnchorFlow);
        tvBackRoom = root.findViewById(R.id.tvBackRoom);
        countView = root.findViewById(R.id.countView);
        rvBroadcast = root.findViewById(R.id.rvBroadcast);
        rvGift = root.findViewById(R.id.rvGift);
        rvChat = root.findViewById(R.id.rvChat);
        rvActivity = root.findViewById(R.id.rvActivity);
        layoutControls = root.findViewById(R.id.layoutControls);
        btnGift = root.findViewById(R.id.btnGift);
        btnToy = root.findViewById(R.id.btnToy);
        btnFirstTopUp = root.findViewById(R.id.btnFirstTopUp);
        setRootTag(root);
    }

    public static LayoutLiveRoomBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_live_room, null, false);
    }
}
