package activity

/**
 * An entry of the activity that the SDK records and uploads.
 */
interface ActivityItem
