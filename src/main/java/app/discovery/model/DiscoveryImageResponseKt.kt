/*
 * Int area, height times width: 640 by 360 gives 230400.
 */
package app.discovery.model

fun DiscoveryImageResponse.area(): Int = height * width
