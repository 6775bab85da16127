/*
 * Gson target for a search reply whose videos come wrapped in BaseGSWResponse.ResponseClass.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

class VideoSearchResultResponse(@SerializedName("videos") val videos: List<BaseGSWResponse.ResponseClass<VideoContentModule>>)
