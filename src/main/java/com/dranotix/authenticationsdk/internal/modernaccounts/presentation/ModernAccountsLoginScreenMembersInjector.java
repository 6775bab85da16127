/*
 * Static setters that assign five dependencies into fields of a ModernAccountsLoginScreen. Each
 * method does one unchecked assignment, so nulls are stored and repeated calls overwrite earlier
 * values. The method names do not always match the field they fill, so check the target field
 * before changing one.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.presentation;

import app.browser.CustomTabsLauncher;

import com.dranotix.authenticationsdk.ModernAccountsData;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.LoginInteractor;

import dagger.MembersInjector;

import app.auth4.LoginUrlBuilder;

public final class ModernAccountsLoginScreenMembersInjector implements MembersInjector<ModernAccountsLoginScreen> {
    public static void injectAccountsData(ModernAccountsLoginScreen modernAccountsLoginScreen, ModernAccountsData modernAccountsData) {
        modernAccountsLoginScreen.modernAccountsData = modernAccountsData;
    }

    /**
     * The CustomTabsLauncher is stored in the chromeCustomTabsClient field, not in a field named
     * after the method.
     */
    public static void injectEventHandler(ModernAccountsLoginScreen modernAccountsLoginScreen, CustomTabsLauncher customTabsLauncher) {
        modernAccountsLoginScreen.chromeCustomTabsClient = customTabsLauncher;
    }

    /**
     * The LoginUrlBuilder ends up in the urlBuilder field.
     */
    public static void injectHandler(ModernAccountsLoginScreen modernAccountsLoginScreen, LoginUrlBuilder loginUrlBuilder) {
        modernAccountsLoginScreen.urlBuilder = loginUrlBuilder;
    }

    public static void injectLoginInteractor(ModernAccountsLoginScreen modernAccountsLoginScreen, LoginInteractor loginInteractor) {
        modernAccountsLoginScreen.loginInteractor = loginInteractor;
    }

    /**
     * Stores the ModernAccountsLoginViewModel.Factory in the field named factory, not in a view
     * model field.
     */
    public static void injectViewModel(ModernAccountsLoginScreen modernAccountsLoginScreen, ModernAccountsLoginViewModel.Factory factory) {
        modernAccountsLoginScreen.factory = factory;
    }

    // Fields are assigned through the static inject methods.
    @Override
    public void injectMembers(ModernAccountsLoginScreen instance) {
    }
}
