/*
 * Keeps, for the whole process, the most recent Host and Archtics posting-policy lists and the
 * price strings taken from them. Storing a list and taking prices from it are separate calls. The
 * repository makes both when it parses a response, then clears the dirty flag. The price fields
 * are shared by both backends, so whichever response was parsed last supplies them. Pricing
 * setters overwrite a field only with a non-null amount, so values from earlier responses can stay
 * in place. Within one list, the last policy that carries a value wins.
 */
package com.dranotix.tickets.resale.posting;

import androidx.annotation.Nullable;

import com.dranotix.tickets.resale.ResalePostingPrice;
import com.dranotix.tickets.resale.TmxResalePostingPolicyArchticsResponseBody;
import com.dranotix.tickets.resale.TmxResalePostingPolicyHostResponseBody;

import java.util.List;

/**
 * Singleton class used to store posting policies response values relevant to the listing price
 * determination
 */
public class PostingPolicyCache {

    /**
     * Created lazily on the first getInstance() call and never replaced afterwards.
     */
    private static PostingPolicyCache instance;
    /**
     * Stores the reference passed to the setter and stays null until a list is stored. A non-null,
     * non-empty list here or in the host list is what the repository counts as loaded.
     */
    private List<TmxResalePostingPolicyArchticsResponseBody.ArchticsPostingPolicy>
        archticsPostingPolicies;
    private List<TmxResalePostingPolicyHostResponseBody.HostPostingPolicy> hostPostingPolicies;

    // Variables used to set min and max values from separate response in every case
    private String minPrice;
    /**
     * Amounts are kept as the strings received and are never parsed or compared here, so no check
     * ensures that the minimum does not exceed the maximum.
     */
    private String maxPrice;
    private String minListingPrice;
    private String maxListingPrice;
    private String fixedListingPrice;
    private String priceGuidance;

    /**
     * Set true to force a reload; the repository clears it when a policy response is parsed.
     */
    private boolean isDirty;

    /**
     * Private so that getInstance() is the only way to reach the cache.
     */
    private PostingPolicyCache() {
    }

    @Nullable
    public String getFixedPriceListing() {
        return fixedListingPrice;
    }

    /**
     * Starts false and is changed only through setIsDirty().
     */
    public boolean getIsDirty() {
        return isDirty;
    }

    @Nullable
    public String getMaxListingPrice() {
        return maxListingPrice;
    }

    @Nullable
    public String getMaxPrice() {
        return maxPrice;
    }

    @Nullable
    public String getMinListingPrice() {
        return minListingPrice;
    }

    @Nullable
    public String getMinPrice() {
        return minPrice;
    }

    public List<TmxResalePostingPolicyArchticsResponseBody.ArchticsPostingPolicy>
    getPostingPolicyArchtics() {
        return archticsPostingPolicies;
    }

    public List<TmxResalePostingPolicyHostResponseBody.HostPostingPolicy> getPostingPolicyHost() {
        return hostPostingPolicies;
    }

    @Nullable
    public String getPriceGuidance() {
        return priceGuidance;
    }

    /**
     * Synchronized so that two threads making the first call at once still end up with a single
     * instance.
     */
    public static synchronized PostingPolicyCache getInstance() {
        if (instance == null) {
            instance = new PostingPolicyCache();
        }
        return instance;
    }

    /**
     * Replaces the stored list only; the price fields are left untouched until setArchticsPricing
     * is called.
     */
    public void setArchticsPostingPolicy(List<TmxResalePostingPolicyArchticsResponseBody
        .ArchticsPostingPolicy> postingPolicies) {
        archticsPostingPolicies = postingPolicies;
    }

    /**
     * Uses the Archtics response to set the price guidance i.e market sell price
     *
     * @param postingPolicies **List<TmxResalePostingPolicyArchticsResponseBody.ArchticsPostingPolicy>* object
     */
    public void setArchticsPricesGuidance(
        List<TmxResalePostingPolicyArchticsResponseBody
            .ArchticsPostingPolicy> postingPolicies) {
        // Each policy with a market sell price overwrites the guidance, so the last one wins.
        // Unlike the pricing setters, a present price with a null amount also overwrites it,
        // setting the guidance to null. For example, prices of 50.00 then 70.00 leave 70.00. A
        // null list throws NullPointerException in the for-each loop, and an empty list changes
        // nothing.
        for (TmxResalePostingPolicyArchticsResponseBody.ArchticsPostingPolicy response :
            postingPolicies) {
            ResalePostingPrice resalePostingPrice;
            resalePostingPrice = response.mMarketSellPrice;
            if (resalePostingPrice != null) {
                priceGuidance = resalePostingPrice.mAmount;
            }
        }
    }

