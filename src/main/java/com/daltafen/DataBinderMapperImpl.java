/*
 * Maps layout ids and view tags to binding objects for the layouts listed in its tables, answering
 * the data binding library through the DataBinderMapper overrides. A layout id is first turned
 * into a small local code through layoutCodes. getDataBinder then switches on that code, checks
 * the root view's tag against the tag strings expected for that layout, and either constructs the
 * matching binding class or throws. getLayoutId runs the other way, from tag string to layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id into its name
 * through InnerBrLookup. All three tables are static, filled once in static initializers and only
 * read afterwards, so a layout that is added or renamed has to be changed in layoutCodes, the
 * switch and InnerLayoutIdLookup together.
 */
package com.daltafen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ImageCardBindingImpl;
import app.databinding.ItemArticleByLineBindingImpl;
import app.databinding.PromoHeaderBinding;
import app.databinding.AbstractArticleListBindingImpl;
import app.databinding.ItemConferenceStandingsBindingImpl;
import app.databinding.GuidelinesBindingImpl;
import app.databinding.GuidelineBindingImpl;
import app.databinding.ImageTextHeaderBindingImpl;
import app.databinding.VisibilityTextBinding;
import app.databinding.AbstractMediaPlayerCardBindingImpl;
import app.databinding.ItemTextBinding;
import app.databinding.PaymentCardBindingImpl;
import app.databinding.StatsLabelBindingImpl;
import app.databinding.ItemRowTeamRosterBindingImpl;
import app.databinding.ItemRowPlayerStatsSeasonHeaderBindingImpl;
import app.databinding.ItemRowPlayerStatsSeasonBindingImpl;
import app.databinding.QuantityInfoBinding;
import app.databinding.ItemDetailBindingImpl;
import app.databinding.TextItemBinding;
import app.databinding.CardBinding;
import app.databinding.RestaurantCardBinding;
import app.databinding.ItemBindingImpl;
import app.databinding.ActionRowBindingImpl;
import app.databinding.AccountManagerSceneBindingImpl;
import app.databinding.BarChartBindingImpl;
import app.databinding.CtaLoaderBinding;
import app.databinding.ItemImageLinkOutModuleMinimizedBindingImpl;
import app.databinding.ImageFrameBindingImpl;
import app.databinding.ImageIncludeBindingImpl;
import app.databinding.ImageTextIncludeBindingImpl;
import app.databinding.LayoutSponsoredByWhiteBinding;
import app.databinding.HomeBindingImpl;
import app.databinding.MediaPlayerDateBindingImpl;
import app.databinding.ItemSectionTitleOneLineBindingImpl;
import app.databinding.StorytellerClipsBindingImpl;
import app.databinding.StorytellerGridBindingImpl;
import app.databinding.VenueHoursBinding;
import app.databinding.TransitModeBinding;
import app.databinding.FragmentFoodBeverageSummaryBindingImpl;
import app.databinding.PaymentOptionsBinding;
import app.databinding.PaymentMethodsBinding;
import app.databinding.PaymentBindingImpl;
import app.databinding.GetHereBindingImpl;
import app.databinding.FoodOrdersFragmentBinding;
import app.databinding.FoodDetailsBindingImpl;
import app.databinding.DonationBinding;
import app.databinding.DateTimeSelectorBinding;
import app.databinding.ChaseInfoBindingImpl;
import app.databinding.TouchAreaBinding;
import app.databinding.ItemRowStatisticsBinding;
import app.databinding.ItemRowTeamSpaceAboutBinding;
import app.databinding.TeamStatsBinding;
import app.databinding.TeamSpaceAboutBinding;
import app.databinding.TeamLeaderPointsBindingImpl;
import app.databinding.ScoreboardBinding;
import app.databinding.ScheduleFragmentBinding;
import app.databinding.ScheduleBinding;
import app.databinding.ScheduleListBindingImpl;
import app.databinding.PlayerDetailBinding;
import app.databinding.GameTrackerBindingImpl;
import app.databinding.GameStatisticsBinding;
import app.databinding.GameRecapBinding;
import app.databinding.FragmentGameModeBoxScoreSecondBindingImpl;
import app.databinding.FragmentPlayerDetailsNewsBindingImpl;
import app.databinding.ItemRowMenuItemSummaryBindingImpl;
import app.databinding.GameCardBaseBindingImpl;
import app.databinding.GameCardBinding;
import app.databinding.CalendarScreenBindingH600dpImpl;
import app.databinding.WatchAndListenBindingImpl;
import app.databinding.UtilityTrayBindingImpl;
import app.databinding.SearchBarBindingImpl;
import app.databinding.ScreenContentBinding;
import app.databinding.ResultsBinding;
import app.databinding.ProfileScreenBinding;
import app.databinding.PagerSectionBinding;
import app.databinding.MyProfileBindingImpl;
import app.databinding.LoginScreenBindingImpl;
import app.databinding.LoginScreenBinding;
import app.databinding.HeaderContentBinding;
import app.databinding.EventDetailsBinding;
import app.databinding.ContentScreenBinding;
import app.databinding.ContentLoaderBinding;
import app.databinding.FeaturedContentBindingImpl;
import app.databinding.ItemOnboardingInterestsBindingImpl;
import app.databinding.ChatSupportBinding;
import app.databinding.ArticleModuleBinding;
import app.databinding.ArtChatBindingImpl;
import app.databinding.LoadingFormBindingImpl;
import app.databinding.FragmentSetInterestsBindingImpl;
import app.databinding.SearchResultsFragmentBindingImpl;
import app.databinding.SeatSectionBinding;
import app.databinding.RecyclerSectionBinding;
import app.databinding.ImageFullscreenBindingImpl;
import app.databinding.VisitorInfoRowBindingImpl;
import app.databinding.CouponItemBinding;
import app.databinding.FragmentGameOverviewBindingImpl;
import app.databinding.ProgressStepsBinding;
import app.databinding.DetailCardBindingImpl;
import app.databinding.ImageFullscreenBinding;
import app.databinding.GameModeBindingImpl;
import app.databinding.FragmentFoodBindingImpl;
import app.databinding.TeamSelectionBinding;
import app.databinding.RoomDetailsBinding;
import app.databinding.RestaurantDetailsBinding;
import app.databinding.PaymentScreenBinding;
import app.databinding.BasePaymentBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.LiveEventBindingImpl;
import app.databinding.LineDividerListBinding;
import app.databinding.ItemHmUpcomingEventsBinding;
import app.databinding.HomePreGameBinding;
import app.databinding.ExperienceBannerBinding;
import app.databinding.SummaryCardBindingImpl;
import app.databinding.LoaderVideoBinding;
import app.databinding.VideoModuleBinding;
import app.databinding.VideoBindingImpl;
import app.databinding.PagerLoadingBinding;
import app.databinding.TransitOptionBinding;
import app.databinding.PlayByPlayBindingImpl;
import app.databinding.ManagerContactBinding;
import app.databinding.LoadableContentBinding;
import app.databinding.FeaturedEventsBinding;
import app.databinding.ArticlePagerBinding;
import app.databinding.TextVisibilityBinding;
import app.databinding.SignUpMarketingBinding;
import app.databinding.ShopDistrictBindingImpl;
import app.databinding.RestaurantDetailsItemBinding;
import app.databinding.FragmentArenaRestaurantDetailsBindingImpl;
import app.databinding.HomeModuleBindingImpl;
import app.databinding.DailyStepsBinding;
import app.databinding.NotificationSettingsBinding;
import app.databinding.TicketMasterQuestionnaireBinding;
import app.databinding.PaymentDiscountCodeBindingImpl;
import app.databinding.FragmentTicketsBinding;
import app.databinding.CartItemBinding;
import app.databinding.RightContainerBinding;
import app.databinding.LocationSelectBindingImpl;
import app.databinding.GameStatsBinding;
import app.databinding.UnstoppableCardBinding;
import app.databinding.StandOrderingBinding;
import app.databinding.ClickableImageBinding;
import app.databinding.TextPairBinding;
import app.databinding.SponsorFooterBinding;
import app.databinding.SplashScreenBindingImpl;
import app.databinding.RecyclerScreenBinding;
import app.databinding.ProfileInterestsBinding;
import app.databinding.ItemRowPlayByPlayLastPlayBindingImpl;
import app.databinding.InfoBindingImpl;
import app.databinding.PlaceCardBindingImpl;
import app.databinding.MediaPlayerBindingImpl;
import app.databinding.ItemVideoModuleMinimizedBindingImpl;
import app.databinding.ItemVideoModuleBindingImpl;
import app.databinding.MatchInfoBinding;
import app.databinding.ManageInterestsBinding;
import app.databinding.GameCardBaseBindingH600dpImpl;
import app.databinding.ItemTeamHeaderBinding;
import app.databinding.ItemSeparatorBinding;
import app.databinding.InterestsBinding;
import app.databinding.ItemArticleModuleMinimizedBindingImpl;
import app.databinding.GameInfoBinding;
import app.databinding.GameDetailCardBinding;
import app.databinding.FragmentFoodInPersonOrderingBindingImpl;
import app.databinding.FragmentVenueOverviewBinding;
import app.databinding.FragmentRestaurantDetailsBinding;
import app.databinding.FoodOrdersBindingImpl;
import app.databinding.FeedbackPagerBinding;
import app.databinding.SectionListBindingImpl;
import app.databinding.ChipGroupBindingImpl;
import app.databinding.CalendarHeaderBindingImpl;
import app.databinding.ArticleElementsBinding;
import app.databinding.ArrowTextBinding;
import app.databinding.ButtonBarBindingImpl;
import app.databinding.ActionButtonsBindingImpl;
import app.databinding.SponsorInfoBindingImpl;
import app.databinding.ActionButtonBindingImpl;
import app.databinding.SponsoredImageBindingImpl;
import app.databinding.ScaleImageBinding;
import app.databinding.PickupOrderBinding;
import app.databinding.LeadersSectionBindingImpl;
import app.databinding.ItemLiveGameBindingImpl;
import app.databinding.ContentListBinding;
import app.databinding.WelcomeBinding;
import app.databinding.ContentBindingImpl;
import app.databinding.TabBarBinding;
import app.databinding.StatOfTheDayBinding;
import app.databinding.ListItemBindingImpl;
import app.databinding.ReceiptDetailsBinding;
import app.databinding.NotAvailableBinding;
import app.databinding.MainActivityBindingImpl;
import app.databinding.ItemTransitSectionBinding;
import app.databinding.ItemRowBinding;
import app.databinding.FlagLabelBindingImpl;
import app.databinding.ListScreenBindingImpl;
import app.databinding.PromoBindingImpl;
import app.databinding.ImageBindingImpl;
import app.databinding.IconItemBinding;
import app.databinding.HighlightsCardBinding;
import app.databinding.GameCardBindingImpl;
import app.databinding.GameBroadcastBinding;
import app.databinding.FieldLayoutBinding;
import app.databinding.DividerBinding;
import app.databinding.DetailBinding;
import app.databinding.CheckableCardBindingImpl;
import app.databinding.BannerBinding;
import app.databinding.ArticleQuoteBinding;
import app.databinding.PlayByPlayBinding;
import app.databinding.ItemGameTrackerTeamStatsBinding;
import app.databinding.GamedayBinding;
import app.databinding.CreditCardBinding;
import app.databinding.QuarterScoresBinding;
import app.databinding.PagerIndicatorBinding;
import app.databinding.LocationRadioBinding;
import app.databinding.GalleryPagerBindingImpl;

import app.databinding.TeamTabsBinding;
import app.databinding.IconTextItemBinding;
import app.databinding.IconTitleBinding;
import app.databinding.LeaderBoardEntryBindingImpl;
import app.databinding.LeaderboardRowBinding;
import app.databinding.TrophyItemBinding;
import app.databinding.LiveGameBinding;
import app.databinding.LiveGameScoreBinding;
import app.databinding.MediaCardBinding;
import app.databinding.TeamsPagerBinding;
import app.databinding.TeamsPagerBindingH600dp;
import app.databinding.CheckBoxFilterBinding;
import app.databinding.EmptyEventsBinding;
import app.databinding.HeaderTextBinding;
import app.databinding.SingleValueBindingImpl;
import app.databinding.ScheduleRowBinding;
import app.databinding.SearchViewBinding;
import app.databinding.SingleTextBindingImpl;
import app.databinding.TitleToggleBindingImpl;
import app.databinding.ClickToActionItemBindingImpl;
import app.databinding.EmptyBinding;
import app.databinding.ChaseTravelBinding;
import app.databinding.ManageTicketsBinding;
import app.databinding.EventsTabBinding;
import app.databinding.CardDialogBinding;
import app.databinding.LottieAnimationBinding;
import app.databinding.SingleImageBindingImpl;
import app.databinding.VideoMediaBinding;
import app.databinding.LoaderScreenBinding;
import app.databinding.ConstraintCardBindingImpl;
import app.databinding.FoodTrayItemBindingImpl;
import app.databinding.ItemNewsArticleBindingImpl;
import app.databinding.InfoRowBindingImpl;
import app.databinding.ItemCardBinding;
import app.databinding.PriceBinding;
import app.databinding.TicketItemBindingImpl;
import app.databinding.LoadingBindingImpl;
import app.databinding.VideoCardBinding;
import app.databinding.PageRelatedBigContentBindingImpl;

