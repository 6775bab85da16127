/*
 * Keeps one process-wide copy of the SDK configuration and gives the rest of the login and tickets
 * code its feature flags, keys, colours and region checks. setConfiguration, from the ApigeeSetter
 * interface, reads a TMApigeeConfig and copies its values into the public fields and private
 * flags. It also pushes host and Archtics login configurations into TmxLoginConfigManager, saves
 * the forced locale and brand logo, and sets the analytics batch size, NTP host and game-day
 * settings. The getters and is* checks only read that stored state, and the region checks also
 * depend on the host environment given through setHostEnvironment. isApigeeEntryPresent turns true
 * only once setConfiguration has reached its last line.
 */
package com.dranotix.tickets.login;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.dranotix.authenticationsdk.SportXR;
import com.dranotix.authenticationsdk.TMApigeeConfig;
import com.dranotix.tickets.R;
import com.dranotix.tickets.TmxConstants;
import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi;
import com.dranotix.tickets.localization.LocalizationFacade;
import com.dranotix.tickets.login.config.TMLoginConfiguration;
import com.dranotix.tickets.login.config.TmxLoginConfigManager;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.ApigeeSetter;
import com.dranotix.tickets.util.BrandLogoHelper;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.GameDayHelper;
import com.dranotix.tickets.util.LocaleHelper;
import com.dranotix.tickets.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The main wrapper for apigee configuration.
 *
 */

public final class ConfigManager implements ApigeeSetter {

    private static final String TAG = "ConfigManager";

    /**
     * Created lazily by getInstance and kept for the life of the process, so every caller shares
     * the fields below.
     */
    private static ConfigManager instance;
    private final Context context;
    private final TmxLoginConfigManager loginConfigManager;
    private final LocalizationFacade localizationFacade;
    private final ConfigurationWrapper configurationWrapper;

    /**
     * Default font resource name, held in a public field that callers can read or overwrite
     * directly.
     */
    public String mTypeFace = "presence_sdk_averta";

    public boolean mUseNewAccountManger;
    public boolean mHostLoginIdentityEnabled;
    public boolean mArchticsLoginIdentityEnabled;
    public boolean mDualLoginIdentityEnabled;

    /**
     * setConfiguration sets this and the Archtics flag from whether the modern-accounts host or
     * Archtics block is non-null; forceHostModernAccounts can also turn the host flag on.
     */
    public boolean mHostLoginModernAccountsEnabled;
    public boolean mArchticsLoginModernAccountsEnabled;
    public boolean mMfaHostEnabled;
    public boolean mMfaArchticsEnabled;
    public boolean mMfaBarcodeEnabled;
    public String mMfaAndroidClientId;
    /**
     * Starts true so analytics stay on until setConfiguration copies the analytics flag from the
     * configuration.
     */
    public boolean mIsAnalyticsEnabled = true;

    // forces host modern accounts login when running inside the TM app
    public boolean forceHostModernAccounts = false;

    /**
     * setConfiguration writes these modern-accounts values only when the configuration has a
     * non-empty value, so otherwise they keep what they held before (null at first). The redirect
     * scheme and both placement IDs differ: they always get a value, falling back to defaults.
     */
    public String mModernAccountsIntSiteToken;
    public String mModernAccountsClientId;
    public String mArchticsModernAccountsClientId;
    public String mModernAccountsScope;
    public String mArchticsModernAccountsScope;
    public String mModernAccountsVisualPresets;
    public String mArchticsModernAccountsVisualPresets;
    public String mModernAccountsIntegratorId;
    public String mArchticsModernAccountsIntSiteToken;
    public String mArchticsModernAccountsIntegratorId;
    public String mModernAccountsRedirectScheme;
    public String mModernAccountsPlacementId;
    public String mArchticsModernAccountsPlacementId;

    public boolean mPrefetchEnabled; // check for the preFetch flag
    public boolean mBarcodeV2Enabled; // checks barcodeV2 tag.

    private Map<String, String> stringsMap = new HashMap<>();
    private Map<String, String> overridesMap = new HashMap<>();

