/*
 * Supplies the MFA validator with the member id of the host account, read from stored member info
 * through UserInfoManager.
 */
package com.dranotix.tickets.mfa;

import android.content.Context;

import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;

public class ValidatorApiImpl implements ValidatorApi {

    private Context context;
    private TmxNetworkRequestQueue requestQueue;

    public ValidatorApiImpl(Context context, TmxNetworkRequestQueue requestQueue) {
        this.context = context;
        this.requestQueue = requestQueue;
    }

    @Override
    public String getMemberId() {
        UserInfoManager.MemberInfo memberInfo = UserInfoManager.getInstance(context).getMemberInfoFromStorage(TMLoginApi.BackendName.HOST);
        String memberId = null;
        // With no host member info in storage the method returns null rather than failing.
        if (memberInfo != null) {
            memberId = memberInfo.getLocalId();
        }
        return memberId;
    }
}
