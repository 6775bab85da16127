/*
 * Holds one analytics record: a major type string, a minor type, two resource strings, a rank, a
 * team id, a sequence number and three timestamps. The constructor stamps the request time and
 * samples GeoFencedVenueActivity.userIsInVenue() once. Later calls fill in the rest: setLoaded or
 * setErrorType stamp the response time, setInvisible stamps the invisible time, and setSequenceNum
 * assigns the number. The ActionType enum turns its constants into the strings stored as the major
 * type. Callers pass either an enum value or a raw string to the constructors.
 */
package com.belravel.common.android.analytics;

import com.belravel.common.android.location.GeoFencedVenueActivity;

import java.util.GregorianCalendar;

public class AnalyticsAction 
{
	/**
	 * Kinds of action. Each constant's toString result, not its name, becomes the stored major
	 * type.
	 */
	public enum ActionType 
    {
        PAGE_VIEW ,
        PAGE_LOAD, 
        EVENT, 
        REQUEST,
        ERROR, 
        INLINE_IMP, 
        DFP_INLINE_IMP,
        INLINE_CLICK,
        AD_SPO_MED_IMP, 
        AD_BAN_IMP,
        AD_BAN_CLICK,
        AD_SPO_BAR_IMP, 
        AD_PREROLL_CLICK, 
        AD_PREROLL_IMP,
        AD_PREROLL_25, 
        AD_PREROLL_50, 
        AD_PREROLL_75, 
        AD_PREROLL_100,
        AD_PREROLL_SKIP,
        AD_PREROLL_ABORT,
        VOD_BEGIN, 
        VOD_25, 
        VOD_50, 
        VOD_75, 
        VOD_100,
        CARD_IMP, 
        CARD_CLICK,
        CARD_VIEW_IMP,
        CARD_VIEW_CLICK,
        CARD_BUTTON_CLICK,
        CARD_ICON_IMP, 
        CARD_ICON_CLICK,
        MEDIA_IMP, 
        MEDIA_CLICK,
        PUSH_VIEW, 
        PUSH_CLICK,
        PUSH_OPENED_APP,
        AD_FULL_PAGE_IMP,
        AD_FULL_PAGE_CLICK,
        AD_PHOTO_SLIDESHOW_IMP,
        AD_PHOTO_SLIDESHOW_CLICK,
        AD_PHOTO_GALLERY_IMP,
        AD_PHOTO_GALLERY_CLICK,
        AD_GAME_SPONSOR_IMP,
        AD_PARALLAX_IMP,
        AD_PARALLAX_CLICK,
        AD_WATERMARK_IMP,
        BEACON_OPT_IN,
        BEACON_OPT_OUT,
        BEACON_PLACE_ENTER,
        BEACON_PLACE_EXIT, 
        BEACON_COMMUNICATE, 
        MESSAGE_CENTER, 
        BEACON_CLICKTHROUGH,
        BEACON_ENTER,
        BEACON_EXIT,
        PUSH_OPT_IN, 
        PUSH_OPT_OUT, 
        YCURL_LAUNCH,
        INSTALL_ID,
        PLAYER_FAV,
        PLAYER_UNFAV,
        TEAM_FAV,
        TEAM_UNFAV,
        TAB_VIEW,
        GEOFENCE_NOTIFICATION_VIEW,
        GEOFENCE_NOTIFICATION_CLICK,
        GEOFENCE_NOTIFICATION_OPENED_APP,
        ONBOARDING_VIEW,
        ONBOARDING_OPTIN,
        ONBOARDING_SKIP,
        MEMBERSHIP_EVENT_INTEREST_ADD,
        MEMBERSHIP_EVENT_INTEREST_REMOVE,
        MEMBERSHIP_EVENT_RSVP_ADD,
        MEMBERSHIP_EVENT_RSVP_REMOVE,
        TM_PURCHASE_CKOUT_START,
        TM_PURCHASE_CKOUT_COMPLETE,
        TM_PURCHASE_CKOUT_DISMISS,
        TM_PURCHASE_TKTSEL_START,
        TM_PURCHASE_TKTSEL_DISMISS
        
