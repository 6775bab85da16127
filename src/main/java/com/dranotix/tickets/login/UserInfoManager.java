/*
 * Holds the signed-in member's state in one app-wide instance: the TMMemberInfo fetched by the two
 * update methods, the related accounts copied from its Archtics member, a fallback member id, and
 * a dirty flag mirrored in SharedPreferences. Id and terms getters read the cached member info and
 * return empty strings when it is missing. A session-integrity error or an offline account switch
 * marks the id dirty, and regetMemberInfoIfDirty retries the switch with the default account once
 * the device is connected. Login outcomes reach listeners through TmxLoginNotifier.
 */
package com.dranotix.tickets.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.dranotix.authenticationsdk.TMAuthentication;
import com.dranotix.authenticationsdk.TMMemberInfo;
import com.dranotix.presencesdk.login.TmxAccountDetailsVolleyRequest;
import com.dranotix.tickets.login.config.TMLoginConfiguration;
import com.dranotix.tickets.network.TmxNetworkUtil;
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.DetailsMapper;
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.MemberInfoUpdaterWithAuthSDK;
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.UserInfoUpdater;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.Log;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a UserInfoUpdater it receives member info through the two update methods at the end, which
 * replace the cached memberInfo.
 */
public final class UserInfoManager implements UserInfoUpdater {

    private static final String TAG = UserInfoManager.class.getSimpleName();

    /**
     * Performs the member detail fetch for both update methods; its result becomes memberInfo.
     */
    private final MemberInfoUpdaterWithAuthSDK memberInfoUpdater = new MemberInfoUpdaterWithAuthSDK();
    /**
     * Filled only by getMemberInfoFromStorage when it reads Archtics details. getDefaultMemberId,
     * findRelatedAccount and isDefaultAccount search it, and null or empty means there are no
     * related accounts.
     */
    private List<TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount> relatedAccounts;

    /**
     * Latest result of the update methods. While it is null, getMemberId falls back to
     * accountDetailsMemberId and the other getters return empty strings or null.
     */
    private TMMemberInfo memberInfo;

    /** The Archtics member id that the account details request reported. */
    private String accountDetailsMemberId = "";

    private final Context context;
    /**
     * True when the current member id must be fetched again. It is volatile for lock-free reads,
     * written to preferences by setMemberIdDirty, and reloaded in the constructor so it survives a
     * restart.
     */
    private volatile boolean memberIdDirty;

    /**
     * Set by requestTermsOfUse and cleared by cancelTermsOfUseRequest; volatile because the
     * methods that touch it take no lock.
     */
    private volatile boolean termsOfUseRequested;

    private static UserInfoManager instance;

    /**
     * Creates the singleton lazily under the class lock. Only the first caller's context is used;
     * later calls ignore their argument.
     */
    public static synchronized UserInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Private so getInstance owns creation. Keeps the application context and restores the dirty
     * flag from its preferences file, defaulting to false if it was never written.
     */
    private UserInfoManager(Context context) {
        this.context = context.getApplicationContext();
        final SharedPreferences sharedPreferences = this.context.getSharedPreferences("member_id_is_dirty_file.dat", Context.MODE_PRIVATE);
        memberIdDirty = sharedPreferences.getBoolean("member_id_is_dirty", false);
    }

    /**
     * Picks the id of the first related account flagged as default. With no related accounts, or
     * none flagged, it falls back to getMemberId. For example, accounts [A, B(default)] give B's
     * id.
     */
    private synchronized String getDefaultMemberId() {
        if (relatedAccounts == null || relatedAccounts.size() == 0) {
            return getMemberId();
        }

        for (TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount relatedAccount: relatedAccounts) {
            if (relatedAccount.mIsDefault) {
                return relatedAccount.mMemberId;
            }
        }
        return getMemberId();
    }

    /**
     * Updates the in-memory flag under the instance lock, then writes it to the same preferences
     * file the constructor reads. apply() saves asynchronously, so the caller does not wait on
     * disk.
     */
    private void setMemberIdDirty(boolean dirty) {
        synchronized (this) {
            memberIdDirty = dirty;
        }
        final SharedPreferences.Editor editor = context.getSharedPreferences("member_id_is_dirty_file.dat", Context.MODE_PRIVATE).edit();
        editor.putBoolean("member_id_is_dirty", memberIdDirty);
        editor.apply();
    }