import com.belravel.nba.warriors.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance answers identically and all of them share the same
 * static tables. Local codes run from 1 to 296 with no gaps, one per layout, and are independent
 * of the R.layout values they stand for; only layoutCodes ties the two together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1, not 0, because SparseIntArray.get returns 0 for a key that was never put,
   * and getDataBinder reads 0 as "not one of these layouts". A layout given code 0 could never
   * reach its case.
   */
  private static final int LAYOUT_ACTIVITYGSW = 1;

  /**
   * Each code only has to be unique and positive. The values follow the alphabetical order of the
   * layout names, but nothing below depends on that order, because the switch compares against
   * these constants and not against positions.
   */
  private static final int LAYOUT_CATEGORYDETAILSFRAGMENT = 2;

  private static final int LAYOUT_CHANGEPASSWORDFRAGMENT = 3;

  private static final int LAYOUT_CHANGEPASSWORDFRAGMENTCONFIRM = 4;

  private static final int LAYOUT_CLICKTOACTIONITEM = 5;

  private static final int LAYOUT_COMPONENTEVENTSUTILITYTRAY = 6;

  private static final int LAYOUT_CREATEPASSWORDFRAGMENT = 7;

  private static final int LAYOUT_DIALOGGAMEMODE = 8;

  private static final int LAYOUT_DIALOGLOGINGAMEMODE = 9;

  private static final int LAYOUT_DIALOGNOTIFICATIONSGAMEMODE = 10;

  private static final int LAYOUT_FRAGMENTARENA = 11;

  private static final int LAYOUT_FRAGMENTARENAFEEDBACK = 12;

  private static final int LAYOUT_FRAGMENTARENARESTAURANTDETAILS = 13;

  private static final int LAYOUT_FRAGMENTARTICLE = 14;

  private static final int LAYOUT_FRAGMENTBOOKPARKING = 15;

  private static final int LAYOUT_FRAGMENTBOXSCORE = 16;

  private static final int LAYOUT_FRAGMENTCHASECARDHOLDERBENEFITS = 17;

  private static final int LAYOUT_FRAGMENTCHASEINFO = 18;

  private static final int LAYOUT_FRAGMENTCHASEMAP = 19;

  private static final int LAYOUT_FRAGMENTCHASETRAVEL = 20;

  private static final int LAYOUT_FRAGMENTDESIGNATEDDRIVER = 21;

  private static final int LAYOUT_FRAGMENTDIALOGALERT = 22;

  private static final int LAYOUT_FRAGMENTDIALOGDININGARENA = 23;

  private static final int LAYOUT_FRAGMENTDIALOGDONATESTEPS = 24;

  private static final int LAYOUT_FRAGMENTDIALOGDONATESUCCESS = 25;

  private static final int LAYOUT_FRAGMENTDIALOGMANAGEMYTICKETS = 26;

  private static final int LAYOUT_FRAGMENTDISCOUNTHISTORY = 27;

  private static final int LAYOUT_FRAGMENTDISTRICTSHOPPING = 28;

  private static final int LAYOUT_FRAGMENTEMAILSENT = 29;

  private static final int LAYOUT_FRAGMENTEVENTDETAILS = 30;

  private static final int LAYOUT_FRAGMENTEVENTSPACE = 31;

  private static final int LAYOUT_FRAGMENTEXPLORETHRIVECITY = 32;

  private static final int LAYOUT_FRAGMENTEXPLORETHRIVECITYEVENTS = 33;

  private static final int LAYOUT_FRAGMENTEXPLORETHRIVECITYRESTAURANTS = 34;

  private static final int LAYOUT_FRAGMENTFAVORITEPLAYER = 35;

  private static final int LAYOUT_FRAGMENTFEATUREDEVENTS = 36;

  private static final int LAYOUT_FRAGMENTFOOD = 37;

  private static final int LAYOUT_FRAGMENTFOODBEVERAGESUMMARY = 38;

  private static final int LAYOUT_FRAGMENTFOODINPERSONORDERING = 39;

  private static final int LAYOUT_FRAGMENTFOODMOBILEORDERING = 40;

  private static final int LAYOUT_FRAGMENTFOODORDERHISTORY = 41;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 42;

  private static final int LAYOUT_FRAGMENTGALLERY = 43;

  /**
   * Codes 44, 45 and 46 cover fragment_game_mode and its two box score pages; they sit next to
   * each other only because their names sort together.
   */
  private static final int LAYOUT_FRAGMENTGAMEMODE = 44;

  private static final int LAYOUT_FRAGMENTGAMEMODEBOXSCOREMAIN = 45;

  private static final int LAYOUT_FRAGMENTGAMEMODEBOXSCORESECOND = 46;

  private static final int LAYOUT_FRAGMENTGAMEOVERVIEW = 47;

  private static final int LAYOUT_FRAGMENTGAMETRACKER = 48;

  private static final int LAYOUT_FRAGMENTGAMEDAY = 49;

  private static final int LAYOUT_FRAGMENTGUESTSERVICES = 50;

  private static final int LAYOUT_FRAGMENTGUESTSIGNUP = 51;

  private static final int LAYOUT_FRAGMENTHOME = 52;

  private static final int LAYOUT_FRAGMENTHOMEMODULE = 53;

  private static final int LAYOUT_FRAGMENTHTMLCONTENT = 54;

  private static final int LAYOUT_FRAGMENTIMAGE = 55;

  private static final int LAYOUT_FRAGMENTITEMLISTDIALOG = 56;

  private static final int LAYOUT_FRAGMENTLEADERBOARD = 57;

  private static final int LAYOUT_FRAGMENTLISTEN = 58;

  private static final int LAYOUT_FRAGMENTLIVELIKECHAT = 59;

  private static final int LAYOUT_FRAGMENTLOGINTICKETMASTERQUESTIONNAIRE = 60;

  private static final int LAYOUT_FRAGMENTMEMBERMEDIACONTENT = 61;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 62;

  private static final int LAYOUT_FRAGMENTMYPROFILEINTERESTS = 63;

  private static final int LAYOUT_FRAGMENTPARKINGGARAGEDETAILS = 64;

  private static final int LAYOUT_FRAGMENTPARKINGHISTORY = 65;

  private static final int LAYOUT_FRAGMENTPARKINGMAP = 66;

  private static final int LAYOUT_FRAGMENTPAYMENT = 67;

  private static final int LAYOUT_FRAGMENTPAYMENTSELECTOR = 68;

  private static final int LAYOUT_FRAGMENTPLAYBYPLAY = 69;

  private static final int LAYOUT_FRAGMENTPLAYERDETAILOVERVIEW = 70;

  private static final int LAYOUT_FRAGMENTPLAYERDETAILS = 71;

  private static final int LAYOUT_FRAGMENTPLAYERDETAILSNEWS = 72;

  private static final int LAYOUT_FRAGMENTPLAYERSTATS = 73;

  private static final int LAYOUT_FRAGMENTPREFERENCESGUEST = 74;

  private static final int LAYOUT_FRAGMENTPRIDEMAIN = 75;

  private static final int LAYOUT_FRAGMENTPRIDESHARE = 76;

  private static final int LAYOUT_FRAGMENTPRIDETOOLBARDIALOG = 77;

  private static final int LAYOUT_FRAGMENTPRIDETRAY = 78;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 79;

  private static final int LAYOUT_FRAGMENTPROMOTIONIMAGE = 80;

  private static final int LAYOUT_FRAGMENTPURCHASECONFIRMATION = 81;

  private static final int LAYOUT_FRAGMENTRESTAURANTDETAILS = 82;

  private static final int LAYOUT_FRAGMENTRESTAURANTINPUTSEATSECTION = 83;

  private static final int LAYOUT_FRAGMENTRETAILSTOREDETAILS = 84;

  /**
   * One code serves both the default and the h600dp version of fragment_schedule. The code alone
   * cannot tell the two apart; getDataBinder decides between them by the view's tag string.
   */
  private static final int LAYOUT_FRAGMENTSCHEDULE = 85;

  private static final int LAYOUT_FRAGMENTSELECTCOUNTRY = 86;

  private static final int LAYOUT_FRAGMENTSELECTCOUNTRYREDESIGN = 87;

  private static final int LAYOUT_FRAGMENTSENDFEEDBACK = 88;

  private static final int LAYOUT_FRAGMENTSENDFEEDBACKACCESS = 89;

  private static final int LAYOUT_FRAGMENTSETINTERESTS = 90;

  private static final int LAYOUT_FRAGMENTSETTINGS = 91;

  private static final int LAYOUT_FRAGMENTSHARECONTENT = 92;

  private static final int LAYOUT_FRAGMENTSIGNUPTICKETMASTERQUESTIONNAIRE = 93;

  private static final int LAYOUT_FRAGMENTSPLASHSCREEN = 94;

  private static final int LAYOUT_FRAGMENTTEAM = 95;

  private static final int LAYOUT_FRAGMENTTEAMABOUT = 96;

  private static final int LAYOUT_FRAGMENTTEAMROSTER = 97;

  private static final int LAYOUT_FRAGMENTTEAMSHOP = 98;

  /**
   * Like fragment_schedule, fragment_team_space has two folder versions behind this single code.
   */
  private static final int LAYOUT_FRAGMENTTEAMSPACE = 99;

  private static final int LAYOUT_FRAGMENTTEAMSTANDINGS = 100;

  private static final int LAYOUT_FRAGMENTTEAMSTATISTICS = 101;

  private static final int LAYOUT_FRAGMENTTERMSOFSERVICE = 102;

  private static final int LAYOUT_FRAGMENTTICKETHOLDERCONTENT = 103;

  private static final int LAYOUT_FRAGMENTTICKETSUPPORT = 104;

  private static final int LAYOUT_FRAGMENTTICKETS = 105;

  private static final int LAYOUT_FRAGMENTTIMELINE = 106;

  private static final int LAYOUT_FRAGMENTTRANSITDETAILS = 107;

  private static final int LAYOUT_FRAGMENTTRANSPORTATIONSETTINGS = 108;

  private static final int LAYOUT_FRAGMENTUPCOMINGGAMEDETAILS = 109;

  private static final int LAYOUT_FRAGMENTUPDATEPROFILEPIC = 110;

  private static final int LAYOUT_FRAGMENTUTILITYTRAYFOODDETAILS = 111;

  private static final int LAYOUT_FRAGMENTVENUEOVERVIEW = 112;

  private static final int LAYOUT_FRAGMENTVIDEODIALOG = 113;

  private static final int LAYOUT_FRAGMENTVISITORINFO = 114;

  private static final int LAYOUT_FRAGMENTWALLET = 115;

  private static final int LAYOUT_FRAGMENTWATCH = 116;

  private static final int LAYOUT_GALLERYIMAGEVIEW = 117;

  private static final int LAYOUT_GSWSEARCHVIEWLAYOUT = 118;

  private static final int LAYOUT_GUESTSERVICECONTACTROW = 119;

  private static final int LAYOUT_GUESTSERVICEROW = 120;

  private static final int LAYOUT_ITEMACCOUNTMANAGERSCENEA = 121;

  private static final int LAYOUT_ITEMACCOUNTMANAGERSCENEB = 122;

  private static final int LAYOUT_ITEMARENAOPTION = 123;

  private static final int LAYOUT_ITEMARTICLE = 124;

  private static final int LAYOUT_ITEMARTICLEBYLINE = 125;

  private static final int LAYOUT_ITEMARTICLEHEADERANDTITLE = 126;

  private static final int LAYOUT_ITEMARTICLEIMAGEMODULE = 127;

  private static final int LAYOUT_ITEMARTICLEMODULEMINIMIZED = 128;

  private static final int LAYOUT_ITEMARTICLEQUOTE = 129;

  private static final int LAYOUT_ITEMARTICLESEARCHDETAILS = 130;

  private static final int LAYOUT_ITEMARTICLETWITTER = 131;

  private static final int LAYOUT_ITEMCAROUSELFIELD = 132;

  private static final int LAYOUT_ITEMCOLLECTIONSNEWS = 133;

  private static final int LAYOUT_ITEMCONFERENCESTANDINGS = 134;

  private static final int LAYOUT_ITEMCONFERENCESTANDINGSHEADER = 135;

  private static final int LAYOUT_ITEMCONFERENCESTANDINGSROW = 136;

  private static final int LAYOUT_ITEMCONTACTINFO = 137;

  private static final int LAYOUT_ITEMCONTACTTEXT = 138;

  private static final int LAYOUT_ITEMDISCOUNT = 139;

  private static final int LAYOUT_ITEMEVENTCATEGORYDETAILS = 140;

  private static final int LAYOUT_ITEMEXPLORETHRIVECITYFIELD = 141;

  private static final int LAYOUT_ITEMFEATUREDEVENT = 142;

  private static final int LAYOUT_ITEMFEATUREDRESTAURANTS = 143;

  private static final int LAYOUT_ITEMFILTEROPTION = 144;

  private static final int LAYOUT_ITEMFOOD = 145;

  private static final int LAYOUT_ITEMGALLERYMODULEALTOVERVIEW = 146;

  private static final int LAYOUT_ITEMGALLERYMODULEMINIMIZED = 147;

  private static final int LAYOUT_ITEMGAMEMODEMODULE = 148;

  private static final int LAYOUT_ITEMGAMEOVERVIEWGAMEFLOW = 149;

  private static final int LAYOUT_ITEMGAMEOVERVIEWGAMELEADERS = 150;

  private static final int LAYOUT_ITEMGAMEOVERVIEWHEADER = 151;

  /**
   * Code 152 stands for both folder versions of item_game_overview_header_upcoming; the tag picks
   * the branch inside the case.
   */
  private static final int LAYOUT_ITEMGAMEOVERVIEWHEADERUPCOMING = 152;

  private static final int LAYOUT_ITEMGAMEOVERVIEWHIGHLIGHTS = 153;

  private static final int LAYOUT_ITEMGAMEOVERVIEWQUARTERBYQUARTER = 154;

  private static final int LAYOUT_ITEMGAMEOVERVIEWSHOTCHART = 155;

  /**
   * Code 156 also covers two folder versions, item_game_overview_team_leaders_item in the default
   * and the h600dp folder.
   */
  private static final int LAYOUT_ITEMGAMEOVERVIEWTEAMLEADERSITEM = 156;

  private static final int LAYOUT_ITEMGAMETRACKERTEAMSTATS = 157;

  private static final int LAYOUT_ITEMGAMETRACKERTEAMSTATSITEM = 158;

  private static final int LAYOUT_ITEMGETHERESEARCHRESULT = 159;

  private static final int LAYOUT_ITEMHMGALLERYMODULE = 160;

  private static final int LAYOUT_ITEMHMIMAGELINKOUTMODULE = 161;

  private static final int LAYOUT_ITEMHMIMAGEMODULE = 162;

  private static final int LAYOUT_ITEMHMLIVEEVENT = 163;

  private static final int LAYOUT_ITEMHMPLAYERSPOTLIGHT = 164;

  private static final int LAYOUT_ITEMHMPLAYERSTATS = 165;

  private static final int LAYOUT_ITEMHMPLAYERSTATSROW = 166;

  private static final int LAYOUT_ITEMHMPROMOTIONIMAGEMODULE = 167;

  private static final int LAYOUT_ITEMHMTEAMSTATS = 168;

  private static final int LAYOUT_ITEMHMTEAMSTATSITEM = 169;

  private static final int LAYOUT_ITEMHMUPCOMINGEVENTS = 170;

  private static final int LAYOUT_ITEMHMVIMEOVIDEOMODULE = 171;

  private static final int LAYOUT_ITEMIMAGELINKOUTMODULEMINIMIZED = 172;

  private static final int LAYOUT_ITEMIMAGEMODULEALTOVERVIEW = 173;

  private static final int LAYOUT_ITEMIMAGEMODULEMINIMIZED = 174;

  private static final int LAYOUT_ITEMLARGECAROUSEL = 175;

  private static final int LAYOUT_ITEMLAYOUTROSTERHEADER = 176;

  private static final int LAYOUT_ITEMLIVEGAME = 177;

  private static final int LAYOUT_ITEMLOADERVIEW = 178;

  private static final int LAYOUT_ITEMMARCHCAUSE = 179;

  private static final int LAYOUT_ITEMMENUFIELD = 180;

  private static final int LAYOUT_ITEMMODULEBYLINESUPPORT = 181;

  private static final int LAYOUT_ITEMMODULEBYLINESUPPORTALT = 182;

  private static final int LAYOUT_ITEMMYPROFILEINTERESTS = 183;

  private static final int LAYOUT_ITEMMYTICKETSCAROUSEL = 184;

  private static final int LAYOUT_ITEMNEWSARTICLE = 185;

  private static final int LAYOUT_ITEMONBOARDINGINTERESTS = 186;

  private static final int LAYOUT_ITEMPARKING = 187;

  private static final int LAYOUT_ITEMPASTMARCH = 188;

  private static final int LAYOUT_ITEMPAYMENTMETHODWDELETE = 189;

  private static final int LAYOUT_ITEMPLAYERDETAILSRELATEDMEDIA = 190;

  private static final int LAYOUT_ITEMPREVIOUSGAME = 191;

  private static final int LAYOUT_ITEMPRIDETAB = 192;

  private static final int LAYOUT_ITEMPURCHASECONFIRMATIONMENUITEM = 193;

  private static final int LAYOUT_ITEMQUARTERSCORE = 194;

  private static final int LAYOUT_ITEMROWDIALOGCAUSE = 195;

  private static final int LAYOUT_ITEMROWINPERSONRESTAURANT = 196;

  private static final int LAYOUT_ITEMROWLEADERBOARDENTRY = 197;

  /**
   * Named after item_row_leaderboard_entry_firs_place. The put call, the tag string in
   * getDataBinder and the key in InnerLayoutIdLookup all keep the same firs_place spelling, and
   * they must stay identical for the lookups to meet.
   */
  private static final int LAYOUT_ITEMROWLEADERBOARDENTRYFIRSPLACE = 198;

  private static final int LAYOUT_ITEMROWLEADERBOARDENTRYHEADER = 199;

  private static final int LAYOUT_ITEMROWMARCHBYCITY = 200;

  private static final int LAYOUT_ITEMROWMENUHEADER = 201;

  private static final int LAYOUT_ITEMROWMENUITEM = 202;

  private static final int LAYOUT_ITEMROWMENUITEMSTAND = 203;

  private static final int LAYOUT_ITEMROWMENUITEMSUMMARY = 204;

  private static final int LAYOUT_ITEMROWMENUSUMMARY = 205;

  private static final int LAYOUT_ITEMROWMYEVENTSEVENT = 206;

  private static final int LAYOUT_ITEMROWMYEVENTSGAME = 207;

  private static final int LAYOUT_ITEMROWMYEVENTSNOEVENTS = 208;

  private static final int LAYOUT_ITEMROWMYEVENTSSIGNIN = 209;

  private static final int LAYOUT_ITEMROWNOEVENTINMONTH = 210;

  private static final int LAYOUT_ITEMROWNOGAMESINMONTH = 211;

  private static final int LAYOUT_ITEMROWPLAYBYPLAYBEGINNINGHEADER = 212;

  private static final int LAYOUT_ITEMROWPLAYBYPLAYCONTENT = 213;

  private static final int LAYOUT_ITEMROWPLAYBYPLAYHEADER = 214;

  private static final int LAYOUT_ITEMROWPLAYBYPLAYLASTPLAY = 215;

  private static final int LAYOUT_ITEMROWPLAYER = 216;

  private static final int LAYOUT_ITEMROWPLAYERSTATSSEASON = 217;

  private static final int LAYOUT_ITEMROWPLAYERSTATSSEASONHEADER = 218;

  private static final int LAYOUT_ITEMROWPRIVACYANDTOS = 219;

  private static final int LAYOUT_ITEMROWRECENTPLAY = 220;

  private static final int LAYOUT_ITEMROWRESTAURANT = 221;

  private static final int LAYOUT_ITEMROWSCHEDULEDEVENT = 222;

  /**
   * Codes 223, 224 and 225, the future, now and past scheduled game rows, each stand for a layout
   * that exists in both the default and the h600dp folder.
   */
  private static final int LAYOUT_ITEMROWSCHEDULEDGAMEFUTURE = 223;

  private static final int LAYOUT_ITEMROWSCHEDULEDGAMENOW = 224;

  private static final int LAYOUT_ITEMROWSCHEDULEDGAMEPAST = 225;

  private static final int LAYOUT_ITEMROWSTATISTICS = 226;

  private static final int LAYOUT_ITEMROWTEAMLEADERSSTEALS = 227;

  private static final int LAYOUT_ITEMROWTEAMLEADERSTHREEPOINTS = 228;

  private static final int LAYOUT_ITEMROWTEAMROSTER = 229;

  private static final int LAYOUT_ITEMROWTEAMSPACEABOUT = 230;

  private static final int LAYOUT_ITEMSEARCHHEADER = 231;

  private static final int LAYOUT_ITEMSEARCHPHOTO = 232;

  private static final int LAYOUT_ITEMSECTIONHEADERTWOLINE = 233;

  private static final int LAYOUT_ITEMSECTIONTITLEONELINE = 234;

  private static final int LAYOUT_ITEMSHOPDISTRICTDETAILS = 235;

  private static final int LAYOUT_ITEMSMALLCAROUSEL = 236;

  private static final int LAYOUT_ITEMSMALLCAROUSELALTOVERVIEW = 237;

  /**
   * The trailing 2 comes from the layout name item_small_carousel_alt_overview_2. Because the
   * underscores are dropped, the constant name alone does not show that the digit is a separate
   * part of that name.
   */
  private static final int LAYOUT_ITEMSMALLCAROUSELALTOVERVIEW2 = 238;

  private static final int LAYOUT_ITEMSTORYTELLERGRIDSTORIESVIEW = 239;

  private static final int LAYOUT_ITEMSTORYTELLERROWCLIPSVIEW = 240;

  private static final int LAYOUT_ITEMSTREAMINGOPTION = 241;

  private static final int LAYOUT_ITEMTEAMSTATSHEADER = 242;

  private static final int LAYOUT_ITEMTEAMSTATSRECENTGAMECONTENT = 243;

  private static final int LAYOUT_ITEMTEAMSTATSTEAMLEADERSROW = 244;

  /**
   * The layout behind this code is item_time_line, with an underscore between time and line that
   * the constant name drops.
   */
  private static final int LAYOUT_ITEMTIMELINE = 245;

  private static final int LAYOUT_ITEMTRANSITCTA = 246;

  private static final int LAYOUT_ITEMTRANSITCTAAPP = 247;

  private static final int LAYOUT_ITEMTRANSITSECTION = 248;

  private static final int LAYOUT_ITEMTRAVELINFOROWHTMLCONTENT = 249;

  private static final int LAYOUT_ITEMUPCOMINGGAMEMODULE = 250;

  private static final int LAYOUT_ITEMUTILITYTRAYEVENT = 251;

  private static final int LAYOUT_ITEMUTILITYTRAYFOODEVENT = 252;

  private static final int LAYOUT_ITEMUTILITYTRAYGAMEEVENT = 253;

  private static final int LAYOUT_ITEMUTILITYTRAYMENUITEMROW = 254;

  private static final int LAYOUT_ITEMUTILITYTRAYPARKING = 255;

  private static final int LAYOUT_ITEMVENUEOVERVIEW = 256;

  private static final int LAYOUT_ITEMVIDEOMODULE = 257;

  private static final int LAYOUT_ITEMVIDEOMODULEALTOVERVIEW = 258;

  private static final int LAYOUT_ITEMVIDEOMODULEMINIMIZED = 259;

  private static final int LAYOUT_ITEMVIDEOSEARCH = 260;

  private static final int LAYOUT_ITEMVIEWPAGERHIGHLIGHTS = 261;

  private static final int LAYOUT_LAYOUTBOTTOMNAV = 262;

  private static final int LAYOUT_LAYOUTROWMONTH = 263;

  private static final int LAYOUT_LAYOUTSPONSOREDBY = 264;

  private static final int LAYOUT_LAYOUTSPONSOREDBYWHITE = 265;

  private static final int LAYOUT_LIVEGAMEHIGHLIGHT = 266;

  private static final int LAYOUT_LOADCONTENTFAILED = 267;

  private static final int LAYOUT_LOADERSCREEN = 268;

  /**
   * The layout behind this code is log_in_fragment, split as log and in; the constant joins the
   * words, so searching the layout folder for loginfragment will not find it.
   */
  private static final int LAYOUT_LOGINFRAGMENT = 269;

  private static final int LAYOUT_MARCHBYCITYFRAGMENT = 270;

  private static final int LAYOUT_MYEVENTSFRAGMENT = 271;

  /**
   * Code 272 is the last of the eight codes whose layout has an h600dp version next to the default
   * one.
   */
  private static final int LAYOUT_PAGEGAMECONTENT = 272;

  private static final int LAYOUT_PAGERELATEDARTICLECONTENT = 273;

  private static final int LAYOUT_PAGERELATEDBIGCONTENT = 274;

  private static final int LAYOUT_PAGERELATEDCONTENT = 275;

  private static final int LAYOUT_PARKINGGARAGEGALLERYITEM = 276;

  private static final int LAYOUT_PAYMENTCHASEDISCOUNT = 277;

  private static final int LAYOUT_PAYMENTCHASEDISCOUNTREDESIGN = 278;

  private static final int LAYOUT_PAYMENTDISCOUNTCODE = 279;

  private static final int LAYOUT_PAYMENTMETHODSELECTOR = 280;

  private static final int LAYOUT_PAYMENTMETHODSELECTORREDESIGN = 281;

  private static final int LAYOUT_POINTOFINTERESTCATEGORYLISTITEM = 282;

  private static final int LAYOUT_POINTOFINTERESTCATEGORYLISTITEMWITHICON = 283;

  private static final int LAYOUT_RESTAURANTLOCATIONRADIOBUTTON = 284;

  private static final int LAYOUT_SAVEDEVENTSFRAGMENT = 285;

  private static final int LAYOUT_SEAMLESSLOGINFRAGMENT = 286;

  private static final int LAYOUT_SEARCHRESULTSFRAGMENT = 287;

  private static final int LAYOUT_SIGNUPDETAILSFRAGMENT = 288;

  private static final int LAYOUT_SIGNUPFRAGMENT = 289;

  private static final int LAYOUT_SIGNUPPASSWORDLESSFRAGMENT = 290;

  private static final int LAYOUT_STEPCOUNTERFRAGMENT = 291;

  private static final int LAYOUT_TRAVELINFOROWCARD = 292;

  private static final int LAYOUT_VISITORINFOROW = 293;

  private static final int LAYOUT_VISITORINFOSECTIONROW = 294;

  private static final int LAYOUT_WAITFORPASSWORDLESSEMAILFRAGMENT = 295;

  /**
   * The highest code, 296, equals the number of layouts, which is why layoutCodes below is created
   * with capacity 296.
   */
  private static final int LAYOUT_WELCOMEFRAGMENT = 296;

  /**
   * Maps each R.layout value to its local code. The initial capacity of 296 equals the number of
   * put calls in the static block, so the array holds every entry without growing. SparseIntArray
   * keeps its keys sorted and finds them by binary search, so lookups stay fast without boxing the
   * int keys.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(296);

  static {
    // The order of the put calls does not matter, since SparseIntArray sorts its keys itself. If
    // two layouts ever shared an R.layout value, the later put would silently replace the earlier
    // code and one case would become unreachable.
    layoutCodes.put(R.layout.activity_gsw, LAYOUT_ACTIVITYGSW);
    layoutCodes.put(R.layout.category_details_fragment, LAYOUT_CATEGORYDETAILSFRAGMENT);
    layoutCodes.put(R.layout.change_password_fragment, LAYOUT_CHANGEPASSWORDFRAGMENT);
    layoutCodes.put(R.layout.change_password_fragment_confirm, LAYOUT_CHANGEPASSWORDFRAGMENTCONFIRM);
    layoutCodes.put(R.layout.click_to_action_item, LAYOUT_CLICKTOACTIONITEM);
    layoutCodes.put(R.layout.component_events_utility_tray, LAYOUT_COMPONENTEVENTSUTILITYTRAY);
    layoutCodes.put(R.layout.create_password_fragment, LAYOUT_CREATEPASSWORDFRAGMENT);
    layoutCodes.put(R.layout.dialog_game_mode, LAYOUT_DIALOGGAMEMODE);
    layoutCodes.put(R.layout.dialog_login_game_mode, LAYOUT_DIALOGLOGINGAMEMODE);
    layoutCodes.put(R.layout.dialog_notifications_game_mode, LAYOUT_DIALOGNOTIFICATIONSGAMEMODE);
    // Trace: a lookup of R.layout.fragment_arena returns 11, which is LAYOUT_FRAGMENTARENA, so
    // getDataBinder enters the case that checks for the tag "layout/fragment_arena_0".
    layoutCodes.put(R.layout.fragment_arena, LAYOUT_FRAGMENTARENA);
    layoutCodes.put(R.layout.fragment_arena_feedback, LAYOUT_FRAGMENTARENAFEEDBACK);
    layoutCodes.put(R.layout.fragment_arena_restaurant_details, LAYOUT_FRAGMENTARENARESTAURANTDETAILS);
    layoutCodes.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    layoutCodes.put(R.layout.fragment_book_parking, LAYOUT_FRAGMENTBOOKPARKING);
    layoutCodes.put(R.layout.fragment_box_score, LAYOUT_FRAGMENTBOXSCORE);
    layoutCodes.put(R.layout.fragment_chase_cardholder_benefits, LAYOUT_FRAGMENTCHASECARDHOLDERBENEFITS);
    layoutCodes.put(R.layout.fragment_chase_info, LAYOUT_FRAGMENTCHASEINFO);
    layoutCodes.put(R.layout.fragment_chase_map, LAYOUT_FRAGMENTCHASEMAP);
    layoutCodes.put(R.layout.fragment_chase_travel, LAYOUT_FRAGMENTCHASETRAVEL);
    layoutCodes.put(R.layout.fragment_designated_driver, LAYOUT_FRAGMENTDESIGNATEDDRIVER);
    layoutCodes.put(R.layout.fragment_dialog_alert, LAYOUT_FRAGMENTDIALOGALERT);
    layoutCodes.put(R.layout.fragment_dialog_dining_arena, LAYOUT_FRAGMENTDIALOGDININGARENA);
    layoutCodes.put(R.layout.fragment_dialog_donate_steps, LAYOUT_FRAGMENTDIALOGDONATESTEPS);
    layoutCodes.put(R.layout.fragment_dialog_donate_success, LAYOUT_FRAGMENTDIALOGDONATESUCCESS);
    layoutCodes.put(R.layout.fragment_dialog_manage_my_tickets, LAYOUT_FRAGMENTDIALOGMANAGEMYTICKETS);
    layoutCodes.put(R.layout.fragment_discount_history, LAYOUT_FRAGMENTDISCOUNTHISTORY);
    layoutCodes.put(R.layout.fragment_district_shopping, LAYOUT_FRAGMENTDISTRICTSHOPPING);
    layoutCodes.put(R.layout.fragment_email_sent, LAYOUT_FRAGMENTEMAILSENT);
    layoutCodes.put(R.layout.fragment_event_details, LAYOUT_FRAGMENTEVENTDETAILS);
    layoutCodes.put(R.layout.fragment_event_space, LAYOUT_FRAGMENTEVENTSPACE);
    layoutCodes.put(R.layout.fragment_explore_thrive_city, LAYOUT_FRAGMENTEXPLORETHRIVECITY);
    layoutCodes.put(R.layout.fragment_explore_thrive_city_events, LAYOUT_FRAGMENTEXPLORETHRIVECITYEVENTS);
    layoutCodes.put(R.layout.fragment_explore_thrive_city_restaurants, LAYOUT_FRAGMENTEXPLORETHRIVECITYRESTAURANTS);
    layoutCodes.put(R.layout.fragment_favorite_player, LAYOUT_FRAGMENTFAVORITEPLAYER);
    layoutCodes.put(R.layout.fragment_featured_events, LAYOUT_FRAGMENTFEATUREDEVENTS);
    layoutCodes.put(R.layout.fragment_food, LAYOUT_FRAGMENTFOOD);
    layoutCodes.put(R.layout.fragment_food_beverage_summary, LAYOUT_FRAGMENTFOODBEVERAGESUMMARY);
    layoutCodes.put(R.layout.fragment_food_in_person_ordering, LAYOUT_FRAGMENTFOODINPERSONORDERING);
    layoutCodes.put(R.layout.fragment_food_mobile_ordering, LAYOUT_FRAGMENTFOODMOBILEORDERING);
    layoutCodes.put(R.layout.fragment_food_order_history, LAYOUT_FRAGMENTFOODORDERHISTORY);
    layoutCodes.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    layoutCodes.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    layoutCodes.put(R.layout.fragment_game_mode, LAYOUT_FRAGMENTGAMEMODE);
    layoutCodes.put(R.layout.fragment_game_mode_box_score_main, LAYOUT_FRAGMENTGAMEMODEBOXSCOREMAIN);
    layoutCodes.put(R.layout.fragment_game_mode_box_score_second, LAYOUT_FRAGMENTGAMEMODEBOXSCORESECOND);
    layoutCodes.put(R.layout.fragment_game_overview, LAYOUT_FRAGMENTGAMEOVERVIEW);
    layoutCodes.put(R.layout.fragment_game_tracker, LAYOUT_FRAGMENTGAMETRACKER);
    layoutCodes.put(R.layout.fragment_gameday, LAYOUT_FRAGMENTGAMEDAY);
    layoutCodes.put(R.layout.fragment_guest_services, LAYOUT_FRAGMENTGUESTSERVICES);
    layoutCodes.put(R.layout.fragment_guest_signup, LAYOUT_FRAGMENTGUESTSIGNUP);
    // Trace: a lookup of R.layout.fragment_home returns 52, the code getDataBinder matches to
    // LAYOUT_FRAGMENTHOME before it checks the tag "layout/fragment_home_0".
    layoutCodes.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutCodes.put(R.layout.fragment_home_module, LAYOUT_FRAGMENTHOMEMODULE);
    layoutCodes.put(R.layout.fragment_html_content, LAYOUT_FRAGMENTHTMLCONTENT);
    layoutCodes.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    layoutCodes.put(R.layout.fragment_item_list_dialog, LAYOUT_FRAGMENTITEMLISTDIALOG);
    layoutCodes.put(R.layout.fragment_leader_board, LAYOUT_FRAGMENTLEADERBOARD);
    layoutCodes.put(R.layout.fragment_listen, LAYOUT_FRAGMENTLISTEN);
    layoutCodes.put(R.layout.fragment_live_like_chat, LAYOUT_FRAGMENTLIVELIKECHAT);
    layoutCodes.put(R.layout.fragment_login_ticketmaster_questionnaire, LAYOUT_FRAGMENTLOGINTICKETMASTERQUESTIONNAIRE);
    layoutCodes.put(R.layout.fragment_member_media_content, LAYOUT_FRAGMENTMEMBERMEDIACONTENT);
    layoutCodes.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    layoutCodes.put(R.layout.fragment_my_profile_interests, LAYOUT_FRAGMENTMYPROFILEINTERESTS);
    layoutCodes.put(R.layout.fragment_parking_garage_details, LAYOUT_FRAGMENTPARKINGGARAGEDETAILS);
    layoutCodes.put(R.layout.fragment_parking_history, LAYOUT_FRAGMENTPARKINGHISTORY);
    layoutCodes.put(R.layout.fragment_parking_map, LAYOUT_FRAGMENTPARKINGMAP);
    layoutCodes.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    layoutCodes.put(R.layout.fragment_payment_selector, LAYOUT_FRAGMENTPAYMENTSELECTOR);
    layoutCodes.put(R.layout.fragment_play_by_play, LAYOUT_FRAGMENTPLAYBYPLAY);
    layoutCodes.put(R.layout.fragment_player_detail_overview, LAYOUT_FRAGMENTPLAYERDETAILOVERVIEW);
    layoutCodes.put(R.layout.fragment_player_details, LAYOUT_FRAGMENTPLAYERDETAILS);
    layoutCodes.put(R.layout.fragment_player_details_news, LAYOUT_FRAGMENTPLAYERDETAILSNEWS);
    layoutCodes.put(R.layout.fragment_player_stats, LAYOUT_FRAGMENTPLAYERSTATS);
    layoutCodes.put(R.layout.fragment_preferences_guest, LAYOUT_FRAGMENTPREFERENCESGUEST);
    layoutCodes.put(R.layout.fragment_pride_main, LAYOUT_FRAGMENTPRIDEMAIN);
    layoutCodes.put(R.layout.fragment_pride_share, LAYOUT_FRAGMENTPRIDESHARE);
    layoutCodes.put(R.layout.fragment_pride_toolbar_dialog, LAYOUT_FRAGMENTPRIDETOOLBARDIALOG);
    layoutCodes.put(R.layout.fragment_pride_tray, LAYOUT_FRAGMENTPRIDETRAY);
    layoutCodes.put(R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    layoutCodes.put(R.layout.fragment_promotion_image, LAYOUT_FRAGMENTPROMOTIONIMAGE);
    layoutCodes.put(R.layout.fragment_purchase_confirmation, LAYOUT_FRAGMENTPURCHASECONFIRMATION);
    layoutCodes.put(R.layout.fragment_restaurant_details, LAYOUT_FRAGMENTRESTAURANTDETAILS);
    layoutCodes.put(R.layout.fragment_restaurant_input_seat_section, LAYOUT_FRAGMENTRESTAURANTINPUTSEATSECTION);
    layoutCodes.put(R.layout.fragment_retail_store_details, LAYOUT_FRAGMENTRETAILSTOREDETAILS);
    // Only one entry exists for fragment_schedule even though the layout has two folder versions;
    // both versions share the one R.layout value, so a single put covers them.
    layoutCodes.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    layoutCodes.put(R.layout.fragment_select_country, LAYOUT_FRAGMENTSELECTCOUNTRY);
    layoutCodes.put(R.layout.fragment_select_country_redesign, LAYOUT_FRAGMENTSELECTCOUNTRYREDESIGN);
    layoutCodes.put(R.layout.fragment_send_feedback, LAYOUT_FRAGMENTSENDFEEDBACK);
    layoutCodes.put(R.layout.fragment_send_feedback_access, LAYOUT_FRAGMENTSENDFEEDBACKACCESS);
    layoutCodes.put(R.layout.fragment_set_interests, LAYOUT_FRAGMENTSETINTERESTS);
    layoutCodes.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutCodes.put(R.layout.fragment_share_content, LAYOUT_FRAGMENTSHARECONTENT);
    layoutCodes.put(R.layout.fragment_signup_ticketmaster_questionnaire, LAYOUT_FRAGMENTSIGNUPTICKETMASTERQUESTIONNAIRE);
    layoutCodes.put(R.layout.fragment_splash_screen, LAYOUT_FRAGMENTSPLASHSCREEN);
    layoutCodes.put(R.layout.fragment_team, LAYOUT_FRAGMENTTEAM);
    layoutCodes.put(R.layout.fragment_team_about, LAYOUT_FRAGMENTTEAMABOUT);
    layoutCodes.put(R.layout.fragment_team_roster, LAYOUT_FRAGMENTTEAMROSTER);
    layoutCodes.put(R.layout.fragment_team_shop, LAYOUT_FRAGMENTTEAMSHOP);
    layoutCodes.put(R.layout.fragment_team_space, LAYOUT_FRAGMENTTEAMSPACE);
    layoutCodes.put(R.layout.fragment_team_standings, LAYOUT_FRAGMENTTEAMSTANDINGS);
    layoutCodes.put(R.layout.fragment_team_statistics, LAYOUT_FRAGMENTTEAMSTATISTICS);
    layoutCodes.put(R.layout.fragment_terms_of_service, LAYOUT_FRAGMENTTERMSOFSERVICE);
    layoutCodes.put(R.layout.fragment_ticket_holder_content, LAYOUT_FRAGMENTTICKETHOLDERCONTENT);
    layoutCodes.put(R.layout.fragment_ticket_support, LAYOUT_FRAGMENTTICKETSUPPORT);
    layoutCodes.put(R.layout.fragment_tickets, LAYOUT_FRAGMENTTICKETS);
    layoutCodes.put(R.layout.fragment_timeline, LAYOUT_FRAGMENTTIMELINE);
    layoutCodes.put(R.layout.fragment_transit_details, LAYOUT_FRAGMENTTRANSITDETAILS);
    layoutCodes.put(R.layout.fragment_transportation_settings, LAYOUT_FRAGMENTTRANSPORTATIONSETTINGS);
    layoutCodes.put(R.layout.fragment_upcoming_game_details, LAYOUT_FRAGMENTUPCOMINGGAMEDETAILS);
    layoutCodes.put(R.layout.fragment_update_profile_pic, LAYOUT_FRAGMENTUPDATEPROFILEPIC);
    layoutCodes.put(R.layout.fragment_utility_tray_food_details, LAYOUT_FRAGMENTUTILITYTRAYFOODDETAILS);
    layoutCodes.put(R.layout.fragment_venue_overview, LAYOUT_FRAGMENTVENUEOVERVIEW);
    layoutCodes.put(R.layout.fragment_video_dialog, LAYOUT_FRAGMENTVIDEODIALOG);
    layoutCodes.put(R.layout.fragment_visitor_info, LAYOUT_FRAGMENTVISITORINFO);
    layoutCodes.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    layoutCodes.put(R.layout.fragment_watch, LAYOUT_FRAGMENTWATCH);
    layoutCodes.put(R.layout.gallery_image_view, LAYOUT_GALLERYIMAGEVIEW);
    layoutCodes.put(R.layout.gsw_search_view_layout, LAYOUT_GSWSEARCHVIEWLAYOUT);
    layoutCodes.put(R.layout.guest_service_contact_row, LAYOUT_GUESTSERVICECONTACTROW);
    layoutCodes.put(R.layout.guest_service_row, LAYOUT_GUESTSERVICEROW);
    layoutCodes.put(R.layout.item_account_manager_scene_a, LAYOUT_ITEMACCOUNTMANAGERSCENEA);
    layoutCodes.put(R.layout.item_account_manager_scene_b, LAYOUT_ITEMACCOUNTMANAGERSCENEB);
    layoutCodes.put(R.layout.item_arena_option, LAYOUT_ITEMARENAOPTION);
    layoutCodes.put(R.layout.item_article, LAYOUT_ITEMARTICLE);
    layoutCodes.put(R.layout.item_article_by_line, LAYOUT_ITEMARTICLEBYLINE);
    layoutCodes.put(R.layout.item_article_header_and_title, LAYOUT_ITEMARTICLEHEADERANDTITLE);
    layoutCodes.put(R.layout.item_article_image_module, LAYOUT_ITEMARTICLEIMAGEMODULE);
    layoutCodes.put(R.layout.item_article_module_minimized, LAYOUT_ITEMARTICLEMODULEMINIMIZED);
    layoutCodes.put(R.layout.item_article_quote, LAYOUT_ITEMARTICLEQUOTE);
    layoutCodes.put(R.layout.item_article_search_details, LAYOUT_ITEMARTICLESEARCHDETAILS);
    layoutCodes.put(R.layout.item_article_twitter, LAYOUT_ITEMARTICLETWITTER);
    layoutCodes.put(R.layout.item_carousel_field, LAYOUT_ITEMCAROUSELFIELD);
    layoutCodes.put(R.layout.item_collections_news, LAYOUT_ITEMCOLLECTIONSNEWS);
    layoutCodes.put(R.layout.item_conference_standings, LAYOUT_ITEMCONFERENCESTANDINGS);
    layoutCodes.put(R.layout.item_conference_standings_header, LAYOUT_ITEMCONFERENCESTANDINGSHEADER);
    layoutCodes.put(R.layout.item_conference_standings_row, LAYOUT_ITEMCONFERENCESTANDINGSROW);
    layoutCodes.put(R.layout.item_contact_info, LAYOUT_ITEMCONTACTINFO);
    layoutCodes.put(R.layout.item_contact_text, LAYOUT_ITEMCONTACTTEXT);
    layoutCodes.put(R.layout.item_discount, LAYOUT_ITEMDISCOUNT);
    layoutCodes.put(R.layout.item_event_category_details, LAYOUT_ITEMEVENTCATEGORYDETAILS);
    layoutCodes.put(R.layout.item_explore_thrive_city_field, LAYOUT_ITEMEXPLORETHRIVECITYFIELD);
    layoutCodes.put(R.layout.item_featured_event, LAYOUT_ITEMFEATUREDEVENT);
    layoutCodes.put(R.layout.item_featured_restaurants, LAYOUT_ITEMFEATUREDRESTAURANTS);
    layoutCodes.put(R.layout.item_filter_option, LAYOUT_ITEMFILTEROPTION);
    layoutCodes.put(R.layout.item_food, LAYOUT_ITEMFOOD);
    layoutCodes.put(R.layout.item_gallery_module_alt_overview, LAYOUT_ITEMGALLERYMODULEALTOVERVIEW);
    layoutCodes.put(R.layout.item_gallery_module_minimized, LAYOUT_ITEMGALLERYMODULEMINIMIZED);
    layoutCodes.put(R.layout.item_game_mode_module, LAYOUT_ITEMGAMEMODEMODULE);
    layoutCodes.put(R.layout.item_game_overview_game_flow, LAYOUT_ITEMGAMEOVERVIEWGAMEFLOW);
    layoutCodes.put(R.layout.item_game_overview_game_leaders, LAYOUT_ITEMGAMEOVERVIEWGAMELEADERS);
    layoutCodes.put(R.layout.item_game_overview_header, LAYOUT_ITEMGAMEOVERVIEWHEADER);
    layoutCodes.put(R.layout.item_game_overview_header_upcoming, LAYOUT_ITEMGAMEOVERVIEWHEADERUPCOMING);
    layoutCodes.put(R.layout.item_game_overview_highlights, LAYOUT_ITEMGAMEOVERVIEWHIGHLIGHTS);
    layoutCodes.put(R.layout.item_game_overview_quarter_by_quarter, LAYOUT_ITEMGAMEOVERVIEWQUARTERBYQUARTER);
    layoutCodes.put(R.layout.item_game_overview_shot_chart, LAYOUT_ITEMGAMEOVERVIEWSHOTCHART);
    layoutCodes.put(R.layout.item_game_overview_team_leaders_item, LAYOUT_ITEMGAMEOVERVIEWTEAMLEADERSITEM);
    layoutCodes.put(R.layout.item_game_tracker_team_stats, LAYOUT_ITEMGAMETRACKERTEAMSTATS);
    layoutCodes.put(R.layout.item_game_tracker_team_stats_item, LAYOUT_ITEMGAMETRACKERTEAMSTATSITEM);
    layoutCodes.put(R.layout.item_get_here_search_result, LAYOUT_ITEMGETHERESEARCHRESULT);
    layoutCodes.put(R.layout.item_hm_gallery_module, LAYOUT_ITEMHMGALLERYMODULE);
    layoutCodes.put(R.layout.item_hm_image_link_out_module, LAYOUT_ITEMHMIMAGELINKOUTMODULE);
    layoutCodes.put(R.layout.item_hm_image_module, LAYOUT_ITEMHMIMAGEMODULE);
    layoutCodes.put(R.layout.item_hm_live_event, LAYOUT_ITEMHMLIVEEVENT);
    layoutCodes.put(R.layout.item_hm_player_spotlight, LAYOUT_ITEMHMPLAYERSPOTLIGHT);
    layoutCodes.put(R.layout.item_hm_player_stats, LAYOUT_ITEMHMPLAYERSTATS);
    layoutCodes.put(R.layout.item_hm_player_stats_row, LAYOUT_ITEMHMPLAYERSTATSROW);
    layoutCodes.put(R.layout.item_hm_promotion_image_module, LAYOUT_ITEMHMPROMOTIONIMAGEMODULE);
    layoutCodes.put(R.layout.item_hm_team_stats, LAYOUT_ITEMHMTEAMSTATS);
    layoutCodes.put(R.layout.item_hm_team_stats_item, LAYOUT_ITEMHMTEAMSTATSITEM);
    layoutCodes.put(R.layout.item_hm_upcoming_events, LAYOUT_ITEMHMUPCOMINGEVENTS);
    layoutCodes.put(R.layout.item_hm_vimeo_video_module, LAYOUT_ITEMHMVIMEOVIDEOMODULE);
    layoutCodes.put(R.layout.item_image_link_out_module_minimized, LAYOUT_ITEMIMAGELINKOUTMODULEMINIMIZED);
    layoutCodes.put(R.layout.item_image_module_alt_overview, LAYOUT_ITEMIMAGEMODULEALTOVERVIEW);
    layoutCodes.put(R.layout.item_image_module_minimized, LAYOUT_ITEMIMAGEMODULEMINIMIZED);
    layoutCodes.put(R.layout.item_large_carousel, LAYOUT_ITEMLARGECAROUSEL);
    layoutCodes.put(R.layout.item_layout_roster_header, LAYOUT_ITEMLAYOUTROSTERHEADER);
    layoutCodes.put(R.layout.item_live_game, LAYOUT_ITEMLIVEGAME);
    layoutCodes.put(R.layout.item_loader_view, LAYOUT_ITEMLOADERVIEW);
    layoutCodes.put(R.layout.item_march_cause, LAYOUT_ITEMMARCHCAUSE);
    layoutCodes.put(R.layout.item_menu_field, LAYOUT_ITEMMENUFIELD);
    layoutCodes.put(R.layout.item_module_by_line_support, LAYOUT_ITEMMODULEBYLINESUPPORT);
    layoutCodes.put(R.layout.item_module_by_line_support_alt, LAYOUT_ITEMMODULEBYLINESUPPORTALT);
    layoutCodes.put(R.layout.item_my_profile_interests, LAYOUT_ITEMMYPROFILEINTERESTS);
    layoutCodes.put(R.layout.item_my_tickets_carousel, LAYOUT_ITEMMYTICKETSCAROUSEL);
    layoutCodes.put(R.layout.item_news_article, LAYOUT_ITEMNEWSARTICLE);
    layoutCodes.put(R.layout.item_onboarding_interests, LAYOUT_ITEMONBOARDINGINTERESTS);
    layoutCodes.put(R.layout.item_parking, LAYOUT_ITEMPARKING);
    layoutCodes.put(R.layout.item_past_march, LAYOUT_ITEMPASTMARCH);
    layoutCodes.put(R.layout.item_payment_method_w_delete, LAYOUT_ITEMPAYMENTMETHODWDELETE);
    layoutCodes.put(R.layout.item_player_details_related_media, LAYOUT_ITEMPLAYERDETAILSRELATEDMEDIA);
    layoutCodes.put(R.layout.item_previous_game, LAYOUT_ITEMPREVIOUSGAME);
    layoutCodes.put(R.layout.item_pride_tab, LAYOUT_ITEMPRIDETAB);
    layoutCodes.put(R.layout.item_purchase_confirmation_menu_item, LAYOUT_ITEMPURCHASECONFIRMATIONMENUITEM);
    layoutCodes.put(R.layout.item_quarter_score, LAYOUT_ITEMQUARTERSCORE);
    layoutCodes.put(R.layout.item_row_dialog_cause, LAYOUT_ITEMROWDIALOGCAUSE);
    layoutCodes.put(R.layout.item_row_in_person_restaurant, LAYOUT_ITEMROWINPERSONRESTAURANT);
    layoutCodes.put(R.layout.item_row_leaderboard_entry, LAYOUT_ITEMROWLEADERBOARDENTRY);
    // The firs_place spelling here has to match the constant's layout name and the tag string in
    // getDataBinder; a correction in one place alone would break the chain between them.
    layoutCodes.put(R.layout.item_row_leaderboard_entry_firs_place, LAYOUT_ITEMROWLEADERBOARDENTRYFIRSPLACE);
    layoutCodes.put(R.layout.item_row_leaderboard_entry_header, LAYOUT_ITEMROWLEADERBOARDENTRYHEADER);
    layoutCodes.put(R.layout.item_row_march_by_city, LAYOUT_ITEMROWMARCHBYCITY);
    layoutCodes.put(R.layout.item_row_menu_header, LAYOUT_ITEMROWMENUHEADER);
    layoutCodes.put(R.layout.item_row_menu_item, LAYOUT_ITEMROWMENUITEM);
    layoutCodes.put(R.layout.item_row_menu_item_stand, LAYOUT_ITEMROWMENUITEMSTAND);
    layoutCodes.put(R.layout.item_row_menu_item_summary, LAYOUT_ITEMROWMENUITEMSUMMARY);
    layoutCodes.put(R.layout.item_row_menu_summary, LAYOUT_ITEMROWMENUSUMMARY);
    layoutCodes.put(R.layout.item_row_my_events_event, LAYOUT_ITEMROWMYEVENTSEVENT);
    layoutCodes.put(R.layout.item_row_my_events_game, LAYOUT_ITEMROWMYEVENTSGAME);
    layoutCodes.put(R.layout.item_row_my_events_no_events, LAYOUT_ITEMROWMYEVENTSNOEVENTS);
    layoutCodes.put(R.layout.item_row_my_events_sign_in, LAYOUT_ITEMROWMYEVENTSSIGNIN);
    layoutCodes.put(R.layout.item_row_no_event_in_month, LAYOUT_ITEMROWNOEVENTINMONTH);
    layoutCodes.put(R.layout.item_row_no_games_in_month, LAYOUT_ITEMROWNOGAMESINMONTH);
    layoutCodes.put(R.layout.item_row_play_by_play_beginning_header, LAYOUT_ITEMROWPLAYBYPLAYBEGINNINGHEADER);
    layoutCodes.put(R.layout.item_row_play_by_play_content, LAYOUT_ITEMROWPLAYBYPLAYCONTENT);
    layoutCodes.put(R.layout.item_row_play_by_play_header, LAYOUT_ITEMROWPLAYBYPLAYHEADER);
    layoutCodes.put(R.layout.item_row_play_by_play_last_play, LAYOUT_ITEMROWPLAYBYPLAYLASTPLAY);
    layoutCodes.put(R.layout.item_row_player, LAYOUT_ITEMROWPLAYER);
    layoutCodes.put(R.layout.item_row_player_stats_season, LAYOUT_ITEMROWPLAYERSTATSSEASON);
    layoutCodes.put(R.layout.item_row_player_stats_season_header, LAYOUT_ITEMROWPLAYERSTATSSEASONHEADER);
    layoutCodes.put(R.layout.item_row_privacy_and_tos, LAYOUT_ITEMROWPRIVACYANDTOS);
    layoutCodes.put(R.layout.item_row_recent_play, LAYOUT_ITEMROWRECENTPLAY);
    layoutCodes.put(R.layout.item_row_restaurant, LAYOUT_ITEMROWRESTAURANT);
    layoutCodes.put(R.layout.item_row_scheduled_event, LAYOUT_ITEMROWSCHEDULEDEVENT);
    layoutCodes.put(R.layout.item_row_scheduled_game_future, LAYOUT_ITEMROWSCHEDULEDGAMEFUTURE);
    layoutCodes.put(R.layout.item_row_scheduled_game_now, LAYOUT_ITEMROWSCHEDULEDGAMENOW);
    layoutCodes.put(R.layout.item_row_scheduled_game_past, LAYOUT_ITEMROWSCHEDULEDGAMEPAST);
    layoutCodes.put(R.layout.item_row_statistics, LAYOUT_ITEMROWSTATISTICS);
    layoutCodes.put(R.layout.item_row_team_leaders_steals, LAYOUT_ITEMROWTEAMLEADERSSTEALS);
    layoutCodes.put(R.layout.item_row_team_leaders_three_points, LAYOUT_ITEMROWTEAMLEADERSTHREEPOINTS);
    layoutCodes.put(R.layout.item_row_team_roster, LAYOUT_ITEMROWTEAMROSTER);
    layoutCodes.put(R.layout.item_row_team_space_about, LAYOUT_ITEMROWTEAMSPACEABOUT);
    layoutCodes.put(R.layout.item_search_header, LAYOUT_ITEMSEARCHHEADER);
    layoutCodes.put(R.layout.item_search_photo, LAYOUT_ITEMSEARCHPHOTO);
    layoutCodes.put(R.layout.item_section_header_two_line, LAYOUT_ITEMSECTIONHEADERTWOLINE);
    layoutCodes.put(R.layout.item_section_title_one_line, LAYOUT_ITEMSECTIONTITLEONELINE);
    layoutCodes.put(R.layout.item_shop_district_details, LAYOUT_ITEMSHOPDISTRICTDETAILS);
    layoutCodes.put(R.layout.item_small_carousel, LAYOUT_ITEMSMALLCAROUSEL);
    layoutCodes.put(R.layout.item_small_carousel_alt_overview, LAYOUT_ITEMSMALLCAROUSELALTOVERVIEW);
    // The layout name ends in _2, and its tag in getDataBinder becomes
    // "layout/item_small_carousel_alt_overview_2_0", with the version suffix _0 after that 2.
    layoutCodes.put(R.layout.item_small_carousel_alt_overview_2, LAYOUT_ITEMSMALLCAROUSELALTOVERVIEW2);
    layoutCodes.put(R.layout.item_storyteller_grid_stories_view, LAYOUT_ITEMSTORYTELLERGRIDSTORIESVIEW);
    layoutCodes.put(R.layout.item_storyteller_row_clips_view, LAYOUT_ITEMSTORYTELLERROWCLIPSVIEW);
    layoutCodes.put(R.layout.item_streaming_option, LAYOUT_ITEMSTREAMINGOPTION);
    layoutCodes.put(R.layout.item_team_stats_header, LAYOUT_ITEMTEAMSTATSHEADER);
    layoutCodes.put(R.layout.item_team_stats_recent_game_content, LAYOUT_ITEMTEAMSTATSRECENTGAMECONTENT);
    layoutCodes.put(R.layout.item_team_stats_team_leaders_row, LAYOUT_ITEMTEAMSTATSTEAMLEADERSROW);
    layoutCodes.put(R.layout.item_time_line, LAYOUT_ITEMTIMELINE);
    layoutCodes.put(R.layout.item_transit_cta, LAYOUT_ITEMTRANSITCTA);
    layoutCodes.put(R.layout.item_transit_cta_app, LAYOUT_ITEMTRANSITCTAAPP);
    layoutCodes.put(R.layout.item_transit_section, LAYOUT_ITEMTRANSITSECTION);
    layoutCodes.put(R.layout.item_travel_info_row_html_content, LAYOUT_ITEMTRAVELINFOROWHTMLCONTENT);
    layoutCodes.put(R.layout.item_upcoming_game_module, LAYOUT_ITEMUPCOMINGGAMEMODULE);
    layoutCodes.put(R.layout.item_utility_tray_event, LAYOUT_ITEMUTILITYTRAYEVENT);
    layoutCodes.put(R.layout.item_utility_tray_food_event, LAYOUT_ITEMUTILITYTRAYFOODEVENT);
    layoutCodes.put(R.layout.item_utility_tray_game_event, LAYOUT_ITEMUTILITYTRAYGAMEEVENT);
    layoutCodes.put(R.layout.item_utility_tray_menu_item_row, LAYOUT_ITEMUTILITYTRAYMENUITEMROW);
    layoutCodes.put(R.layout.item_utility_tray_parking, LAYOUT_ITEMUTILITYTRAYPARKING);
    layoutCodes.put(R.layout.item_venue_overview, LAYOUT_ITEMVENUEOVERVIEW);
    layoutCodes.put(R.layout.item_video_module, LAYOUT_ITEMVIDEOMODULE);
    layoutCodes.put(R.layout.item_video_module_alt_overview, LAYOUT_ITEMVIDEOMODULEALTOVERVIEW);
    layoutCodes.put(R.layout.item_video_module_minimized, LAYOUT_ITEMVIDEOMODULEMINIMIZED);
    layoutCodes.put(R.layout.item_video_search, LAYOUT_ITEMVIDEOSEARCH);
    layoutCodes.put(R.layout.item_view_pager_highlights, LAYOUT_ITEMVIEWPAGERHIGHLIGHTS);
    layoutCodes.put(R.layout.layout_bottom_nav, LAYOUT_LAYOUTBOTTOMNAV);
    layoutCodes.put(R.layout.layout_row_month, LAYOUT_LAYOUTROWMONTH);
    layoutCodes.put(R.layout.layout_sponsored_by, LAYOUT_LAYOUTSPONSOREDBY);
    layoutCodes.put(R.layout.layout_sponsored_by_white, LAYOUT_LAYOUTSPONSOREDBYWHITE);
    layoutCodes.put(R.layout.live_game_highlight, LAYOUT_LIVEGAMEHIGHLIGHT);
    layoutCodes.put(R.layout.load_content_failed, LAYOUT_LOADCONTENTFAILED);
    layoutCodes.put(R.layout.loader_screen, LAYOUT_LOADERSCREEN);
    layoutCodes.put(R.layout.log_in_fragment, LAYOUT_LOGINFRAGMENT);
    layoutCodes.put(R.layout.march_by_city_fragment, LAYOUT_MARCHBYCITYFRAGMENT);
    layoutCodes.put(R.layout.my_events_fragment, LAYOUT_MYEVENTSFRAGMENT);
    layoutCodes.put(R.layout.page_game_content, LAYOUT_PAGEGAMECONTENT);
    layoutCodes.put(R.layout.page_related_article_content, LAYOUT_PAGERELATEDARTICLECONTENT);
    layoutCodes.put(R.layout.page_related_big_content, LAYOUT_PAGERELATEDBIGCONTENT);
    layoutCodes.put(R.layout.page_related_content, LAYOUT_PAGERELATEDCONTENT);
    layoutCodes.put(R.layout.parking_garage_gallery_item, LAYOUT_PARKINGGARAGEGALLERYITEM);
    layoutCodes.put(R.layout.payment_chase_discount, LAYOUT_PAYMENTCHASEDISCOUNT);
    layoutCodes.put(R.layout.payment_chase_discount_redesign, LAYOUT_PAYMENTCHASEDISCOUNTREDESIGN);
    layoutCodes.put(R.layout.payment_discount_code, LAYOUT_PAYMENTDISCOUNTCODE);
    layoutCodes.put(R.layout.payment_method_selector, LAYOUT_PAYMENTMETHODSELECTOR);
    layoutCodes.put(R.layout.payment_method_selector_redesign, LAYOUT_PAYMENTMETHODSELECTORREDESIGN);
    layoutCodes.put(R.layout.point_of_interest_category_list_item, LAYOUT_POINTOFINTERESTCATEGORYLISTITEM);
    layoutCodes.put(R.layout.point_of_interest_category_list_item_with_icon, LAYOUT_POINTOFINTERESTCATEGORYLISTITEMWITHICON);
    layoutCodes.put(R.layout.restaurant_location_radio_button, LAYOUT_RESTAURANTLOCATIONRADIOBUTTON);
    layoutCodes.put(R.layout.saved_events_fragment, LAYOUT_SAVEDEVENTSFRAGMENT);
    layoutCodes.put(R.layout.seamless_login_fragment, LAYOUT_SEAMLESSLOGINFRAGMENT);
    layoutCodes.put(R.layout.search_results_fragment, LAYOUT_SEARCHRESULTSFRAGMENT);
    layoutCodes.put(R.layout.sign_up_details_fragment, LAYOUT_SIGNUPDETAILSFRAGMENT);
    layoutCodes.put(R.layout.sign_up_fragment, LAYOUT_SIGNUPFRAGMENT);
    layoutCodes.put(R.layout.sign_up_passwordless_fragment, LAYOUT_SIGNUPPASSWORDLESSFRAGMENT);
    layoutCodes.put(R.layout.step_counter_fragment, LAYOUT_STEPCOUNTERFRAGMENT);
    layoutCodes.put(R.layout.travel_info_row_card, LAYOUT_TRAVELINFOROWCARD);
    layoutCodes.put(R.layout.visitor_info_row, LAYOUT_VISITORINFOROW);
    layoutCodes.put(R.layout.visitor_info_section_row, LAYOUT_VISITORINFOSECTIONROW);
    layoutCodes.put(R.layout.wait_for_passwordless_email_fragment, LAYOUT_WAITFORPASSWORDLESSEMAILFRAGMENT);
    // The last entry. After the block the table holds 296 pairs, one per LAYOUT_ constant, and no
    // code in this class writes to it again.
    layoutCodes.put(R.layout.welcome_fragment, LAYOUT_WELCOMEFRAGMENT);
  }

  /**
   * Returns the other mappers the library should consult as well. A new list with new mapper
   * instances is built on each call, so no caller shares or can change a list stored in this
   * class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base adapters mapper comes first; the list keeps the order in which the three
    // are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mappers of other modules' layouts. Only their package names are referenced here.
    result.add(new com.dranotix.discoveryapi.DataBinderMapperImpl());
    // This is the third of the three entries the list was sized for.
    result.add(new com.dranotix.mobile.discovery.DataBinderMapperImpl());
    // Always exactly three entries; nothing here filters, sorts or removes duplicates from the
    // list.
    return result;
  }

  /**
   * Turns a layout id and the root view inflated from it into a binding. Trace: layoutId
   * R.layout.fragment_home gives code 52 from layoutCodes; the view's tag must then equal
   * "layout/fragment_home_0", and a HomeBindingImpl is built from component and view. An id that
   * is not in layoutCodes returns null instead of throwing, while a known id with a wrong tag
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any id that was never put, for example a layout that is not
    // in these tables; the next test depends on that 0.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only known layouts go further. For an unknown id the method skips the tag check entirely and
    // goes straight to return null, even when the view has no tag at all.
    if(localizedLayoutId > 0) {
      // The root view's tag shows which resource version was inflated: "layout/..." for the
      // default folder and "layout-h600dp/..." for the h600dp folder, each ending in _0 in every
      // string this method compares against.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view carries no tag counts as a hard error and not as a case
        // of "no binding".
        throw new RuntimeException("view must have a tag");
      }
      // Each case returns a binding, throws IllegalArgumentException for an unexpected tag, or
      // breaks. Each test calls equals on the string constant, so a tag that is not a String
      // simply fails the comparison and reaches the throw, with no ClassCastException.
      switch(localizedLayoutId) {
        // Code 1. The binding built here is MainActivityBindingImpl, whose name does not follow
        // the layout name, so a search for a class named after the layout will not find it.
        case  LAYOUT_ACTIVITYGSW: {
          if ("layout/activity_gsw_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          // The message includes the received tag, which shows when a view was inflated from a
          // different layout than layoutId claims; every case below uses the same form of message.
          throw new IllegalArgumentException("The tag for activity_gsw is invalid. Received: " + tag);
        }
        // category_details_fragment builds RecyclerScreenBinding, a class without the Impl suffix.
        // Cases in this switch mix Impl and non-Impl classes, so the suffix cannot be guessed from
        // the layout.
        case  LAYOUT_CATEGORYDETAILSFRAGMENT: {
          if ("layout/category_details_fragment_0".equals(tag)) {
            return new RecyclerScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for category_details_fragment is invalid. Received: " + tag);
        }
        // change_password_fragment writes its class with the full package app.databinding instead
        // of through an import; the package is the same one all the imports use.
        case  LAYOUT_CHANGEPASSWORDFRAGMENT: {
          if ("layout/change_password_fragment_0".equals(tag)) {
            return new app.databinding.ChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for change_password_fragment is invalid. Received: " + tag);
        }
        // The confirm step of change password builds LoginBindingImpl, not the
        // ChangePasswordBinding of the case above, so the two layouts share no binding class.
        case  LAYOUT_CHANGEPASSWORDFRAGMENTCONFIRM: {
          if ("layout/change_password_fragment_confirm_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_password_fragment_confirm is invalid. Received: " + tag);
        }
        // Tag, layout and class all follow click_to_action_item here; ClickToActionItemBindingImpl
        // is one of the cases where the names line up.
        case  LAYOUT_CLICKTOACTIONITEM: {
          if ("layout/click_to_action_item_0".equals(tag)) {
            return new ClickToActionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for click_to_action_item is invalid. Received: " + tag);
        }
        // component_events_utility_tray builds UtilityTrayBindingImpl. As in every case, component
        // and view are passed on unchanged to the constructor.
        case  LAYOUT_COMPONENTEVENTSUTILITYTRAY: {
          if ("layout/component_events_utility_tray_0".equals(tag)) {
            return new UtilityTrayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_events_utility_tray is invalid. Received: " + tag);
        }
        // create_password_fragment builds LoginScreenBinding, while log_in_fragment builds
        // LoginScreenBindingImpl. The two classes differ only by the Impl suffix and cannot stand
        // in for each other here.
        case  LAYOUT_CREATEPASSWORDFRAGMENT: {
          if ("layout/create_password_fragment_0".equals(tag)) {
            return new LoginScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for create_password_fragment is invalid. Received: " + tag);
        }
        // dialog_game_mode builds EmptyBinding; EmptyEventsBinding is a different class, built for
        // item_row_my_events_sign_in.
        case  LAYOUT_DIALOGGAMEMODE: {
          if ("layout/dialog_game_mode_0".equals(tag)) {
            return new EmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_mode is invalid. Received: " + tag);
        }
        // The fully qualified DialogLoginGameModeBinding is built here. No h600dp tag is accepted
        // for this layout, so only the default-folder tag avoids the throw.
        case  LAYOUT_DIALOGLOGINGAMEMODE: {
          if ("layout/dialog_login_game_mode_0".equals(tag)) {
            return new app.databinding.DialogLoginGameModeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_game_mode is invalid. Received: " + tag);
        }
        // dialog_notifications_game_mode builds NotificationDialogBinding, while fragment_settings
        // builds NotificationSettingsBinding, so the two similar names belong to different
        // layouts.
        case  LAYOUT_DIALOGNOTIFICATIONSGAMEMODE: {
          if ("layout/dialog_notifications_game_mode_0".equals(tag)) {
            return new app.databinding.NotificationDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notifications_game_mode is invalid. Received: " + tag);
        }
        // fragment_arena builds ResultsBinding. With layoutId R.layout.fragment_arena the code is
        // 11, and only the tag "layout/fragment_arena_0" is accepted.
        case  LAYOUT_FRAGMENTARENA: {
          if ("layout/fragment_arena_0".equals(tag)) {
            return new ResultsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_arena is invalid. Received: " + tag);
        }
        // fragment_arena_feedback builds ListScreenBindingImpl, while fragment_send_feedback uses
        // FeedbackPagerBinding, so the two feedback layouts have unrelated classes.
        case  LAYOUT_FRAGMENTARENAFEEDBACK: {
          if ("layout/fragment_arena_feedback_0".equals(tag)) {
            return new ListScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_arena_feedback is invalid. Received: " + tag);
        }
        // fragment_arena_restaurant_details builds FragmentArenaRestaurantDetailsBindingImpl.
        // fragment_food_beverage_summary builds a separate class, FragmentFoodBeverageSummaryBindingImpl,
        // so the similar names must not be swapped.
        case  LAYOUT_FRAGMENTARENARESTAURANTDETAILS: {
          if ("layout/fragment_arena_restaurant_details_0".equals(tag)) {
            return new FragmentArenaRestaurantDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_arena_restaurant_details is invalid. Received: " + tag);
        }
        // fragment_article builds ArticlePagerBinding; item_article, a separate layout, builds
        // ArticleModuleBinding.
        case  LAYOUT_FRAGMENTARTICLE: {
          if ("layout/fragment_article_0".equals(tag)) {
            return new ArticlePagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
        }
        // fragment_book_parking builds DateTimeSelectorBinding, a class named for what the screen
        // selects rather than for the layout.
        case  LAYOUT_FRAGMENTBOOKPARKING: {
          if ("layout/fragment_book_parking_0".equals(tag)) {
            return new DateTimeSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_parking is invalid. Received: " + tag);
        }
        // fragment_box_score builds TeamSelectionBinding, which has no link by name to the box
        // score pages handled under the game mode cases.
        case  LAYOUT_FRAGMENTBOXSCORE: {
          if ("layout/fragment_box_score_0".equals(tag)) {
            return new TeamSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_box_score is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHASECARDHOLDERBENEFITS: {
          if ("layout/fragment_chase_cardholder_benefits_0".equals(tag)) {
            return new SignUpMarketingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chase_cardholder_benefits is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHASEINFO: {
          if ("layout/fragment_chase_info_0".equals(tag)) {
            return new app.databinding.FragmentChaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chase_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHASEMAP: {
          if ("layout/fragment_chase_map_0".equals(tag)) {
            return new app.databinding.MapFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chase_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHASETRAVEL: {
          if ("layout/fragment_chase_travel_0".equals(tag)) {
            return new ChaseTravelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chase_travel is invalid. Received: " + tag);
        }
        // fragment_designated_driver builds HeaderContentBinding; HeaderTextBinding is a different
        // class, built for item_row_no_event_in_month.
        case  LAYOUT_FRAGMENTDESIGNATEDDRIVER: {
          if ("layout/fragment_designated_driver_0".equals(tag)) {
            return new HeaderContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_designated_driver is invalid. Received: " + tag);
        }
        // fragment_dialog_alert builds PromoBindingImpl; PromoHeaderBinding, a separate class,
        // belongs to item_article_header_and_title.
        case  LAYOUT_FRAGMENTDIALOGALERT: {
          if ("layout/fragment_dialog_alert_0".equals(tag)) {
            return new PromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_alert is invalid. Received: " + tag);
        }
        // fragment_dialog_dining_arena builds FeaturedContentBindingImpl. The match is exact, so a
        // tag with another version suffix than _0 also reaches the throw.
        case  LAYOUT_FRAGMENTDIALOGDININGARENA: {
          if ("layout/fragment_dialog_dining_arena_0".equals(tag)) {
            return new FeaturedContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_dining_arena is invalid. Received: " + tag);
        }
        // fragment_dialog_donate_steps builds DonationBinding, while fragment_pride_tray builds
        // DonationTrayBinding; keep them apart when moving either layout.
        case  LAYOUT_FRAGMENTDIALOGDONATESTEPS: {
          if ("layout/fragment_dialog_donate_steps_0".equals(tag)) {
            return new DonationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_donate_steps is invalid. Received: " + tag);
        }
        // fragment_dialog_donate_success builds DailyStepsBinding; nothing in the class name
        // points at this layout.
        case  LAYOUT_FRAGMENTDIALOGDONATESUCCESS: {
          if ("layout/fragment_dialog_donate_success_0".equals(tag)) {
            return new DailyStepsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_donate_success is invalid. Received: " + tag);
        }
        // fragment_dialog_manage_my_tickets builds ManageTicketsBinding, and fragment_tickets
        // builds FragmentTicketsBinding.
        case  LAYOUT_FRAGMENTDIALOGMANAGEMYTICKETS: {
          if ("layout/fragment_dialog_manage_my_tickets_0".equals(tag)) {
            return new ManageTicketsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_manage_my_tickets is invalid. Received: " + tag);
        }
        // fragment_discount_history builds RecyclerSectionBinding; RecyclerScreenBinding, one word
        // different, belongs to category_details_fragment.
        case  LAYOUT_FRAGMENTDISCOUNTHISTORY: {
          if ("layout/fragment_discount_history_0".equals(tag)) {
            return new RecyclerSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discount_history is invalid. Received: " + tag);
        }
        // fragment_district_shopping builds ShopDistrictBindingImpl, and
        // item_shop_district_details builds CardBinding instead of a district class.
        case  LAYOUT_FRAGMENTDISTRICTSHOPPING: {
          if ("layout/fragment_district_shopping_0".equals(tag)) {
            return new ShopDistrictBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_district_shopping is invalid. Received: " + tag);
        }
        // fragment_email_sent builds the fully qualified SignUpSuccessBinding. Three other sign-up
        // classes are built by other cases, so the SignUp prefix alone does not identify a layout.
        case  LAYOUT_FRAGMENTEMAILSENT: {
          if ("layout/fragment_email_sent_0".equals(tag)) {
            return new app.databinding.SignUpSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_sent is invalid. Received: " + tag);
        }
        // fragment_event_details builds ScreenContentBinding. ContentScreenBinding, with the two
        // words swapped, is a different class for another layout.
        case  LAYOUT_FRAGMENTEVENTDETAILS: {
          if ("layout/fragment_event_details_0".equals(tag)) {
            return new ScreenContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_details is invalid. Received: " + tag);
        }
        // fragment_event_space builds EventsTabBinding. Only one tag is accepted, so a view
        // carrying a "layout-h600dp/" tag for this layout would reach the throw.
        case  LAYOUT_FRAGMENTEVENTSPACE: {
          if ("layout/fragment_event_space_0".equals(tag)) {
            return new EventsTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_space is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORETHRIVECITY: {
          if ("layout/fragment_explore_thrive_city_0".equals(tag)) {
            return new ContentScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore_thrive_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORETHRIVECITYEVENTS: {
          if ("layout/fragment_explore_thrive_city_events_0".equals(tag)) {
            return new CalendarHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore_thrive_city_events is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORETHRIVECITYRESTAURANTS: {
          if ("layout/fragment_explore_thrive_city_restaurants_0".equals(tag)) {
            return new PagerLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore_thrive_city_restaurants is invalid. Received: " + tag);
        }
        // fragment_favorite_player builds FragmentFavoritePlayerBindingImpl, written with its
        // package because the class is not among the imports.
        case  LAYOUT_FRAGMENTFAVORITEPLAYER: {
          if ("layout/fragment_favorite_player_0".equals(tag)) {
            return new app.databinding.FragmentFavoritePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_player is invalid. Received: " + tag);
        }
        // fragment_featured_events builds FeaturedEventsBinding, while item_featured_event builds
        // EventDetailsBinding, so the plural and singular layouts use unrelated classes.
        case  LAYOUT_FRAGMENTFEATUREDEVENTS: {
          if ("layout/fragment_featured_events_0".equals(tag)) {
            return new FeaturedEventsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_featured_events is invalid. Received: " + tag);
        }
        // fragment_food builds FragmentFoodBindingImpl. fragment_food_in_person_ordering and
        // fragment_food_mobile_ordering build FragmentFoodInPersonOrderingBindingImpl and
        // FoodOrdersBindingImpl.
        case  LAYOUT_FRAGMENTFOOD: {
          if ("layout/fragment_food_0".equals(tag)) {
            return new FragmentFoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food is invalid. Received: " + tag);
        }
        // Builds FragmentFoodBeverageSummaryBindingImpl, which is not the class built for
        // fragment_arena_restaurant_details.
        case  LAYOUT_FRAGMENTFOODBEVERAGESUMMARY: {
          if ("layout/fragment_food_beverage_summary_0".equals(tag)) {
            return new FragmentFoodBeverageSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_beverage_summary is invalid. Received: " + tag);
        }
        // FragmentFoodInPersonOrderingBindingImpl belongs to in-person ordering.
        case  LAYOUT_FRAGMENTFOODINPERSONORDERING: {
          if ("layout/fragment_food_in_person_ordering_0".equals(tag)) {
            return new FragmentFoodInPersonOrderingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_in_person_ordering is invalid. Received: " + tag);
        }
        // FoodOrdersBindingImpl belongs to mobile ordering.
        case  LAYOUT_FRAGMENTFOODMOBILEORDERING: {
          if ("layout/fragment_food_mobile_ordering_0".equals(tag)) {
            return new FoodOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_mobile_ordering is invalid. Received: " + tag);
        }
        // fragment_food_order_history builds FoodOrdersFragmentBinding, which is not the
        // FoodOrdersBindingImpl of mobile ordering despite the shared FoodOrders prefix.
        case  LAYOUT_FRAGMENTFOODORDERHISTORY: {
          if ("layout/fragment_food_order_history_0".equals(tag)) {
            return new FoodOrdersFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_order_history is invalid. Received: " + tag);
        }
        // fragment_forgot_password builds LoadingFormBindingImpl.
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new LoadingFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        // fragment_gallery builds ImageFullscreenBindingImpl, and fragment_image builds
        // ImageFullscreenBinding; swapping them would hand a view to a class meant for the other
        // layout.
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new ImageFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        // fragment_game_mode builds FragmentGameModeBindingImpl. fragment_game_mode_box_score_second builds
        // FragmentGameModeBoxScoreSecondBindingImpl. These are two different classes with the same prefix.
        case  LAYOUT_FRAGMENTGAMEMODE: {
          if ("layout/fragment_game_mode_0".equals(tag)) {
            return new app.databinding.FragmentGameModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEMODEBOXSCOREMAIN: {
          if ("layout/fragment_game_mode_box_score_main_0".equals(tag)) {
            return new ScoreboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_mode_box_score_main is invalid. Received: " + tag);
        }
        // The box score second page binds through FragmentGameModeBoxScoreSecondBindingImpl, not through ScoreboardBinding,
        // which the main page uses.
        case  LAYOUT_FRAGMENTGAMEMODEBOXSCORESECOND: {
          if ("layout/fragment_game_mode_box_score_second_0".equals(tag)) {
            return new FragmentGameModeBoxScoreSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_mode_box_score_second is invalid. Received: " + tag);
        }
        // fragment_game_overview builds FragmentGameOverviewBindingImpl, whose name matches the
        // layout; item_game_overview_header builds GameModeBindingImpl instead.
        case  LAYOUT_FRAGMENTGAMEOVERVIEW: {
          if ("layout/fragment_game_overview_0".equals(tag)) {
            return new FragmentGameOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_overview is invalid. Received: " + tag);
        }
        // fragment_game_tracker builds GameTrackerBindingImpl; ItemGameTrackerTeamStatsBinding
        // belongs to item_game_tracker_team_stats.
        case  LAYOUT_FRAGMENTGAMETRACKER: {
          if ("layout/fragment_game_tracker_0".equals(tag)) {
            return new GameTrackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_tracker is invalid. Received: " + tag);
        }
        // fragment_gameday builds GamedayBinding. The layout name has no underscore between game
        // and day, and the tag string follows that spelling.
        case  LAYOUT_FRAGMENTGAMEDAY: {
          if ("layout/fragment_gameday_0".equals(tag)) {
            return new GamedayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gameday is invalid. Received: " + tag);
        }
        // fragment_guest_services builds ArtChatBindingImpl; ChatBindingImpl and
        // ChatSupportBinding are different classes used by other cases.
        case  LAYOUT_FRAGMENTGUESTSERVICES: {
          if ("layout/fragment_guest_services_0".equals(tag)) {
            return new ArtChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_services is invalid. Received: " + tag);
        }
        // fragment_guest_signup builds GuestSignUpBindingImpl, written with its package.
        case  LAYOUT_FRAGMENTGUESTSIGNUP: {
          if ("layout/fragment_guest_signup_0".equals(tag)) {
            return new app.databinding.GuestSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_signup is invalid. Received: " + tag);
        }
        // fragment_home builds HomeBindingImpl and fragment_home_module builds
        // HomeModuleBindingImpl; the two tags differ only in the _module part before _0.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMODULE: {
          if ("layout/fragment_home_module_0".equals(tag)) {
            return new HomeModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_module is invalid. Received: " + tag);
        }
        // fragment_html_content builds ContentBindingImpl, one of four classes here whose names
        // contain Content.
        case  LAYOUT_FRAGMENTHTMLCONTENT: {
          if ("layout/fragment_html_content_0".equals(tag)) {
            return new ContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_html_content is invalid. Received: " + tag);
        }
        // fragment_image builds the non-Impl ImageFullscreenBinding, the counterpart of the Impl
        // class chosen for fragment_gallery.
        case  LAYOUT_FRAGMENTIMAGE: {
          if ("layout/fragment_image_0".equals(tag)) {
            return new ImageFullscreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
        }
        // fragment_item_list_dialog builds GetHereBindingImpl.
        case  LAYOUT_FRAGMENTITEMLISTDIALOG: {
          if ("layout/fragment_item_list_dialog_0".equals(tag)) {
            return new GetHereBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_list_dialog is invalid. Received: " + tag);
        }
        // fragment_leader_board builds LeaderboardBinding; the layout splits leader and board with
        // an underscore, and the class joins them.
        case  LAYOUT_FRAGMENTLEADERBOARD: {
          if ("layout/fragment_leader_board_0".equals(tag)) {
            return new app.databinding.LeaderboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leader_board is invalid. Received: " + tag);
        }
        // fragment_listen builds WatchAndListenBindingImpl.
        case  LAYOUT_FRAGMENTLISTEN: {
          if ("layout/fragment_listen_0".equals(tag)) {
            return new WatchAndListenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_listen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVELIKECHAT: {
          if ("layout/fragment_live_like_chat_0".equals(tag)) {
            return new app.databinding.ChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_like_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINTICKETMASTERQUESTIONNAIRE: {
          if ("layout/fragment_login_ticketmaster_questionnaire_0".equals(tag)) {
            return new app.databinding.QuestionnaireInterestsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_ticketmaster_questionnaire is invalid. Received: " + tag);
        }
        // fragment_member_media_content builds VideoModuleBinding, while item_video_module builds
        // ItemVideoModuleBindingImpl.
        case  LAYOUT_FRAGMENTMEMBERMEDIACONTENT: {
          if ("layout/fragment_member_media_content_0".equals(tag)) {
            return new VideoModuleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_media_content is invalid. Received: " + tag);
        }
        // fragment_my_profile builds MyProfileBindingImpl; fragment_my_profile_interests builds
        // ManageInterestsBinding and item_my_profile_interests builds ChipGroupBindingImpl.
        case  LAYOUT_FRAGMENTMYPROFILE: {
          if ("layout/fragment_my_profile_0".equals(tag)) {
            return new MyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILEINTERESTS: {
          if ("layout/fragment_my_profile_interests_0".equals(tag)) {
            return new ManageInterestsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile_interests is invalid. Received: " + tag);
        }
        // fragment_parking_garage_details builds RoomDetailsBinding.
        case  LAYOUT_FRAGMENTPARKINGGARAGEDETAILS: {
          if ("layout/fragment_parking_garage_details_0".equals(tag)) {
            return new RoomDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_garage_details is invalid. Received: " + tag);
        }
        // fragment_parking_history builds ContentListBinding.
        case  LAYOUT_FRAGMENTPARKINGHISTORY: {
          if ("layout/fragment_parking_history_0".equals(tag)) {
            return new ContentListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_history is invalid. Received: " + tag);
        }
        // fragment_parking_map builds CtaLoaderBinding.
        case  LAYOUT_FRAGMENTPARKINGMAP: {
          if ("layout/fragment_parking_map_0".equals(tag)) {
            return new CtaLoaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_map is invalid. Received: " + tag);
        }
        // fragment_payment builds RestaurantDetailsBinding, while fragment_restaurant_details
        // builds FragmentRestaurantDetailsBinding, so the restaurant-named class belongs to the
        // payment layout here.
        case  LAYOUT_FRAGMENTPAYMENT: {
          if ("layout/fragment_payment_0".equals(tag)) {
            return new RestaurantDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
        }
        // fragment_payment_selector builds PaymentScreenBinding; payment_method_selector and its
        // redesign build PaymentMethodsBinding and PaymentOptionsBinding.
        case  LAYOUT_FRAGMENTPAYMENTSELECTOR: {
          if ("layout/fragment_payment_selector_0".equals(tag)) {
            return new PaymentScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_selector is invalid. Received: " + tag);
        }
        // fragment_play_by_play builds PlayByPlayBindingImpl, whereas
        // item_row_play_by_play_beginning_header builds the non-Impl PlayByPlayBinding.
        case  LAYOUT_FRAGMENTPLAYBYPLAY: {
          if ("layout/fragment_play_by_play_0".equals(tag)) {
            return new PlayByPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_by_play is invalid. Received: " + tag);
        }
        // fragment_player_detail_overview builds PlayerDetailBinding, singular, and
        // fragment_player_details builds PlayerDetailsBinding, plural.
        case  LAYOUT_FRAGMENTPLAYERDETAILOVERVIEW: {
          if ("layout/fragment_player_detail_overview_0".equals(tag)) {
            return new PlayerDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_detail_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERDETAILS: {
          if ("layout/fragment_player_details_0".equals(tag)) {
            return new app.databinding.PlayerDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_details is invalid. Received: " + tag);
        }
        // fragment_player_details_news builds FragmentPlayerDetailsNewsBindingImpl, which matches
        // its layout name.
        case  LAYOUT_FRAGMENTPLAYERDETAILSNEWS: {
          if ("layout/fragment_player_details_news_0".equals(tag)) {
            return new FragmentPlayerDetailsNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_details_news is invalid. Received: " + tag);
        }
        // fragment_player_stats builds PlayerStatsBindingImpl, written with its package.
        case  LAYOUT_FRAGMENTPLAYERSTATS: {
          if ("layout/fragment_player_stats_0".equals(tag)) {
            return new app.databinding.PlayerStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_stats is invalid. Received: " + tag);
        }
        // fragment_preferences_guest builds ProfileScreenBinding.
        case  LAYOUT_FRAGMENTPREFERENCESGUEST: {
          if ("layout/fragment_preferences_guest_0".equals(tag)) {
            return new ProfileScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preferences_guest is invalid. Received: " + tag);
        }
        // fragment_pride_main builds PrideBinding, written with its package.
        case  LAYOUT_FRAGMENTPRIDEMAIN: {
          if ("layout/fragment_pride_main_0".equals(tag)) {
            return new app.databinding.PrideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pride_main is invalid. Received: " + tag);
        }
        // fragment_pride_share builds UnstoppableCardBinding.
        case  LAYOUT_FRAGMENTPRIDESHARE: {
          if ("layout/fragment_pride_share_0".equals(tag)) {
            return new UnstoppableCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pride_share is invalid. Received: " + tag);
        }
        // fragment_pride_toolbar_dialog builds CardDialogBinding.
        case  LAYOUT_FRAGMENTPRIDETOOLBARDIALOG: {
          if ("layout/fragment_pride_toolbar_dialog_0".equals(tag)) {
            return new CardDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pride_toolbar_dialog is invalid. Received: " + tag);
        }
        // fragment_pride_tray builds DonationTrayBinding.
        case  LAYOUT_FRAGMENTPRIDETRAY: {
          if ("layout/fragment_pride_tray_0".equals(tag)) {
            return new app.databinding.DonationTrayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pride_tray is invalid. Received: " + tag);
        }
        // fragment_privacy_policy builds LineDividerListBinding, and item_row_privacy_and_tos
        // builds ItemBindingImpl.
        case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
          if ("layout/fragment_privacy_policy_0".equals(tag)) {
            return new LineDividerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
        }
        // fragment_promotion_image builds ArticleElementsBinding.
        case  LAYOUT_FRAGMENTPROMOTIONIMAGE: {
          if ("layout/fragment_promotion_image_0".equals(tag)) {
            return new ArticleElementsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion_image is invalid. Received: " + tag);
        }
        // fragment_purchase_confirmation builds PickupOrderBinding;
        // item_purchase_confirmation_menu_item builds PriceBinding.
        case  LAYOUT_FRAGMENTPURCHASECONFIRMATION: {
          if ("layout/fragment_purchase_confirmation_0".equals(tag)) {
            return new PickupOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_confirmation is invalid. Received: " + tag);
        }
        // fragment_restaurant_details builds FragmentRestaurantDetailsBinding, not the
        // FragmentArenaRestaurantDetailsBindingImpl of the arena layout.
        case  LAYOUT_FRAGMENTRESTAURANTDETAILS: {
          if ("layout/fragment_restaurant_details_0".equals(tag)) {
            return new FragmentRestaurantDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_restaurant_details is invalid. Received: " + tag);
        }
        // fragment_restaurant_input_seat_section builds SeatSectionBinding.
        case  LAYOUT_FRAGMENTRESTAURANTINPUTSEATSECTION: {
          if ("layout/fragment_restaurant_input_seat_section_0".equals(tag)) {
            return new SeatSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_restaurant_input_seat_section is invalid. Received: " + tag);
        }
        // fragment_retail_store_details builds VenueHoursBinding.
        case  LAYOUT_FRAGMENTRETAILSTOREDETAILS: {
          if ("layout/fragment_retail_store_details_0".equals(tag)) {
            return new VenueHoursBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_retail_store_details is invalid. Received: " + tag);
        }
        // The first layout with two accepted tags. A view from the h600dp folder carries
        // "layout-h600dp/fragment_schedule_0" and gets CalendarScreenBindingH600dpImpl, while the
        // default folder's tag gives ScheduleFragmentBinding. Both arrive with the same layoutId
        // and code 85, so only the tag tells them apart.
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout-h600dp/fragment_schedule_0".equals(tag)) {
            return new CalendarScreenBindingH600dpImpl(component, view);
          }
          // The order of the two checks does not matter, because a tag can equal only one of the
          // two strings.
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new ScheduleFragmentBinding(component, view);
          }
          // Reached for a fragment_schedule tag from any folder other than the two above, or for a
          // tag of another layout.
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        // fragment_select_country builds InterestsBinding and its redesign builds
        // ProfileInterestsBinding; neither class name mentions a country.
        case  LAYOUT_FRAGMENTSELECTCOUNTRY: {
          if ("layout/fragment_select_country_0".equals(tag)) {
            return new InterestsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_country is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCOUNTRYREDESIGN: {
          if ("layout/fragment_select_country_redesign_0".equals(tag)) {
            return new ProfileInterestsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_country_redesign is invalid. Received: " + tag);
        }
        // fragment_send_feedback builds FeedbackPagerBinding, and the access variant below builds
        // ButtonBarBindingImpl.
        case  LAYOUT_FRAGMENTSENDFEEDBACK: {
          if ("layout/fragment_send_feedback_0".equals(tag)) {
            return new FeedbackPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDFEEDBACKACCESS: {
          if ("layout/fragment_send_feedback_access_0".equals(tag)) {
            return new ButtonBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_feedback_access is invalid. Received: " + tag);
        }
        // fragment_set_interests builds FragmentSetInterestsBindingImpl, while
        // item_onboarding_interests builds ItemOnboardingInterestsBindingImpl.
        case  LAYOUT_FRAGMENTSETINTERESTS: {
          if ("layout/fragment_set_interests_0".equals(tag)) {
            return new FragmentSetInterestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_interests is invalid. Received: " + tag);
        }
        // fragment_settings builds NotificationSettingsBinding, not NotificationDialogBinding.
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new NotificationSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        // fragment_share_content builds SponsorInfoBindingImpl.
        case  LAYOUT_FRAGMENTSHARECONTENT: {
          if ("layout/fragment_share_content_0".equals(tag)) {
            return new SponsorInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPTICKETMASTERQUESTIONNAIRE: {
          if ("layout/fragment_signup_ticketmaster_questionnaire_0".equals(tag)) {
            return new TicketMasterQuestionnaireBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_ticketmaster_questionnaire is invalid. Received: " + tag);
        }
        // The class built for fragment_splash_screen is not named after a splash screen;
        // sign_up_passwordless_fragment is the case that builds SplashScreenBindingImpl.
        case  LAYOUT_FRAGMENTSPLASHSCREEN: {
          if ("layout/fragment_splash_screen_0".equals(tag)) {
            return new LottieAnimationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash_screen is invalid. Received: " + tag);
        }
        // fragment_team builds TeamTabsBinding.
        case  LAYOUT_FRAGMENTTEAM: {
          if ("layout/fragment_team_0".equals(tag)) {
            return new TeamTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team is invalid. Received: " + tag);
        }
        // fragment_team_about builds TeamSpaceAboutBinding, and item_row_team_space_about builds
        // ItemRowTeamSpaceAboutBinding.
        case  LAYOUT_FRAGMENTTEAMABOUT: {
          if ("layout/fragment_team_about_0".equals(tag)) {
            return new TeamSpaceAboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_about is invalid. Received: " + tag);
        }
        // fragment_team_roster builds LoadableContentBinding; item_row_team_roster has its own
        // ItemRowTeamRosterBindingImpl.
        case  LAYOUT_FRAGMENTTEAMROSTER: {
          if ("layout/fragment_team_roster_0".equals(tag)) {
            return new LoadableContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_roster is invalid. Received: " + tag);
        }
        // fragment_team_shop builds ClickableImageBinding.
        case  LAYOUT_FRAGMENTTEAMSHOP: {
          if ("layout/fragment_team_shop_0".equals(tag)) {
            return new ClickableImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_shop is invalid. Received: " + tag);
        }
        // The second two-tag layout. The h600dp tag builds TeamsPagerBindingH600dp, whose folder
        // suffix comes after Binding and without Impl, unlike CalendarScreenBindingH600dpImpl.
        // Both tags reach this case through code 99.
        case  LAYOUT_FRAGMENTTEAMSPACE: {
          if ("layout-h600dp/fragment_team_space_0".equals(tag)) {
            return new TeamsPagerBindingH600dp(component, view);
          }
          if ("layout/fragment_team_space_0".equals(tag)) {
            return new TeamsPagerBinding(component, view);
          }
          // Reached for any fragment_team_space tag other than the two above, or for a tag of
          // another layout.
          throw new IllegalArgumentException("The tag for fragment_team_space is invalid. Received: " + tag);
        }
        // fragment_team_standings builds RadioSelectionBindingImpl, written with its package.
        case  LAYOUT_FRAGMENTTEAMSTANDINGS: {
          if ("layout/fragment_team_standings_0".equals(tag)) {
            return new app.databinding.RadioSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_standings is invalid. Received: " + tag);
        }
        // fragment_team_statistics builds GameStatisticsBinding; GameStatsBinding, the shorter
        // name, belongs to item_game_overview_shot_chart.
        case  LAYOUT_FRAGMENTTEAMSTATISTICS: {
          if ("layout/fragment_team_statistics_0".equals(tag)) {
            return new GameStatisticsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_statistics is invalid. Received: " + tag);
        }
        // fragment_terms_of_service builds SectionListBindingImpl.
        case  LAYOUT_FRAGMENTTERMSOFSERVICE: {
          if ("layout/fragment_terms_of_service_0".equals(tag)) {
            return new SectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_of_service is invalid. Received: " + tag);
        }
        // fragment_ticket_holder_content builds VideoBindingImpl.
        case  LAYOUT_FRAGMENTTICKETHOLDERCONTENT: {
          if ("layout/fragment_ticket_holder_content_0".equals(tag)) {
            return new VideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_holder_content is invalid. Received: " + tag);
        }
        // fragment_ticket_support builds ChatSupportBinding.
        case  LAYOUT_FRAGMENTTICKETSUPPORT: {
          if ("layout/fragment_ticket_support_0".equals(tag)) {
            return new ChatSupportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_support is invalid. Received: " + tag);
        }
        // fragment_tickets builds FragmentTicketsBinding, one of the non-Impl classes named after
        // their layout.
        case  LAYOUT_FRAGMENTTICKETS: {
          if ("layout/fragment_tickets_0".equals(tag)) {
            return new FragmentTicketsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tickets is invalid. Received: " + tag);
        }
        // fragment_timeline builds the fully qualified GameModeBinding, which is neither the
        // GameModeBindingImpl of item_game_overview_header nor FragmentGameModeBindingImpl.
        case  LAYOUT_FRAGMENTTIMELINE: {
          if ("layout/fragment_timeline_0".equals(tag)) {
            return new app.databinding.GameModeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSITDETAILS: {
          if ("layout/fragment_transit_details_0".equals(tag)) {
            return new ChaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transit_details is invalid. Received: " + tag);
        }
        // fragment_transportation_settings builds TransitModeBinding; travel_info_row_card builds
        // TransitOptionBinding.
        case  LAYOUT_FRAGMENTTRANSPORTATIONSETTINGS: {
          if ("layout/fragment_transportation_settings_0".equals(tag)) {
            return new TransitModeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transportation_settings is invalid. Received: " + tag);
        }
        // fragment_upcoming_game_details builds LoaderVideoBinding.
        case  LAYOUT_FRAGMENTUPCOMINGGAMEDETAILS: {
          if ("layout/fragment_upcoming_game_details_0".equals(tag)) {
            return new LoaderVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upcoming_game_details is invalid. Received: " + tag);
        }
        // fragment_update_profile_pic builds ActionButtonsBindingImpl, plural; item_contact_info
        // builds ActionButtonBindingImpl, singular.
        case  LAYOUT_FRAGMENTUPDATEPROFILEPIC: {
          if ("layout/fragment_update_profile_pic_0".equals(tag)) {
            return new ActionButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_profile_pic is invalid. Received: " + tag);
        }
        // fragment_utility_tray_food_details builds FoodDetailsBindingImpl.
        case  LAYOUT_FRAGMENTUTILITYTRAYFOODDETAILS: {
          if ("layout/fragment_utility_tray_food_details_0".equals(tag)) {
            return new FoodDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_utility_tray_food_details is invalid. Received: " + tag);
        }
        // fragment_venue_overview builds FragmentVenueOverviewBinding, named after its layout.
        case  LAYOUT_FRAGMENTVENUEOVERVIEW: {
          if ("layout/fragment_venue_overview_0".equals(tag)) {
            return new FragmentVenueOverviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_venue_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEODIALOG: {
          if ("layout/fragment_video_dialog_0".equals(tag)) {
            break; // no binding class for this layout yet: bindings.FragmentVideoDialogBinding
          }
          throw new IllegalArgumentException("The tag for fragment_video_dialog is invalid. Received: " + tag);
        }
        // fragment_visitor_info builds SearchBarBindingImpl.
        case  LAYOUT_FRAGMENTVISITORINFO: {
          if ("layout/fragment_visitor_info_0".equals(tag)) {
            return new SearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor_info is invalid. Received: " + tag);
        }
        // fragment_wallet builds PagerSectionBinding.
        case  LAYOUT_FRAGMENTWALLET: {
          if ("layout/fragment_wallet_0".equals(tag)) {
            return new PagerSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATCH: {
          if ("layout/fragment_watch_0".equals(tag)) {
            break; // no binding class for this layout yet: bindings.FragmentWatchBinding
          }
          throw new IllegalArgumentException("The tag for fragment_watch is invalid. Received: " + tag);
        }
        // gallery_image_view builds ScaleImageBinding.
        case  LAYOUT_GALLERYIMAGEVIEW: {
          if ("layout/gallery_image_view_0".equals(tag)) {
            return new ScaleImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GSWSEARCHVIEWLAYOUT: {
          if ("layout/gsw_search_view_layout_0".equals(tag)) {
            return new SearchViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gsw_search_view_layout is invalid. Received: " + tag);
        }
        // guest_service_contact_row builds TextVisibilityBinding, and item_module_by_line_support
        // builds VisibilityTextBinding; the two words are swapped between the classes.
        case  LAYOUT_GUESTSERVICECONTACTROW: {
          if ("layout/guest_service_contact_row_0".equals(tag)) {
            return new TextVisibilityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_service_contact_row is invalid. Received: " + tag);
        }
        // guest_service_row builds InfoRowBindingImpl, a different class from
        // VisitorInfoRowBindingImpl and InfoBindingImpl.
        case  LAYOUT_GUESTSERVICEROW: {
          if ("layout/guest_service_row_0".equals(tag)) {
            return new InfoRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_service_row is invalid. Received: " + tag);
        }
        // The two account manager scenes use different classes: scene_a builds
        // AccountManagerSceneBindingImpl and scene_b builds ManagerContactBinding. Their tags
        // differ only in the letter before _0.
        case  LAYOUT_ITEMACCOUNTMANAGERSCENEA: {
          if ("layout/item_account_manager_scene_a_0".equals(tag)) {
            return new AccountManagerSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_manager_scene_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTMANAGERSCENEB: {
          if ("layout/item_account_manager_scene_b_0".equals(tag)) {
            return new ManagerContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_manager_scene_b is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARENAOPTION: {
          if ("layout/item_arena_option_0".equals(tag)) {
            break; // no binding class for this layout yet: app.databinding.ItemArenaOptionBinding
          }
          throw new IllegalArgumentException("The tag for item_arena_option is invalid. Received: " + tag);
        }
        // item_article builds ArticleModuleBinding.
        case  LAYOUT_ITEMARTICLE: {
          if ("layout/item_article_0".equals(tag)) {
            return new ArticleModuleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        // item_article_by_line builds ItemArticleByLineBindingImpl, while
        // item_module_by_line_support builds VisibilityTextBinding.
        case  LAYOUT_ITEMARTICLEBYLINE: {
          if ("layout/item_article_by_line_0".equals(tag)) {
            return new ItemArticleByLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_by_line is invalid. Received: " + tag);
        }
        // item_article_header_and_title builds PromoHeaderBinding.
        case  LAYOUT_ITEMARTICLEHEADERANDTITLE: {
          if ("layout/item_article_header_and_title_0".equals(tag)) {
            return new PromoHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_header_and_title is invalid. Received: " + tag);
        }
        // item_article_image_module builds ItemRowBinding, a class whose name does not mention
        // images.
        case  LAYOUT_ITEMARTICLEIMAGEMODULE: {
          if ("layout/item_article_image_module_0".equals(tag)) {
            return new ItemRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_image_module is invalid. Received: " + tag);
        }
        // item_article_module_minimized builds ItemArticleModuleMinimizedBindingImpl, which
        // matches its layout name.
        case  LAYOUT_ITEMARTICLEMODULEMINIMIZED: {
          if ("layout/item_article_module_minimized_0".equals(tag)) {
            return new ItemArticleModuleMinimizedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_module_minimized is invalid. Received: " + tag);
        }
        // item_article_quote builds ArticleQuoteBinding.
        case  LAYOUT_ITEMARTICLEQUOTE: {
          if ("layout/item_article_quote_0".equals(tag)) {
            return new ArticleQuoteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_quote is invalid. Received: " + tag);
        }
        // item_article_search_details builds ItemTeamHeaderBinding.
        case  LAYOUT_ITEMARTICLESEARCHDETAILS: {
          if ("layout/item_article_search_details_0".equals(tag)) {
            return new ItemTeamHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_search_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLETWITTER: {
          if ("layout/item_article_twitter_0".equals(tag)) {
            return new TextPairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_twitter is invalid. Received: " + tag);
        }
        // item_carousel_field builds TitleTextBinding, written with its package.
        case  LAYOUT_ITEMCAROUSELFIELD: {
          if ("layout/item_carousel_field_0".equals(tag)) {
            return new app.databinding.TitleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_carousel_field is invalid. Received: " + tag);
        }
        // item_collections_news builds AbstractArticleListBindingImpl.
        case  LAYOUT_ITEMCOLLECTIONSNEWS: {
          if ("layout/item_collections_news_0".equals(tag)) {
            return new AbstractArticleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collections_news is invalid. Received: " + tag);
        }
        // item_conference_standings builds ItemConferenceStandingsBindingImpl.
        case  LAYOUT_ITEMCONFERENCESTANDINGS: {
          if ("layout/item_conference_standings_0".equals(tag)) {
            return new ItemConferenceStandingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conference_standings is invalid. Received: " + tag);
        }
        // The standings header and row use near-identical classes: the header builds
        // GuidelinesBindingImpl, plural, and the row below builds GuidelineBindingImpl, singular.
        case  LAYOUT_ITEMCONFERENCESTANDINGSHEADER: {
          if ("layout/item_conference_standings_header_0".equals(tag)) {
            return new GuidelinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conference_standings_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFERENCESTANDINGSROW: {
          if ("layout/item_conference_standings_row_0".equals(tag)) {
            return new GuidelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conference_standings_row is invalid. Received: " + tag);
        }
        // item_contact_info builds ActionButtonBindingImpl.
        case  LAYOUT_ITEMCONTACTINFO: {
          if ("layout/item_contact_info_0".equals(tag)) {
            return new ActionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_info is invalid. Received: " + tag);
        }
        // item_contact_text builds ImageCardBindingImpl.
        case  LAYOUT_ITEMCONTACTTEXT: {
          if ("layout/item_contact_text_0".equals(tag)) {
            return new ImageCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_text is invalid. Received: " + tag);
        }
        // item_discount builds CouponItemBinding.
        case  LAYOUT_ITEMDISCOUNT: {
          if ("layout/item_discount_0".equals(tag)) {
            return new CouponItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discount is invalid. Received: " + tag);
        }
        // item_event_category_details builds ItemCardBinding.
        case  LAYOUT_ITEMEVENTCATEGORYDETAILS: {
          if ("layout/item_event_category_details_0".equals(tag)) {
            return new ItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_category_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLORETHRIVECITYFIELD: {
          if ("layout/item_explore_thrive_city_field_0".equals(tag)) {
            return new FieldLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_thrive_city_field is invalid. Received: " + tag);
        }
        // item_featured_event builds EventDetailsBinding; fragment_event_details, despite its
        // name, uses ScreenContentBinding.
        case  LAYOUT_ITEMFEATUREDEVENT: {
          if ("layout/item_featured_event_0".equals(tag)) {
            return new EventDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_featured_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATUREDRESTAURANTS: {
          if ("layout/item_featured_restaurants_0".equals(tag)) {
            break; // no binding class for this layout yet: bindings.ItemFeaturedRestaurantsBinding
          }
          throw new IllegalArgumentException("The tag for item_featured_restaurants is invalid. Received: " + tag);
        }
        // item_filter_option builds CheckBoxFilterBinding.
        case  LAYOUT_ITEMFILTEROPTION: {
          if ("layout/item_filter_option_0".equals(tag)) {
            return new CheckBoxFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_option is invalid. Received: " + tag);
        }
        // item_food builds ReceiptDetailsBinding.
        case  LAYOUT_ITEMFOOD: {
          if ("layout/item_food_0".equals(tag)) {
            return new ReceiptDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_food is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERYMODULEALTOVERVIEW: {
          if ("layout/item_gallery_module_alt_overview_0".equals(tag)) {
            break; // no binding class for this layout yet: bindings.ItemGalleryModuleAltOverviewBinding
          }
          throw new IllegalArgumentException("The tag for item_gallery_module_alt_overview is invalid. Received: " + tag);
        }
        // item_gallery_module_minimized builds ImageTextHeaderBindingImpl.
        case  LAYOUT_ITEMGALLERYMODULEMINIMIZED: {
          if ("layout/item_gallery_module_minimized_0".equals(tag)) {
            return new ImageTextHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery_module_minimized is invalid. Received: " + tag);
        }
        // item_game_mode_module builds SingleImageBindingImpl.
        case  LAYOUT_ITEMGAMEMODEMODULE: {
          if ("layout/item_game_mode_module_0".equals(tag)) {
            return new SingleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_mode_module is invalid. Received: " + tag);
        }
        // item_game_overview_game_flow builds BarChartBindingImpl.
        case  LAYOUT_ITEMGAMEOVERVIEWGAMEFLOW: {
          if ("layout/item_game_overview_game_flow_0".equals(tag)) {
            return new BarChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_overview_game_flow is invalid. Received: " + tag);
        }
        // item_game_overview_game_leaders builds LeadersSectionBindingImpl.
        case  LAYOUT_ITEMGAMEOVERVIEWGAMELEADERS: {
          if ("layout/item_game_overview_game_leaders_0".equals(tag)) {
            return new LeadersSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_overview_game_leaders is invalid. Received: " + tag);
        }
        // item_game_overview_header builds GameModeBindingImpl; the upcoming variant below builds
        // ExperienceBannerBinding.
        case  LAYOUT_ITEMGAMEOVERVIEWHEADER: {
          if ("layout/item_game_overview_header_0".equals(tag)) {
            return new GameModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_overview_header is invalid. Received: " + tag);
        }
        // Both variants of item_game_overview_header_upcoming hold the same views, so both build
        // ExperienceBannerBinding.
        case  LAYOUT_ITEMGAMEOVERVIEWHEADERUPCOMING: {
          if ("layout-h600dp/item_game_overview_header_upcoming_0".equals(tag)) {
            return new ExperienceBannerBinding(component, view);
          }
          if ("layout/item_game_overview_header_upcoming_0".equals(tag)) {
            return new ExperienceBannerBinding(component, view);
          }
          // Reached only if the tag matches neither folder version of
          // item_game_overview_header_upcoming.
          throw new IllegalArgumentException("The tag for item_game_overview_header_upcoming is invalid. Received: " + tag);
        }
        // item_game_overview_highlights builds HighlightsCardBinding.
        case  LAYOUT_ITEMGAMEOVERVIEWHIGHLIGHTS: {
          if ("layout/item_game_overview_highlights_0".equals(tag)) {
            return new HighlightsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_overview_highlights is invalid. Received: " + tag);
        }
        // item_game_overview_quarter_by_quarter builds QuarterScoresBinding, and
        // item_quarter_score builds ItemLeaderBinding.
        case  LAYOUT_ITEMGAMEOVERVIEWQUARTERBYQUARTER: {
          if ("layout/item_game_overview_quarter_by_quarter_0".equals(tag)) {
            return new QuarterScoresBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_overview_quarter_by_quarter is invalid. Received: " + tag);
        }
        // item_game_overview_shot_chart builds GameStatsBinding.
        case  LAYOUT_ITEMGAMEOVERVIEWSHOTCHART: {
          if ("layout/item_game_overview_shot_chart_0".equals(tag)) {
            return new GameStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_overview_shot_chart is invalid. Received: " + tag);
        }
        // Both tags of item_game_overview_team_leaders_item build TouchAreaBinding, so for this
        // layout the folder does not change the class; either tag arrives with code 156.
        case  LAYOUT_ITEMGAMEOVERVIEWTEAMLEADERSITEM: {
          if ("layout-h600dp/item_game_overview_team_leaders_item_0".equals(tag)) {
            return new TouchAreaBinding(component, view);
          }
          if ("layout/item_game_overview_team_leaders_item_0".equals(tag)) {
            return new TouchAreaBinding(component, view);
          }
          // Reached only for a tag that is neither of the two versions of
          // item_game_overview_team_leaders_item.
          throw new IllegalArgumentException("The tag for item_game_overview_team_leaders_item is invalid. Received: " + tag);
        }
        // item_game_tracker_team_stats builds ItemGameTrackerTeamStatsBinding, and its _item
        // variant below builds ItemDetailBindingImpl.
        case  LAYOUT_ITEMGAMETRACKERTEAMSTATS: {
          if ("layout/item_game_tracker_team_stats_0".equals(tag)) {
            return new ItemGameTrackerTeamStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_tracker_team_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMETRACKERTEAMSTATSITEM: {
          if ("layout/item_game_tracker_team_stats_item_0".equals(tag)) {
            return new ItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_tracker_team_stats_item is invalid. Received: " + tag);
        }
        // item_get_here_search_result builds ConstraintCardBindingImpl.
        case  LAYOUT_ITEMGETHERESEARCHRESULT: {
          if ("layout/item_get_here_search_result_0".equals(tag)) {
            return new ConstraintCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_get_here_search_result is invalid. Received: " + tag);
        }
        // item_hm_gallery_module builds ListItemBindingImpl.
        case  LAYOUT_ITEMHMGALLERYMODULE: {
          if ("layout/item_hm_gallery_module_0".equals(tag)) {
            return new ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hm_gallery_module is invalid. Received: " + tag);
        }
        // item_hm_image_link_out_module builds ImageIncludeBindingImpl, and the minimized link-out
        // layout builds ItemImageLinkOutModuleMinimizedBindingImpl.
        case  LAYOUT_ITEMHMIMAGELINKOUTMODULE: {
          if ("layout/item_hm_image_link_out_module_0".equals(tag)) {
            return new ImageIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hm_image_link_out_module is invalid. Received: " + tag);
        }
        // item_hm_image_module builds SponsoredImageBindingImpl.
        case  LAYOUT_ITEMHMIMAGEMODULE: {
          if ("layout/item_hm_image_module_0".equals(tag)) {
            return new SponsoredImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hm_image_module is invalid. Received: " + tag);
        }
        // item_hm_live_event builds LiveEventBindingImpl.
        case  LAYOUT_ITEMHMLIVEEVENT: {
          if ("layout/item_hm_live_event_0".equals(tag)) {
            return new LiveEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hm_live_event is invalid. Received: " + tag);
        }
        // item_hm_player_spotlight builds StatOfTheDayBinding.
        case  LAYOUT_ITEMHMPLAYERSPOTLIGHT: {
          if ("layout/item_hm_player_spotlight_0".equals(tag)) {
            return new StatOfTheDayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hm_player_spotlight is invalid. Received: " + tag);
        }
        // item_hm_player_stats builds ScheduleListBindingImpl, and its _row variant builds
        // QuantityInfoBinding.
        case  LAYOUT_ITEMHMPLAYERSTATS: {
          if ("layout/item_hm_player_stats_0".equals(tag)) {
            return new ScheduleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hm_player_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHMPLAYERSTATSROW: {
          if ("layout/item_hm_player_stats_row_0".equals(tag)) {
            return new QuantityInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hm_player_stats_row is invalid. Received: " + tag);
        }
        // item_hm_promotion_image_module builds BannerBinding.
        case  LAYOUT_ITEMHMPROMOTIONIMAGEMODULE: {
          if ("layout/item_hm_promotion_image_module_0".equals(tag)) {
            return new BannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hm_promotion_image_module is invalid. Received: " + tag);
        }
        // item_hm_team_stats builds TeamStatsBinding, and item_hm_team_stats_item builds
        // DividerBinding.
        case  LAYOUT_ITEMHMTEAMSTATS: {
          if ("layout/item_hm_team_stats_0".equals(tag)) {
            return new TeamStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hm_team_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHMTEAMSTATSITEM: {
          if ("layout/item_hm_team_stats_item_0".equals(tag)) {
            return new DividerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hm_team_stats_item is invalid. Received: " + tag);
        }
        // item_hm_upcoming_events builds ItemHmUpcomingEventsBinding, named after its layout.
        case  LAYOUT_ITEMHMUPCOMINGEVENTS: {
          if ("layout/item_hm_upcoming_events_0".equals(tag)) {
            return new ItemHmUpcomingEventsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hm_upcoming_events is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHMVIMEOVIDEOMODULE: {
          if ("layout/item_hm_vimeo_video_module_0".equals(tag)) {
            return new AbstractMediaPlayerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hm_vimeo_video_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGELINKOUTMODULEMINIMIZED: {
          if ("layout/item_image_link_out_module_minimized_0".equals(tag)) {
            return new ItemImageLinkOutModuleMinimizedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_link_out_module_minimized is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEMODULEALTOVERVIEW: {
          if ("layout/item_image_module_alt_overview_0".equals(tag)) {
            break; // no binding class for this layout yet: bindings.ItemImageModuleAltOverviewBinding
          }
          throw new IllegalArgumentException("The tag for item_image_module_alt_overview is invalid. Received: " + tag);
        }
        // item_image_module_minimized builds ImageTextIncludeBindingImpl.
        case  LAYOUT_ITEMIMAGEMODULEMINIMIZED: {
          if ("layout/item_image_module_minimized_0".equals(tag)) {
            return new ImageTextIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_module_minimized is invalid. Received: " + tag);
        }
        // item_large_carousel builds GalleryPagerBindingImpl.
        case  LAYOUT_ITEMLARGECAROUSEL: {
          if ("layout/item_large_carousel_0".equals(tag)) {
            return new GalleryPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_large_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTROSTERHEADER: {
          if ("layout/item_layout_roster_header_0".equals(tag)) {
            break; // no binding class for this layout yet: bindings.ItemLayoutRosterHeaderBinding
          }
          throw new IllegalArgumentException("The tag for item_layout_roster_header is invalid. Received: " + tag);
        }
        // item_live_game builds ItemLiveGameBindingImpl; page_game_content builds LiveGameBinding
        // or LiveGameScoreBinding, depending on the folder.
        case  LAYOUT_ITEMLIVEGAME: {
          if ("layout/item_live_game_0".equals(tag)) {
            return new ItemLiveGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_game is invalid. Received: " + tag);
        }
        // item_loader_view builds LoaderScreenBinding, while the layout named loader_screen builds
        // LoadingBindingImpl; the names cross over between the two.
        case  LAYOUT_ITEMLOADERVIEW: {
          if ("layout/item_loader_view_0".equals(tag)) {
            return new LoaderScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loader_view is invalid. Received: " + tag);
        }
        // item_march_cause builds CheckableCardBindingImpl.
        case  LAYOUT_ITEMMARCHCAUSE: {
          if ("layout/item_march_cause_0".equals(tag)) {
            return new CheckableCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_march_cause is invalid. Received: " + tag);
        }
        // item_menu_field builds IconItemBinding.
        case  LAYOUT_ITEMMENUFIELD: {
          if ("layout/item_menu_field_0".equals(tag)) {
            return new IconItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_field is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODULEBYLINESUPPORT: {
          if ("layout/item_module_by_line_support_0".equals(tag)) {
            return new VisibilityTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_module_by_line_support is invalid. Received: " + tag);
        }
        // item_module_by_line_support_alt builds ItemSeparatorBinding, unrelated to the
        // VisibilityTextBinding of the non-alt layout.
        case  LAYOUT_ITEMMODULEBYLINESUPPORTALT: {
          if ("layout/item_module_by_line_support_alt_0".equals(tag)) {
            return new ItemSeparatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_module_by_line_support_alt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPROFILEINTERESTS: {
          if ("layout/item_my_profile_interests_0".equals(tag)) {
            return new ChipGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_profile_interests is invalid. Received: " + tag);
        }
        // item_my_tickets_carousel builds TicketItemBindingImpl.
        case  LAYOUT_ITEMMYTICKETSCAROUSEL: {
          if ("layout/item_my_tickets_carousel_0".equals(tag)) {
            return new TicketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_tickets_carousel is invalid. Received: " + tag);
        }
        // item_news_article builds ItemNewsArticleBindingImpl.
        case  LAYOUT_ITEMNEWSARTICLE: {
          if ("layout/item_news_article_0".equals(tag)) {
            return new ItemNewsArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONBOARDINGINTERESTS: {
          if ("layout/item_onboarding_interests_0".equals(tag)) {
            return new ItemOnboardingInterestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_onboarding_interests is invalid. Received: " + tag);
        }
        // item_parking builds FoodTrayItemBindingImpl.
        case  LAYOUT_ITEMPARKING: {
          if ("layout/item_parking_0".equals(tag)) {
            return new FoodTrayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parking is invalid. Received: " + tag);
        }
        // item_past_march builds PlaceCardBindingImpl.
        case  LAYOUT_ITEMPASTMARCH: {
          if ("layout/item_past_march_0".equals(tag)) {
            return new PlaceCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_past_march is invalid. Received: " + tag);
        }
        // item_payment_method_w_delete builds CreditCardBinding.
        case  LAYOUT_ITEMPAYMENTMETHODWDELETE: {
          if ("layout/item_payment_method_w_delete_0".equals(tag)) {
            return new CreditCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_method_w_delete is invalid. Received: " + tag);
        }
        // item_player_details_related_media builds SponsorFooterBinding.
        case  LAYOUT_ITEMPLAYERDETAILSRELATEDMEDIA: {
          if ("layout/item_player_details_related_media_0".equals(tag)) {
            return new SponsorFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player_details_related_media is invalid. Received: " + tag);
        }
        // item_previous_game builds GameRecapBinding.
        case  LAYOUT_ITEMPREVIOUSGAME: {
          if ("layout/item_previous_game_0".equals(tag)) {
            return new GameRecapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_previous_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRIDETAB: {
          if ("layout/item_pride_tab_0".equals(tag)) {
            break; // no binding class for this layout yet: bindings.ItemPrideTabBinding
          }
          throw new IllegalArgumentException("The tag for item_pride_tab is invalid. Received: " + tag);
        }
        // item_purchase_confirmation_menu_item builds PriceBinding.
        case  LAYOUT_ITEMPURCHASECONFIRMATIONMENUITEM: {
          if ("layout/item_purchase_confirmation_menu_item_0".equals(tag)) {
            return new PriceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_confirmation_menu_item is invalid. Received: " + tag);
        }
        // item_quarter_score builds ItemLeaderBinding, written with its package.
        case  LAYOUT_ITEMQUARTERSCORE: {
          if ("layout/item_quarter_score_0".equals(tag)) {
            return new app.databinding.ItemLeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quarter_score is invalid. Received: " + tag);
        }
        // item_row_dialog_cause builds ImageBindingImpl.
        case  LAYOUT_ITEMROWDIALOGCAUSE: {
          if ("layout/item_row_dialog_cause_0".equals(tag)) {
            return new ImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_dialog_cause is invalid. Received: " + tag);
        }
        // item_row_in_person_restaurant builds ArrowTextBinding.
        case  LAYOUT_ITEMROWINPERSONRESTAURANT: {
          if ("layout/item_row_in_person_restaurant_0".equals(tag)) {
            return new ArrowTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_in_person_restaurant is invalid. Received: " + tag);
        }
        // The three leaderboard rows use three classes: entry builds LeaderBoardEntryBindingImpl,
        // firs_place builds LeaderboardRowBinding and header builds TrophyItemBinding. Note the
        // capital B in LeaderBoard only in the first.
        case  LAYOUT_ITEMROWLEADERBOARDENTRY: {
          if ("layout/item_row_leaderboard_entry_0".equals(tag)) {
            return new LeaderBoardEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_leaderboard_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROWLEADERBOARDENTRYFIRSPLACE: {
          if ("layout/item_row_leaderboard_entry_firs_place_0".equals(tag)) {
            return new LeaderboardRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_leaderboard_entry_firs_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROWLEADERBOARDENTRYHEADER: {
          if ("layout/item_row_leaderboard_entry_header_0".equals(tag)) {
            return new TrophyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_leaderboard_entry_header is invalid. Received: " + tag);
        }
        // item_row_march_by_city builds ActionRowBindingImpl.
        case  LAYOUT_ITEMROWMARCHBYCITY: {
          if ("layout/item_row_march_by_city_0".equals(tag)) {
            return new ActionRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_march_by_city is invalid. Received: " + tag);
        }
        // item_row_menu_header builds TitleToggleBindingImpl.
        case  LAYOUT_ITEMROWMENUHEADER: {
          if ("layout/item_row_menu_header_0".equals(tag)) {
            return new TitleToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_menu_header is invalid. Received: " + tag);
        }
        // item_row_menu_item builds CartItemBinding, and item_row_menu_item_stand builds
        // StandOrderingBinding.
        case  LAYOUT_ITEMROWMENUITEM: {
          if ("layout/item_row_menu_item_0".equals(tag)) {
            return new CartItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROWMENUITEMSTAND: {
          if ("layout/item_row_menu_item_stand_0".equals(tag)) {
            return new StandOrderingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_menu_item_stand is invalid. Received: " + tag);
        }
        // item_row_menu_item_summary builds ItemRowMenuItemSummaryBindingImpl, but
        // item_row_menu_summary, without _item, builds RestaurantDetailsItemBinding.
        case  LAYOUT_ITEMROWMENUITEMSUMMARY: {
          if ("layout/item_row_menu_item_summary_0".equals(tag)) {
            return new ItemRowMenuItemSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_menu_item_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROWMENUSUMMARY: {
          if ("layout/item_row_menu_summary_0".equals(tag)) {
            return new RestaurantDetailsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_menu_summary is invalid. Received: " + tag);
        }
        // RightContainerBinding is both imported and written here with its package; both spellings
        // name the same class in app.databinding.
        case  LAYOUT_ITEMROWMYEVENTSEVENT: {
          if ("layout/item_row_my_events_event_0".equals(tag)) {
            return new app.databinding.RightContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_my_events_event is invalid. Received: " + tag);
        }
        // item_row_my_events_game builds MatchInfoBinding.
        case  LAYOUT_ITEMROWMYEVENTSGAME: {
          if ("layout/item_row_my_events_game_0".equals(tag)) {
            return new MatchInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_my_events_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROWMYEVENTSNOEVENTS: {
          if ("layout/item_row_my_events_no_events_0".equals(tag)) {
            break; // no binding class for this layout yet: bindings.ItemRowMyEventsNoEventsBinding
          }
          throw new IllegalArgumentException("The tag for item_row_my_events_no_events is invalid. Received: " + tag);
        }
        // item_row_my_events_sign_in builds EmptyEventsBinding.
        case  LAYOUT_ITEMROWMYEVENTSSIGNIN: {
          if ("layout/item_row_my_events_sign_in_0".equals(tag)) {
            return new EmptyEventsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_my_events_sign_in is invalid. Received: " + tag);
        }
        // item_row_no_event_in_month builds HeaderTextBinding, and item_row_no_games_in_month
        // builds ScheduleRowBinding.
        case  LAYOUT_ITEMROWNOEVENTINMONTH: {
          if ("layout/item_row_no_event_in_month_0".equals(tag)) {
            return new HeaderTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_no_event_in_month is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROWNOGAMESINMONTH: {
          if ("layout/item_row_no_games_in_month_0".equals(tag)) {
            return new ScheduleRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_no_games_in_month is invalid. Received: " + tag);
        }
        // item_row_play_by_play_beginning_header builds PlayByPlayBinding.
        case  LAYOUT_ITEMROWPLAYBYPLAYBEGINNINGHEADER: {
          if ("layout/item_row_play_by_play_beginning_header_0".equals(tag)) {
            return new PlayByPlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_play_by_play_beginning_header is invalid. Received: " + tag);
        }
        // item_row_play_by_play_content builds InfoBindingImpl, and item_row_play_by_play_header
        // builds SingleValueBindingImpl.
        case  LAYOUT_ITEMROWPLAYBYPLAYCONTENT: {
          if ("layout/item_row_play_by_play_content_0".equals(tag)) {
            return new InfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_play_by_play_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROWPLAYBYPLAYHEADER: {
          if ("layout/item_row_play_by_play_header_0".equals(tag)) {
            return new SingleValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_play_by_play_header is invalid. Received: " + tag);
        }
        // item_row_play_by_play_last_play builds ItemRowPlayByPlayLastPlayBindingImpl.
        case  LAYOUT_ITEMROWPLAYBYPLAYLASTPLAY: {
          if ("layout/item_row_play_by_play_last_play_0".equals(tag)) {
            return new ItemRowPlayByPlayLastPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_play_by_play_last_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROWPLAYER: {
          if ("layout/item_row_player_0".equals(tag)) {
            break; // no binding class for this layout yet: bindings.ItemRowPlayerBinding
          }
          throw new IllegalArgumentException("The tag for item_row_player is invalid. Received: " + tag);
        }
        // The season stats row and its header each have a matching class; only the Header part of
        // the name tells them apart.
        case  LAYOUT_ITEMROWPLAYERSTATSSEASON: {
          if ("layout/item_row_player_stats_season_0".equals(tag)) {
            return new ItemRowPlayerStatsSeasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_player_stats_season is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROWPLAYERSTATSSEASONHEADER: {
          if ("layout/item_row_player_stats_season_header_0".equals(tag)) {
            return new ItemRowPlayerStatsSeasonHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_player_stats_season_header is invalid. Received: " + tag);
        }
        // item_row_privacy_and_tos builds ItemBindingImpl.
        case  LAYOUT_ITEMROWPRIVACYANDTOS: {
          if ("layout/item_row_privacy_and_tos_0".equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_privacy_and_tos is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROWRECENTPLAY: {
          if ("layout/item_row_recent_play_0".equals(tag)) {
            break; // no binding class for this layout yet: bindings.ItemRowRecentPlayBinding
          }
          throw new IllegalArgumentException("The tag for item_row_recent_play is invalid. Received: " + tag);
        }
        // item_row_restaurant builds RestaurantCardBinding.
        case  LAYOUT_ITEMROWRESTAURANT: {
          if ("layout/item_row_restaurant_0".equals(tag)) {
            return new RestaurantCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_restaurant is invalid. Received: " + tag);
        }
        // item_row_scheduled_event builds GameInfoBinding.
        case  LAYOUT_ITEMROWSCHEDULEDEVENT: {
          if ("layout/item_row_scheduled_event_0".equals(tag)) {
            return new GameInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_scheduled_event is invalid. Received: " + tag);
        }
        // Here the default tag is checked before the h600dp one. The default folder builds
        // GameCardBinding and the h600dp folder GameDetailCardBinding; both tags arrive with code
        // 223.
        case  LAYOUT_ITEMROWSCHEDULEDGAMEFUTURE: {
          if ("layout/item_row_scheduled_game_future_0".equals(tag)) {
            return new GameCardBinding(component, view);
          }
          if ("layout-h600dp/item_row_scheduled_game_future_0".equals(tag)) {
            return new GameDetailCardBinding(component, view);
          }
          // Reached only for a tag that is neither folder version of the future-game row.
          throw new IllegalArgumentException("The tag for item_row_scheduled_game_future is invalid. Received: " + tag);
        }
        // The game-now row picks GameCardBaseBindingImpl for the default tag and
        // GameCardBaseBindingH600dpImpl for the h600dp tag.
        case  LAYOUT_ITEMROWSCHEDULEDGAMENOW: {
          if ("layout/item_row_scheduled_game_now_0".equals(tag)) {
            return new GameCardBaseBindingImpl(component, view);
          }
          if ("layout-h600dp/item_row_scheduled_game_now_0".equals(tag)) {
            return new GameCardBaseBindingH600dpImpl(component, view);
          }
          // Reached only for a tag that is neither folder version of the now-game row.
          throw new IllegalArgumentException("The tag for item_row_scheduled_game_now is invalid. Received: " + tag);
        }
        // Both folders of the past-game row build DetailCardBindingImpl, so among the three
        // scheduled game rows only the future and now rows change class by folder.
        case  LAYOUT_ITEMROWSCHEDULEDGAMEPAST: {
          if ("layout/item_row_scheduled_game_past_0".equals(tag)) {
            return new DetailCardBindingImpl(component, view);
          }
          if ("layout-h600dp/item_row_scheduled_game_past_0".equals(tag)) {
            return new DetailCardBindingImpl(component, view);
          }
          // Reached only for a tag that is neither folder version of the past-game row.
          throw new IllegalArgumentException("The tag for item_row_scheduled_game_past is invalid. Received: " + tag);
        }
        // item_row_statistics builds ItemRowStatisticsBinding.
        case  LAYOUT_ITEMROWSTATISTICS: {
          if ("layout/item_row_statistics_0".equals(tag)) {
            return new ItemRowStatisticsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROWTEAMLEADERSSTEALS: {
          if ("layout/item_row_team_leaders_steals_0".equals(tag)) {
            break; // no binding class for this layout yet: bindings.ItemRowTeamLeadersStealsBinding
          }
          throw new IllegalArgumentException("The tag for item_row_team_leaders_steals is invalid. Received: " + tag);
        }
        // item_row_team_leaders_three_points builds TeamLeaderPointsBindingImpl.
        case  LAYOUT_ITEMROWTEAMLEADERSTHREEPOINTS: {
          if ("layout/item_row_team_leaders_three_points_0".equals(tag)) {
            return new TeamLeaderPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_team_leaders_three_points is invalid. Received: " + tag);
        }
        // item_row_team_roster builds ItemRowTeamRosterBindingImpl.
        case  LAYOUT_ITEMROWTEAMROSTER: {
          if ("layout/item_row_team_roster_0".equals(tag)) {
            return new ItemRowTeamRosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_team_roster is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROWTEAMSPACEABOUT: {
          if ("layout/item_row_team_space_about_0".equals(tag)) {
            return new ItemRowTeamSpaceAboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_team_space_about is invalid. Received: " + tag);
        }
        // item_search_header builds SingleTextBindingImpl, and item_search_photo builds
        // DetailBinding.
        case  LAYOUT_ITEMSEARCHHEADER: {
          if ("layout/item_search_header_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHPHOTO: {
          if ("layout/item_search_photo_0".equals(tag)) {
            return new DetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONHEADERTWOLINE: {
          if ("layout/item_section_header_two_line_0".equals(tag)) {
            break; // no binding class for this layout yet: bindings.ItemSectionHeaderTwoLineBinding
          }
          throw new IllegalArgumentException("The tag for item_section_header_two_line is invalid. Received: " + tag);
        }
        // item_section_title_one_line builds ItemSectionTitleOneLineBindingImpl.
        case  LAYOUT_ITEMSECTIONTITLEONELINE: {
          if ("layout/item_section_title_one_line_0".equals(tag)) {
            return new ItemSectionTitleOneLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_title_one_line is invalid. Received: " + tag);
        }
        // item_shop_district_details builds CardBinding.
        case  LAYOUT_ITEMSHOPDISTRICTDETAILS: {
          if ("layout/item_shop_district_details_0".equals(tag)) {
            return new CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_district_details is invalid. Received: " + tag);
        }
        // item_small_carousel builds PagerIndicatorBinding, the same class as
        // item_small_carousel_alt_overview_2, so one class serves both layouts.
        case  LAYOUT_ITEMSMALLCAROUSEL: {
          if ("layout/item_small_carousel_0".equals(tag)) {
            return new PagerIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_small_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMALLCAROUSELALTOVERVIEW: {
          if ("layout/item_small_carousel_alt_overview_0".equals(tag)) {
            break; // no binding class for this layout yet: bindings.ItemSmallCarouselAltOverviewBinding
          }
          throw new IllegalArgumentException("The tag for item_small_carousel_alt_overview is invalid. Received: " + tag);
        }
        // Shares PagerIndicatorBinding with item_small_carousel; even so, each layout accepts only
        // its own tag.
        case  LAYOUT_ITEMSMALLCAROUSELALTOVERVIEW2: {
          if ("layout/item_small_carousel_alt_overview_2_0".equals(tag)) {
            return new PagerIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_small_carousel_alt_overview_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYTELLERGRIDSTORIESVIEW: {
          if ("layout/item_storyteller_grid_stories_view_0".equals(tag)) {
            return new StorytellerGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_storyteller_grid_stories_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYTELLERROWCLIPSVIEW: {
          if ("layout/item_storyteller_row_clips_view_0".equals(tag)) {
            return new StorytellerClipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_storyteller_row_clips_view is invalid. Received: " + tag);
        }
        // item_streaming_option builds SummaryCardBindingImpl.
        case  LAYOUT_ITEMSTREAMINGOPTION: {
          if ("layout/item_streaming_option_0".equals(tag)) {
            return new SummaryCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_streaming_option is invalid. Received: " + tag);
        }
        // item_team_stats_header builds StatsLabelBindingImpl.
        case  LAYOUT_ITEMTEAMSTATSHEADER: {
          if ("layout/item_team_stats_header_0".equals(tag)) {
            return new StatsLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_stats_header is invalid. Received: " + tag);
        }
        // item_team_stats_recent_game_content builds PaymentCardBindingImpl, a class whose name
        // points at payment rather than at this layout.
        case  LAYOUT_ITEMTEAMSTATSRECENTGAMECONTENT: {
          if ("layout/item_team_stats_recent_game_content_0".equals(tag)) {
            return new PaymentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_stats_recent_game_content is invalid. Received: " + tag);
        }
        // item_team_stats_team_leaders_row builds GameCardBindingImpl, not the non-Impl
        // GameCardBinding built for the future-game row.
        case  LAYOUT_ITEMTEAMSTATSTEAMLEADERSROW: {
          if ("layout/item_team_stats_team_leaders_row_0".equals(tag)) {
            return new GameCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_stats_team_leaders_row is invalid. Received: " + tag);
        }
        // item_time_line builds WidgetBindingImpl, written with its package.
        case  LAYOUT_ITEMTIMELINE: {
          if ("layout/item_time_line_0".equals(tag)) {
            return new app.databinding.WidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_line is invalid. Received: " + tag);
        }
        // item_transit_cta builds TransitCtaBindingImpl, while item_transit_cta_app builds
        // GameBroadcastBinding.
        case  LAYOUT_ITEMTRANSITCTA: {
          if ("layout/item_transit_cta_0".equals(tag)) {
            return new app.databinding.TransitCtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transit_cta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSITCTAAPP: {
          if ("layout/item_transit_cta_app_0".equals(tag)) {
            return new GameBroadcastBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transit_cta_app is invalid. Received: " + tag);
        }
        // item_transit_section builds ItemTransitSectionBinding.
        case  LAYOUT_ITEMTRANSITSECTION: {
          if ("layout/item_transit_section_0".equals(tag)) {
            return new ItemTransitSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transit_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAVELINFOROWHTMLCONTENT: {
          if ("layout/item_travel_info_row_html_content_0".equals(tag)) {
            break; // no binding class for this layout yet: bindings.ItemTravelInfoRowHtmlContentBinding
          }
          throw new IllegalArgumentException("The tag for item_travel_info_row_html_content is invalid. Received: " + tag);
        }
        // item_upcoming_game_module builds HomePreGameBinding.
        case  LAYOUT_ITEMUPCOMINGGAMEMODULE: {
          if ("layout/item_upcoming_game_module_0".equals(tag)) {
            return new HomePreGameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upcoming_game_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUTILITYTRAYEVENT: {
          if ("layout/item_utility_tray_event_0".equals(tag)) {
            break; // no binding class for this layout yet: bindings.ItemUtilityTrayEventBinding
          }
          throw new IllegalArgumentException("The tag for item_utility_tray_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUTILITYTRAYFOODEVENT: {
          if ("layout/item_utility_tray_food_event_0".equals(tag)) {
            break; // no binding class for this layout yet: app.databinding.ItemUtilityTrayFoodEventBinding
          }
          throw new IllegalArgumentException("The tag for item_utility_tray_food_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUTILITYTRAYGAMEEVENT: {
          if ("layout/item_utility_tray_game_event_0".equals(tag)) {
            break; // no binding class for this layout yet: bindings.ItemUtilityTrayGameEventBinding
          }
          throw new IllegalArgumentException("The tag for item_utility_tray_game_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUTILITYTRAYMENUITEMROW: {
          if ("layout/item_utility_tray_menu_item_row_0".equals(tag)) {
            break; // no binding class for this layout yet: bindings.ItemUtilityTrayMenuItemRowBinding
          }
          throw new IllegalArgumentException("The tag for item_utility_tray_menu_item_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUTILITYTRAYPARKING: {
          if ("layout/item_utility_tray_parking_0".equals(tag)) {
            break; // no binding class for this layout yet: app.databinding.ItemUtilityTrayParkingBinding
          }
          throw new IllegalArgumentException("The tag for item_utility_tray_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVENUEOVERVIEW: {
          if ("layout/item_venue_overview_0".equals(tag)) {
            break; // no binding class for this layout yet: app.databinding.ItemVenueOverviewBinding
          }
          throw new IllegalArgumentException("The tag for item_venue_overview is invalid. Received: " + tag);
        }
        // item_video_module builds ItemVideoModuleBindingImpl, and item_video_module_minimized
        // builds ItemVideoModuleMinimizedBindingImpl.
        case  LAYOUT_ITEMVIDEOMODULE: {
          if ("layout/item_video_module_0".equals(tag)) {
            return new ItemVideoModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_module is invalid. Received: " + tag);
        }
        // item_video_module_alt_overview builds MediaPlayerBindingImpl, and item_video_search
        // builds MediaPlayerDateBindingImpl.
        case  LAYOUT_ITEMVIDEOMODULEALTOVERVIEW: {
          if ("layout/item_video_module_alt_overview_0".equals(tag)) {
            return new MediaPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_module_alt_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOMODULEMINIMIZED: {
          if ("layout/item_video_module_minimized_0".equals(tag)) {
            return new ItemVideoModuleMinimizedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_module_minimized is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOSEARCH: {
          if ("layout/item_video_search_0".equals(tag)) {
            return new MediaPlayerDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_search is invalid. Received: " + tag);
        }
        // item_view_pager_highlights builds VideoMediaBinding.
        case  LAYOUT_ITEMVIEWPAGERHIGHLIGHTS: {
          if ("layout/item_view_pager_highlights_0".equals(tag)) {
            return new VideoMediaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_pager_highlights is invalid. Received: " + tag);
        }
        // layout_bottom_nav builds TabBarBinding.
        case  LAYOUT_LAYOUTBOTTOMNAV: {
          if ("layout/layout_bottom_nav_0".equals(tag)) {
            return new TabBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_nav is invalid. Received: " + tag);
        }
        // layout_row_month builds ItemTextBinding, which is not the TextItemBinding built for
        // visitor_info_section_row.
        case  LAYOUT_LAYOUTROWMONTH: {
          if ("layout/layout_row_month_0".equals(tag)) {
            return new ItemTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_row_month is invalid. Received: " + tag);
        }
        // layout_sponsored_by builds FlagLabelBindingImpl, and its _white variant builds
        // LayoutSponsoredByWhiteBinding.
        case  LAYOUT_LAYOUTSPONSOREDBY: {
          if ("layout/layout_sponsored_by_0".equals(tag)) {
            return new FlagLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sponsored_by is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPONSOREDBYWHITE: {
          if ("layout/layout_sponsored_by_white_0".equals(tag)) {
            return new LayoutSponsoredByWhiteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sponsored_by_white is invalid. Received: " + tag);
        }
        // live_game_highlight builds LiveGameHighlightBindingImpl, written with its package.
        case  LAYOUT_LIVEGAMEHIGHLIGHT: {
          if ("layout/live_game_highlight_0".equals(tag)) {
            return new app.databinding.LiveGameHighlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_game_highlight is invalid. Received: " + tag);
        }
        // load_content_failed builds NotAvailableBinding.
        case  LAYOUT_LOADCONTENTFAILED: {
          if ("layout/load_content_failed_0".equals(tag)) {
            return new NotAvailableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for load_content_failed is invalid. Received: " + tag);
        }
        // loader_screen builds LoadingBindingImpl.
        case  LAYOUT_LOADERSCREEN: {
          if ("layout/loader_screen_0".equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loader_screen is invalid. Received: " + tag);
        }
        // log_in_fragment builds LoginScreenBindingImpl.
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/log_in_fragment_0".equals(tag)) {
            return new LoginScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for log_in_fragment is invalid. Received: " + tag);
        }
        // march_by_city_fragment builds LocationSelectBindingImpl.
        case  LAYOUT_MARCHBYCITYFRAGMENT: {
          if ("layout/march_by_city_fragment_0".equals(tag)) {
            return new LocationSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for march_by_city_fragment is invalid. Received: " + tag);
        }
        // my_events_fragment builds ScheduleBinding, a different class from
        // ScheduleFragmentBinding, which belongs to fragment_schedule.
        case  LAYOUT_MYEVENTSFRAGMENT: {
          if ("layout/my_events_fragment_0".equals(tag)) {
            return new ScheduleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_events_fragment is invalid. Received: " + tag);
        }
        // The last two-tag layout. The h600dp tag builds LiveGameScoreBinding and the default tag
        // LiveGameBinding, both reached through code 272.
        case  LAYOUT_PAGEGAMECONTENT: {
          if ("layout-h600dp/page_game_content_0".equals(tag)) {
            return new LiveGameScoreBinding(component, view);
          }
          if ("layout/page_game_content_0".equals(tag)) {
            return new LiveGameBinding(component, view);
          }
          // Reached only for a tag that is neither folder version of page_game_content.
          throw new IllegalArgumentException("The tag for page_game_content is invalid. Received: " + tag);
        }
        // page_related_article_content builds VideoCardBinding, page_related_big_content builds
        // PageRelatedBigContentBindingImpl and page_related_content builds MediaCardBinding.
        case  LAYOUT_PAGERELATEDARTICLECONTENT: {
          if ("layout/page_related_article_content_0".equals(tag)) {
            return new VideoCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_related_article_content is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERELATEDBIGCONTENT: {
          if ("layout/page_related_big_content_0".equals(tag)) {
            return new PageRelatedBigContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_related_big_content is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERELATEDCONTENT: {
          if ("layout/page_related_content_0".equals(tag)) {
            return new MediaCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_related_content is invalid. Received: " + tag);
        }
        // parking_garage_gallery_item builds ImageFrameBindingImpl.
        case  LAYOUT_PARKINGGARAGEGALLERYITEM: {
          if ("layout/parking_garage_gallery_item_0".equals(tag)) {
            return new ImageFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for parking_garage_gallery_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTCHASEDISCOUNT: {
          if ("layout/payment_chase_discount_0".equals(tag)) {
            return new PaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_chase_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTCHASEDISCOUNTREDESIGN: {
          if ("layout/payment_chase_discount_redesign_0".equals(tag)) {
            return new BasePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_chase_discount_redesign is invalid. Received: " + tag);
        }
        // payment_discount_code builds PaymentDiscountCodeBindingImpl.
        case  LAYOUT_PAYMENTDISCOUNTCODE: {
          if ("layout/payment_discount_code_0".equals(tag)) {
            return new PaymentDiscountCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_discount_code is invalid. Received: " + tag);
        }
        // payment_method_selector builds PaymentMethodsBinding, and its redesign builds
        // PaymentOptionsBinding.
        case  LAYOUT_PAYMENTMETHODSELECTOR: {
          if ("layout/payment_method_selector_0".equals(tag)) {
            return new PaymentMethodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_method_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTMETHODSELECTORREDESIGN: {
          if ("layout/payment_method_selector_redesign_0".equals(tag)) {
            return new PaymentOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_method_selector_redesign is invalid. Received: " + tag);
        }
        // The two point_of_interest list items differ: the plain one builds IconTitleBinding and
        // the one with icon builds IconTextItemBinding.
        case  LAYOUT_POINTOFINTERESTCATEGORYLISTITEM: {
          if ("layout/point_of_interest_category_list_item_0".equals(tag)) {
            return new IconTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for point_of_interest_category_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTOFINTERESTCATEGORYLISTITEMWITHICON: {
          if ("layout/point_of_interest_category_list_item_with_icon_0".equals(tag)) {
            return new IconTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for point_of_interest_category_list_item_with_icon is invalid. Received: " + tag);
        }
        // restaurant_location_radio_button builds LocationRadioBinding.
        case  LAYOUT_RESTAURANTLOCATIONRADIOBUTTON: {
          if ("layout/restaurant_location_radio_button_0".equals(tag)) {
            return new LocationRadioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_location_radio_button is invalid. Received: " + tag);
        }
        // saved_events_fragment builds ContentLoaderBinding.
        case  LAYOUT_SAVEDEVENTSFRAGMENT: {
          if ("layout/saved_events_fragment_0".equals(tag)) {
            return new ContentLoaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for saved_events_fragment is invalid. Received: " + tag);
        }
        // seamless_login_fragment builds ResourceStateBinding, written with its package.
        case  LAYOUT_SEAMLESSLOGINFRAGMENT: {
          if ("layout/seamless_login_fragment_0".equals(tag)) {
            return new app.databinding.ResourceStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for seamless_login_fragment is invalid. Received: " + tag);
        }
        // search_results_fragment builds SearchResultsFragmentBindingImpl.
        case  LAYOUT_SEARCHRESULTSFRAGMENT: {
          if ("layout/search_results_fragment_0".equals(tag)) {
            return new SearchResultsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_results_fragment is invalid. Received: " + tag);
        }
        // sign_up_details_fragment builds SignUpBindingImpl and sign_up_fragment builds
        // SignUpFragmentBindingImpl, so the details layout gets the shorter name.
        case  LAYOUT_SIGNUPDETAILSFRAGMENT: {
          if ("layout/sign_up_details_fragment_0".equals(tag)) {
            return new app.databinding.SignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_up_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPFRAGMENT: {
          if ("layout/sign_up_fragment_0".equals(tag)) {
            return new app.databinding.SignUpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_up_fragment is invalid. Received: " + tag);
        }
        // sign_up_passwordless_fragment builds SplashScreenBindingImpl.
        case  LAYOUT_SIGNUPPASSWORDLESSFRAGMENT: {
          if ("layout/sign_up_passwordless_fragment_0".equals(tag)) {
            return new SplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_up_passwordless_fragment is invalid. Received: " + tag);
        }
        // step_counter_fragment builds ProgressStepsBinding.
        case  LAYOUT_STEPCOUNTERFRAGMENT: {
          if ("layout/step_counter_fragment_0".equals(tag)) {
            return new ProgressStepsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for step_counter_fragment is invalid. Received: " + tag);
        }
        // travel_info_row_card builds TransitOptionBinding.
        case  LAYOUT_TRAVELINFOROWCARD: {
          if ("layout/travel_info_row_card_0".equals(tag)) {
            return new TransitOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for travel_info_row_card is invalid. Received: " + tag);
        }
        // visitor_info_row builds VisitorInfoRowBindingImpl, and visitor_info_section_row builds
        // TextItemBinding.
        case  LAYOUT_VISITORINFOROW: {
          if ("layout/visitor_info_row_0".equals(tag)) {
            return new VisitorInfoRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for visitor_info_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VISITORINFOSECTIONROW: {
          if ("layout/visitor_info_section_row_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for visitor_info_section_row is invalid. Received: " + tag);
        }
        // wait_for_passwordless_email_fragment builds ProgressButtonBindingImpl, written with its
        // package.
        case  LAYOUT_WAITFORPASSWORDLESSEMAILFRAGMENT: {
          if ("layout/wait_for_passwordless_email_fragment_0".equals(tag)) {
            return new app.databinding.ProgressButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wait_for_passwordless_email_fragment is invalid. Received: " + tag);
        }
        // Code 296, the last case; welcome_fragment builds WelcomeBinding.
        case  LAYOUT_WELCOMEFRAGMENT: {
          if ("layout/welcome_fragment_0".equals(tag)) {
            return new WelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for welcome_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId maps to no code, and also when a case ends in break instead of
    // returning, so callers have to handle null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout value. Trace:
   * "layout-h600dp/fragment_schedule_0" and "layout/fragment_schedule_0" both give
   * R.layout.fragment_schedule, so several tags can map to one id; an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also miss and give 0; the early return just reaches the same 0
    // without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static initializer, so the map is built only
    // when a tag is first looked up and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a missing key returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a binding made from several root views. For a known layout it only checks that
   * the first view has a tag; no case follows, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] below within
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-for-unknown rule as in the single-view overload applies here.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The same error as in the single-view overload when a known layout's view has no tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No switch follows the tag check, so a known layout with a tagged first view also ends here.
    return null;
  }

  /**
   * Maps a binding variable id to its name. Trace: 53 gives "viewModel"; an id outside 0 to 63
   * gives null, because SparseArray.get returns null for a key that is absent.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder for the tag-to-layout map, kept in its own class so the map is built on first use by
   * getLayoutId rather than when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 304 equals the number of keys: 296 "layout/" tags plus 8 "layout-h600dp/"
     * tags for the layouts that have two folder versions.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(304);

    static {
      // Each entry pairs a tag with the same R.layout value that layoutCodes uses as a key, so
      // getLayoutId for a tag followed by getDataBinder with the result lands in the case that
      // accepts that tag.
      sKeys.put("layout/activity_gsw_0", R.layout.activity_gsw);
      sKeys.put("layout/category_details_fragment_0", R.layout.category_details_fragment);
      sKeys.put("layout/change_password_fragment_0", R.layout.change_password_fragment);
      sKeys.put("layout/change_password_fragment_confirm_0", R.layout.change_password_fragment_confirm);
      sKeys.put("layout/click_to_action_item_0", R.layout.click_to_action_item);
      sKeys.put("layout/component_events_utility_tray_0", R.layout.component_events_utility_tray);
      sKeys.put("layout/create_password_fragment_0", R.layout.create_password_fragment);
      sKeys.put("layout/dialog_game_mode_0", R.layout.dialog_game_mode);
      sKeys.put("layout/dialog_login_game_mode_0", R.layout.dialog_login_game_mode);
      sKeys.put("layout/dialog_notifications_game_mode_0", R.layout.dialog_notifications_game_mode);
      sKeys.put("layout/fragment_arena_0", R.layout.fragment_arena);
      sKeys.put("layout/fragment_arena_feedback_0", R.layout.fragment_arena_feedback);
      sKeys.put("layout/fragment_arena_restaurant_details_0", R.layout.fragment_arena_restaurant_details);
      sKeys.put("layout/fragment_article_0", R.layout.fragment_article);
      sKeys.put("layout/fragment_book_parking_0", R.layout.fragment_book_parking);
      sKeys.put("layout/fragment_box_score_0", R.layout.fragment_box_score);
      sKeys.put("layout/fragment_chase_cardholder_benefits_0", R.layout.fragment_chase_cardholder_benefits);
      sKeys.put("layout/fragment_chase_info_0", R.layout.fragment_chase_info);
      sKeys.put("layout/fragment_chase_map_0", R.layout.fragment_chase_map);
      sKeys.put("layout/fragment_chase_travel_0", R.layout.fragment_chase_travel);
      sKeys.put("layout/fragment_designated_driver_0", R.layout.fragment_designated_driver);
      sKeys.put("layout/fragment_dialog_alert_0", R.layout.fragment_dialog_alert);
      sKeys.put("layout/fragment_dialog_dining_arena_0", R.layout.fragment_dialog_dining_arena);
      sKeys.put("layout/fragment_dialog_donate_steps_0", R.layout.fragment_dialog_donate_steps);
      sKeys.put("layout/fragment_dialog_donate_success_0", R.layout.fragment_dialog_donate_success);
      sKeys.put("layout/fragment_dialog_manage_my_tickets_0", R.layout.fragment_dialog_manage_my_tickets);
      sKeys.put("layout/fragment_discount_history_0", R.layout.fragment_discount_history);
      sKeys.put("layout/fragment_district_shopping_0", R.layout.fragment_district_shopping);
      sKeys.put("layout/fragment_email_sent_0", R.layout.fragment_email_sent);
      sKeys.put("layout/fragment_event_details_0", R.layout.fragment_event_details);
      sKeys.put("layout/fragment_event_space_0", R.layout.fragment_event_space);
      sKeys.put("layout/fragment_explore_thrive_city_0", R.layout.fragment_explore_thrive_city);
      sKeys.put("layout/fragment_explore_thrive_city_events_0", R.layout.fragment_explore_thrive_city_events);
      sKeys.put("layout/fragment_explore_thrive_city_restaurants_0", R.layout.fragment_explore_thrive_city_restaurants);
      sKeys.put("layout/fragment_favorite_player_0", R.layout.fragment_favorite_player);
      sKeys.put("layout/fragment_featured_events_0", R.layout.fragment_featured_events);
      sKeys.put("layout/fragment_food_0", R.layout.fragment_food);
      sKeys.put("layout/fragment_food_beverage_summary_0", R.layout.fragment_food_beverage_summary);
      sKeys.put("layout/fragment_food_in_person_ordering_0", R.layout.fragment_food_in_person_ordering);
      sKeys.put("layout/fragment_food_mobile_ordering_0", R.layout.fragment_food_mobile_ordering);
      sKeys.put("layout/fragment_food_order_history_0", R.layout.fragment_food_order_history);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_game_mode_0", R.layout.fragment_game_mode);
      sKeys.put("layout/fragment_game_mode_box_score_main_0", R.layout.fragment_game_mode_box_score_main);
      sKeys.put("layout/fragment_game_mode_box_score_second_0", R.layout.fragment_game_mode_box_score_second);
      sKeys.put("layout/fragment_game_overview_0", R.layout.fragment_game_overview);
      sKeys.put("layout/fragment_game_tracker_0", R.layout.fragment_game_tracker);
      sKeys.put("layout/fragment_gameday_0", R.layout.fragment_gameday);
      sKeys.put("layout/fragment_guest_services_0", R.layout.fragment_guest_services);
      sKeys.put("layout/fragment_guest_signup_0", R.layout.fragment_guest_signup);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_module_0", R.layout.fragment_home_module);
      sKeys.put("layout/fragment_html_content_0", R.layout.fragment_html_content);
      sKeys.put("layout/fragment_image_0", R.layout.fragment_image);
      sKeys.put("layout/fragment_item_list_dialog_0", R.layout.fragment_item_list_dialog);
      sKeys.put("layout/fragment_leader_board_0", R.layout.fragment_leader_board);
      sKeys.put("layout/fragment_listen_0", R.layout.fragment_listen);
      sKeys.put("layout/fragment_live_like_chat_0", R.layout.fragment_live_like_chat);
      sKeys.put("layout/fragment_login_ticketmaster_questionnaire_0", R.layout.fragment_login_ticketmaster_questionnaire);
      sKeys.put("layout/fragment_member_media_content_0", R.layout.fragment_member_media_content);
      sKeys.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_my_profile_interests_0", R.layout.fragment_my_profile_interests);
      sKeys.put("layout/fragment_parking_garage_details_0", R.layout.fragment_parking_garage_details);
      sKeys.put("layout/fragment_parking_history_0", R.layout.fragment_parking_history);
      sKeys.put("layout/fragment_parking_map_0", R.layout.fragment_parking_map);
      sKeys.put("layout/fragment_payment_0", R.layout.fragment_payment);
      sKeys.put("layout/fragment_payment_selector_0", R.layout.fragment_payment_selector);
      sKeys.put("layout/fragment_play_by_play_0", R.layout.fragment_play_by_play);
      sKeys.put("layout/fragment_player_detail_overview_0", R.layout.fragment_player_detail_overview);
      sKeys.put("layout/fragment_player_details_0", R.layout.fragment_player_details);
      sKeys.put("layout/fragment_player_details_news_0", R.layout.fragment_player_details_news);
      sKeys.put("layout/fragment_player_stats_0", R.layout.fragment_player_stats);
      sKeys.put("layout/fragment_preferences_guest_0", R.layout.fragment_preferences_guest);
      sKeys.put("layout/fragment_pride_main_0", R.layout.fragment_pride_main);
      sKeys.put("layout/fragment_pride_share_0", R.layout.fragment_pride_share);
      sKeys.put("layout/fragment_pride_toolbar_dialog_0", R.layout.fragment_pride_toolbar_dialog);
      sKeys.put("layout/fragment_pride_tray_0", R.layout.fragment_pride_tray);
      sKeys.put("layout/fragment_privacy_policy_0", R.layout.fragment_privacy_policy);
      sKeys.put("layout/fragment_promotion_image_0", R.layout.fragment_promotion_image);
      sKeys.put("layout/fragment_purchase_confirmation_0", R.layout.fragment_purchase_confirmation);
      sKeys.put("layout/fragment_restaurant_details_0", R.layout.fragment_restaurant_details);
      sKeys.put("layout/fragment_restaurant_input_seat_section_0", R.layout.fragment_restaurant_input_seat_section);
      sKeys.put("layout/fragment_retail_store_details_0", R.layout.fragment_retail_store_details);
      // Two tags map to R.layout.fragment_schedule here; getDataBinder then uses the tag itself to
      // choose between the two binding classes of that layout.
      sKeys.put("layout-h600dp/fragment_schedule_0", R.layout.fragment_schedule);
      sKeys.put("layout/fragment_schedule_0", R.layout.fragment_schedule);
      sKeys.put("layout/fragment_select_country_0", R.layout.fragment_select_country);
      sKeys.put("layout/fragment_select_country_redesign_0", R.layout.fragment_select_country_redesign);
      sKeys.put("layout/fragment_send_feedback_0", R.layout.fragment_send_feedback);
      sKeys.put("layout/fragment_send_feedback_access_0", R.layout.fragment_send_feedback_access);
      sKeys.put("layout/fragment_set_interests_0", R.layout.fragment_set_interests);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_share_content_0", R.layout.fragment_share_content);
      sKeys.put("layout/fragment_signup_ticketmaster_questionnaire_0", R.layout.fragment_signup_ticketmaster_questionnaire);
      sKeys.put("layout/fragment_splash_screen_0", R.layout.fragment_splash_screen);
      sKeys.put("layout/fragment_team_0", R.layout.fragment_team);
      sKeys.put("layout/fragment_team_about_0", R.layout.fragment_team_about);
      sKeys.put("layout/fragment_team_roster_0", R.layout.fragment_team_roster);
      sKeys.put("layout/fragment_team_shop_0", R.layout.fragment_team_shop);
      // The h600dp and default tags of fragment_team_space both resolve to one id, as with
      // fragment_schedule above.
      sKeys.put("layout-h600dp/fragment_team_space_0", R.layout.fragment_team_space);
      sKeys.put("layout/fragment_team_space_0", R.layout.fragment_team_space);
      sKeys.put("layout/fragment_team_standings_0", R.layout.fragment_team_standings);
      sKeys.put("layout/fragment_team_statistics_0", R.layout.fragment_team_statistics);
      sKeys.put("layout/fragment_terms_of_service_0", R.layout.fragment_terms_of_service);
      sKeys.put("layout/fragment_ticket_holder_content_0", R.layout.fragment_ticket_holder_content);
      sKeys.put("layout/fragment_ticket_support_0", R.layout.fragment_ticket_support);
      sKeys.put("layout/fragment_tickets_0", R.layout.fragment_tickets);
      sKeys.put("layout/fragment_timeline_0", R.layout.fragment_timeline);
      sKeys.put("layout/fragment_transit_details_0", R.layout.fragment_transit_details);
      sKeys.put("layout/fragment_transportation_settings_0", R.layout.fragment_transportation_settings);
      sKeys.put("layout/fragment_upcoming_game_details_0", R.layout.fragment_upcoming_game_details);
      sKeys.put("layout/fragment_update_profile_pic_0", R.layout.fragment_update_profile_pic);
      sKeys.put("layout/fragment_utility_tray_food_details_0", R.layout.fragment_utility_tray_food_details);
      sKeys.put("layout/fragment_venue_overview_0", R.layout.fragment_venue_overview);
      sKeys.put("layout/fragment_video_dialog_0", R.layout.fragment_video_dialog);
      sKeys.put("layout/fragment_visitor_info_0", R.layout.fragment_visitor_info);
      sKeys.put("layout/fragment_wallet_0", R.layout.fragment_wallet);
      sKeys.put("layout/fragment_watch_0", R.layout.fragment_watch);
      sKeys.put("layout/gallery_image_view_0", R.layout.gallery_image_view);
      sKeys.put("layout/gsw_search_view_layout_0", R.layout.gsw_search_view_layout);
      sKeys.put("layout/guest_service_contact_row_0", R.layout.guest_service_contact_row);
      sKeys.put("layout/guest_service_row_0", R.layout.guest_service_row);
      sKeys.put("layout/item_account_manager_scene_a_0", R.layout.item_account_manager_scene_a);
      sKeys.put("layout/item_account_manager_scene_b_0", R.layout.item_account_manager_scene_b);
      sKeys.put("layout/item_arena_option_0", R.layout.item_arena_option);
      sKeys.put("layout/item_article_0", R.layout.item_article);
      sKeys.put("layout/item_article_by_line_0", R.layout.item_article_by_line);
      sKeys.put("layout/item_article_header_and_title_0", R.layout.item_article_header_and_title);
      sKeys.put("layout/item_article_image_module_0", R.layout.item_article_image_module);
      sKeys.put("layout/item_article_module_minimized_0", R.layout.item_article_module_minimized);
      sKeys.put("layout/item_article_quote_0", R.layout.item_article_quote);
      sKeys.put("layout/item_article_search_details_0", R.layout.item_article_search_details);
      sKeys.put("layout/item_article_twitter_0", R.layout.item_article_twitter);
      sKeys.put("layout/item_carousel_field_0", R.layout.item_carousel_field);
      sKeys.put("layout/item_collections_news_0", R.layout.item_collections_news);
      sKeys.put("layout/item_conference_standings_0", R.layout.item_conference_standings);
      sKeys.put("layout/item_conference_standings_header_0", R.layout.item_conference_standings_header);
      sKeys.put("layout/item_conference_standings_row_0", R.layout.item_conference_standings_row);
      sKeys.put("layout/item_contact_info_0", R.layout.item_contact_info);
      sKeys.put("layout/item_contact_text_0", R.layout.item_contact_text);
      sKeys.put("layout/item_discount_0", R.layout.item_discount);
      sKeys.put("layout/item_event_category_details_0", R.layout.item_event_category_details);
      sKeys.put("layout/item_explore_thrive_city_field_0", R.layout.item_explore_thrive_city_field);
      sKeys.put("layout/item_featured_event_0", R.layout.item_featured_event);
      sKeys.put("layout/item_featured_restaurants_0", R.layout.item_featured_restaurants);
      sKeys.put("layout/item_filter_option_0", R.layout.item_filter_option);
      sKeys.put("layout/item_food_0", R.layout.item_food);
      sKeys.put("layout/item_gallery_module_alt_overview_0", R.layout.item_gallery_module_alt_overview);
      sKeys.put("layout/item_gallery_module_minimized_0", R.layout.item_gallery_module_minimized);
      sKeys.put("layout/item_game_mode_module_0", R.layout.item_game_mode_module);
      sKeys.put("layout/item_game_overview_game_flow_0", R.layout.item_game_overview_game_flow);
      sKeys.put("layout/item_game_overview_game_leaders_0", R.layout.item_game_overview_game_leaders);
      sKeys.put("layout/item_game_overview_header_0", R.layout.item_game_overview_header);
      // Both header_upcoming tags resolve to the same id, and getDataBinder builds the same class
      // for either.
      sKeys.put("layout-h600dp/item_game_overview_header_upcoming_0", R.layout.item_game_overview_header_upcoming);
      sKeys.put("layout/item_game_overview_header_upcoming_0", R.layout.item_game_overview_header_upcoming);
      sKeys.put("layout/item_game_overview_highlights_0", R.layout.item_game_overview_highlights);
      sKeys.put("layout/item_game_overview_quarter_by_quarter_0", R.layout.item_game_overview_quarter_by_quarter);
      sKeys.put("layout/item_game_overview_shot_chart_0", R.layout.item_game_overview_shot_chart);
      sKeys.put("layout-h600dp/item_game_overview_team_leaders_item_0", R.layout.item_game_overview_team_leaders_item);
      sKeys.put("layout/item_game_overview_team_leaders_item_0", R.layout.item_game_overview_team_leaders_item);
      sKeys.put("layout/item_game_tracker_team_stats_0", R.layout.item_game_tracker_team_stats);
      sKeys.put("layout/item_game_tracker_team_stats_item_0", R.layout.item_game_tracker_team_stats_item);
      sKeys.put("layout/item_get_here_search_result_0", R.layout.item_get_here_search_result);
      sKeys.put("layout/item_hm_gallery_module_0", R.layout.item_hm_gallery_module);
      sKeys.put("layout/item_hm_image_link_out_module_0", R.layout.item_hm_image_link_out_module);
      sKeys.put("layout/item_hm_image_module_0", R.layout.item_hm_image_module);
      sKeys.put("layout/item_hm_live_event_0", R.layout.item_hm_live_event);
      sKeys.put("layout/item_hm_player_spotlight_0", R.layout.item_hm_player_spotlight);
      sKeys.put("layout/item_hm_player_stats_0", R.layout.item_hm_player_stats);
      sKeys.put("layout/item_hm_player_stats_row_0", R.layout.item_hm_player_stats_row);
      sKeys.put("layout/item_hm_promotion_image_module_0", R.layout.item_hm_promotion_image_module);
      sKeys.put("layout/item_hm_team_stats_0", R.layout.item_hm_team_stats);
      sKeys.put("layout/item_hm_team_stats_item_0", R.layout.item_hm_team_stats_item);
      sKeys.put("layout/item_hm_upcoming_events_0", R.layout.item_hm_upcoming_events);
      sKeys.put("layout/item_hm_vimeo_video_module_0", R.layout.item_hm_vimeo_video_module);
      sKeys.put("layout/item_image_link_out_module_minimized_0", R.layout.item_image_link_out_module_minimized);
      sKeys.put("layout/item_image_module_alt_overview_0", R.layout.item_image_module_alt_overview);
      sKeys.put("layout/item_image_module_minimized_0", R.layout.item_image_module_minimized);
      sKeys.put("layout/item_large_carousel_0", R.layout.item_large_carousel);
      sKeys.put("layout/item_layout_roster_header_0", R.layout.item_layout_roster_header);
      sKeys.put("layout/item_live_game_0", R.layout.item_live_game);
      sKeys.put("layout/item_loader_view_0", R.layout.item_loader_view);
      sKeys.put("layout/item_march_cause_0", R.layout.item_march_cause);
      sKeys.put("layout/item_menu_field_0", R.layout.item_menu_field);
      sKeys.put("layout/item_module_by_line_support_0", R.layout.item_module_by_line_support);
      sKeys.put("layout/item_module_by_line_support_alt_0", R.layout.item_module_by_line_support_alt);
      sKeys.put("layout/item_my_profile_interests_0", R.layout.item_my_profile_interests);
      sKeys.put("layout/item_my_tickets_carousel_0", R.layout.item_my_tickets_carousel);
      sKeys.put("layout/item_news_article_0", R.layout.item_news_article);
      sKeys.put("layout/item_onboarding_interests_0", R.layout.item_onboarding_interests);
      sKeys.put("layout/item_parking_0", R.layout.item_parking);
      sKeys.put("layout/item_past_march_0", R.layout.item_past_march);
      sKeys.put("layout/item_payment_method_w_delete_0", R.layout.item_payment_method_w_delete);
      sKeys.put("layout/item_player_details_related_media_0", R.layout.item_player_details_related_media);
      sKeys.put("layout/item_previous_game_0", R.layout.item_previous_game);
      sKeys.put("layout/item_pride_tab_0", R.layout.item_pride_tab);
      sKeys.put("layout/item_purchase_confirmation_menu_item_0", R.layout.item_purchase_confirmation_menu_item);
      sKeys.put("layout/item_quarter_score_0", R.layout.item_quarter_score);
      sKeys.put("layout/item_row_dialog_cause_0", R.layout.item_row_dialog_cause);
      sKeys.put("layout/item_row_in_person_restaurant_0", R.layout.item_row_in_person_restaurant);
      sKeys.put("layout/item_row_leaderboard_entry_0", R.layout.item_row_leaderboard_entry);
      sKeys.put("layout/item_row_leaderboard_entry_firs_place_0", R.layout.item_row_leaderboard_entry_firs_place);
      sKeys.put("layout/item_row_leaderboard_entry_header_0", R.layout.item_row_leaderboard_entry_header);
      sKeys.put("layout/item_row_march_by_city_0", R.layout.item_row_march_by_city);
      sKeys.put("layout/item_row_menu_header_0", R.layout.item_row_menu_header);
      sKeys.put("layout/item_row_menu_item_0", R.layout.item_row_menu_item);
      sKeys.put("layout/item_row_menu_item_stand_0", R.layout.item_row_menu_item_stand);
      sKeys.put("layout/item_row_menu_item_summary_0", R.layout.item_row_menu_item_summary);
      sKeys.put("layout/item_row_menu_summary_0", R.layout.item_row_menu_summary);
      sKeys.put("layout/item_row_my_events_event_0", R.layout.item_row_my_events_event);
      sKeys.put("layout/item_row_my_events_game_0", R.layout.item_row_my_events_game);
      sKeys.put("layout/item_row_my_events_no_events_0", R.layout.item_row_my_events_no_events);
      sKeys.put("layout/item_row_my_events_sign_in_0", R.layout.item_row_my_events_sign_in);
      sKeys.put("layout/item_row_no_event_in_month_0", R.layout.item_row_no_event_in_month);
      sKeys.put("layout/item_row_no_games_in_month_0", R.layout.item_row_no_games_in_month);
      sKeys.put("layout/item_row_play_by_play_beginning_header_0", R.layout.item_row_play_by_play_beginning_header);
      sKeys.put("layout/item_row_play_by_play_content_0", R.layout.item_row_play_by_play_content);
      sKeys.put("layout/item_row_play_by_play_header_0", R.layout.item_row_play_by_play_header);
      sKeys.put("layout/item_row_play_by_play_last_play_0", R.layout.item_row_play_by_play_last_play);
      sKeys.put("layout/item_row_player_0", R.layout.item_row_player);
      sKeys.put("layout/item_row_player_stats_season_0", R.layout.item_row_player_stats_season);
      sKeys.put("layout/item_row_player_stats_season_header_0", R.layout.item_row_player_stats_season_header);
      sKeys.put("layout/item_row_privacy_and_tos_0", R.layout.item_row_privacy_and_tos);
      sKeys.put("layout/item_row_recent_play_0", R.layout.item_row_recent_play);
      sKeys.put("layout/item_row_restaurant_0", R.layout.item_row_restaurant);
      sKeys.put("layout/item_row_scheduled_event_0", R.layout.item_row_scheduled_event);
      sKeys.put("layout/item_row_scheduled_game_future_0", R.layout.item_row_scheduled_game_future);
      // For the three scheduled game rows the default tag is put first and the h600dp tag second.
      // HashMap keeps no order, so this sequence has no effect on the lookups.
      sKeys.put("layout-h600dp/item_row_scheduled_game_future_0", R.layout.item_row_scheduled_game_future);
      sKeys.put("layout/item_row_scheduled_game_now_0", R.layout.item_row_scheduled_game_now);
      sKeys.put("layout-h600dp/item_row_scheduled_game_now_0", R.layout.item_row_scheduled_game_now);
      sKeys.put("layout/item_row_scheduled_game_past_0", R.layout.item_row_scheduled_game_past);
      sKeys.put("layout-h600dp/item_row_scheduled_game_past_0", R.layout.item_row_scheduled_game_past);
      sKeys.put("layout/item_row_statistics_0", R.layout.item_row_statistics);
      sKeys.put("layout/item_row_team_leaders_steals_0", R.layout.item_row_team_leaders_steals);
      sKeys.put("layout/item_row_team_leaders_three_points_0", R.layout.item_row_team_leaders_three_points);
      sKeys.put("layout/item_row_team_roster_0", R.layout.item_row_team_roster);
      sKeys.put("layout/item_row_team_space_about_0", R.layout.item_row_team_space_about);
      sKeys.put("layout/item_search_header_0", R.layout.item_search_header);
      sKeys.put("layout/item_search_photo_0", R.layout.item_search_photo);
      sKeys.put("layout/item_section_header_two_line_0", R.layout.item_section_header_two_line);
      sKeys.put("layout/item_section_title_one_line_0", R.layout.item_section_title_one_line);
      sKeys.put("layout/item_shop_district_details_0", R.layout.item_shop_district_details);
      sKeys.put("layout/item_small_carousel_0", R.layout.item_small_carousel);
      sKeys.put("layout/item_small_carousel_alt_overview_0", R.layout.item_small_carousel_alt_overview);
      sKeys.put("layout/item_small_carousel_alt_overview_2_0", R.layout.item_small_carousel_alt_overview_2);
      sKeys.put("layout/item_storyteller_grid_stories_view_0", R.layout.item_storyteller_grid_stories_view);
      sKeys.put("layout/item_storyteller_row_clips_view_0", R.layout.item_storyteller_row_clips_view);
      sKeys.put("layout/item_streaming_option_0", R.layout.item_streaming_option);
      sKeys.put("layout/item_team_stats_header_0", R.layout.item_team_stats_header);
      sKeys.put("layout/item_team_stats_recent_game_content_0", R.layout.item_team_stats_recent_game_content);
      sKeys.put("layout/item_team_stats_team_leaders_row_0", R.layout.item_team_stats_team_leaders_row);
      sKeys.put("layout/item_time_line_0", R.layout.item_time_line);
      sKeys.put("layout/item_transit_cta_0", R.layout.item_transit_cta);
      sKeys.put("layout/item_transit_cta_app_0", R.layout.item_transit_cta_app);
      sKeys.put("layout/item_transit_section_0", R.layout.item_transit_section);
      sKeys.put("layout/item_travel_info_row_html_content_0", R.layout.item_travel_info_row_html_content);
      sKeys.put("layout/item_upcoming_game_module_0", R.layout.item_upcoming_game_module);
      sKeys.put("layout/item_utility_tray_event_0", R.layout.item_utility_tray_event);
      sKeys.put("layout/item_utility_tray_food_event_0", R.layout.item_utility_tray_food_event);
      sKeys.put("layout/item_utility_tray_game_event_0", R.layout.item_utility_tray_game_event);
      sKeys.put("layout/item_utility_tray_menu_item_row_0", R.layout.item_utility_tray_menu_item_row);
      sKeys.put("layout/item_utility_tray_parking_0", R.layout.item_utility_tray_parking);
      sKeys.put("layout/item_venue_overview_0", R.layout.item_venue_overview);
      sKeys.put("layout/item_video_module_0", R.layout.item_video_module);
      sKeys.put("layout/item_video_module_alt_overview_0", R.layout.item_video_module_alt_overview);
      sKeys.put("layout/item_video_module_minimized_0", R.layout.item_video_module_minimized);
      sKeys.put("layout/item_video_search_0", R.layout.item_video_search);
      sKeys.put("layout/item_view_pager_highlights_0", R.layout.item_view_pager_highlights);
      sKeys.put("layout/layout_bottom_nav_0", R.layout.layout_bottom_nav);
      sKeys.put("layout/layout_row_month_0", R.layout.layout_row_month);
      sKeys.put("layout/layout_sponsored_by_0", R.layout.layout_sponsored_by);
      sKeys.put("layout/layout_sponsored_by_white_0", R.layout.layout_sponsored_by_white);
      sKeys.put("layout/live_game_highlight_0", R.layout.live_game_highlight);
      sKeys.put("layout/load_content_failed_0", R.layout.load_content_failed);
      sKeys.put("layout/loader_screen_0", R.layout.loader_screen);
      sKeys.put("layout/log_in_fragment_0", R.layout.log_in_fragment);
      sKeys.put("layout/march_by_city_fragment_0", R.layout.march_by_city_fragment);
      sKeys.put("layout/my_events_fragment_0", R.layout.my_events_fragment);
      // The last of the eight h600dp tags; each one sits beside the default-folder tag of the same
      // layout.
      sKeys.put("layout-h600dp/page_game_content_0", R.layout.page_game_content);
      sKeys.put("layout/page_game_content_0", R.layout.page_game_content);
      sKeys.put("layout/page_related_article_content_0", R.layout.page_related_article_content);
      sKeys.put("layout/page_related_big_content_0", R.layout.page_related_big_content);
      sKeys.put("layout/page_related_content_0", R.layout.page_related_content);
      sKeys.put("layout/parking_garage_gallery_item_0", R.layout.parking_garage_gallery_item);
      sKeys.put("layout/payment_chase_discount_0", R.layout.payment_chase_discount);
      sKeys.put("layout/payment_chase_discount_redesign_0", R.layout.payment_chase_discount_redesign);
      sKeys.put("layout/payment_discount_code_0", R.layout.payment_discount_code);
      sKeys.put("layout/payment_method_selector_0", R.layout.payment_method_selector);
      sKeys.put("layout/payment_method_selector_redesign_0", R.layout.payment_method_selector_redesign);
      sKeys.put("layout/point_of_interest_category_list_item_0", R.layout.point_of_interest_category_list_item);
      sKeys.put("layout/point_of_interest_category_list_item_with_icon_0", R.layout.point_of_interest_category_list_item_with_icon);
      sKeys.put("layout/restaurant_location_radio_button_0", R.layout.restaurant_location_radio_button);
      sKeys.put("layout/saved_events_fragment_0", R.layout.saved_events_fragment);
      sKeys.put("layout/seamless_login_fragment_0", R.layout.seamless_login_fragment);
      sKeys.put("layout/search_results_fragment_0", R.layout.search_results_fragment);
      sKeys.put("layout/sign_up_details_fragment_0", R.layout.sign_up_details_fragment);
      sKeys.put("layout/sign_up_fragment_0", R.layout.sign_up_fragment);
      sKeys.put("layout/sign_up_passwordless_fragment_0", R.layout.sign_up_passwordless_fragment);
      sKeys.put("layout/step_counter_fragment_0", R.layout.step_counter_fragment);
      sKeys.put("layout/travel_info_row_card_0", R.layout.travel_info_row_card);
      sKeys.put("layout/visitor_info_row_0", R.layout.visitor_info_row);
      sKeys.put("layout/visitor_info_section_row_0", R.layout.visitor_info_section_row);
      sKeys.put("layout/wait_for_passwordless_email_fragment_0", R.layout.wait_for_passwordless_email_fragment);
      // The final entry. After the block the map holds 304 keys, and no code in this class writes
      // to it later.
      sKeys.put("layout/welcome_fragment_0", R.layout.welcome_fragment);
    }
  }

  /**
   * Holder for binding variable names, indexed by the ids that convertBrIdToString receives, and
   * also loaded only on first use.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 64 matches the ids 0 to 63 put below, so every id has exactly one name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(64);

    static {
      // Id 0 is "_all", the data binding name used when a change concerns every property at once.
      sKeys.put(0, "_all");
      // From here the ids follow the alphabetical order of the names, from "adapter" at 1 to "vw"
      // at 63; the lookup relies only on each id having a single name.
      sKeys.put(1, "adapter");
      sKeys.put(2, "alt");
      sKeys.put(3, "altBackground");
      sKeys.put(4, "amViewModel");
      sKeys.put(5, "article");
      sKeys.put(6, "awayTeam");
      sKeys.put(7, "bioVm");
      sKeys.put(8, "bookVm");
      sKeys.put(9, "category");
      sKeys.put(10, "chatVm");
      sKeys.put(11, "clickListener");
      sKeys.put(12, "creditCardSelectorViewModel");
      sKeys.put(13, "ctaData");
      sKeys.put(14, "cvm");
      sKeys.put(15, "data");
      sKeys.put(16, "detailsViewModel");
      sKeys.put(17, "discount");
      sKeys.put(18, "errorState");
      sKeys.put(19, "field");
      sKeys.put(20, "gameTrackerVm");
      sKeys.put(21, "handler");
      sKeys.put(22, "header");
      sKeys.put(23, "homeTeam");
      sKeys.put(24, "imageUrl");
      sKeys.put(25, "isGuestUser");
      sKeys.put(26, "item");
      sKeys.put(27, "mapVm");
      sKeys.put(28, "menuField");
      sKeys.put(29, "model");
      sKeys.put(30, "navBarHandler");
      sKeys.put(31, "navbarViewModel");
      sKeys.put(32, "one");
      sKeys.put(33, "order");
      sKeys.put(34, "ordersViewModel");
      sKeys.put(35, "parkingViewModel");
      sKeys.put(36, "paymentHandler");
      sKeys.put(37, "paymentViewModel");
      sKeys.put(38, "player");
      sKeys.put(39, "quarter");
      sKeys.put(40, "restaurantDetailsViewModel");
      sKeys.put(41, "splashViewModel");
      sKeys.put(42, "sponsorUrl");
      sKeys.put(43, "stat");
      sKeys.put(44, "status");
      sKeys.put(45, "subtitle");
      sKeys.put(46, "three");
      sKeys.put(47, "title");
      sKeys.put(48, "titlePage");
      sKeys.put(49, "uId");
      sKeys.put(50, "utilityHandler");
      sKeys.put(51, "valueCareer");
      sKeys.put(52, "valueYear");
      sKeys.put(53, "viewModel");
      sKeys.put(54, "viewModelFilter");
      sKeys.put(55, "viewModelHomeData");
      sKeys.put(56, "visible");
      // Names of one or two letters such as "vm" are kept exactly as written, because
      // convertBrIdToString returns these strings unchanged.
      sKeys.put(57, "vm");
      sKeys.put(58, "vmBoxScore");
      sKeys.put(59, "vmDiscount");
      sKeys.put(60, "vmFilter");
      sKeys.put(61, "vmGetHere");
      sKeys.put(62, "vmWallet");
      // 63 is the highest id; anything above it, or any negative id, makes convertBrIdToString
      // return null.
      sKeys.put(63, "vw");
    }
  }
}