        ;

        @Override
        public String toString() 
        {
        	
        	// The ActionType constructor stores this result, so a change here changes every
        	// recorded major type. For example, PAGE_VIEW is stored as "V" and INLINE_IMP as
        	// "AD_INLINE_IMP". TM_PURCHASE_CKOUT_START has no case and falls to default, so it
        	// yields "TM_PURCHASE_CKOUT_START".
        	switch (this)
        	{
        		// The five core kinds map to one-letter codes rather than their names.
        		case PAGE_VIEW: 
        		{
        			return "V";
        		}
        		case PAGE_LOAD:
        		{
        			return "L";
        		}
        		case ERROR:
        		{
        			return "N";
        		}
        		case EVENT:
        		{
        			return "I";
        		}
        		case REQUEST:
        		{
        			return "R";
        		}
        		// The string differs from the constant name: "AD_" is prefixed.
        		case INLINE_IMP:
        		{
        			return "AD_INLINE_IMP";
        		}
        		case DFP_INLINE_IMP:
        		{
        			return "DFP_INLINE_IMP";
        		}
        		case INLINE_CLICK:
        		{
        			return "AD_INLINE_CLICK";
        		}
        		case AD_SPO_MED_IMP:
        		{
        			return "AD_SPO_MED_IMP";
        		}
        		case AD_BAN_IMP:
        		{
        			return "AD_BAN_IMP";
        		}
        		case AD_BAN_CLICK:
        		{
        			return "AD_BAN_CLICK";
        		}
        		case AD_SPO_BAR_IMP:
        		{
        			return "AD_SPO_BAR_IMP";
        		}
        		case AD_PREROLL_CLICK:
        		{
        			return "AD_PREROLL_CLICK";
        		}
        		case AD_PREROLL_IMP:
        		{
        			return "AD_PREROLL_IMP";
        		}
        		case AD_PREROLL_25:
        		{
        			return "AD_PREROLL_25";
        		}
        		case AD_PREROLL_50:
        		{
        			return "AD_PREROLL_50";
        		}
        		case AD_PREROLL_75:
        		{
        			return "AD_PREROLL_75";
        		}
        		case AD_PREROLL_100:
        		{
        			return "AD_PREROLL_100";
        		}
        		case AD_PREROLL_SKIP:
        		{
        			return "AD_PREROLL_SKIP";
        		}
        		case AD_PREROLL_ABORT:
        		{
        			return "AD_PREROLL_ABORT";
        		}        		
        		case AD_FULL_PAGE_CLICK:
        		{
        			return "AD_FULL_PAGE_CLICK";
        		}
        		case AD_FULL_PAGE_IMP:
        		{
        			return "AD_FULL_PAGE_IMP";
        		}
        		case AD_PHOTO_SLIDESHOW_IMP:
        		{
        			return "AD_PHOTO_SLIDESHOW_IMP";
        		}        		
        		case AD_PHOTO_SLIDESHOW_CLICK:
        		{
        			return "AD_PHOTO_SLIDESHOW_CLICK";
        		}
        		case AD_PHOTO_GALLERY_IMP:
        		{
        			return "AD_PHOTO_GALLERY_IMP";
        		}
        		case AD_PHOTO_GALLERY_CLICK:
        		{
        			return "AD_PHOTO_GALLERY_CLICK";
        		}
        		case AD_GAME_SPONSOR_IMP:
        		{
        			return "AD_GAME_SPONSOR_IMP";
        		}
        		case AD_PARALLAX_IMP:
        		{
        			return "AD_PARALLAX_IMP";
        		}
        		case AD_PARALLAX_CLICK:
        		{
        			return "AD_PARALLAX_CLICK";
        		}
        		case AD_WATERMARK_IMP:
        		{
        			return "AD_WATERMARK_IMP";
        		}
        		// The string differs from the constant name: VOD_BEGIN is reported as "VOD_IMP".
        		case VOD_BEGIN:
        		{
        			return "VOD_IMP";
        		}
        		case VOD_25:
        		{
        			return "VOD_25";
        		}
        		case VOD_50:
        		{
        			return "VOD_50";
        		}
        		case VOD_75:
        		{
        			return "VOD_75";
        		}
        		case VOD_100:
        		{
        			return "VOD_100";
        		}
        		case CARD_IMP:
        		{
        			return "CARD_IMP";
        		}
        		case MEDIA_IMP:
        		{
        			return "MEDIA_IMP";
        		}
        		case MEDIA_CLICK:
        		{
        			return "MEDIA_CLICK";
        		}
        		case CARD_CLICK:
        		{
        			return "CARD_CLICK";
        		}
        		case CARD_VIEW_IMP:
        		{
        			return "CARD_VIEW_IMP";
        		}
        		case CARD_VIEW_CLICK:
        		{
        			return "CARD_VIEW_CLICK";
        		}
        		case CARD_BUTTON_CLICK:
        		{
        			return "CARD_BUTTON_CLICK";
        		}
        		case CARD_ICON_IMP:
        		{
        			return "CARD_ICON_IMP";
        		}
        		case CARD_ICON_CLICK:
        		{
        			return "CARD_ICON_CLICK";
        		}
        		case PUSH_VIEW:
        		{
        			return "PUSH_VIEW";
        		}
        		case PUSH_CLICK:
        		{
        			return "PUSH_CLICK";
        		}
        		case PUSH_OPENED_APP:
        		{
        			return "PUSH_OPENED_APP";
        		}
        		case BEACON_OPT_IN:
        		{
        			return "BEACON_OPT_IN";
        		}
        		case BEACON_PLACE_ENTER:
        		{
        			return "BEACON_PLACE_ENTER";
        		}
        		case BEACON_PLACE_EXIT:
        		{
        			return "BEACON_PLACE_EXIT";
        		}
        		case BEACON_COMMUNICATE:
        		{
        			return "BEACON_COMMUNICATE";
        		}
        		case MESSAGE_CENTER:
        		{
        			return "MESSAGE_CENTER";
        		}
        		case BEACON_CLICKTHROUGH:
        		{
        			return "BEACON_CLICKTHROUGH";
        		}
        		case BEACON_ENTER:
        		{
        			return "BEACON_ENTER";
        		}
        		case BEACON_EXIT:
        		{
        			return "BEACON_EXIT";
        		}
        		case PUSH_OPT_IN:
        		{
        			return "PUSH_OPT_IN";
        		}
        		case PUSH_OPT_OUT:
        		{
        			return "PUSH_OPT_OUT";
        		}
        		case YCURL_LAUNCH:
        		{
        			return "YCURL_LAUNCH";
        		}
        		case INSTALL_ID:
        		{
        			return "INSTALL_ID";
        		}
        		case TAB_VIEW:
        		{
        			return "TAB_VIEW";
        		}
        		case MEMBERSHIP_EVENT_INTEREST_ADD:
        		{
        			return "MEMBERSHIP_EVENT_INTEREST_ADD";
        		}
        		case MEMBERSHIP_EVENT_INTEREST_REMOVE:
        		{
        			return "MEMBERSHIP_EVENT_INTEREST_REMOVE";
        		}
        		case MEMBERSHIP_EVENT_RSVP_ADD:
        		{
        			return "MEMBERSHIP_EVENT_RSVP_ADD";
        		}
        		case MEMBERSHIP_EVENT_RSVP_REMOVE:
        		{
        			return "MEMBERSHIP_EVENT_RSVP_REMOVE";
        		}
        		
	        	// Constants without a case (for example BEACON_OPT_OUT, PLAYER_FAV or the
	        	// TM_PURCHASE_ values) report their declared name unchanged.
	        	default:
	        	{
	        		return name();
	        	}
        	}
        	
        	
        }
    }
	
	
    /**
     * Set to the current time at construction, so it is never null.
     */
    private GregorianCalendar timeRequest;
    /**
     * Stays null until setLoaded or setErrorType runs.
     */
    private GregorianCalendar timeResponse;
    /**
     * Stays null until setInvisible runs.
     */
    private GregorianCalendar timeInvisible;
    /**
     * Public, so it can be changed directly, besides through setLoaded(boolean).
     */
    public boolean inVenue;
    
