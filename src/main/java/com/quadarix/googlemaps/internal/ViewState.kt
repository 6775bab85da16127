package com.quadarix.googlemaps.internal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import com.github.davidmoten.rtree.geometry.Geometries
import com.github.davidmoten.rtree.geometry.Rectangle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.quadarix.core.MPPolygonGeometry
import com.quadarix.core.MPViewModel
import com.quadarix.googlemaps.converters.toLatLngList

/**
 * What the map shows of one view model: one marker with its icon and, below it, its label; its
 * polygon; its 2D model as a ground overlay. The hide and reset calls only change flags (they run
 * on worker threads); doUpdate, addMarker, remove and changeMarkerVisibility touch the map and
 * run on the main thread.
 */
internal class ViewState(viewModel: MPViewModel) {

    @Volatile
    var viewModel: MPViewModel = viewModel
        private set

    var marker: Marker? = null
        private set
    private var polygon: Polygon? = null
    private var groundOverlay: GroundOverlay? = null

    @Volatile private var markerShown = true
    @Volatile private var iconShown = true
    @Volatile private var labelShown = true
    @Volatile private var polygonShown = true
    @Volatile private var groundOverlayShown = true
    @Volatile private var hidden = false

    private var icon: Bitmap? = null
    private var label: Bitmap? = null
    private var labelText: String? = null
    private var drawnIconShown = false
    private var drawnLabelShown = false
    @Volatile private var markerStale = true

    init {
        updateIcon(true)
    }

    /** True while the marker is shown with both its icon and its label (those it has). */
    val isVisible: Boolean
        get() = !hidden && markerShown && viewModel.propertyData.isVisible &&
                (icon == null || iconShown) && (label == null || labelShown) && (icon != null || label != null)

    fun updateViewModel(viewModel: MPViewModel) {
        this.viewModel = viewModel
        hidden = false
        updateIcon(false)
    }

    /** Takes the icon and label from the view model; the marker is redrawn when they changed or with force. */
    fun updateIcon(force: Boolean) {
        val newIcon = viewModel.image
        val newText = viewModel.propertyData.label?.takeIf { it.isNotBlank() }
        if (force || newIcon !== icon || newText != labelText) {
            icon = newIcon
            labelText = newText
            label = newText?.let { labelBitmap(it) }
            markerStale = true
        }
    }

    fun changeMarkerVisibility(visible: Boolean) {
        markerShown = visible
        hidden = !visible
        marker?.safeAccess()?.isVisible = visible && viewModel.propertyData.isVisible
    }

    fun addMarker(map: GoogleMap) {
        if (marker == null) {
            doUpdate(map)
        }
    }

    fun doUpdate(map: GoogleMap) {
        val anchor = viewModel.anchor
        val redraw = markerStale || drawnIconShown != iconShown || drawnLabelShown != labelShown
        val current = marker?.safeAccess()
        if (anchor != null && (current == null || redraw)) {
            val content = markerBitmap()
            val position = LatLng(anchor.lat, anchor.lng)
            if (current == null) {
                marker = content?.let {
                    map.addMarker(MarkerOptions()
                        .position(position)
                        .icon(BitmapDescriptorFactory.fromBitmap(it))
                        .anchor(0.5f, markerAnchorY())
                        .zIndex(viewModel.propertyData.sortKey?.toFloat() ?: 0f))
                }?.also { it.tag = viewModel.id }
            } else if (content != null) {
                current.position = position
                current.setIcon(BitmapDescriptorFactory.fromBitmap(content))
                current.setAnchor(0.5f, markerAnchorY())
            }
            drawnIconShown = iconShown
            drawnLabelShown = labelShown
            markerStale = false
        } else if (anchor != null && current != null) {
            current.position = LatLng(anchor.lat, anchor.lng)
        }
        marker?.safeAccess()?.isVisible = markerShown && !hidden && markerBitmapHasContent()
        updatePolygon(map)
        updateGroundOverlay(map)
    }

    fun hide() {
        hidden = true
        marker?.safeAccess()?.isVisible = false
        polygon?.isVisible = false
        groundOverlay?.isVisible = false
    }

    fun remove() {
        marker?.safeAccess()?.remove()
        marker = null
        polygon?.remove()
        polygon = null
        groundOverlay?.remove()
        groundOverlay = null
    }

    fun destroy() {
        hidden = true
        remove()
    }

    fun resetMarker() {
        hidden = false
        markerShown = true
        iconShown = true
    }

    fun resetPolygon() {
        polygonShown = true
    }

    fun resetLabel() {
        labelShown = true
    }

    fun resetGroundOverlay() {
        groundOverlayShown = true
    }

    fun hideMarker() {
        markerShown = false
    }

    fun hideIcon() {
        iconShown = false
    }

    fun showLabel(show: Boolean) {
        labelShown = show
    }

    /** The screen box of the icon and the label together, with the anchor at the point. */
    fun markerToRectangle(point: Point): Rectangle {
        val iconRect = iconMarkerToRectF(point)
        val labelRect = labelMarkerToRect(point)
        val rect = when {
            iconRect != null && labelRect != null -> RectF(iconRect).apply { union(labelRect) }
            iconRect != null -> iconRect
            labelRect != null -> labelRect
            else -> throw IllegalStateException("Location ${viewModel.id} has neither icon nor label")
        }
        return Geometries.rectangle(rect.left, rect.top, rect.right, rect.bottom)
    }

