/*
 * Gives Gson the ImageModule type that ImageMapper parses image JSON into.
 */
package com.daltafen.remote.mapper

import com.daltafen.remote.model.ImageModule
import com.google.gson.reflect.TypeToken

class ImageTypeToken: TypeToken<ImageModule>()
