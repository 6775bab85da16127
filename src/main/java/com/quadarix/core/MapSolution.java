package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The display rules of the loaded solution: the main and default rules, one per location type,
 * the solution's own rules, and the rules the app set on single locations.
 */
class MapSolution {
    private final MPDisplayRule mainRule = MPDisplayRule.createMain();
    private final MPDisplayRule defaultRule = new MPDisplayRule("default", mainRule);
    private final Map<String, MPDisplayRule> typeRules = new HashMap<>();
    private final Map<MPSolutionDisplayRule, MPDisplayRule> solutionRules = new EnumMap<>(MPSolutionDisplayRule.class);
    private final Map<String, MPDisplayRule> locationRules = new HashMap<>();

    /** Makes a rule for each location type of the solution. */
    synchronized void initialize(@NonNull MPSolution solution, @NonNull OnResultReadyListener listener) {
        List<MPPOIType> types = solution.getTypes();
        if (types != null) {
            for (MPPOIType type : types) {
                if (type.getName() != null) typeRules.put(type.getName().toLowerCase(), new MPDisplayRule(type.getName(), defaultRule));
            }
        }
        for (MPSolutionDisplayRule rule : MPSolutionDisplayRule.values()) {
            solutionRules.put(rule, new MPDisplayRule(rule.name(), mainRule));
        }
        listener.onResultReady(null);
    }

    @NonNull
    MPDisplayRule getMainDisplayRule() { return mainRule; }

    @NonNull
    MPDisplayRule getDefaultDisplayRule() { return defaultRule; }

    @Nullable
    synchronized MPDisplayRule getDisplayRuleForType(@Nullable String type) {
        return type == null ? null : typeRules.get(type.toLowerCase());
    }

    @Nullable
    synchronized MPDisplayRule getDisplayRuleForSolutionRule(@NonNull MPSolutionDisplayRule rule) {
        return solutionRules.get(rule);
    }

    @Nullable
    MPDisplayRule getDisplayRule(@NonNull MPSolutionDisplayRule rule) {
        return getDisplayRuleForSolutionRule(rule);
    }

    /** The location's own rule, else its type's, else the default. */
    @NonNull
    synchronized MPDisplayRule getDisplayRuleForLocation(@NonNull MPLocation location) {
        MPDisplayRule rule = locationRules.get(location.getLocationId());
        if (rule == null) rule = getDisplayRuleForType(location.getType());
        return rule != null ? rule : defaultRule;
    }

    /** Shows or hides what the rule draws; nothing happens once the rule has been collected. */
    void setDisplayRuleVisible(@NonNull WeakReference<MPDisplayRule> rule, boolean visible) {
        MPDisplayRule displayRule = rule.get();
        if (displayRule != null) {
            displayRule.setVisible(visible);
        }
    }

    synchronized boolean addDisplayRule(@NonNull MPLocation location, @NonNull MPDisplayRule rule) {
        locationRules.put(location.getLocationId(), rule);
        location.usesTypeDisplayRule = false;
        return true;
    }

    synchronized void removeDisplayRule(@NonNull String locationId) {
        locationRules.remove(locationId);
    }
}