    /** The icon's screen box, centred on the point. */
    fun iconMarkerToRectF(point: Point?): RectF? {
        val bitmap = icon ?: return null
        point ?: return null
        val left = point.x - bitmap.width / 2f
        val top = point.y - bitmap.height / 2f
        return RectF(left, top, left + bitmap.width, top + bitmap.height)
    }

    /** The label's screen box, centred below the icon (on the point when there is no icon). */
    fun labelMarkerToRect(point: Point?): RectF? {
        val bitmap = label ?: return null
        point ?: return null
        val left = point.x - bitmap.width / 2f
        val top = icon?.let { point.y + it.height / 2f } ?: (point.y - bitmap.height / 2f)
        return RectF(left, top, left + bitmap.width, top + bitmap.height)
    }

    private fun markerBitmapHasContent(): Boolean =
        viewModel.propertyData.isVisible &&
            ((icon != null && iconShown && viewModel.propertyData.iconOpacity > 0.0) || (label != null && labelShown))

    private fun markerBitmap(): Bitmap? {
        val shownIcon = icon?.takeIf { iconShown && viewModel.propertyData.iconOpacity > 0.0 }
        val shownLabel = label?.takeIf { labelShown }
        if (shownIcon == null && shownLabel == null) {
            return null
        }
        val iconHeight = icon?.height ?: 0
        val width = maxOf(icon?.width ?: 0, shownLabel?.width ?: 0)
        val height = iconHeight + (shownLabel?.height ?: 0)
        val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        shownIcon?.let {
            val paint = Paint().apply { alpha = (viewModel.propertyData.iconOpacity.coerceIn(0.0, 1.0) * 255).toInt() }
            canvas.drawBitmap(it, (width - it.width) / 2f, 0f, paint)
        }
        shownLabel?.let { canvas.drawBitmap(it, (width - it.width) / 2f, iconHeight.toFloat(), null) }
        return bitmap
    }

    /** The anchor is the icon's centre, or the label's when there is no icon. */
    private fun markerAnchorY(): Float {
        val iconHeight = icon?.height ?: 0
        val total = iconHeight + (label?.takeIf { labelShown }?.height ?: 0)
        if (total == 0) return 0.5f
        return if (iconHeight > 0) iconHeight / 2f / total else 0.5f
    }

    private fun labelBitmap(text: String): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = MapRenderer.getInPixels(viewModel.labelTextSize).toFloat()
            typeface = viewModel.labelTypeface
            color = try { Color.parseColor(viewModel.labelColor) } catch (e: IllegalArgumentException) { Color.BLACK }
        }
        val halo = if (viewModel.isShowLabelHalo) MapRenderer.getInPixels(HALO_DP) else 0
        val width = paint.measureText(text).toInt() + 2 * halo + 1
        val metrics = paint.fontMetrics
        val height = (metrics.descent - metrics.ascent).toInt() + 2 * halo + 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val x = halo.toFloat()
        val y = halo - metrics.ascent
        if (halo > 0) {
            val haloPaint = Paint(paint).apply {
                color = Color.WHITE
                style = Paint.Style.STROKE
                strokeWidth = 2f * halo
            }
            canvas.drawText(text, x, y, haloPaint)
        }
        canvas.drawText(text, x, y, paint)
        return bitmap
    }

    private fun updatePolygon(map: GoogleMap) {
        val data = viewModel.propertyData
        val rings = (viewModel.geometry as? MPPolygonGeometry)?.gmsPath
        val show = !hidden && polygonShown && data.isPolygonVisible && !rings.isNullOrEmpty()
        if (!show) {
            polygon?.isVisible = false
            return
        }
        val fill = data.fillColor?.let { Utils.convertColorInt(it, data.fillOpacity.toFloat()) } ?: Color.TRANSPARENT
        val stroke = data.strokeColor?.let { Utils.convertColorInt(it, data.strokeOpacity.toFloat()) } ?: Color.TRANSPARENT
        val current = polygon
        if (current == null) {
            polygon = map.addPolygon(PolygonOptions()
                .addAll(rings!![0].toLatLngList())
                .apply { rings.drop(1).forEach { addHole(it.toLatLngList()) } }
                .fillColor(fill)
                .strokeColor(stroke)
                .strokeWidth(data.strokeWidth.toFloat())
                .clickable(false))
        } else {
            current.fillColor = fill
            current.strokeColor = stroke
            current.strokeWidth = data.strokeWidth.toFloat()
            current.isVisible = true
        }
    }

    private fun updateGroundOverlay(map: GoogleMap) {
        val data = viewModel.propertyData
        val anchor = viewModel.anchor
        val image = if (data.has2DModel()) viewModel.model2DImage else null
        val show = !hidden && groundOverlayShown && data.isModel2DVisibility && image != null && anchor != null
        if (!show) {
            groundOverlay?.isVisible = false
            return
        }
        val current = groundOverlay
        if (current == null) {
            groundOverlay = map.addGroundOverlay(GroundOverlayOptions()
                .image(BitmapDescriptorFactory.fromBitmap(image!!))
                .position(LatLng(anchor!!.lat, anchor.lng), data.model2DWidthMeters.toFloat(), data.model2DHeightMeters.toFloat())
                .bearing(data.model2DBearing.toFloat()))
        } else {
            current.isVisible = true
        }
    }

    private companion object {
        const val HALO_DP = 1
    }
}
