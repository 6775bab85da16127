/*
 * Wraps a plain list of videos, reusing the Video type nested in MediaCollectionEntity.
 */
package app.model2

class VideoList(val videos: List<MediaCollectionEntity.Video>)
