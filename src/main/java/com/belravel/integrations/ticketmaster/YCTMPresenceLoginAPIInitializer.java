/*
 * Keeps one shared set of login and experience parameters for the Presence screens. initialize
 * stores the given Builder as the process-wide instance, but only replaces it when none exists yet
 * or the host key has changed. Readers such as TicketMasterPresLauncherActivity then go through
 * instance.params.
 */
package com.belravel.integrations.ticketmaster;

import android.content.Context;
import android.text.TextUtils;

public class YCTMPresenceLoginAPIInitializer {
    /**
     * volatile, so a reader on another thread sees the newest instance published inside the
     * synchronized block.
     */
    public static volatile YCTMPresenceLoginAPIInitializer instance = null;

    public static void initialize(Builder builder){
        synchronized (YCTMPresenceLoginAPIInitializer.class){
            // TextUtils.equals treats two nulls as equal. Example: a first call with host key A
            // stores its params. A second call with key A but a new team name keeps the old
            // params, while a call with key B replaces them.
            if (instance == null ) {
                instance = new YCTMPresenceLoginAPIInitializer(builder);
            }
            else if (!TextUtils.equals(instance.params.hostKey, builder.hostKey)){
                instance = new YCTMPresenceLoginAPIInitializer(builder);
            }
        }
    }

    /**
     * This is the same Builder that was passed to initialize, held by reference, so any later
     * setter calls on that builder change the stored params.
     */
    public Builder params;

    private YCTMPresenceLoginAPIInitializer(Builder params){
        this.params = params;
    }

    /**
     * A plain holder filled by chained setters. Nothing is validated, so any value may be null,
     * and code in this package reads the fields directly.
     */
    public static class Builder{
        String client;
        String secret;
        String uwd;
        String teamName;
        String attraction;
        String venue;
        String apiKey;
        String redirect;
        String hostKey;
        String hostSecret;
        Context context;

        String expSubDomain;
        String expAppID;
        String expAppName;
        String expAppSource;
        String expAPIKey;
        String expSSOSigningKey;
        String expAPIVersion;

        /**
         * Only teamName and hostKey have public getters. The launcher reads the exp fields
         * directly as package-private fields.
         */
        public String getTeamName(){
            return teamName;
        }

        public String getHostKey(){
            return hostKey;
        }

        public Builder clientId(String client){
            this.client = client;
            return  this;
        }

        public Builder clientSecret(String secret){
            this.secret = secret;
            return  this;
        }

        public Builder uwd(String uwd){
            this.uwd = uwd;
            return  this;
        }

        public Builder teamName(String teamName){
            this.teamName = teamName;
            return this;
        }

        public Builder attraction(String attraction){
            this.attraction = attraction;
            return  this;
        }

        public Builder venue(String venue){
            this.venue = venue;
            return this;
        }

        public Builder apiKey(String apiKey){
            this.apiKey = apiKey;
            return this;
        }

        public Builder redirect(String redirect){
            this.redirect = redirect;
            return this;
        }

        public Builder context(Context context){
            this.context = context;
            return this;
        }

        public Builder hostKey(String hostKey){
            this.hostKey = hostKey;
            return this;
        }

        public Builder hostSecret(String hostSecret){
            this.hostSecret = hostSecret;
            return this;
        }

        /**
         * The exp fields feed the ExperienceConfiguration built in the launcher.
         * TicketMasterPresUrlResolver fills them from query parameters of the same names.
         */
        public Builder expSubDomain(String expSubDomain){
            this.expSubDomain = expSubDomain;
            return this;
        }

        public Builder expAppID(String expAppID){
            this.expAppID = expAppID;
            return this;
        }

        public Builder expAppName(String expAppName){
            this.expAppName = expAppName;
            return this;
        }

        public Builder expAppSource(String expAppSource){
            this.expAppSource = expAppSource;
            return this;
        }

        public Builder expAPIKey(String expAPIKey){
            this.expAPIKey = expAPIKey;
            return this;
        }

        public Builder expSSOSigningKey(String expSSOSigningKey){
            this.expSSOSigningKey = expSSOSigningKey;
            return this;
        }

        public Builder expAPIVersion(String expAPIVersion){
            this.expAPIVersion = expAPIVersion;
            return this;
        }
    }
}