    /**
     * Both banner colours start from resource defaults and are replaced only when the
     * configuration has a hex colour that parses.
     */
    @ColorInt
    private int addToPhoneBannerBackgroundColor;
    @ColorInt
    private int addToPhoneBannerStrokeColor;

    private String consumerKey;
    private boolean quickLogin = true;
    private boolean autoQuickLogin = true;
    private boolean disableQuickLogin;
    private boolean enableNewTicketsScreen;
    private boolean accountSwitchEnabled;
    private boolean fanWalletEnabled;
    private boolean transferTipEnabled;
    private boolean resaleTipEnabled;
    private boolean venueNextDisabled;
    /**
     * A null consumer key in these settings is what makes isSportXR return false.
     */
    private SportsXRServiceSettings sportsXRServiceSettings;

    private String teamConsumerKey;
    private String teamDisplayName;
    private String teamDisplayLogoURL;
    /**
     * Stays "en-US" until a configuration has a non-empty locale string. isCanada, isUS,
     * isAustralia, isMx, isNewZealand, isIE and isUK all read it.
     */
    private String locale = "en-US";
    private boolean tmBrandingButtonsEnabled = false;

    /**
     * Atomic so a thread that did not run setConfiguration still sees the flag once it has been
     * set.
     */
    private final AtomicBoolean apigeeEntryPresent = new AtomicBoolean(false);


    // UK environment check property
    private TicketsSDKSingleton.HostEnvironment hostEnvironment;

    public void setHostEnvironment(TicketsSDKSingleton.HostEnvironment hostEnvironment) {
        this.hostEnvironment = hostEnvironment;
    }

    /**
     * Private constructor.
     */
    private ConfigManager(Context context) {
        // getInstance always passes the application context here, so the singleton never keeps a
        // reference to an activity.
        this.context = context;
        loginConfigManager = new TmxLoginConfigManager(context);
        localizationFacade = new LocalizationFacade(context);
        // All-null settings, so isSportXR returns false until a configuration with a SportXR
        // consumer key arrives.
        sportsXRServiceSettings = new SportsXRServiceSettings(
                null,
                null,
                null,
                null,
                null,
                null);

        addToPhoneBannerBackgroundColor = context.getResources().getColor(R.color.tickets_add_to_phone_banner_background_default);
        addToPhoneBannerStrokeColor = context.getResources().getColor(R.color.tickets_add_to_phone_banner_stroke_default);

        // Built last so every final field is already assigned when the wrapper receives this
        // reference.
        configurationWrapper = new ConfigurationWrapper(this);
    }

    /**
     * An empty SportXR consumer key resets the settings to all nulls and leaves the login
     * configuration alone. Otherwise it stores the SportXR values and replaces the host login
     * configuration. setConfiguration calls it after setting the mapped host configuration, so
     * SportXR wins when present.
     */
    private void configureSportsXR(@NonNull final SportXR sportXR) {
        if (TextUtils.isEmpty(sportXR.getConsumerKey())) {
            sportsXRServiceSettings = new SportsXRServiceSettings(
                    null,
                    null, null, null,
                    null,
                    null);
            return;
        }
        // Only the prefix is removed for the identity URL; the raw tenant ID is still stored. For
        // "tenant:abc" the URL becomes SPORTSXR_IDENTITY_URL + "/abc".
        String tenant = sportXR.getTenantId().replace("tenant:", "");
        sportsXRServiceSettings = new SportsXRServiceSettings(
                sportXR.getConsumerKey(),
                sportXR.getTenantId(),
                sportXR.getRedirectScheme(),
                sportXR.getScope(),
                TmxGlobalConstants.SPORTSXR_IDENTITY_URL + "/" + tenant,
                sportXR.getCookieName());
        loginConfigManager.setHostLoginConfiguration(new TMLoginConfiguration(
                getConsumerKey(),
                "",
                sportXR.getRedirectScheme() + "://login",
                ""
        ));
    }