    /**
     * Uses the Archtics response to set the Archtics specific attributes like minListingPrice,
     * maxListingPrice
     *
     * @param postingPolicies **List<TmxResalePostingPolicyArchticsResponseBody.ArchticsPostingPolicy>*
     *      object
     */
    public void setArchticsPricing(
        List<TmxResalePostingPolicyArchticsResponseBody
            .ArchticsPostingPolicy> postingPolicies) {
        // Each of the five fields is overwritten only by a non-null amount, so every field takes
        // its value from the last policy that supplies it. For example, policy A with min 10 and
        // max 100, followed by policy B with min 20 and no max, leaves min 20 and max 100.
        for (TmxResalePostingPolicyArchticsResponseBody.ArchticsPostingPolicy response :
            postingPolicies) {
            TmxResalePostingPolicyArchticsResponseBody
                .ArchticsPostingPolicy
                .PostingPolicy
                archticsPostingPolicy = response.mPostingPolicy;
            // A policy with no nested posting policy is skipped entirely and changes no field.
            if (archticsPostingPolicy != null) {
                ResalePostingPrice resalePostingPrice = archticsPostingPolicy.mMinimumPrice;
                if (resalePostingPrice != null) {
                    if (resalePostingPrice.mAmount != null) {
                        minPrice = resalePostingPrice.mAmount;
                    }
                }
                resalePostingPrice = archticsPostingPolicy.mMaximumPrice;
                if (resalePostingPrice != null) {
                    if (resalePostingPrice.mAmount != null) {
                        maxPrice = resalePostingPrice.mAmount;
                    }
                }
                resalePostingPrice = archticsPostingPolicy.mMinimumListingPrice;
                if (resalePostingPrice != null) {
                    if (resalePostingPrice.mAmount != null) {
                        minListingPrice = resalePostingPrice.mAmount;
                    }
                }
                resalePostingPrice = archticsPostingPolicy.mMaximumListingPrice;
                if (resalePostingPrice != null) {
                    if (resalePostingPrice.mAmount != null) {
                        maxListingPrice = resalePostingPrice.mAmount;
                    }
                }
                resalePostingPrice = archticsPostingPolicy.mFixedListingPrice;
                if (resalePostingPrice != null) {
                    if (resalePostingPrice.mAmount != null) {
                        fixedListingPrice = resalePostingPrice.mAmount;
                    }
                }
            }
        }
    }

    /**
     * Replaces the stored list only; the price fields are left alone until setHostPricing is
     * called.
     */
    public void setHostPostingPolicy(List<TmxResalePostingPolicyHostResponseBody.HostPostingPolicy>
        postingPolicies) {
        hostPostingPolicies = postingPolicies;
    }

    /**
     * Uses the Host response to set the Host specific attributes like minListingPrice,
     * maxListingPrice
     *
     * @param postingPolicies *List<TmxResalePostingPolicyHostResponseBody.HostPostingPolicy>*
     *      object
     */
    public void setHostPricing(
        List<TmxResalePostingPolicyHostResponseBody.HostPostingPolicy> postingPolicies) {
        // Follows the same rules as setArchticsPricing and writes the same five fields, so it
        // replaces any Archtics values for which it has amounts. It never sets price guidance, so
        // an earlier Archtics guidance value survives a host parse.
        for (TmxResalePostingPolicyHostResponseBody.HostPostingPolicy response :
            postingPolicies) {
            TmxResalePostingPolicyHostResponseBody
                .HostPostingPolicy
                .PostingPolicy
                hostPostingPolicy = response.mPostingPolicy;
            if (hostPostingPolicy != null) {
                ResalePostingPrice resalePostingPrice = hostPostingPolicy.mMinimumPrice;
                if (resalePostingPrice != null) {
                    if (resalePostingPrice.mAmount != null) {
                        minPrice = resalePostingPrice.mAmount;
                    }
                }
                resalePostingPrice = hostPostingPolicy.mMaximumPrice;
                if (resalePostingPrice != null) {
                    if (resalePostingPrice.mAmount != null) {
                        maxPrice = resalePostingPrice.mAmount;
                    }
                }
                resalePostingPrice = hostPostingPolicy.mMinimumListingPrice;
                if (resalePostingPrice != null) {
                    if (resalePostingPrice.mAmount != null) {
                        minListingPrice = resalePostingPrice.mAmount;
                    }
                }
                resalePostingPrice = hostPostingPolicy.mMaximumListingPrice;
                if (resalePostingPrice != null) {
                    if (resalePostingPrice.mAmount != null) {
                        maxListingPrice = resalePostingPrice.mAmount;
                    }
                }
                resalePostingPrice = hostPostingPolicy.mFixedListingPrice;
                if (resalePostingPrice != null) {
                    if (resalePostingPrice.mAmount != null) {
                        fixedListingPrice = resalePostingPrice.mAmount;
                    }
                }
            }
        }
    }

    public void setIsDirty(final boolean isDirty) {
        this.isDirty = isDirty;
    }
}
