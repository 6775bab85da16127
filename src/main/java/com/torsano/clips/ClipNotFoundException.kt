/*
 * Signals that a clip id has no match, carrying that id in the message.
 */
package com.torsano.clips

class ClipNotFoundException(id: String) : RuntimeException("Clip with id $id not found")