    /**
     * Synchronized so two threads calling it for the first time cannot build two instances.
     */
    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Synchronized with the other loginConfigManager readers. A null backendName matches neither
     * constant, so it falls to the last branch, which logs an error and returns null.
     */
    public synchronized TMLoginConfiguration getLoginConfiguration(@NonNull TMLoginApi.BackendName backendName) {
        Log.d(TAG, "getLoginConfiguration() called with: backendName = [" + backendName + "]");
        if (TMLoginApi.BackendName.HOST == backendName) {
            return loginConfigManager.loadLoginConfiguration(TMLoginApi.BackendName.HOST);
        } else if (TMLoginApi.BackendName.ARCHTICS == backendName) {
            return loginConfigManager.loadLoginConfiguration(TMLoginApi.BackendName.ARCHTICS);
        } else {
            Log.e(TAG, "There is no login configuration object.");
            return null;
        }
    }

    /**
     * Splits the locale on "-" and compares the second part with "CA", ignoring case: "fr-CA"
     * gives true and "en-US" gives false. A locale with no "-", such as "en", gives true here and
     * in isUS.
     */
    public Boolean isCanada() {
        String[] localeArray = this.locale.split("-");
        if (localeArray.length > 1) {
            return Locale.CANADA.getCountry().equalsIgnoreCase(localeArray[1]);
        } else {
            return true;
        }
    }

    /**
     * Same rule as isCanada but compared with "US": "en-us" gives true, "en-CA" gives false and
     * "en" gives true.
     */
    public Boolean isUS() {
        String[] localeArray = this.locale.split("-");
        if (localeArray.length > 1) {
            return Locale.US.getCountry().equalsIgnoreCase(localeArray[1]);
        } else {
            return true;
        }
    }

