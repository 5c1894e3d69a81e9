/*
 * Shows a dialog built from a custom layout, with a title, a message, a sub-message, a list of
 * extra views and up to two buttons. onCreate binds the view fields, and every instance setter
 * checks its field for null, so a setter called before onCreate does nothing. Builder gathers
 * values in public fields, then create() runs dialog.create() so onCreate binds the views, and
 * applies each value through those setters. Each button setter also rewrites the other button's
 * margins, depending on whether its own button is hidden or shown.
 */
package cn.calberen.mobile.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.calberen.mobile.R;
import cn.calberen.mobile.util.Utils;

import java.util.List;

public class CommonDialog extends Dialog {

    /**
     * These view references are bound in onCreate and stay null until the dialog has been created.
     */
    public LinearLayout mContentView;
    public TextView mTitleView;
    public TextView mMessageView;
    public TextView mSubMessageView;
    public AppCompatButton mPositiveButton;
    public AppCompatButton mNegativeButton;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_dialog);
        // The dialog is non-cancelable by default; Builder.create() calls setCancelable again
        // afterwards, so its mCancelable value is the one that holds.
        setCancelable(false);
        getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_background);
        mTitleView = findViewById(R.id.title_view);
        mMessageView = findViewById(R.id.message_view);
        // Lets clickable spans in the message text respond to taps.
        mMessageView.setMovementMethod(LinkMovementMethod.getInstance());
        mSubMessageView = findViewById(R.id.sub_message_view);
        mContentView = findViewById(R.id.content_view);
        mNegativeButton = findViewById(R.id.negative_button);
        mPositiveButton = findViewById(R.id.positive_button);
    }

    /**
     * Writes into the layout's title view instead of calling super, so the window title is left
     * untouched.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (mTitleView != null) mTitleView.setText(title);
    }

    /**
     * A null drawable clears any start drawable, which is what Builder.create passes when no title
     * icon was set.
     */
    public void setTitleDrawableStart(Drawable drawable) {
        if (mTitleView != null) {
            mTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    /**
     * Null or empty text hides the view with GONE so it takes no space, and any other text shows
     * it.
     */
    public void setMessage(CharSequence message) {
        if (mMessageView != null) {
            mMessageView.setText(message);
            mMessageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }

    public void setSubMessage(CharSequence message) {
        if (mSubMessageView != null) {
            mSubMessageView.setText(message);
            mSubMessageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Views are appended, so a second call adds to those already present. Each child gets full
     * width and its own wrap-content height. A null or empty list hides the container.
     */
    public void setContentView(List<View> viewList) {
        if (mContentView == null) return;
        if (viewList == null || viewList.isEmpty()) {
            mContentView.setVisibility(View.GONE);
        } else {
            mContentView.setVisibility(View.VISIBLE);
            for (View view : viewList) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mContentView.addView(view, layoutParams);
            }
        }
    }

    /**
     * With null or empty text, the positive button is hidden and the negative button gets a 16 top
     * margin and 34 start and end margins, each passed through Utils.dip2px. Otherwise the
     * negative button's side margins are cleared. A textColor of 0 or a null background keeps the
     * layout's value, so a fully transparent color (0) cannot be chosen. A width or height of 0
     * keeps the layout size, while nonzero values such as MATCH_PARENT (-1) are applied as given.
     */
    public void setPositiveButton(CharSequence text, int textColor, Drawable backgroundDrawable, int width, int height, View.OnClickListener listener) {
        if (mPositiveButton == null) return;
        if (TextUtils.isEmpty(text)) {
            mPositiveButton.setVisibility(View.GONE);
            if (mNegativeButton != null) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mNegativeButton.getLayoutParams();
                layoutParams.topMargin = Utils.dip2px(getContext(), 16);
                layoutParams.setMarginStart(Utils.dip2px(getContext(), 34));
                layoutParams.setMarginEnd(Utils.dip2px(getContext(), 34));
            }
        } else {
            if (mNegativeButton != null) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mNegativeButton.getLayoutParams();
                layoutParams.topMargin = Utils.dip2px(getContext(), 16);
                layoutParams.setMarginStart(0);
                layoutParams.setMarginEnd(0);
            }
            mPositiveButton.setVisibility(View.VISIBLE);
            mPositiveButton.setText(text);
            if (textColor != 0) {
                mPositiveButton.setTextColor(textColor);
            }
            if (backgroundDrawable != null) {
                mPositiveButton.setBackground(backgroundDrawable);
            }
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mPositiveButton.getLayoutParams();
            if (width != 0) layoutParams.width = width;
            if (height != 0) layoutParams.height = height;
            // Every click dismisses the dialog first, even when the listener is null, so the
            // listener need not close it.
            mPositiveButton.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onClick(v);
            });
        }
    }

    /**
     * Works like setPositiveButton with the roles swapped, except that showing the negative button
     * gives the positive button a 0 top margin, a 32 start margin and a 0 end margin.
     */
    public void setNegativeButton(CharSequence text, int textColor, Drawable backgroundDrawable, int width, int height, View.OnClickListener listener) {
        if (mNegativeButton == null) return;
        if (TextUtils.isEmpty(text)) {
            mNegativeButton.setVisibility(View.GONE);
            if (mPositiveButton != null) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mPositiveButton.getLayoutParams();
                layoutParams.topMargin = Utils.dip2px(getContext(), 16);
                layoutParams.setMarginStart(Utils.dip2px(getContext(), 34));
                layoutParams.setMarginEnd(Utils.dip2px(getContext(), 34));
            }
        } else {
            if (mPositiveButton != null) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mPositiveButton.getLayoutParams();
                layoutParams.topMargin = 0;
                layoutParams.setMarginStart(Utils.dip2px(getContext(), 32));
                layoutParams.setMarginEnd(0);
            }
            mNegativeButton.setVisibility(View.VISIBLE);
            mNegativeButton.setText(text);
            if (textColor != 0) {
                mNegativeButton.setTextColor(textColor);
            }

            if (backgroundDrawable != null) {
                mNegativeButton.setBackground(backgroundDrawable);
            }
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mNegativeButton.getLayoutParams();
            if (width != 0) layoutParams.width = width;
            if (height != 0) layoutParams.height = height;
            mNegativeButton.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onClick(v);
            });
        }
    }

    /**
     * Holds every setting in a public field. mCancelable, the cancel and dismiss listeners, and
     * the positive button's background and size have no setter here, so they are set by assigning
     * the field. Unset ints stay 0 and unset objects stay null, which the dialog setters read as
     * keeping the layout default or hiding the part.
     */
    public static class Builder {
        public Context mContext;

        public CharSequence title;
        public Drawable titleDrawable;
        public CharSequence message;
        public List<View> contentViewList;
        public CharSequence subMessage;
        public CharSequence mPositiveButtonText;
        public int mPositiveButtonTextColor;
        public View.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public int mNegativeButtonTextColor;
        public View.OnClickListener mNegativeButtonListener;

        public Drawable mPositiveButtonBackGround;
        public Drawable mNegativeButtonBackGround;

        public int mPositiveButtonWidth;
        public int mPositiveButtonHeight;

        public int mNegativeButtonWidth;
        public int mNegativeButtonHeight;

        public boolean mCancelable;
        public DialogInterface.OnCancelListener mOnCancelListener;
        public DialogInterface.OnDismissListener mOnDismissListener;

        public Builder(Context context) {
            super();
            mContext = context;
        }

        public Builder setTitle(int resId) {
            this.title = getString(resId);
            return this;
        }

        public Builder setTitleDrawableStart(int resId) {
            this.titleDrawable = AppCompatResources.getDrawable(mContext, resId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int resId) {
            this.message = getString(resId);
            return this;
        }

        public Builder setSubMessage(int resId) {
            this.subMessage = getString(resId);
            return this;
        }

        public Builder setContentView(List<View> viewList) {
            this.contentViewList = viewList;
            return this;
        }


        public Builder setPositiveButton(int resId, View.OnClickListener listener) {
            this.mPositiveButtonText = getString(resId);
            this.mPositiveButtonListener = listener;
            return this;
        }


        /**
         * textColor is a color resource id, resolved at once through Context.getColor. The int
         * later passed to the dialog is the resolved color value.
         */
        public Builder setPositiveButton(int resId, int textColor, View.OnClickListener listener) {
            this.mPositiveButtonText = getString(resId);
            this.mPositiveButtonTextColor = mContext.getColor(textColor);
            this.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, View.OnClickListener listener) {
            this.mNegativeButtonText = getString(resId);
            this.mNegativeButtonListener = listener;
            return this;
        }


        public Builder setNegativeButton(int resId, int textColor, View.OnClickListener listener) {
            this.mNegativeButtonText = getString(resId);
            this.mNegativeButtonTextColor = mContext.getColor(textColor);
            this.mNegativeButtonListener = listener;
            return this;
        }

        /**
         * backGround is a drawable resource id, loaded at once through AppCompatResources.
         */
        public Builder setNegativeButton(int resId, int textColor, int backGround, View.OnClickListener listener) {
            this.mNegativeButtonText = getString(resId);
            this.mNegativeButtonTextColor = mContext.getColor(textColor);
            this.mNegativeButtonBackGround = AppCompatResources.getDrawable(mContext, backGround);
            this.mNegativeButtonListener = listener;
            return this;
        }

        /**
         * The values go straight into layout params, so they are pixels or LayoutParams constants,
         * and 0 means keep the layout size.
         */
        public Builder setNegativeButtonWidthAndHeight(int width, int height) {
            this.mNegativeButtonWidth = width;
            this.mNegativeButtonHeight = height;
            return this;
        }

        public final String getString(int resId) {
            return mContext.getResources().getString(resId);
        }

        /**
         * Creates and shows the dialog in one step, returning it so the caller can dismiss it
         * later.
         */
        public CommonDialog show() {
            CommonDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * dialog.create() has to come first: it runs onCreate, which binds the views the setters
         * below need and makes the dialog non-cancelable, so the setCancelable call after it
         * decides the final state. Outside-touch cancel is turned on only when mCancelable is
         * true.
         */
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(mContext);
            dialog.create();
            dialog.setCancelable(mCancelable);
            if (mCancelable) dialog.setCanceledOnTouchOutside(true);
            dialog.setTitle(title);
            dialog.setTitleDrawableStart(titleDrawable);
            dialog.setMessage(message);
            dialog.setSubMessage(subMessage);
            dialog.setContentView(contentViewList);
            dialog.setNegativeButton(mNegativeButtonText, mNegativeButtonTextColor, mNegativeButtonBackGround, mNegativeButtonWidth, mNegativeButtonHeight, mNegativeButtonListener);
            dialog.setPositiveButton(mPositiveButtonText, mPositiveButtonTextColor, mPositiveButtonBackGround, mPositiveButtonWidth, mPositiveButtonHeight, mPositiveButtonListener);
            dialog.setOnCancelListener(mOnCancelListener);
            dialog.setOnDismissListener(mOnDismissListener);
            return dialog;
        }
    }
}
