/*
 * Drives the account-switcher widget above the events list. takeView binds the widget's views and
 * offsets the events list below the widget. It then fills the dropdown through refreshAccounts,
 * which reads login state and related accounts from TMLoginApi and UserInfoManager and builds a
 * new AccountSwitchAdapter. Tapping the selector toggles the dropdown. Tapping a row either starts
 * a login for the missing backend or asks UserInfoManager to switch member; the refresh spinner
 * runs until the callback, which then rebuilds the list and swaps in that member's events
 * fragment. takeView must run first, because the other paths use the views and adapter it sets up.
 */
package com.dranotix.tickets.eventlist;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranotix.tickets.R;
import com.dranotix.tickets.customui.LimitedListView;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TmxAccountDetailsResponseBody;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.BrandLogoHelper;
import com.dranotix.tickets.util.DeviceDimensionHelper;
import com.dranotix.tickets.util.Log;

import java.util.List;

public class AccountSwitchPresenter {
    /**
     * Whether the dropdown is open. It drives the list's visibility and the selector arrow's
     * rotation: -90 when open, 90 when closed.
     */
    private boolean expanded = false;
    private LimitedListView accountList;
    private View selectorButton;
    private ImageView archticsImage;
    private ImageView hostImage;
    private SwipeRefreshLayout refreshLayout;
    private TextView selectorText;
    private View selectorWrapper;
    private TextView selectorIdText;
    private final Activity activity;
    /**
     * Replaced on every refreshAccounts call; toggleList and the selector button visibility read
     * its count.
     */
    private AccountSwitchAdapter adapter;

    public AccountSwitchPresenter(Activity activity) {

        this.activity = activity;
    }

    private void collapseList() {
        expanded = false;
        accountList.setVisibility(View.GONE);
        // expanded was just cleared, so this always applies the closed rotation of 90.
        selectorButton.setRotation(expanded ? -90 : 90);
    }

    private void refreshAccounts() {


        List<TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount> relatedAccounts = UserInfoManager.getInstance(activity).getRelatedAccounts();
        String selectedMemberId = null;

        // An explicit selected id is used only when there is at most one related account or the
        // stored member id is marked dirty. Otherwise it stays null and the adapter highlights the
        // account flagged current. onAccountItemClicked tests the same condition to decide whether
        // a tap needs a switch.
        if (relatedAccounts == null || relatedAccounts.size() <= 1
                || UserInfoManager.getInstance(activity).isMemberIdDirty()) {

            selectedMemberId = UserInfoManager.getInstance(activity).getMemberId();
        }
        // Decides whether the host image shows. It takes the mIsDefault flag of the account
        // matching the selected id (or of the current account when no id is selected), and the
        // last match wins. With no match or no accounts it stays true, so the host image is shown.
        boolean currentHidden = true;


        if (relatedAccounts != null && relatedAccounts.size() > 0) {
            currentHidden = true;
            for (TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount account : relatedAccounts) {
                if (selectedMemberId != null) {
                    if (selectedMemberId.equals(account.mMemberId)) {
                        currentHidden = account.mIsDefault;
                    }
                } else {
                    if (account.mIsCurrent) {
                        currentHidden = account.mIsDefault;
                    }
                }
            }
        }

        UserInfoManager.MemberInfo archticsMemberInfo = null;
        UserInfoManager.MemberInfo hostMemberInfo = null;


        if (TMLoginApi.getInstance(activity).isLoggedIn(TMLoginApi.BackendName.ARCHTICS)) {
            archticsMemberInfo = UserInfoManager.getInstance(activity).getMemberInfoFromStorage(TMLoginApi.BackendName.ARCHTICS);
            // The archtics image appears only after the brand logo finishes loading.
            BrandLogoHelper.loadBrandLogoImage(activity, AccountSwitchAdapter.TEAM_ICON_SIZE, new BrandLogoHelper.LogoImageLoadedListener() {
                @Override
                public void onLogoImageLoaded(Drawable drawable) {
                    archticsImage.setImageDrawable(drawable);
                    archticsImage.setVisibility(View.VISIBLE);

                }


            });
        } else {
            archticsImage.setVisibility(View.GONE);
        }

        if (TMLoginApi.getInstance(activity).isLoggedIn(TMLoginApi.BackendName.HOST)) {
            hostImage.setVisibility(currentHidden ? View.VISIBLE : View.GONE);
            hostMemberInfo = UserInfoManager.getInstance(activity).getMemberInfoFromStorage(TMLoginApi.BackendName.HOST);
        } else {
            hostImage.setVisibility(View.GONE);
        }

        selectorText.setText(buildSelectorText(archticsMemberInfo, hostMemberInfo));
        if (archticsMemberInfo != null) {
            // The id line uses the stored member id, not the id of any related account.
            selectorIdText.setText(activity.getString(R.string.tickets_label_member_id, UserInfoManager.getArchticsAccountId(UserInfoManager.getInstance(activity).getMemberId())));
            selectorIdText.setVisibility(View.VISIBLE);
        } else {
            selectorIdText.setVisibility(View.GONE);
        }
        // A new adapter is built on each refresh, with the add row never hidden.
        adapter = new AccountSwitchAdapter(activity, relatedAccounts, selectedMemberId, archticsMemberInfo, hostMemberInfo, false);
        accountList.setAdapter(adapter);

        // There are zero rows only when both backends are logged in and no related rows exist; the
        // selector arrow is then hidden.
        selectorButton.setVisibility(adapter.getCount() != 0 ? View.VISIBLE : View.GONE);


    }

