/*
 * Works out the section, row and seat titles and values shown for one ticket, choosing a default
 * label, an override value or blanks for each. invoke rewrites an immutable SeatSupression through
 * copy calls in a fixed order, so later steps overwrite earlier ones: first the section override,
 * then the row and seat overrides, then two general admission banner steps. The
 * host-in-US-or-Canada check is cached per instance.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.login.ConfigManager

class SeatSupressionManager(
    val configManager: ConfigManager,
    val ticket: TmxEventTicketsResponseBody.EventTicket,
    val labels: SeatSupressionLabels
) {

    /**
     * Lazy, so the ticket and config flags are read once per manager and reused by all three
     * checks in invoke.
     */
    private val hostOrUscaLazy: Lazy<Boolean> = lazy {
        ticket.isHostTicket && (configManager.isUS || configManager.isCanada)
    }

    /**
     * Seat is not passed to the constructor here, so it starts from its default value.
     */
    operator fun invoke(): SeatSupression {
        var ss = SeatSupression(
            SeatSupression.Item(title = labels.displaySectionLabel),
            SeatSupression.Item(title = labels.displayRowLabel)
        )

        if (ticket.mSectionLabelOverride == null) { //not suppressed by default
            ss = ss.copy(section = ss.section.copy(value = labels.defaultSectionLabel))
        } else {
            if (ticket.mSectionLabelOverride!!.mSuppressed) {
                // A suppressed section becomes a fresh default Item when isArchticsOnly; otherwise
                // its title and value are blanked to empty strings.
                if (configManager.isArchticsOnly) {
                    ss = ss.copy(section = SeatSupression.Item())
                } else {
                    ss = ss.copy(section = ss.section.copy(title = "", value = ""))
                }
            } else {
                // Only a blank string falls back to the default label; a null override value fails
                // this test and is copied through as null.
                if (ticket.mSectionLabelOverride!!.mValue?.isBlank() == true) {
                    ss = ss.copy(
                        section = ss.section.copy(
                            value = labels.defaultSectionLabel,
                            title = labels.displaySectionLabel
                        )
                    )
                } else {
                    ss = ss.copy(
                        section = ss.section.copy(
                            value = ticket.mSectionLabelOverride?.mValue,
                            title = labels.displaySectionLabel
                        )
                    )
                }
            }
        }

        // Replaces specialCase as a whole, so any other SpecialCase fields take their defaults.
        if (ticket.mGeneralAdmission && isHostTicketOrUSCA()) {
            ss = ss.copy(
                specialCase = SeatSupression.SpecialCase(
                    sectionAsGATitleForBarcode = SeatSupression.Item(labels.generalAdmission, ticket.mSectionLabel)
                )
            )
        }

        if (ticket.mGeneralAdmission) {
            if (configManager.isArchticsOnly || isHostTicketOrUSCA()) {
                ss = ss.copy(
                    row = ss.row.copy(value = "", title = ""),
                    seat = ss.seat.copy(value = "", title = "")
                )
            }
        }

        // Unlike section, a suppressed row is blanked regardless of isArchticsOnly, and every
        // branch also resets the title.
        if (ticket.mRowLabelOverride == null) {
            ss = ss.copy(row = ss.row.copy(value = labels.defaultRowLabel, title = labels.displayRowLabel))
        } else if (ticket.mRowLabelOverride!!.mSuppressed) {
            ss = ss.copy(row = ss.row.copy(value = "", title = ""))
        } else {
            if (ticket.mRowLabelOverride!!.mValue?.isBlank() == true) {
                ss = ss.copy(
                    row = ss.row.copy(
                        value = labels.defaultRowLabel,
                        title = labels.displayRowLabel
                    )
                )
            } else {
                ss = ss.copy(
                    row = ss.row.copy(
                        value = ticket.mRowLabelOverride?.mValue,
                        title = labels.displayRowLabel
                    )
                )
            }
        }

        // Same rule as row: no override gives the defaults, a suppressed override gives empty
        // strings, a blank value falls back to the default and a null value stays null.
        if (ticket.mSeatLabelOverride == null) {
            ss = ss.copy(seat = ss.seat.copy(value = labels.defaultSeatLabel, title = labels.displaySeatLabel))
        } else if (ticket.mSeatLabelOverride!!.mSuppressed) {
            ss = ss.copy(seat = ss.seat.copy(value = "", title = ""))
        } else {
            if (ticket.mSeatLabelOverride!!.mValue?.isBlank() == true) {
                ss = ss.copy(
                    seat = ss.seat.copy(
                        value = labels.defaultSeatLabel,
                        title = labels.displaySeatLabel
                    )
                )
            } else {
                ss = ss.copy(
                    seat = ss.seat.copy(
                        value = ticket.mSeatLabelOverride?.mValue,
                        title = labels.displaySeatLabel
                    )
                )
            }
        }

        // Clears all three values to null but keeps the titles, and asks for the full-width
        // banner.
        if (ticket.isSeatTypeGA && configManager.isNotNA) {
            ss = ss.copy(
                section = ss.section.copy(value = null),
                row = ss.row.copy(value = null),
                seat = ss.seat.copy(value = null),
                specialCase = ss.specialCase.copy(showGAFullWidthBanner = true, showGASideBanner = false)
            )
        }

        // Runs last, so for these general admission tickets it wins over the step above and
        // re-blanks row and seat after the override steps refilled them; e.g. a GA host ticket in
        // Canada with no row override gets the default row label first, then an empty title and
        // value here.
        if (ticket.mGeneralAdmission && isHostTicketOrUSCA() || ticket.mGeneralAdmission && configManager.isArchticsOnly) {
            ss = ss.copy(
                specialCase = ss.specialCase.copy(showGAFullWidthBanner = false, showGASideBanner = true),
                row = ss.row.copy(value = "", title = ""),
                seat = ss.seat.copy(value = "", title = "")
            )
        }

        return ss
    }

    private fun isHostTicketOrUSCA(): Boolean {
        return hostOrUscaLazy.value
    }
}
