package app.flow.factory

/**
 * The ads requested for stories and pages: which ids got an ad request and which failed.
 * AdsRequestManager keeps them.
 */
interface StoryAdsRepository
