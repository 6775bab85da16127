/*
 * Supplies the rows of an account-switcher dropdown: one row per related account, then an optional
 * row that invites the user to log in to the missing account type. The constructor fixes how many
 * related rows exist. getCount, getView and getItem all split positions at that count: positions
 * below it map to relatedAccounts, and the next position is the add row. getView inflates a row or
 * reuses one, keeps its child views in a ViewHolder tag, then passes it to one of the two bind
 * methods.
 */
package com.dranotix.tickets.eventlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.tickets.R;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.TmxAccountDetailsResponseBody;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.util.BrandLogoHelper;
import com.dranotix.tickets.util.Log;

import java.util.List;

public final class AccountSwitchAdapter extends BaseAdapter {

    /**
     * Number of related-account rows. It stays 0 unless ConfigManager enables account switching
     * and there is more than one related account, so a single related account produces no row.
     */
    private int relatedCount = 0;

   private final Context context;
   private final UserInfoManager.MemberInfo hostMemberInfo;
   private final UserInfoManager.MemberInfo archticsMemberInfo;
    private final List<TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount> relatedAccounts;
    /**
     * Member id to highlight; when null, the row whose account is flagged current is highlighted
     * instead.
     */
    private String selectedMemberId;
    /**
     * When true, the add row is returned as an empty View instead of being bound.
     */
    private boolean hidden;
    private LayoutInflater inflater;

    /**
     * Icon size passed to BrandLogoHelper, both for list rows and for the presenter's selector
     * image.
     */
    public static final int TEAM_ICON_SIZE = 32;

   public AccountSwitchAdapter(Context context,
                               List<TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount> relatedAccounts,
                               String selectedMemberId,
                               UserInfoManager.MemberInfo archticsInfo,
                               UserInfoManager.MemberInfo hostInfo,
                               boolean hiddenAdd) {
      this.inflater = LayoutInflater.from(context);
      this.context = context;
      this.relatedAccounts = relatedAccounts;
      this.selectedMemberId = selectedMemberId;
      this.archticsMemberInfo = archticsInfo;
      this.hostMemberInfo = hostInfo;

        boolean isAccountSwitchEnabled = ConfigManager.getInstance(context).isAccountSwitchEnabled();
        this.relatedCount = 0;
        if (isAccountSwitchEnabled) {
            // The size must exceed 1: for example, 3 accounts give relatedCount 3, while a single
            // account gives 0.
            if (relatedAccounts != null && relatedAccounts.size() > 1) {
                relatedCount = relatedAccounts.size();
            }

        }
        this.hidden = hiddenAdd;
    }


    private View bindAddAccountView(View view, final ViewHolder holder) {

        // The add-account icon goes in the host slot when a host session exists, otherwise in the
        // archtics slot. The other slot is hidden, so a recycled row shows only one icon.
        if (isHostLoggedIn()) {
            holder.hostIcon.setImageResource(R.drawable.tickets_add_account);
            holder.hostIcon.setVisibility(View.VISIBLE);
            holder.archticsIcon.setVisibility(View.GONE);

        } else {
            holder.archticsIcon.setImageResource(R.drawable.tickets_add_account);
            holder.archticsIcon.setVisibility(View.VISIBLE);
            holder.hostIcon.setVisibility(View.GONE);
        }

        holder.background.setBackgroundColor(Color.TRANSPARENT);

        // The team name depends on which account is present: archtics comes first, then the host
        // team display name. With neither present, the name stays empty.
        String teamName = "";

        if (archticsMemberInfo != null) {
            teamName = context.getString(R.string.tickets_ticketmaster);

        } else if (hostMemberInfo != null) {

            teamName = ConfigManager.getInstance(context).getTeamDisplayName();

        }

        holder.nameText.setText(context.getString(R.string.tickets_login_to_team_account, teamName));
        // Resets the padding, id text and default marker that a recycled related-account row may
        // have set.
        holder.nameWrapper.setPadding(0, 0, 0, 0);
        holder.idText.setVisibility(View.GONE);
        holder.defaultMarker.setVisibility(View.GONE);
        return view;
    }

