/*
 * Keeps saved accounts in the local database and subscribes them to device events. saveAccount
 * inserts or updates the row for the current user once the public config loads, and token or row
 * deletion runs on a new thread. subEventTask loads every account into a shared queue.
 * pollSubEventTask then takes one account at a time and moves to the next from the subscription's
 * open or error callback, so subscriptions in one chain happen one after another.
 */
package cn.calberen.mobile.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.calberen.guard.Authing;
import cn.calberen.guard.data.DeviceEvent;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.device.IDeviceReceiver;
import cn.calberen.guard.util.Util;
import cn.calberen.mobile.account.AccountLogic;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * 这个类用来保存和管理本地的账号信息
 */
public class AccountManager extends AccountLogic {

    /**
     * Shared queue for subEventTask. It is created on first use and never cleared, so a later call
     * appends all accounts again behind any still waiting.
     */
    public LinkedBlockingDeque<AccountEntity> subEventQueue;

    /**
     * The single instance is built when getInstance first touches this holder class.
     */
    public static final class AccountInstanceHolder {
        public static final AccountManager mInstance = new AccountManager();
    }

    private AccountManager() {

    }

    public static AccountManager getInstance() {
        return AccountManager.AccountInstanceHolder.mInstance;
    }

    public void saveAccount(@NonNull Context context) {
        // Waits for the public config so the app id is known; a null config drops the save.
        Authing.getPublicConfig(config -> {
            if (config == null) {
                return;
            }
            new Thread(() -> {
                UserInfo userInfo = Authing.getCurrentUser();
                // The lookup keys on the user id and Authing.getAppId(), while new and updated
                // rows take config.getId() as their app id.
                AccountEntity accountEntity = AuthingMobileDataBase.getInstance(context).accountDao().getAccountByUserAndAppId(userInfo.getId(), Authing.getAppId());
                if (accountEntity == null) {
                    //这是新的account需要新建
                    accountEntity = new AccountEntity();
                    accountEntity.setUserId(userInfo.getId());
                    accountEntity.setUserName(Util.getUserName(userInfo));
                    accountEntity.setUserAvatar(userInfo.getPhoto());
                    accountEntity.setAppId(config.getId());
                    accountEntity.setIdToken(userInfo.getIdToken());
                    accountEntity.setAccessToken(userInfo.getAccessToken());
                    accountEntity.setRefreshToken(userInfo.getRefreshToken());
                    AuthingMobileDataBase.getInstance(context).accountDao().insertAccount(accountEntity);
                } else {
                    //这是已经存在的account 需要更新
                    accountEntity.setUserName(Util.getUserName(userInfo));
                    accountEntity.setUserAvatar(userInfo.getPhoto());
                    accountEntity.setAppId(config.getId());
                    accountEntity.setIdToken(userInfo.getIdToken());
                    accountEntity.setAccessToken(userInfo.getAccessToken());
                    accountEntity.setRefreshToken(userInfo.getRefreshToken());
                    // The existing row keeps its user id. Name, avatar, app id and all three
                    // tokens are overwritten with the current login's values.
                    AuthingMobileDataBase.getInstance(context).accountDao().updateAccount(accountEntity);
                }
            }).start();
        });
    }

    /**
     * Nulls the three tokens but keeps the row, so the account stays listed without a login. The
     * caller is not told when the update finishes.
     */
    public void deleteAccountToken(@NonNull Context context, @NonNull AccountEntity accountEntity) {
        new Thread(() -> {
            accountEntity.setIdToken(null);
            accountEntity.setAccessToken(null);
            accountEntity.setRefreshToken(null);
            AuthingMobileDataBase.getInstance(context).accountDao().updateAccount(accountEntity);
        }).start();
    }

    /**
     * Removes the row entirely on a new thread; the caller gets no signal on completion.
     */
    public void deleteAccount(@NonNull Context context, @NonNull AccountEntity accountEntity) {
        new Thread(() -> {
            AuthingMobileDataBase.getInstance(context).accountDao().deleteAccount(accountEntity);
        }).start();
    }


    //为所有已保存的账号依次订阅设备事件
    public void subEventTask(@NonNull Context context) {
        // Created on the caller's thread before the worker starts, so the worker always sees a
        // non-null queue.
        if (subEventQueue == null) {
            subEventQueue = new LinkedBlockingDeque<>();
        }
        new Thread(() -> {
            List<AccountEntity> accountEntities = AuthingMobileDataBase.getInstance(context).accountDao().getAccountList();
            // With no saved accounts nothing is queued and no chain starts.
            if (accountEntities == null || accountEntities.isEmpty()) {
                return;
            }
            subEventQueue.addAll(accountEntities);
            // Starts the chain on this worker thread; later links run from the receiver callbacks.
            pollSubEventTask(context);
        }).start();
    }

    /**
     * Subscribes the head of the queue, and continues with the next account once that connection
     * opens or fails. Each chain therefore has at most one subscription pending.
     */
    public final void pollSubEventTask(@NonNull Context context) {
        Iterator<AccountEntity> iterator = subEventQueue.iterator();
        // An empty queue ends the chain here.
        if (!iterator.hasNext()) {
            return;
        }
        try {
            // Another chain may have taken the last account since the check above: poll returns
            // null then instead of blocking.
            AccountEntity accountEntity = subEventQueue.poll(0, TimeUnit.MILLISECONDS);
            // A null poll result ends the chain without subscribing.
            if (accountEntity == null) {
                return;
            }
            subEvent(context, accountEntity, new IDeviceReceiver() {
                @Override
                public void onOpen() {
                    // Each further call re-checks the queue itself and returns if it has emptied.
                    if (iterator.hasNext()) {
                        pollSubEventTask(context);
                    }
                }

                // Incoming events are not handled by this chain.
                @Override
                public void onReceiverEvent(DeviceEvent deviceEvent) {

                }

                @Override
                public void onError(String message) {
                    if (iterator.hasNext()) {
                        pollSubEventTask(context);
                    }
                }
            });
        } catch (InterruptedException e) {
            // An interrupted poll ends this chain after printing the trace.
            e.printStackTrace();
        }
    }
}
