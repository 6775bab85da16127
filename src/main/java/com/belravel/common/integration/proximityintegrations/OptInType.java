package com.belravel.common.integration.proximityintegrations;

/** How the user opts in to proximity messages: always on, during onboarding, or by a prompt. */
public enum OptInType {
    ALWAYS,
    ONBOARDING,
    PROMPT
}
