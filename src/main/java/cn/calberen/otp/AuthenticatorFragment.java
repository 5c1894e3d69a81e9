/*
 * Lists the stored TOTP accounts and keeps their codes current. onResume reloads the list from
 * TOTP and starts a main-thread ticker. Each tick sends a payload update that rebinds only the
 * code and time-left texts, and onPause stops the ticker. currentMode is read by both the adapter
 * and the drag helper, and changing it rebinds every row. A deletion goes through a confirmation
 * dialog, TOTP.delete, a reload and then the listener; a drag changes the adapter list in place
 * and stores it when the row is dropped.
 */
package cn.calberen.otp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.calberen.mobile.R;
import cn.calberen.mobile.base.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The authenticator page: every account with its current code and the seconds left until it
 * changes. In view mode (1) the codes tick once a second. In edit mode (2), entered through
 * MainActivity's More then Sort, each row offers deletion and rows can be dragged into a new order.
 */
public class AuthenticatorFragment extends Fragment {

    /**
     * Payloads are checked with contains, which for a plain Object compares identity, so only this
     * instance selects the short rebind.
     */
    public static final Object PAYLOAD_TICK = new Object();

    /**
     * Holds 1 or 2; the adapter reads it when binding and the drag helper reads it when a long
     * press starts.
     */
    public int currentMode = 1;
    public OnDeleteListener listener;
    public RecyclerView totpList;
    public TextView emptyView;
    public TotpAdapter mAdapter;
    /**
     * Bound to the main looper, so the tick can touch views directly.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Refreshes the codes and the time left just after every whole second.
     */
    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null && mAdapter.getItemCount() > 0) {
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), PAYLOAD_TICK);
            }
            // Waits until the next whole second: at a time ending in 250 ms the next run is 750 ms
            // away, so the countdown changes close to the second mark instead of drifting. The
            // runnable reposts itself and runs until its callbacks are removed.
            mHandler.postDelayed(this, 1000 - System.currentTimeMillis() % 1000);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_authenticator, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        totpList = view.findViewById(R.id.totp_list);
        emptyView = view.findViewById(R.id.totp_empty);

        mAdapter = new TotpAdapter();
        totpList.setLayoutManager(new LinearLayoutManager(getContext()));
        totpList.setAdapter(mAdapter);

        // Long-press dragging reorders the list in edit mode only; the new order is stored on drop.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean isLongPressDragEnabled() {
                return currentMode == 2;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // ItemTouchHelper calls onMove each time the dragged row passes a neighbour, so
                // swapping the two positions step by step carries the entry to its target in
                // mDataList.
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                Collections.swap(mAdapter.mDataList, from, to);
                mAdapter.notifyItemMoved(from, to);
                return true;
            }

            // No swipe directions are given to the callback, so swiping never reaches here.
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Runs when the drag ends; writing the whole adapter list makes the stored order
                // match the screen, but only while the fragment is attached.
                if (getContext() != null) {
                    TOTP.saveTotpList(getContext(), mAdapter.mDataList);
                }
            }
        }).attachToRecyclerView(totpList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Codes are on screen: keep them out of screenshots, as MainActivity does when it returns
        // to this page (the first opening of MainActivity does not pass there).
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        refreshTotpData();
        // Removing queued ticks first means a resume never starts a second chain alongside one
        // that is still pending.
        mHandler.removeCallbacks(tickRunnable);
        // post runs the first tick at once; each tick then aligns the next one to the second
        // boundary.
        mHandler.post(tickRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(tickRunnable);
    }

    public int getCurrentMode() {
        return currentMode;
    }

    /**
     * 1: view mode, 2: edit mode.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setCurrentMode(int mode) {
        currentMode = mode;
        if (mAdapter != null) {
            // A full rebind is needed because the mode shows or hides the time-left and delete
            // views, which the tick payload never touches.
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Reloads the stored list. An empty list shows the empty tip and returns to view mode.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshTotpData() {
        // Does nothing before the view exists or after the fragment is detached.
        if (mAdapter == null || getContext() == null) {
            return;
        }
        List<TOTPEntity> list = TOTP.getTotpList(getContext());
        if (list.isEmpty()) {
            // With no accounts left there is nothing to edit, so the page falls back to view mode.
            currentMode = 1;
        }
        // The adapter takes the new list instance, and the drag helper later swaps and saves that
        // same instance.
        mAdapter.mDataList = list;
        mAdapter.notifyDataSetChanged();
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        totpList.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public final void showDeleteDialog(TOTPEntity entity) {
        if (getContext() == null) {
            return;
        }
        new CommonDialog.Builder(getContext())
                .setTitle(R.string.totp_delete_title)
                .setMessage(getString(R.string.totp_delete_message, entity.getAccountDetail()))
                .setNegativeButton(R.string.totp_cancel, null)
                .setPositiveButton(R.string.totp_delete, v -> deleteTotp(entity))
                .show();
    }

    /**
     * TOTP.delete removes the stored entry matching issuer, account and key. The list is reloaded
     * before the listener is told, so the listener sees the updated state.
     */
    public final void deleteTotp(TOTPEntity entity) {
        if (getContext() == null) {
            return;
        }
        TOTP.delete(getContext(), entity);
        refreshTotpData();
        if (listener != null) {
            listener.onDelete(entity);
        }
    }

    /**
     * Called after an account has been deleted in edit mode.
     */
    public interface OnDeleteListener {
        void onDelete(TOTPEntity entity);
    }

    /**
     * An inner class, not static, so it can read currentMode and open its fragment's delete
     * dialog.
     */
    public class TotpAdapter extends RecyclerView.Adapter<TotpHolder> {
        public List<TOTPEntity> mDataList = new ArrayList<>();

        @NonNull
        @Override
        public TotpHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_totp_item, parent, false);
            return new TotpHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TotpHolder holder, int position) {
            TOTPEntity entity = mDataList.get(position);
            holder.issuer.setText(entity.getIssuer());
            // A blank issuer hides its line instead of showing an empty text.
            holder.issuer.setVisibility(entity.getIssuer() == null || entity.getIssuer().isEmpty() ? View.GONE : View.VISIBLE);
            holder.account.setText(entity.getAccount());
            holder.timeLeft.setVisibility(currentMode == 1 ? View.VISIBLE : View.GONE);
            holder.delete.setVisibility(currentMode == 2 ? View.VISIBLE : View.GONE);
            // The listener is set again on every bind, so it always captures the entity now at
            // this row's position.
            holder.delete.setOnClickListener(v -> showDeleteDialog(entity));
            bindCode(holder, entity);
        }

        @Override
        public void onBindViewHolder(@NonNull TotpHolder holder, int position, @NonNull List<Object> payloads) {
            // A tick updates only the changing texts; any other update, with or without payloads,
            // falls back to the full bind.
            if (payloads.contains(PAYLOAD_TICK)) {
                bindCode(holder, mDataList.get(position));
            } else {
                onBindViewHolder(holder, position);
            }
        }

        public final void bindCode(TotpHolder holder, TOTPEntity entity) {
            // One timestamp serves both texts, so the code and its countdown agree even if a
            // second boundary passes between the two calls.
            long now = System.currentTimeMillis();
            holder.code.setText(TOTP.getCode(entity, now));
            holder.timeLeft.setText(getString(R.string.totp_time_left, TOTP.getTimeLeft(entity, now)));
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }
    }

    public static class TotpHolder extends RecyclerView.ViewHolder {
        public final TextView issuer;
        public final TextView account;
        public final TextView code;
        public final TextView timeLeft;
        public final Button delete;

        public TotpHolder(@NonNull View itemView) {
            super(itemView);
            issuer = itemView.findViewById(R.id.totp_item_issuer);
            account = itemView.findViewById(R.id.totp_item_account);
            code = itemView.findViewById(R.id.totp_item_code);
            timeLeft = itemView.findViewById(R.id.totp_item_time_left);
            delete = itemView.findViewById(R.id.totp_item_delete);
        }
    }
}