    private void onAccountSwitched(final TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount account, boolean success, String apiKey) {
        // The spinner stops whether or not the switch succeeded. Only success rebuilds the list,
        // so the highlight follows the new member, and replaces the events shown.
        stopRefreshing();
        if (success) {
            refreshAccounts();
            showEventsForMember(account.mMemberId);
        }

    }

    private void onAccountItemClicked(AdapterView<?> parent, View view, int position, long id) {


        AccountSwitchAdapter adapter = (AccountSwitchAdapter) parent.getAdapter();
        // The add row is the last position and exists only while one backend is logged out. For
        // example, 2 related rows plus the add row give a count of 3, so position 2 is the add
        // row.
        if (position == adapter.getCount() - 1 && (!adapter.isHostLoggedIn() || !adapter.isArchticsLoggedIn())) {
            // add tm account selected
            collapseList();
            try {
                promptLogin((FragmentActivity) activity);
            } catch (Exception e) {
                Log.w("Account switcher", "Your Container activity should be a FragmentActivity");
            }
        } else {
            UserInfoManager userInfoManager = UserInfoManager.getInstance(activity);
            final AccountSwitchAdapter listAdapter = (AccountSwitchAdapter) parent.getAdapter();
            final TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount account = listAdapter.getItem(position);

            // Skips the switch when the tapped row is already the active member. With more than
            // one related account and a member id that is not dirty, this is judged by the current
            // flag; otherwise it is judged by comparing the row's member id with the stored one.
            boolean needsChange = true;
            if (userInfoManager.getRelatedAccounts() != null
                    && userInfoManager.getRelatedAccounts().size() > 1
                    && !userInfoManager.isMemberIdDirty()) {
                needsChange = !account.mIsCurrent;
            } else {
                needsChange = !(account.mMemberId != null && account.mMemberId.equals(UserInfoManager.getInstance(activity).getMemberId()));
            }

            if (needsChange) {
                startRefreshing();
                // The spinner starts before the asynchronous switch; onAccountSwitched stops it.
                UserInfoManager.getInstance(activity).doSwitchAccount(account.mMemberId, (success, apiKey) -> onAccountSwitched(account, success, apiKey));
            }
        }
    }

    private void promptLogin(FragmentActivity activity) {
        TMLoginApi instance = TMLoginApi.getInstance(this.activity);
        if (instance == null) {
            Log.d("Account switcher", "TMLoginApi object is null");
            return;
        }
        // Host login is offered first, and archtics only once host is logged in; with both logged
        // in, nothing happens.
        if (!instance.isLoggedIn(TMLoginApi.BackendName.HOST)) {
            instance.logIn(TMLoginApi.BackendName.HOST, null, activity);
        } else if (!instance.isLoggedIn(TMLoginApi.BackendName.ARCHTICS)) {
            instance.logIn(TMLoginApi.BackendName.ARCHTICS, null, activity);
        }
    }

    private String buildSelectorText(UserInfoManager.MemberInfo archticsInfo, UserInfoManager.MemberInfo hostInfo) {
        UserInfoManager userInfoManager = UserInfoManager.getInstance(activity);

        StringBuilder builder = new StringBuilder();
        // There are three exclusive cases, based on which backends are logged in; with neither,
        // the result is an empty string. Archtics only: use the related account name for the
        // stored member id, otherwise the archtics name followed by a space and the account id
        // when that id is non-empty.
        if (archticsInfo != null && hostInfo == null) {
            TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount relatedAccount = userInfoManager
                    .findRelatedAccount(userInfoManager.getMemberId());
            if (relatedAccount != null && !TextUtils.isEmpty(relatedAccount.mName)) {
                builder.append(relatedAccount.mName);
            } else {
                builder.append(archticsInfo.getName());
                String archticsId = UserInfoManager.getArchticsAccountId(userInfoManager.getMemberId());
                if (!TextUtils.isEmpty(archticsId)) {
                    builder.append(' ').append(archticsId);
                }
            }
        }
        if (hostInfo != null && archticsInfo == null) {
            builder.append(hostInfo.getEmail());
        }
        // Both logged in: use the first non-empty of the archtics name, the host name and the
        // related account name, and fall back to the archtics email.
        if (hostInfo != null && archticsInfo != null) {
            if (!TextUtils.isEmpty(archticsInfo.getName())) {
                builder.append(archticsInfo.getName());
            } else if (!TextUtils.isEmpty(hostInfo.getName())) {
                builder.append(hostInfo.getName());
            } else {
                TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount relatedAccount = userInfoManager.findRelatedAccount(userInfoManager.getMemberId());
                if (relatedAccount != null && !TextUtils.isEmpty(relatedAccount.mName)) {
                    builder.append(relatedAccount.mName);
                } else {
                    builder.append(archticsInfo.getEmail());
                }
            }
        }
        return builder.toString();
    }