    /**
     * Applies the apigee configuration received through the old tickets SDK bridge.
     *
     * @param data configuration data
     */
    @Override
    public void setConfiguration(@NonNull ApigeeConfigurationData data) {
        teamDisplayName = data.getClientName();
        consumerKey = data.getConsumerKey();
        TMApigeeConfig config = data.getConfiguration();

        // get locale from host lib
        String validatedLocale = filterAustraliaLocale(config.getBase().getLocaleString());
        LocaleHelper.saveForcedLocale(context, validatedLocale);
        localizationFacade.buildLocalization();

        // The logo URL is stored under the Archtics consumer key.
        BrandLogoHelper.setBrandLogoUrl(
                context,
                config.getFederated().getArchtics().getConsumerKey(),
                config.getBase().getLogoURL()
        );

        ApigeeResponseMapper apigeeResponseMapper = new ApigeeResponseMapper();
        // The host configuration set here is replaced by configureSportsXR on the next lines when
        // the SportXR consumer key is non-empty.
        loginConfigManager.setHostLoginConfiguration(apigeeResponseMapper.buildHostTMLoginConfiguration(config));
        loginConfigManager.setArchticsLoginConfiguration(apigeeResponseMapper.buildArchticsTMLoginConfiguration(config, data.getClientName()));
        configureSportsXR(config.getSportXR());

        mBarcodeV2Enabled = config.getBase().isBarcodeV2Enabled();
        mHostLoginModernAccountsEnabled = config.getModernAccounts().getHost() != null;
        mArchticsLoginModernAccountsEnabled = config.getModernAccounts().getArchtics() != null;
        // Taken before the forced override below, so the host-block reads that follow run only
        // when the host block is really present. Reading from the flag instead would call methods
        // on a null block whenever the force applied.
        boolean hostBlockPresent = mHostLoginModernAccountsEnabled;

        // if forceHostModernAccounts is true and running inside the TM app, enable modern accounts
        if (forceHostModernAccounts && CommonUtils.checkIfTmApp(context))
            mHostLoginModernAccountsEnabled = true;

        // Falls back to the global default scheme when the host block is missing or has an empty
        // scheme, so this field is never left unset.
        if (hostBlockPresent && !TextUtils.isEmpty(config.getModernAccounts().getHost().getRedirectScheme())) {
            mModernAccountsRedirectScheme = config.getModernAccounts().getHost().getRedirectScheme();
        } else {
            mModernAccountsRedirectScheme = TmxGlobalConstants.MODERN_ACCOUNTS_REDIRECT_SCHEME;
        }

        // Unlike the redirect scheme, an empty value here keeps the field's earlier value, so a
        // later configuration without a scope does not clear one from an earlier call.
        if (hostBlockPresent && !TextUtils.isEmpty(config.getModernAccounts().getHost().getScope())) {
            mModernAccountsScope = config.getModernAccounts().getHost().getScope();
        }

        if (hostBlockPresent && !TextUtils.isEmpty(config.getModernAccounts().getHost().getClientId())) {
            mModernAccountsClientId = config.getModernAccounts().getHost().getClientId();
        }

        if (hostBlockPresent && !TextUtils.isEmpty(config.getModernAccounts().getHost().getVisualPresets())) {
            mModernAccountsVisualPresets = config.getModernAccounts().getHost().getVisualPresets();
        }

        if (hostBlockPresent && !TextUtils.isEmpty(config.getModernAccounts().getHost().getSiteToken())) {
            mModernAccountsIntSiteToken = config.getModernAccounts().getHost().getSiteToken();
        }

        if (hostBlockPresent && !TextUtils.isEmpty(config.getModernAccounts().getHost().getIntegratorId())) {
            mModernAccountsIntegratorId = config.getModernAccounts().getHost().getIntegratorId();
        }

        // Defaults to "hostOnlyLogin" when the host block is missing or has an empty placement ID.
        if (hostBlockPresent && !TextUtils.isEmpty(config.getModernAccounts().getHost().getPlacementId())) {
            mModernAccountsPlacementId = config.getModernAccounts().getHost().getPlacementId();
        } else {
            mModernAccountsPlacementId = "hostOnlyLogin";
        }

        // The Archtics flag has no forced override, so it can guard these reads directly.
        if (mArchticsLoginModernAccountsEnabled && !TextUtils.isEmpty(config.getModernAccounts().getArchtics().getClientId())) {
            mArchticsModernAccountsClientId = config.getModernAccounts().getArchtics().getClientId();
        }

        if (mArchticsLoginModernAccountsEnabled && !TextUtils.isEmpty(config.getModernAccounts().getArchtics().getVisualPresets())) {
            mArchticsModernAccountsVisualPresets = config.getModernAccounts().getArchtics().getVisualPresets();
        }

        if (mArchticsLoginModernAccountsEnabled && !TextUtils.isEmpty(config.getModernAccounts().getArchtics().getScope())) {
            mArchticsModernAccountsScope = config.getModernAccounts().getArchtics().getScope();
        }

        if (mArchticsLoginModernAccountsEnabled && !TextUtils.isEmpty(config.getModernAccounts().getArchtics().getSiteToken())) {
            mArchticsModernAccountsIntSiteToken = config.getModernAccounts().getArchtics().getSiteToken();
        }

        if (mArchticsLoginModernAccountsEnabled && !TextUtils.isEmpty(config.getModernAccounts().getArchtics().getIntegratorId())) {
            mArchticsModernAccountsIntegratorId = config.getModernAccounts().getArchtics().getIntegratorId();
        }

        if (mArchticsLoginModernAccountsEnabled && !TextUtils.isEmpty(config.getModernAccounts().getArchtics().getPlacementId())) {
            mArchticsModernAccountsPlacementId = config.getModernAccounts().getArchtics().getPlacementId();
        } else {
            // Defaults to "teamOnlyLogin", just as the host placement falls back above.
            mArchticsModernAccountsPlacementId = "teamOnlyLogin";
        }

        // With no MFA block, all three MFA flags become false and the Android client ID keeps its
        // earlier value.
        boolean isMFAConfigReceived = config.getMfaConfiguration() != null;

        mMfaHostEnabled = isMFAConfigReceived ? config.getMfaConfiguration().getMfaHostEnabled() : false;
        mMfaArchticsEnabled = isMFAConfigReceived ? config.getMfaConfiguration().getMfaArchticsEnabled() : false;
        mMfaBarcodeEnabled = isMFAConfigReceived ? config.getMfaConfiguration().getMfaBarcodeEnabled() : false;
        if (isMFAConfigReceived && !TextUtils.isEmpty(config.getMfaConfiguration().getMfaAndroidClientId())) {
            mMfaAndroidClientId = config.getMfaConfiguration().getMfaAndroidClientId();
        }

        mPrefetchEnabled = config.getBase().isPrefetchTicketsEnabled();
        mIsAnalyticsEnabled = config.getAnalytics().getEnabled();

        // The batch size goes straight to the shared analytics singleton rather than being stored
        // here.
        TmxProxyAnalyticsApi.getInstance(context).setBatchSize(config.getAnalytics().getBatchSize());
        this.accountSwitchEnabled = config.getBase().isAccountSwitchEnabled();

        // Writes a global static, so an empty time pool keeps the current NTP host for the whole
        // SDK.
        if (!TextUtils.isEmpty(config.getBase().getTimePool())) {
            TmxConstants.sNtpHost = config.getBase().getTimePool();
        }

        if (!TextUtils.isEmpty(config.getBase().getLogoURL())) {
            this.teamDisplayLogoURL = config.getBase().getLogoURL();
        }

        this.fanWalletEnabled = config.getBase().isFanWalletEnabled();
        this.transferTipEnabled = config.getFanEducation().isTransferTipEnabled();
        this.resaleTipEnabled = config.getFanEducation().isResaleTipEnabled();
        this.disableQuickLogin = config.getBase().isQuickLoginDisabled();
        this.venueNextDisabled = config.getBase().isVenueNextDisabled();

        this.enableNewTicketsScreen = config.getBase().isAndroidShowNewTicketsScreen();

        //base
        if (!TextUtils.isEmpty(config.getBase().getLocaleString())) {
            this.locale = config.getBase().getLocaleString();
        }

        //federated
        this.teamConsumerKey = config.getFederated().getArchtics().getConsumerKey();

        // A leading "#" is added when missing, so "FF0000" becomes "#FF0000". When
        // Color.parseColor rejects the string, the error is logged and the earlier colour stays.
        if (!TextUtils.isEmpty(config.getFanEducation().getHexBackgroundColor())) {
            String color = config.getFanEducation().getHexBackgroundColor();
            color = color.startsWith("#") ? color : "#" + color;
            try {
                addToPhoneBannerBackgroundColor = Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "apigee::fanEducationBackgroundColor value is incorrect");
            }
        }