    // A three-part dotted id carries the account id in its middle part.
    public static String getArchticsAccountId(String customId) {
        // A null or empty id yields "".
        if (TextUtils.isEmpty(customId)) {
            return "";
        }
        // The dot is escaped because split takes a regex. Trailing empty parts are dropped, so
        // "a.b." yields only two parts.
        String[] strings = customId.split("\\.");
        if (strings.length == 3 ) {
            return strings[1];
        }
        // Any other part count returns the input unchanged: "x.y" stays "x.y", while "x.y.z" gives
        // "y".
        return customId;
    }

    /**
     * Scans a JSON error body shaped like {"errors":[{"description":...}]} for a description that
     * mentions session integrity. On a match it marks the id dirty, triggers a re-fetch and
     * returns true. Non-JSON bodies, bodies without errors, or no matching description give false.
     */
    public boolean checkAccountSwitchingErrors(String reason) {

        JSONObject root;
        try {
            root = new JSONObject(reason);
        }catch (JSONException e) {
            Log.e(TAG, "checkAccountSwitchingErrors: not valid JSON in response - skipping");
            return false;
        }

        if (!root.has("errors")) {
            return false;
        }
        final JSONArray errors = root.optJSONArray("errors");
        for (int i = 0; i < errors.length(); i++) {
            final JSONObject object = errors.optJSONObject(i);
            final String description = object.optString("description");
            // Only the first match acts; the method returns at once, so later errors are not
            // examined.
            if (description.contains("session integrity")) {
                setMemberIdDirty(true);
                regetMemberInfoIfDirty();
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success to the callback immediately, before any connectivity check. When the device
     * is offline, the id is marked dirty and listeners get a null notification, which lets
     * regetMemberInfoIfDirty retry later.
     */
    public void doSwitchAccount(String defaultAccountMemberId, CompletionCallback completionCallback) {
        Log.d(TAG, "SWITCH TO:" + defaultAccountMemberId);
        if (completionCallback != null) {
            completionCallback.onCompletion(true, null);
        }

        if (!TmxNetworkUtil.isDeviceConnected()) {
            setMemberIdDirty(true);
            TmxLoginNotifier.getInstance().notifyLoginListeners(null);
        }
    }

    /**
     * Matches the member id exactly. Returns null when there are no related accounts, nothing
     * matches, or the argument is null.
     */
    @Nullable
    public TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount findRelatedAccount(String defaultAccountMemberId) {

        if (relatedAccounts == null || relatedAccounts.size() == 0) {
            return null;
        }

        for (TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount relatedAccount: relatedAccounts) {
            if (relatedAccount.mMemberId != null && relatedAccount.mMemberId.equals(defaultAccountMemberId)) {
                return relatedAccount;
            }
        }

        return null;
    }

    /**
     * Returns the host member's global user id, or "" when there is no member info, no host member
     * or no id.
     */
    public synchronized String getGlobalUserId() {
        if (memberInfo == null) {
            return "";
        }

        if (memberInfo.getHostMember() != null && memberInfo.getHostMember().getGlobalUserId() != null) {
            return memberInfo.getHostMember().getGlobalUserId();
        } else {
            return "";
        }
    }

    /**
     * Prefers the Archtics member id, then the host member id. accountDetailsMemberId is used only
     * while memberInfo is null, and "" is returned when member info exists but carries neither id.
     */
    public synchronized String getMemberId() {
        if (memberInfo == null) {
            return accountDetailsMemberId;
        }

        if (memberInfo.getArchticsMember() != null && memberInfo.getArchticsMember().getMemberId() != null) {
            return memberInfo.getArchticsMember().getMemberId();
        } else if (memberInfo.getHostMember() != null && memberInfo.getHostMember().getMemberId() != null) {
            return memberInfo.getHostMember().getMemberId();
        }
        return "";
    }

    public synchronized void setMemberId(String memberId) {
        // Null is stored as "", so getMemberId never returns null.
        accountDetailsMemberId = memberId == null ? "" : memberId;
    }

    /**
     * Asks the member service for the signed-in member's account details with the backend's
     * token; the answer is stored and handed to the login listeners.
     */
    public void requestUserInfo(TMLoginApi.BackendName backendName, boolean forceRequest) {
        TMLoginConfiguration config = ConfigManager.getInstance(context).getLoginConfiguration(backendName);
        // A missing configuration for the backend is reported as a login failure with an empty
        // message, and no request is sent.
        if (config == null) {
            notifyLoginFailed(backendName, null);
            return;
        }
        // Queues the account details request on the queue from TmxNetworkUtil, with response and
        // error listeners built for this backend.
        TmxNetworkUtil.initializeRequestQueue(context).add(TmxAccountDetailsVolleyRequest.newInstance(context, config,
                new TmxAccountDetailsVolleyRequest.TmxMemberVolleyResponseListener(context, backendName, null),
                new TmxAccountDetailsVolleyRequest.TmxMemberVolleyErrorListener(context, backendName, null)));
    }

    public void notifyLoginCancelled(TMLoginApi.BackendName backendName) {
        TmxLoginNotifier.getInstance().notifyLoginListeners(PresenceLoginListener.Method.LOGIN_CANCELLED, backendName);
    }

    /** The error message is the response body, or "" without one. */
    public void notifyLoginFailed(TMLoginApi.BackendName backendName, @Nullable NetworkResponse response) {
        // The body bytes are decoded with the platform default charset; a missing response or body
        // gives "".
        String message = response != null && response.data != null ? new String(response.data) : "";
        TmxLoginNotifier.getInstance().notifyLoginListeners(PresenceLoginListener.Method.LOGIN_FAILED, backendName, message);
    }

    /** Listeners get the backend's access token, then the member. */
    public void notifyLoginSuccessful(TMLoginApi.BackendName backendName, MemberInfo member) {
        TmxLoginNotifier.getInstance().notifyLoginListeners(PresenceLoginListener.Method.LOGIN_SUCCESSFUL, backendName,
                TokenManager.getInstance(context).getAccessToken(backendName));
        TmxLoginNotifier.getInstance().notifyLoginListeners(PresenceLoginListener.Method.MEMBER_UPDATED, backendName, member);
    }

    /**
     * Plain value holder for one member's profile and permissions. Fields default to empty strings
     * and false, so the no-argument constructor yields an empty member.
     */
    public static class MemberInfo {

        String name = "";
        String firstName = "";
        String lastName = "";
        String email = "";

        String postCode = "";
        String preferredLanguage = "";
        boolean canResell;
        boolean canTransfer;
        boolean canRender;
        String localId = "";
        String globalId = "";
        String hmacId = "";
        boolean touAcceptanceRequired;

        boolean doNotSellFlag;
        /**
         * The response constructors set only one of the two countries: host members fill
         * hostCountry, and Archtics members fill archticsCountry.
         */
        private TmxAccountDetailsResponseBody.TmxHostMemberInfo.Country hostCountry;
        private TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.Country archticsCountry;

        public MemberInfo() {
        }

        public MemberInfo(String name, String firstName, String lastName, String email,
                          String postCode, String preferredLanguage, String localId, String globalId,
                          String hmacId, boolean canResell, boolean canTransfer, boolean canRender,
                          boolean touAcceptanceRequired, boolean doNotSellFlag,
                          TmxAccountDetailsResponseBody.TmxHostMemberInfo.Country hostCountry,
                          TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.Country archticsCountry) {
            this.name = name;
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.postCode = postCode;
            this.preferredLanguage = preferredLanguage;
            this.localId = localId;
            this.globalId = globalId;
            this.hmacId = hmacId;
            this.canResell = canResell;
            this.canTransfer = canTransfer;
            this.canRender = canRender;
            this.touAcceptanceRequired = touAcceptanceRequired;
            this.doNotSellFlag = doNotSellFlag;
            this.hostCountry = hostCountry;
            this.archticsCountry = archticsCountry;
        }

        /** An Archtics member as the account details request reports it. */
        public MemberInfo(TmxAccountDetailsResponseBody.TmxArchticsMemberInfo member) {
            // Null response fields become "". For Archtics members, preferred language is always
            // "" and hostCountry is null.
            this(CommonUtils.getNameString(orEmpty(member.mFirstName), orEmpty(member.mLastName)),
                    orEmpty(member.mFirstName), orEmpty(member.mLastName), orEmpty(member.mEmail),
                    orEmpty(member.mPostalCode), "", orEmpty(member.mArchticsLocalId),
                    orEmpty(member.mArchticsGlobalId), orEmpty(member.mArchticsHmacId), member.mCanResale,
                    member.mCanTransfer, member.mCanRender, member.mIsTouAcceptanceRequired,
                    member.mDoNotSell, null, member.mCountry);
        }

        /** A host member as the account details request reports it. */
        public MemberInfo(TmxAccountDetailsResponseBody.TmxHostMemberInfo member) {
            // Host members get false for resale, transfer, render and terms-of-use acceptance, and
            // archticsCountry is null.
            this(CommonUtils.getNameString(orEmpty(member.mFirstName), orEmpty(member.mLastName)),
                    orEmpty(member.mFirstName), orEmpty(member.mLastName), orEmpty(member.mEmail),
                    orEmpty(member.mPostalCode), orEmpty(member.mPreferredLang), orEmpty(member.mHostLocalId),
                    orEmpty(member.mHostGlobalId), orEmpty(member.mHmacId), false, false, false, false,
                    member.mDoNotSell, member.mCountry, null);
        }

        private static String orEmpty(@Nullable String value) {
            return value == null ? "" : value;
        }

        /**
         * Copies field by field; the country objects are shared with the source, not duplicated.
         */
        public MemberInfo(MemberInfo source) {
            this(source.name, source.firstName, source.lastName, source.email, source.postCode,
                    source.preferredLanguage, source.localId, source.globalId, source.hmacId,
                    source.canResell, source.canTransfer, source.canRender, source.touAcceptanceRequired,
                    source.doNotSellFlag, source.hostCountry, source.archticsCountry);
        }

        public String getName() {
            return name;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getPostCode() {
            return postCode;
        }

        public String getPreferredLanguage() {
            return preferredLanguage;
        }

        public String getLocalId() {
            return localId;
        }

        public String getGlobalId() {
            return globalId;
        }

        public String getHmacId() {
            return hmacId;
        }

        public boolean canResell() {
            return canResell;
        }

        public boolean canTransfer() {
            return canTransfer;
        }

        public boolean canRender() {
            return canRender;
        }

        public boolean isTouAcceptanceRequired() {
            return touAcceptanceRequired;
        }

        public boolean doNotSellFlag() {
            return doNotSellFlag;
        }

        /**
         * Only email, global id and local id have public setters.
         */
        public void setEmail(String email) {
            this.email = email;
        }

        public void setGlobalId(String globalId) {
            this.globalId = globalId;
        }

        public void setLocalId(String localId) {
            this.localId = localId;
        }

        @Nullable
        public TmxAccountDetailsResponseBody.TmxHostMemberInfo.Country getHostCountry() {
            return hostCountry;
        }

        @Nullable
        public TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.Country getArchticsCountry() {
            return archticsCountry;
        }
    }

    /**
     * Reads the cached memberInfo, not any file. Returns null when memberInfo is missing or lacks
     * the member type the backend needs.
     */
    @Nullable
    public MemberInfo getMemberInfoFromStorage(TMLoginApi.BackendName backendName) {
        if (memberInfo == null) {
            return null;
        }
        DetailsMapper detailsMapper = new DetailsMapper();
        // HOST resolves to the SportXR member when the configuration says SportXR, and otherwise
        // to the host member. Every other backend uses the Archtics member.
        if (backendName == TMLoginApi.BackendName.HOST) {
            if (ConfigManager.getInstance(context).isSportXR()) {
                if (memberInfo.getSportXRMember() != null) {
                    return detailsMapper.toSportXRMemberInfo(memberInfo.getSportXRMember());
                } else {
                    return null;
                }
            } else {
                if (memberInfo.getHostMember() != null) {
                    return detailsMapper.toHostMemberInfo(memberInfo.getHostMember());
                } else {
                    return null;
                }
            }
        } else {
            if (memberInfo.getArchticsMember() != null) {
                // Reading Archtics details also replaces relatedAccounts, which the
                // default-account methods depend on.
                relatedAccounts = detailsMapper.toMemberRelatedAccounts(memberInfo.getArchticsMember().getMemberRelatedAccounts());
                return detailsMapper.toArchticsMemberInfo(memberInfo.getArchticsMember());
            } else {
                return null;
            }
        }
    }

    /**
     * Terms of use come only from the Archtics member, or "" when it or its text is absent.
     */
    public synchronized String getTermsOfUse() {
        if (memberInfo == null) {
            return "";
        }

        if (memberInfo.getArchticsMember() != null && memberInfo.getArchticsMember().getTermsOfUse() != null) {
            return memberInfo.getArchticsMember().getTermsOfUse();
        } else {
            return "";
        }
    }

    /**
     * Follows the same rule as getTermsOfUse, for the version string.
     */
    public synchronized String getTermsOfUseVersion() {
        if (memberInfo == null) {
            return "";
        }

        if (memberInfo.getArchticsMember() != null && memberInfo.getArchticsMember().getTermsOfUseVersion() != null) {
            return memberInfo.getArchticsMember().getTermsOfUseVersion();
        } else {
            return "";
        }
    }

    /**
     * True when there are fewer than two related accounts or no member id. Otherwise true only if
     * the current id belongs to an account flagged default. For example, accounts A(default) and B
     * with current id B give false.
     */
    public boolean isDefaultAccount() {
        if (relatedAccounts == null || relatedAccounts.size() < 2) {
            return true;
        }
        if (TextUtils.isEmpty(getMemberId())) {
            return true;
        }

        for (TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount relatedAccount: relatedAccounts) {
            if (getMemberId().equals(relatedAccount.mMemberId) && relatedAccount.mIsDefault) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reads the flag under the instance lock, so the read is ordered with the locked write in
     * setMemberIdDirty.
     */
    public boolean isMemberIdDirty() {
        synchronized (this) {
            synchronized (this) {
                return memberIdDirty;
            }
        }
    }

    /**
     * Retries the account switch with the default related account only when the id is dirty and
     * the device is online. Returns whether a retry was started.
     */
    public boolean regetMemberInfoIfDirty() {
        if (isMemberIdDirty() && TmxNetworkUtil.isDeviceConnected()) {
            Log.d(TAG, "Had been dirty - re-request userInfo");
            doSwitchAccount(getDefaultMemberId(), null);
            return true;
        }
        return false;
    }

    public void cancelTermsOfUseRequest() {
        termsOfUseRequested = false;
    }

    @Nullable
    public List<TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount> getRelatedAccounts() {
        // Returns null whenever account switching is disabled, even if related accounts are known.
        // Otherwise it returns the field's list itself, not a copy.
        if (ConfigManager.getInstance(context).isAccountSwitchEnabled()) {
            return relatedAccounts;
        }
        return null;
    }

    /**
     * True for more than one account, the same threshold isDefaultAccount uses. Unlike
     * getRelatedAccounts, it ignores the account-switch setting.
     */
    @Deprecated
    public boolean hasRelatedAccounts() {
        return relatedAccounts != null && relatedAccounts.size() > 1;
    }

    public boolean isTermOfUseRequested() {
        return termsOfUseRequested;
    }

    /**
     * Only sets the flag; no request is sent from here.
     */
    public void requestTermsOfUse() {
        termsOfUseRequested = true;
    }

    /**
     * Replaces the cached member info with the fetched result and returns it; every id and terms
     * getter reads this value.
     */
    @Override
    public TMMemberInfo updateUserInfo(TMAuthentication tmAuthentication) {
        memberInfo = memberInfoUpdater.updateMemberDetails(tmAuthentication);
        return memberInfo;
    }

    /**
     * Like updateUserInfo, but fetches details for the given member id. A null result clears the
     * cache, so the getters fall back.
     */
    @Nullable
    @Override
    public TMMemberInfo updateUserInfoByMemberId(@NonNull TMAuthentication tmAuthentication, @NonNull String memberId) {
        memberInfo = memberInfoUpdater.updateMemberDetailsByMemberId(tmAuthentication, memberId);
        return memberInfo;
    }
}
