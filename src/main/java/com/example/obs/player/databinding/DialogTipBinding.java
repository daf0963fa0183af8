package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.example.obs.player.R;

public class DialogTipBinding extends PlainDataBinding {
    public final TextView title;
    public final TextView message;
    public final ImageView imgClose;
    public final Button negative;
    public final Button positive;

    public DialogTipBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        message = root.findViewById(R.id.message);
        imgClose = root.findViewById(R.id.imgClose);
        negative = root.findViewById(R.id.negative);
        positive = root.findViewById(R.id.positive);
        setRootTag(root);
    }

    public static DialogTipBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_tip, null, false);
    }
}
