package storage

/**
 * The app's file storage, as the session preferences hold it.
 */
interface FileSystem