    private View bindRelatedAccountView(View view, int position, final ViewHolder holder) {
        TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount account = getItem(position);
        holder.nameText.setText(account.mName);
        // Related rows are indented 24 pixels; the add row sets the padding back to zero.
        holder.nameWrapper.setPadding(24, 0, 0, 0);

        // Highlight rule: without a selected id, highlight the account flagged current. With one,
        // highlight the account whose member id equals it and whose name is non-null.
        if (selectedMemberId == null) {
            holder.background.setBackgroundColor(account.mIsCurrent ? 0x22000000 : Color.TRANSPARENT);
        } else {
            holder.background.setBackgroundColor((account.mName != null && selectedMemberId.equals(account.mMemberId)) ? 0x22000000 : Color.TRANSPARENT);
        }
        holder.idText.setText(context.getString(R.string.tickets_label_member_id, UserInfoManager.getArchticsAccountId(account.mMemberId)));
        holder.idText.setVisibility(View.VISIBLE);

        // The logo arrives through a callback, so the archtics icon in this row's holder becomes
        // visible only once loading completes.
        BrandLogoHelper.loadBrandLogoImage(context, TEAM_ICON_SIZE, new BrandLogoHelper.LogoImageLoadedListener() {
            @Override
            public void onLogoImageLoaded(Drawable drawable) {
                holder.archticsIcon.setImageDrawable(drawable);
                holder.archticsIcon.setVisibility(View.VISIBLE);

            }
        });

        boolean showHostIcon = isHostLoggedIn() && account.mIsDefault;
        holder.hostIcon.setVisibility(showHostIcon ? View.VISIBLE : View.GONE);

        // INVISIBLE rather than GONE keeps the marker's space, so non-default rows stay aligned
        // with the default one.
        holder.defaultMarker.setVisibility(account.mIsDefault ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    @Override
    public int getCount() {
        // Example: 3 related rows with only archtics logged in give 3 + 1 = 4; with both logged
        // in, the count is 3.
        int validCount = 1;
        // the "add account" item is only shown while one of the account types is missing
        if (archticsMemberInfo != null && hostMemberInfo != null) {
            validCount = 0;
        }

        return relatedCount + validCount;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A convertView without a tag is replaced by a fresh inflation, so every bound row carries
        // its ViewHolder.
        if (view == null || view.getTag() == null) {
            view = inflater.inflate(R.layout.tickets_view_item_account_switcher, null);
            holder = new ViewHolder();
            holder.nameText = view.findViewById(R.id.tickets_account_switch_name);
            holder.nameWrapper = view.findViewById(R.id.tickets_account_switch_name_wrapper);
            holder.idText = view.findViewById(R.id.tickets_account_switch_id);
            holder.background = view.findViewById(R.id.tickets_account_switch_background);
            holder.archticsIcon = view.findViewById(R.id.tickets_switch_account_selector_image_archtics);
            holder.hostIcon = view.findViewById(R.id.tickets_switch_account_selector_image_host);
            holder.defaultMarker = view.findViewById(R.id.tickets_account_switch_default);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.position = position;

        // Positions split at relatedCount, matching getCount: below it is a related account, at it
        // is the add row.
        if (position < relatedCount) {
            return bindRelatedAccountView(view, position, holder);
        } else {
            // When both accounts are present, getCount added no add row, so reaching here is
            // logged and the view is returned unbound.
            if (hostMemberInfo == null || archticsMemberInfo == null) {
                // view to add one of the unavailable account types
                if (hidden)
                    return new View(context);
                else
                    return bindAddAccountView(view, holder);
            } else {
                Log.e("RelatedAccountAdapter", "RelatedAccountsAdapter: Error items calculation!");
                return view;
            }
        }
    }


    @Override
    public TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount getItem(int position) {
        // Past the related rows, this returns a newly constructed empty account object rather than
        // null, so code reading fields of the add row's item gets an object.
        if (position < relatedCount) {
            return relatedAccounts.get(position);
        } else {
            return new TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean isArchticsLoggedIn() {
        return archticsMemberInfo != null;
    }

    public boolean isHostLoggedIn() {
        return hostMemberInfo != null;

    }

    /**
     * Child views of one row, stored as the row's tag so recycled rows skip the findViewById
     * lookups.
     */
    private class ViewHolder {
        TextView nameText;
        TextView idText;
        View nameWrapper;
        View defaultMarker;
        ImageView archticsIcon;
        ImageView hostIcon;
        int position;
        LinearLayout background;
    }
}
