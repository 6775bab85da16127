/*
 * Plain holder exposing a ContentStatusRepository as statusRepo.
 */
package app.factory2

import app.stories.ContentStatusRepository

class StatusHolder(val statusRepo: ContentStatusRepository)
