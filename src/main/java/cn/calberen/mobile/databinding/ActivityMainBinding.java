/*
 * Holds typed references to the views of a main screen: a custom action bar row with a title and
 * six image buttons, a ConstraintLayout container, a BottomNavigationView, and a TitleLayout
 * stored as networkLayout. The constructor passes the binding component, root and local field
 * count to ViewDataBinding, then keeps each view in a final field. Unlike the other bindings here,
 * it exposes the root container as a field, and there is no nested action bar binding.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.calberen.guard.TitleLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

@SuppressWarnings("unused")
public abstract class ActivityMainBinding extends ViewDataBinding {

    public final LinearLayout actionBar;
    /**
     * This field is the layout root, so screen code can reach the root as a ConstraintLayout.
     */
    public final ConstraintLayout container;
    public final ImageView imgAdd;
    public final ImageView imgEditMode;
    public final ImageView imgMore;
    public final ImageView imgRepeat;
    public final ImageView imgScreen;
    public final ImageView imgSetting;
    public final BottomNavigationView navView;
    public final TitleLayout networkLayout;
    public final TextView title;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout actionBar, ConstraintLayout container, ImageView imgAdd, ImageView imgEditMode, ImageView imgMore, ImageView imgRepeat, ImageView imgScreen, ImageView imgSetting, BottomNavigationView navView, TitleLayout networkLayout, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.container = container;
        this.imgAdd = imgAdd;
        this.imgEditMode = imgEditMode;
        this.imgMore = imgMore;
        this.imgRepeat = imgRepeat;
        this.imgScreen = imgScreen;
        this.imgSetting = imgSetting;
        this.navView = navView;
        this.networkLayout = networkLayout;
        this.title = title;
    }

}
