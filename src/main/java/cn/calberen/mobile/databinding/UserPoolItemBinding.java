/*
 * Abstract binding holder for a user-pool list item layout. It exposes the item's root constraint
 * layout, two text views and four image views as final fields that the constructor fills once. A
 * subclass finds those views in the inflated layout and supplies the binding logic.
 */
package cn.calberen.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UserPoolItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView collaboration;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView costVersion;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logo;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView sceneCode;
    @NonNull
    public final android.widget.TextView userPoolId;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout userinfoLayout;

    /**
     * The view arguments arrive already resolved from the inflated layout. The first three
     * arguments go unchanged to ViewDataBinding, and each remaining one is stored in the final
     * field of the same name.
     */
    public UserPoolItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView collaboration,
            androidx.appcompat.widget.AppCompatImageView costVersion,
            androidx.appcompat.widget.AppCompatImageView logo, android.widget.TextView name,
            androidx.appcompat.widget.AppCompatImageView sceneCode,
            android.widget.TextView userPoolId,
            androidx.constraintlayout.widget.ConstraintLayout userinfoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collaboration = collaboration;
        this.costVersion = costVersion;
        this.logo = logo;
        this.name = name;
        this.sceneCode = sceneCode;
        this.userPoolId = userPoolId;
        this.userinfoLayout = userinfoLayout;
    }
}