    /**
     * Holds either an ActionType's toString result or any string given to the String constructor.
     * It is not null-defaulted, unlike the other strings.
     */
    private String typeMajor;
    private String resourceMajor;
    private String resourceMinor;
    private String typeMinor;
    private String teamId;

    private int rank;
    /**
     * Stays 0 until setSequenceNum is called.
     */
    private int sequence_num;

    /**
     * Converts the enum through toString before delegating. A null type therefore throws
     * NullPointerException here.
     */
    public AnalyticsAction(ActionType type, int rank, String resourceMajor, String resourceMinor, String typeMinor, String teamId) 
    {
    	this(type.toString(),rank,resourceMajor,resourceMinor,typeMinor,teamId);
    }
	/**
	 * Null resources and a null minor type become "". The type and teamId are kept as given and
	 * may be null.
	 */
	public AnalyticsAction(String type, int rank, String resourceMajor, String resourceMinor, String typeMinor, String teamId) 
    {
    	this.typeMajor = type;
        this.resourceMajor = resourceMajor != null ? resourceMajor : "";
    	this.resourceMinor = resourceMinor != null ? resourceMinor : "";
        this.typeMinor = typeMinor != null ? typeMinor : "";
    	this.rank = rank;
    	// Sampled once, at construction. Later venue changes are not seen unless
    	// setLoaded(boolean) or a direct write updates it.
    	inVenue = GeoFencedVenueActivity.userIsInVenue();
        // getInstance returns a Calendar, so it is cast to fit the field. It holds the current
        // time in the default zone.
        timeRequest = (GregorianCalendar) GregorianCalendar.getInstance();
        timeResponse = null;
        timeInvisible = null;
        this.teamId = teamId;
    }
	
    
    /**
     * Turns the record into an error. The major type becomes ERROR's code "N", the minor type is
     * replaced by the error text (or "" for null), and the response time is stamped.
     */
    public void setErrorType(String errorType) 
    {
    	this.typeMinor = errorType != null ? errorType : "";
    	this.typeMajor = ActionType.ERROR.toString();
    	setLoaded();
    }
    