        if (!TextUtils.isEmpty(config.getFanEducation().getHexTintColor())) {
            String color = config.getFanEducation().getHexTintColor();
            color = color.startsWith("#") ? color : "#" + color;
            try {
                addToPhoneBannerStrokeColor = Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "apigee::fanEducationTintColor value is incorrect");
            }
        }

        // Game-day state is written through GameDayHelper; TMLoginApi clears it on Archtics
        // logout.
        GameDayHelper.setGameDayEnabled(config.getGameday().isEnabled(), context);
        GameDayHelper.setGameDayUrlIfValidOrNull(config.getGameday().getRedirectURL(), context);
        // Set last, so isApigeeEntryPresent stays false if any step above throws.
        apigeeEntryPresent.set(true);
    }

    /**
     * Returns the input only for "en-AU" (any case) and null for every other value, including
     * null.
     */
    private String filterAustraliaLocale(String rawLocale) {
        if ("en-AU".equalsIgnoreCase(rawLocale)) {
            return rawLocale;
        }
        return null;
    }

    //getters

    String getConsumerKey() {
        return this.consumerKey;
    }

    /**
     * One-way switch; nothing in this class turns it back off.
     */
    public void enableTMBrandingButtons() {
        this.tmBrandingButtonsEnabled = true;
    }

    public int getAddToPhoneBannerBackgroundColor() {
        return addToPhoneBannerBackgroundColor;
    }

    public int getAddToPhoneBannerStrokeColor() {
        return addToPhoneBannerStrokeColor;
    }

    /**
     * Synchronized, as are the other API key getters, so they share the instance lock with
     * getLoginConfiguration.
     */
    public synchronized String getArchticsApiKey() {
        return loginConfigManager.getArchticsApiKey();
    }

    public boolean getAutoQuickLogin() {
        return autoQuickLogin;
    }

    public String getClientId(TMLoginApi.BackendName backendName) {
        return loginConfigManager.getClientId(backendName);
    }

    public ConfigurationWrapper getConfigurationWrapper() {
        return configurationWrapper;
    }


    public synchronized String getConsumerApiKey() {
        return loginConfigManager.getConsumerApiKey();
    }

    public boolean getDisableQuickLogin() {
        return disableQuickLogin;
    }

    public boolean getEnableNewTicketsScreen() {
        return enableNewTicketsScreen;
    }


    public TicketsSDKSingleton.HostEnvironment getHostEnvironment() {
        return hostEnvironment;
    }

    public String getLocale() {
        return locale;
    }

    public boolean getQuickLogin() {
        return quickLogin;
    }


    public SportsXRServiceSettings getSportsXRServiceSettings() {
        return sportsXRServiceSettings;
    }

    public String getTeamConsumerKey() {
        return teamConsumerKey;
    }

    public String getTeamDisplayLogoURL() {
        return teamDisplayLogoURL;
    }

    public String getTeamDisplayName() {
        return teamDisplayName;
    }


    public synchronized String getUwdApiKey() {
        return loginConfigManager.getUwdApiKey();
    }


    public boolean getVenueNextDisabled() {
        return venueNextDisabled;
    }


    public boolean isAccountSwitchEnabled() {
        return accountSwitchEnabled;
    }

    public boolean isApigeeEntryPresent() {
        return apigeeEntryPresent.get();
    }

    /**
     * True when the Archtics API key is non-null and non-empty; the synchronized getter is called
     * twice.
     */
    public Boolean isArchticsOnly() {
        return getArchticsApiKey() != null && getArchticsApiKey().length() > 0;
    }

    public Boolean isAustralia() {
        return locale.equalsIgnoreCase("en-AU");
    }

    public boolean isFanWalletEnabled() {
        return fanWalletEnabled;
    }

    /**
     * Needs both the UK host environment and the "en-IE" locale; an "en-IE" locale with any other
     * environment gives false.
     */
    public Boolean isIE() {
        return isUKEnvironment() && locale.equalsIgnoreCase("en-IE");
    }

    public boolean isMfaEnabled() {
        return mMfaHostEnabled || mMfaArchticsEnabled || mMfaBarcodeEnabled;
    }

    public Boolean isMx() {
        return locale.equalsIgnoreCase("es-MX");
    }

    public Boolean isNewZealand() {
        return locale.equalsIgnoreCase("en-NZ");
    }

    /**
     * True for the es-MX, en-AU or en-NZ locale, or for any locale when the host environment is
     * UK.
     */
    public Boolean isNotNA() {
        return isMx() || isAustralia() || isNewZealand() || isUKEnvironment();
    }

    public boolean isResaleTipEnabled() {
        return resaleTipEnabled;
    }

    /**
     * Reads the consumer key that configureSportsXR sets, or null after a reset or before any
     * configuration.
     */
    public Boolean isSportXR() {
        return sportsXRServiceSettings.getConsumerKey() != null;
    }

    public boolean isTMBrandingButtonsEnabled() {
        return tmBrandingButtonsEnabled;
    }

    public boolean isTransferTipEnabled() {
        return transferTipEnabled;
    }


    /**
     * Like isIE, this needs the UK host environment as well as the "en-GB" locale.
     */
    public Boolean isUK() {
        return isUKEnvironment() && locale.equalsIgnoreCase("en-GB");
    }


    /**
     * A null environment, as before setHostEnvironment is called, compares unequal and gives
     * false.
     */
    public Boolean isUKEnvironment() {
        return hostEnvironment == TicketsSDKSingleton.HostEnvironment.UK;
    }
}
