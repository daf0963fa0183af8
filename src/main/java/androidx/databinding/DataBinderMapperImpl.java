/*
 * Maps four layouts to their binding classes so data binding can build a binding from an inflated
 * view. getLayoutId turns a root tag such as "layout/dialog_tip_0" into a layout id, and
 * getDataBinder turns that id and the root view into a binding. A layout that is not listed gives
 * null or 0.
 */
package androidx.databinding;

import android.view.View;

import com.example.obs.player.R;
import com.example.obs.player.databinding.ActivityPlayerVideoBinding;
import com.example.obs.player.databinding.DialogTipBinding;
import com.example.obs.player.databinding.LayoutLiveRoomBinding;
import com.example.obs.player.databinding.ProductBdh3ListItemBinding;

/** What the data binding compiler writes in a Gradle build: the app's layouts and their bindings. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_player_video) return new ActivityPlayerVideoBinding(component, view);
        if (layoutId == R.layout.layout_live_room) return new LayoutLiveRoomBinding(component, view);
        if (layoutId == R.layout.dialog_tip) return new DialogTipBinding(component, view);
        if (layoutId == R.layout.product_bdh3_list_item) return new ProductBdh3ListItemBinding(component, view);
        // Null tells the caller that this mapper has no binding for the id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are never bound here; the array form always returns
        // null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so a missing tag becomes 0 first.
        if (tag == null) return 0;
        switch (tag) {
            case "layout/activity_player_video_0": return R.layout.activity_player_video;
            case "layout/layout_live_room_0": return R.layout.layout_live_room;
            case "layout/dialog_tip_0": return R.layout.dialog_tip;
            case "layout/product_bdh3_list_item_0": return R.layout.product_bdh3_list_item;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Every BR id gives null here.
        return null;
    }
}
