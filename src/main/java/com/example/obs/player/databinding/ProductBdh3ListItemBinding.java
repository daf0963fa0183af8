package com.example.obs.player.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.obs.player.R;

public class ProductBdh3ListItemBinding extends PlainDataBinding {
    public final LinearLayout main;
    public final RecyclerView recycler;

    public ProductBdh3ListItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        main = root.findViewById(R.id.main);
        recycler = root.findViewById(R.id.recycler);
        setRootTag(root);
    }
}