	/**
	 * A repeat call overwrites the earlier response time.
	 */
	public void setLoaded() 
    {
        timeResponse = (GregorianCalendar) GregorianCalendar.getInstance();
    }
	
	/**
	 * Same as setLoaded(), but it also replaces the venue flag sampled at construction.
	 */
	public void setLoaded(boolean inVenue) 
    {
        timeResponse = (GregorianCalendar) GregorianCalendar.getInstance();
        this.inVenue = inVenue;
    }
    
    public void setInvisible() 
    {
        timeInvisible = (GregorianCalendar) GregorianCalendar.getInstance();
    }

    public void setSequenceNum(int sequence_num) 
    {
        this.sequence_num = sequence_num;
    }
    
    public GregorianCalendar getTimeRequest () 
    {
        return timeRequest;
    }

    public GregorianCalendar getTimeResponse () 
    {
        return timeResponse;
    }

    public GregorianCalendar getTimeInvisible () 
    {
        return timeInvisible;
    }
    
    public int getRank() {
    	return rank;
    }
    
    public int getSequenceNum() 
    {
        return sequence_num;
    }
    
    public String getMajorType() 
    {
        return typeMajor;
    }
    
    public String getMinorType() 
    {
    	return typeMinor;
    }

    public String getMajorResource() 
    {
        return resourceMajor;
    }
    
    public String getMinorResource() 
    {
    	return resourceMinor;
    }

	/**
	 * May return null, because the constructor stores teamId without a default.
	 */
	public String getTeamId() {
		return teamId;
	}
}
