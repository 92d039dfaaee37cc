/*
 * Holds process-wide session and configuration values in one lazily created instance. Callers read
 * and write its public fields directly, so a value set by one part of the program is seen by every
 * other part that calls getInstance.
 */
package com.cyrorel.data;

import com.cyrorel.BillingLoginCallbackType;
import com.cyrorel.BillingVersion;

import java.util.Locale;

public class DataCache {
    private static DataCache instance;
    public String gameId;
    public String roleId;
    public String serverId;

    public boolean isTestOnlinePayment;
    public boolean isSandbox;
    public String[] permissions;
    public ImportParams importParams;
    public ImportParams userCenterParams;
    public HostParams hostParams;
    public PaymentParams paymentParams;
    public BlackDialogAccount blackDialogAccount;
    public BillingVersion billingVersion = BillingVersion.DEFAULT;
    public BillingLoginCallbackType billingLoginCallbackType = BillingLoginCallbackType.NORMAL;
    public Locale locale = Locale.getDefault();
    public Boolean isThirdBtnShow = true;
    public Boolean isRequestPermission = false;//默认是不需要获取权限
    public Boolean isRemoveAccounts = false;//是否移除当前设备所有账号
    /**
     * Creates the instance on the first call and returns that same object on every later call; the
     * private constructor keeps other code from making a second one.
     */
    public static DataCache getInstance(){
        if (instance == null){
            instance = new DataCache();
        }
        return instance;
    }
    private DataCache(){

    }
}