    private void showEventsForMember(String memberId) {
        Fragment eventsFragment = TicketsSDKSingleton.INSTANCE.getEventsFragmentByMemberId(activity, memberId);
        // When no fragment exists for that member, the current events stay in place.
        if (eventsFragment == null) {
            return;
        }
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(R.id.tickets_events_container, eventsFragment)
                .commit();
    }

    private void toggleList() {
        // Opening requires at least one row; closing is allowed at any time.
        if (expanded || adapter.getCount() > 0) {
            expanded = !expanded;
            accountList.setVisibility(expanded ? View.VISIBLE : View.GONE);
            selectorButton.setRotation(expanded ? -90 : 90);
        }
    }

    public void collapse() {
        if (expanded) {
            collapseList();
        }
    }

    void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Undoes takeView's layout: hides the widget and removes the top margin that pushed the events
     * list below it.
     */
    public void hideView(View activityView) {
        View accountWidget = activityView.findViewById(R.id.tickets_switch_account_widget);
        accountWidget.setVisibility(View.GONE);

        View eventsContainer = activityView.findViewById(R.id.tickets_sw_event_list);
        if (eventsContainer != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) eventsContainer.getLayoutParams();

            params.topMargin = 0;
            eventsContainer.setLayoutParams(params);
        }

    }

    void startRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    public void takeView(final View activityView) {
        selectorButton = activityView.findViewById(R.id.tickets_switch_account_selector_button);

        archticsImage = activityView.findViewById(R.id.tickets_switch_account_selector_image_archtics);
        hostImage = activityView.findViewById(R.id.tickets_switch_account_selector_image_host);

        selectorText = activityView.findViewById(R.id.tickets_switch_account_selector_text);
        selectorIdText = activityView.findViewById(R.id.tickets_account_selector_id);
        selectorWrapper = activityView.findViewById(R.id.tickets_account_selector_wrapper);

        accountList = activityView.findViewById(R.id.tickets_switch_account_list);

        LinearLayout accountWidget = activityView.findViewById(R.id.tickets_switch_account_widget);
        accountWidget.setVisibility(View.VISIBLE);


        refreshLayout = activityView.findViewById(R.id.tickets_sw_event_list);


        UserInfoManager.getInstance(activity).getMemberInfoFromStorage(TMLoginApi.BackendName.ARCHTICS);


        FrameLayout.LayoutParams params;
        if (refreshLayout != null) {
            params = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();


            // Measuring with zero specs (UNSPECIFIED) gives the widget's natural height before
            // layout has run. That height becomes the events list's top margin, so the list starts
            // below the widget; a result of 0 falls back to 62dp.
            accountWidget.measure(0, 0);
            int swh = accountWidget.getMeasuredHeight();

            if (swh == 0) {
                Log.e("Account switcher", "AccountSwitch Widget calculated as 0");
                swh = (int) DeviceDimensionHelper.convertDpToPixel(62, activity);
            }

            params.topMargin = swh;

            refreshLayout.setLayoutParams(params);

            // The dropdown's maximum height is half the screen minus (widget height - 8dp).
            // Example: a 2000px screen and a 186px widget at density 3 (8dp = 24px) give alh =
            // 162, so the maximum is 1000 - 162 = 838px.
            int alh = (int) (swh - DeviceDimensionHelper.convertDpToPixel(8, activity));


            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int height = metrics.heightPixels;

            accountList.setMaxHeight((height / 2) - alh);

        }


        // The click listener is set before refreshAccounts installs the adapter, and
        // setupSelectorClick(false) then enables the selector toggle.
        accountList.setOnItemClickListener((adapterView, view, i, l) -> onAccountItemClicked(adapterView, view, i, l));
        refreshAccounts();
        setupSelectorClick(false);
    }

    private void onSelectorClicked(View view) {
        toggleList();

    }


    /**
     * Passing true leaves the selector without a click listener, so the dropdown cannot be opened.
     */
    private void setupSelectorClick(boolean hidden) {

        if (hidden) {
            return;
        }

        selectorWrapper.setOnClickListener(this::onSelectorClicked);
    }
}
