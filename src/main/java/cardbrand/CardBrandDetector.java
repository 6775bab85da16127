/*
 * Maps the leading characters of a card number, which may still be incomplete, to a Card.Brand
 * constant. It walks a hand-unrolled prefix tree of nested switch statements, one character per
 * level. Control enters at the first character and descends one position at a time. At each level
 * it either returns a brand as soon as the characters read so far settle it, reads the next
 * character, or returns UNKNOWN. Before every read at index n the code checks that the length
 * exceeds n, so input shorter than a branch needs yields UNKNOWN instead of an exception, and no
 * input needs more than ten characters to reach a decision.
 */
package cardbrand;

import com.squareup.Card;

import static com.squareup.Card.Brand.AMERICAN_EXPRESS;
import static com.squareup.Card.Brand.DISCOVER;
import static com.squareup.Card.Brand.DISCOVER_DINERS;
import static com.squareup.Card.Brand.EFTPOS;
import static com.squareup.Card.Brand.INTERAC;
import static com.squareup.Card.Brand.JCB;
import static com.squareup.Card.Brand.MASTER_CARD;
import static com.squareup.Card.Brand.SQUARE_CAPITAL_CARD;
import static com.squareup.Card.Brand.SQUARE_GIFT_CARD_V2;
import static com.squareup.Card.Brand.UNION_PAY;
import static com.squareup.Card.Brand.UNKNOWN;
import static com.squareup.Card.Brand.VISA;

/**
 * Holds only the static lookup below and declares no fields, so each result depends solely on the
 * characters passed in and concurrent callers share nothing. Adding or changing a range means
 * inserting or editing cases at the right depth of the tree in detectBrand, keeping the
 * guard-before-read pattern so that no charAt call can run past the end of a short input.
 */
public class CardBrandDetector {

    // Identifies the card brand from the leading digits of a (possibly partial) card number.
    public static Card.Brand detectBrand(CharSequence cardNumber) {
        // Null is handled like input with no recognisable prefix: UNKNOWN is returned before
        // length() is called, so the method does not throw for a null argument and callers need no
        // separate null check before passing partially typed text.
        if (cardNumber == null) {
            return UNKNOWN;
        }

        // The length is read once and reused by every guard below. Each guard of the form length <
        // n sits directly before a read of charAt(n - 1); for example the guard length < 4
        // protects charAt(3). Removing or misnumbering a guard would let short input reach charAt
        // past its end, which for a CharSequence throws IndexOutOfBoundsException instead of
        // returning UNKNOWN.
        int length = cardNumber.length();
        // An empty sequence has no first character to switch on. UNKNOWN here, as everywhere in
        // this method, looks the same as UNKNOWN for a prefix that matches no range, so the result
        // alone cannot tell a caller whether typing more digits might still produce a brand.
        if (length < 1) {
            return UNKNOWN;
        }
        // The first character picks one of six subtrees, '2' to '7'; only '4' decides at once and
        // the others read further. Any other first character, including '0', '1', '8', '9', a
        // space or a letter, reaches the final default and yields UNKNOWN. Every case in every
        // nested switch ends in a return, so no case falls through into the label after it; a new
        // case added without a return would continue into the next label.
        switch (cardNumber.charAt(0)) {
            // Prefixes starting with '2' resolve only to MASTER_CARD or UNKNOWN; no other brand is
            // reachable from this subtree.
            case '2':
                // A lone "2" is too short to classify, because only some second characters
                // qualify, so the guard returns UNKNOWN before charAt(1) is read.
                if (length < 2) {
                    return UNKNOWN;
                }
                // Second character: '3' to '6' settle MASTER_CARD with just two characters, while
                // '2' and '7' need more digits because only part of the "22" and "27" ranges
                // qualify. '0', '1', '8', '9' and non-digits end in UNKNOWN at the default below.
                switch (cardNumber.charAt(1)) {
                    // Under "22" the accepted third characters are '2' to '9', with "222" needing
                    // a fourth check; "220", "221" and non-digit third characters are rejected by
                    // the default of the inner switch.
                    case '2':
                        if (length < 3) {
                            return UNKNOWN;
                        }
                        switch (cardNumber.charAt(2)) {
                            case '2':
                                // The "222" prefix is MASTER_CARD only when followed by '1' to
                                // '9'. Trace: "2221" reaches here with length 4, charAt(3) is '1',
                                // so MASTER_CARD; "2220" falls to the default and returns UNKNOWN;
                                // the three-character input "222" stops at this guard with
                                // UNKNOWN.
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                switch (cardNumber.charAt(3)) {
                                    case '1':
                                        return MASTER_CARD;
                                    case '2':
                                        return MASTER_CARD;
                                    case '3':
                                        return MASTER_CARD;
                                    case '4':
                                        return MASTER_CARD;
                                    case '5':
                                        return MASTER_CARD;
                                    case '6':
                                        return MASTER_CARD;
                                    case '7':
                                        return MASTER_CARD;
                                    case '8':
                                        return MASTER_CARD;
                                    case '9':
                                        return MASTER_CARD;
                                    default:
                                        return UNKNOWN;
                                }
                            // Third characters '3' to '9' under "22" each return MASTER_CARD as
                            // soon as three characters are present, without inspecting the fourth,
                            // so "2230" and "2239" are both MASTER_CARD and "223" alone is too.
                            case '3':
                                return MASTER_CARD;
                            case '4':
                                return MASTER_CARD;
                            case '5':
                                return MASTER_CARD;
                            case '6':
                                return MASTER_CARD;
                            case '7':
                                return MASTER_CARD;
                            case '8':
                                return MASTER_CARD;
                            case '9':
                                return MASTER_CARD;
                            // Covers "220", "221" and any non-digit third character after "22",
                            // all of which return UNKNOWN regardless of what follows.
                            default:
                                return UNKNOWN;
                        }
                    // The "23" to "26" cases return at the second character and nothing past index
                    // 1 is read, so "2300", "26x" and the two-character "25" all give MASTER_CARD.
                    case '3':
                        return MASTER_CARD;
                    case '4':
                        return MASTER_CARD;
                    case '5':
                        return MASTER_CARD;
                    case '6':
                        return MASTER_CARD;
                    // The "27" range is narrow: only "270", "271" and "2720" qualify. A
                    // two-character "27" cannot be decided yet and returns UNKNOWN at the guard
                    // below.
                    case '7':
                        if (length < 3) {
                            return UNKNOWN;
                        }
                        switch (cardNumber.charAt(2)) {
                            case '0':
                                return MASTER_CARD;
                            case '1':
                                return MASTER_CARD;
                            // After "272" only a fourth character '0' is accepted. Trace: "2720"
                            // reaches charAt(3) = '0' and returns MASTER_CARD, while "2721" and
                            // "2729" take the inner default and return UNKNOWN; "273" never gets
                            // here because the default of the "27" switch rejects it.
                            case '2':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                switch (cardNumber.charAt(3)) {
                                    case '0':
                                        return MASTER_CARD;
                                    default:
                                        return UNKNOWN;
                                }
                            default:
                                return UNKNOWN;
                        }
                    // Second characters '0', '1', '8' and '9' after a leading '2', as well as
                    // non-digits, end here with UNKNOWN.
                    default:
                        return UNKNOWN;
                }
            // Prefixes starting with '3' lead to DISCOVER_DINERS, JCB or AMERICAN_EXPRESS
            // depending on the second character, so a lone "3" is too short to choose among them
            // and returns UNKNOWN.
            case '3':
                if (length < 2) {
                    return UNKNOWN;
                }
                // Second character: '4' and '7' return AMERICAN_EXPRESS, and '6', '8' and '9'
                // return DISCOVER_DINERS, all at length 2. '0', '3' and '5' need further
                // characters, and '1', '2' and non-digits give UNKNOWN.
                switch (cardNumber.charAt(1)) {
                    case '0':
                        if (length < 3) {
                            return UNKNOWN;
                        }
                        // Under "30", third characters '0' to '5' each give DISCOVER_DINERS at
                        // length 3, '9' needs a fourth character, and '6', '7', '8' and non-digits
                        // fall to UNKNOWN.
                        switch (cardNumber.charAt(2)) {
                            case '0':
                                return DISCOVER_DINERS;
                            case '1':
                                return DISCOVER_DINERS;
                            case '2':
                                return DISCOVER_DINERS;
                            case '3':
                                return DISCOVER_DINERS;
                            case '4':
                                return DISCOVER_DINERS;
                            case '5':
                                return DISCOVER_DINERS;
                            case '9':
                                // Only "3095" is accepted from the "309" prefix. Trace: "3095" has
                                // length 4 and charAt(3) = '5', so DISCOVER_DINERS; "3096" returns
                                // UNKNOWN from the default; "309" alone is stopped by this guard.
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                switch (cardNumber.charAt(3)) {
                                    case '5':
                                        return DISCOVER_DINERS;
                                    default:
                                        return UNKNOWN;
                                }
                            default:
                                return UNKNOWN;
                        }
                    // The "33" branch accepts exactly one seven-character prefix, matched as a
                    // chain of guard-then-compare steps instead of nested switches. Each step
                    // checks that the next index exists and then that the character equals the
                    // single allowed value, returning UNKNOWN on the first shortfall or mismatch.
                    // This chain form behaves like a switch with one case and an UNKNOWN default,
                    // and the same form recurs across the method wherever only one character is
                    // allowed.
                    case '3':
                        if (length < 3) {
                            return UNKNOWN;
                        }
                        if (cardNumber.charAt(2) != '3') {
                            return UNKNOWN;
                        }
                        if (length < 4) {
                            return UNKNOWN;
                        }
                        if (cardNumber.charAt(3) != '7') {
                            return UNKNOWN;
                        }
                        // Trace of the chain: input "333710" passes the checks at indices 2 to 5
                        // but has length 6, so the guard for index 6 returns UNKNOWN. Adding a
                        // seventh character '0' makes the method return JCB, and any other seventh
                        // character returns UNKNOWN.
                        if (length < 5) {
                            return UNKNOWN;
                        }
                        if (cardNumber.charAt(4) != '1') {
                            return UNKNOWN;
                        }
                        if (length < 6) {
                            return UNKNOWN;
                        }
                        if (cardNumber.charAt(5) != '0') {
                            return UNKNOWN;
                        }
                        if (length < 7) {
                            return UNKNOWN;
                        }
                        if (cardNumber.charAt(6) != '0') {
                            return UNKNOWN;
                        }
                        // JCB is reached on this path only when all seven characters match, which
                        // makes "3337100" the longest accepted prefix under a leading '3'.
                        return JCB;
                    // AMERICAN_EXPRESS is decided from two characters, so "34" alone already
                    // returns it and later characters are never inspected.
                    case '4':
                        return AMERICAN_EXPRESS;
                    case '5':
                        // Under "35", third characters '3' to '8' return JCB at length 3, '2'
                        // needs a fourth character, and '0', '1', '9' and non-digits are rejected.
                        if (length < 3) {
                            return UNKNOWN;
                        }
                        switch (cardNumber.charAt(2)) {
                            case '2':
                                // Only "3528" and "3529" qualify under "352". Trace: "3527" has
                                // charAt(3) = '7', which hits the default and returns UNKNOWN,
                                // whereas "3528" returns JCB.
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                switch (cardNumber.charAt(3)) {
                                    case '8':
                                        return JCB;
                                    case '9':
                                        return JCB;
                                    default:
                                        return UNKNOWN;
                                }
                            case '3':
                                return JCB;
                            case '4':
                                return JCB;
                            case '5':
                                return JCB;
                            case '6':
                                return JCB;
                            case '7':
                                return JCB;
                            case '8':
                                return JCB;
                            default:
                                return UNKNOWN;
                        }
                    // The remaining second characters each settle the brand with two characters:
                    // "36", "38" and "39" return DISCOVER_DINERS and "37" returns
                    // AMERICAN_EXPRESS. The default then covers "31", "32" and non-digits.
                    case '6':
                        return DISCOVER_DINERS;
                    case '7':
                        return AMERICAN_EXPRESS;
                    case '8':
                        return DISCOVER_DINERS;
                    case '9':
                        return DISCOVER_DINERS;
                    default:
                        return UNKNOWN;
                }
            // A leading '4' returns VISA with no length check or further read, so the
            // one-character input "4" is already VISA and whatever follows it, digits or not, is
            // never inspected.
            case '4':
                return VISA;
            // Prefixes starting with '5' produce MASTER_CARD or INTERAC. The "50" subtree yields
            // only INTERAC, "51" to "55" and "57" give MASTER_CARD, and "56" and "58" mix both
            // brands; "59" and non-digit second characters give UNKNOWN.
            case '5':
                if (length < 2) {
                    return UNKNOWN;
                }
                switch (cardNumber.charAt(1)) {
                    // Every accepted path under "50" ends in INTERAC, and no path returns
                    // MASTER_CARD. Third characters '0', '1', '2', '3', '4' and '7' open further
                    // branches and all others return UNKNOWN, so "505", "506", "508" and "509"
                    // never match.
                    case '0':
                        if (length < 3) {
                            return UNKNOWN;
                        }
                        switch (cardNumber.charAt(2)) {
                            case '0':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                // Under "500" two six-character prefixes are accepted, "500235"
                                // and "500766". The fourth character chooses between them and each
                                // then runs a two-step guard-and-compare chain, so nothing under
                                // "500" is decided before six characters are present.
                                switch (cardNumber.charAt(3)) {
                                    case '2':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        // Each compare in a chain like this rejects at the first
                                        // wrong character; for example "50023x" passes index 4 and
                                        // returns UNKNOWN at index 5 because its character there
                                        // is not '5'.
                                        if (cardNumber.charAt(4) != '3') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '5') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '7':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '6') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '6') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    default:
                                        return UNKNOWN;
                                }
                            case '1':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                // Under "501" the fourth character selects among '0', '1' and '7'.
                                // The accepted prefixes are "501004", "501012", "501118",
                                // "501119", "501777" and "501793"; every other input under "501"
                                // returns UNKNOWN once it is long enough, or earlier on a
                                // mismatch.
                                switch (cardNumber.charAt(3)) {
                                    case '0':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(4)) {
                                            case '0':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '4':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '1':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '2':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            default:
                                                return UNKNOWN;
                                        }
                                    // After "5011" the fifth character must be '1' and the sixth
                                    // either '8' or '9'. Trace: "501118" passes the compare at
                                    // index 4 and matches case '8' at index 5, returning INTERAC;
                                    // "501117" takes the default and returns UNKNOWN.
                                    case '1':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '1') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(5)) {
                                            case '8':
                                                return INTERAC;
                                            case '9':
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    // Under "5017" the fifth character splits into two
                                    // single-match paths, '7' then '7' and '9' then '3', giving
                                    // "501777" and "501793".
                                    case '7':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(4)) {
                                            case '7':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '7':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '9':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '3':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            default:
                                                return UNKNOWN;
                                        }
                                    default:
                                        return UNKNOWN;
                                }
                            // Under "502" the accepted prefixes are "502117", "502135" and
                            // "502257", chosen first by the fourth character '1' or '2' and then
                            // by the fifth; each needs six characters.
                            case '2':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                switch (cardNumber.charAt(3)) {
                                    case '1':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(4)) {
                                            case '1':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '7':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '3':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '5':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '2':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '5') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '7') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    default:
                                        return UNKNOWN;
                                }
                            // The "503" branch accepts only "503886", checked one character at a
                            // time; "5038" with length 4 fails the guard for index 4 and returns
                            // UNKNOWN.
                            case '3':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(3) != '8') {
                                    return UNKNOWN;
                                }
                                if (length < 5) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(4) != '8') {
                                    return UNKNOWN;
                                }
                                if (length < 6) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(5) != '6') {
                                    return UNKNOWN;
                                }
                                return INTERAC;
                            // The "504" branch splits on the fourth character into '1', '5', '6',
                            // '7' and '8'. Accepted prefixes are "504195", "504549", "504552",
                            // "504593", "504661", "504708", "504721", "504742", "504795", "504890"
                            // and "504899". Each is six characters long, so no input under "504"
                            // is decided before six characters are present.
                            case '4':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                switch (cardNumber.charAt(3)) {
                                    case '1':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '9') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '5') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    // Under "5045" three fifth characters are accepted, each
                                    // paired with a single sixth character: '4' then '9', '5' then
                                    // '2', and '9' then '3'.
                                    case '5':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(4)) {
                                            case '4':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '9':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '5':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '2':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '9':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '3':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '6':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '6') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '1') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    // Under "5047" the fifth character picks one of four
                                    // single-character endings: '0' then '8', '2' then '1', '4'
                                    // then '2', and '9' then '5'.
                                    case '7':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(4)) {
                                            case '0':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '8':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '2':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '1':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '4':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '2':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '9':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '5':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            default:
                                                return UNKNOWN;
                                        }
                                    // Under "5048" the fifth character must be '9', and both '0'
                                    // and '9' are accepted in the sixth position, giving "504890"
                                    // and "504899"; "504891" returns UNKNOWN.
                                    case '8':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '9') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(5)) {
                                            case '0':
                                                return INTERAC;
                                            case '9':
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    default:
                                        return UNKNOWN;
                                }
                            // The "507" branch requires a fourth character '6' and then accepts
                            // ranges of values rather than single digits, so some accepted
                            // prefixes here are six characters long and others seven.
                            case '7':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(3) != '6') {
                                    return UNKNOWN;
                                }
                                if (length < 5) {
                                    return UNKNOWN;
                                }
                                // Fifth character after "5076": '0' opens a branch mixing six- and
                                // seven-character prefixes, '1' opens a seven-character branch,
                                // and anything else returns UNKNOWN.
                                switch (cardNumber.charAt(4)) {
                                    case '0':
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        // After "50760", a sixth character '0' decides INTERAC at
                                        // length 6, while '1' to '9' each require a seventh
                                        // character in '0' to '6'. Trace: "5076013" reads
                                        // charAt(6) = '3' and returns INTERAC; "5076017" reads
                                        // '7', takes the default and returns UNKNOWN; "507601"
                                        // with length 6 returns UNKNOWN at the guard.
                                        switch (cardNumber.charAt(5)) {
                                            case '0':
                                                return INTERAC;
                                            case '1':
                                                if (length < 7) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(6)) {
                                                    case '0':
                                                        return INTERAC;
                                                    case '1':
                                                        return INTERAC;
                                                    case '2':
                                                        return INTERAC;
                                                    case '3':
                                                        return INTERAC;
                                                    case '4':
                                                        return INTERAC;
                                                    case '5':
                                                        return INTERAC;
                                                    case '6':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '2':
                                                if (length < 7) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(6)) {
                                                    case '0':
                                                        return INTERAC;
                                                    case '1':
                                                        return INTERAC;
                                                    case '2':
                                                        return INTERAC;
                                                    case '3':
                                                        return INTERAC;
                                                    case '4':
                                                        return INTERAC;
                                                    case '5':
                                                        return INTERAC;
                                                    case '6':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '3':
                                                if (length < 7) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(6)) {
                                                    case '0':
                                                        return INTERAC;
                                                    case '1':
                                                        return INTERAC;
                                                    case '2':
                                                        return INTERAC;
                                                    case '3':
                                                        return INTERAC;
                                                    case '4':
                                                        return INTERAC;
                                                    case '5':
                                                        return INTERAC;
                                                    case '6':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '4':
                                                if (length < 7) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(6)) {
                                                    case '0':
                                                        return INTERAC;
                                                    case '1':
                                                        return INTERAC;
                                                    case '2':
                                                        return INTERAC;
                                                    case '3':
                                                        return INTERAC;
                                                    case '4':
                                                        return INTERAC;
                                                    case '5':
                                                        return INTERAC;
                                                    case '6':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '5':
                                                if (length < 7) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(6)) {
                                                    case '0':
                                                        return INTERAC;
                                                    case '1':
                                                        return INTERAC;
                                                    case '2':
                                                        return INTERAC;
                                                    case '3':
                                                        return INTERAC;
                                                    case '4':
                                                        return INTERAC;
                                                    case '5':
                                                        return INTERAC;
                                                    case '6':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '6':
                                                if (length < 7) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(6)) {
                                                    case '0':
                                                        return INTERAC;
                                                    case '1':
                                                        return INTERAC;
                                                    case '2':
                                                        return INTERAC;
                                                    case '3':
                                                        return INTERAC;
                                                    case '4':
                                                        return INTERAC;
                                                    case '5':
                                                        return INTERAC;
                                                    case '6':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '7':
                                                if (length < 7) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(6)) {
                                                    case '0':
                                                        return INTERAC;
                                                    case '1':
                                                        return INTERAC;
                                                    case '2':
                                                        return INTERAC;
                                                    case '3':
                                                        return INTERAC;
                                                    case '4':
                                                        return INTERAC;
                                                    case '5':
                                                        return INTERAC;
                                                    case '6':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            // The cases for sixth characters '1' to '9' under
                                            // "50760" each repeat the same inner switch accepting
                                            // '0' to '6', so a change to the accepted seventh
                                            // characters has to be made in all nine copies to keep
                                            // these ranges identical.
                                            case '8':
                                                if (length < 7) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(6)) {
                                                    case '0':
                                                        return INTERAC;
                                                    case '1':
                                                        return INTERAC;
                                                    case '2':
                                                        return INTERAC;
                                                    case '3':
                                                        return INTERAC;
                                                    case '4':
                                                        return INTERAC;
                                                    case '5':
                                                        return INTERAC;
                                                    case '6':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '9':
                                                if (length < 7) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(6)) {
                                                    case '0':
                                                        return INTERAC;
                                                    case '1':
                                                        return INTERAC;
                                                    case '2':
                                                        return INTERAC;
                                                    case '3':
                                                        return INTERAC;
                                                    case '4':
                                                        return INTERAC;
                                                    case '5':
                                                        return INTERAC;
                                                    case '6':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            default:
                                                return UNKNOWN;
                                        }
                                    // After "50761" the sixth character must be '0' and the
                                    // seventh '0' to '6', so this branch accepts exactly "5076100"
                                    // to "5076106"; "5076107" returns UNKNOWN and "507610" is too
                                    // short to decide.
                                    case '1':
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '0') {
                                            return UNKNOWN;
                                        }
                                        if (length < 7) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(6)) {
                                            case '0':
                                                return INTERAC;
                                            case '1':
                                                return INTERAC;
                                            case '2':
                                                return INTERAC;
                                            case '3':
                                                return INTERAC;
                                            case '4':
                                                return INTERAC;
                                            case '5':
                                                return INTERAC;
                                            case '6':
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    default:
                                        return UNKNOWN;
                                }
                            default:
                                return UNKNOWN;
                        }
                    // Second characters '1' to '5' return MASTER_CARD with just two characters
                    // read, so "51" through "55" need no further digits.
                    case '1':
                        return MASTER_CARD;
                    case '2':
                        return MASTER_CARD;
                    case '3':
                        return MASTER_CARD;
                    case '4':
                        return MASTER_CARD;
                    case '5':
                        return MASTER_CARD;
                    // In the "56" subtree the defaults return MASTER_CARD rather than UNKNOWN, so
                    // any third character other than '1' yields MASTER_CARD at length 3. Only a
                    // short input and the single INTERAC prefix below lead to another result.
                    case '6':
                        if (length < 3) {
                            return UNKNOWN;
                        }
                        switch (cardNumber.charAt(2)) {
                            case '0':
                                return MASTER_CARD;
                            case '1':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                // Under "561" only a fourth character '0' is examined further;
                                // every other fourth character, whether matched by a case or by
                                // the default, returns MASTER_CARD at length 4.
                                switch (cardNumber.charAt(3)) {
                                    case '0':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        // Under "5610" fifth characters other than '6' return
                                        // MASTER_CARD, the default included, so "56100" to "56105"
                                        // and "56107" to "56109" are decided at five characters.
                                        switch (cardNumber.charAt(4)) {
                                            case '0':
                                                return MASTER_CARD;
                                            case '1':
                                                return MASTER_CARD;
                                            case '2':
                                                return MASTER_CARD;
                                            case '3':
                                                return MASTER_CARD;
                                            case '4':
                                                return MASTER_CARD;
                                            case '5':
                                                return MASTER_CARD;
                                            case '6':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                // The sixth character after "56106" carves one
                                                // INTERAC prefix out of an otherwise MASTER_CARD
                                                // range. Trace: "561066" matches case '6' and
                                                // returns INTERAC, while "561065" and "561067"
                                                // return MASTER_CARD; a five-character "56106"
                                                // cannot be decided and returns UNKNOWN at the
                                                // guard.
                                                switch (cardNumber.charAt(5)) {
                                                    case '0':
                                                        return MASTER_CARD;
                                                    case '1':
                                                        return MASTER_CARD;
                                                    case '2':
                                                        return MASTER_CARD;
                                                    case '3':
                                                        return MASTER_CARD;
                                                    case '4':
                                                        return MASTER_CARD;
                                                    case '5':
                                                        return MASTER_CARD;
                                                    case '6':
                                                        return INTERAC;
                                                    case '7':
                                                        return MASTER_CARD;
                                                    case '8':
                                                        return MASTER_CARD;
                                                    case '9':
                                                        return MASTER_CARD;
                                                    default:
                                                        return MASTER_CARD;
                                                }
                                            case '7':
                                                return MASTER_CARD;
                                            case '8':
                                                return MASTER_CARD;
                                            case '9':
                                                return MASTER_CARD;
                                            default:
                                                return MASTER_CARD;
                                        }
                                    case '1':
                                        return MASTER_CARD;
                                    case '2':
                                        return MASTER_CARD;
                                    case '3':
                                        return MASTER_CARD;
                                    case '4':
                                        return MASTER_CARD;
                                    case '5':
                                        return MASTER_CARD;
                                    case '6':
                                        return MASTER_CARD;
                                    case '7':
                                        return MASTER_CARD;
                                    case '8':
                                        return MASTER_CARD;
                                    case '9':
                                        return MASTER_CARD;
                                    default:
                                        return MASTER_CARD;
                                }
                            case '2':
                                return MASTER_CARD;
                            case '3':
                                return MASTER_CARD;
                            case '4':
                                return MASTER_CARD;
                            case '5':
                                return MASTER_CARD;
                            case '6':
                                return MASTER_CARD;
                            case '7':
                                return MASTER_CARD;
                            case '8':
                                return MASTER_CARD;
                            case '9':
                                return MASTER_CARD;
                            default:
                                return MASTER_CARD;
                        }
                    // A second character '7' returns MASTER_CARD from two characters, with no
                    // further reads.
                    case '7':
                        return MASTER_CARD;
                    // The "58" subtree mixes MASTER_CARD and INTERAC and, unlike "56", rejects
                    // unmatched characters with UNKNOWN. Third characters: '0' gives MASTER_CARD
                    // at once, '1', '2', '3', '5', '8' and '9' branch further, and '4', '6', '7'
                    // return UNKNOWN.
                    case '8':
                        if (length < 3) {
                            return UNKNOWN;
                        }
                        switch (cardNumber.charAt(2)) {
                            case '0':
                                return MASTER_CARD;
                            case '1':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                // Under "581" fourth characters '0', '1', '2' and '7' return
                                // MASTER_CARD at length 4; '3', '6' and '8' continue; '4', '5' and
                                // '9' return UNKNOWN.
                                switch (cardNumber.charAt(3)) {
                                    case '0':
                                        return MASTER_CARD;
                                    case '1':
                                        return MASTER_CARD;
                                    case '2':
                                        return MASTER_CARD;
                                    case '3':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        // Under "5813" fifth characters '0' to '2' return
                                        // MASTER_CARD, '3' and '5' continue, and the rest, such as
                                        // "58134", return UNKNOWN.
                                        switch (cardNumber.charAt(4)) {
                                            case '0':
                                                return MASTER_CARD;
                                            case '1':
                                                return MASTER_CARD;
                                            case '2':
                                                return MASTER_CARD;
                                            case '3':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                // After "58133" the sixth character decides between
                                                // brands: '0' to '8' give MASTER_CARD and '9' gives
                                                // INTERAC. Trace: "581338" returns MASTER_CARD and
                                                // "581339" returns INTERAC; a non-digit sixth
                                                // character returns UNKNOWN.
                                                switch (cardNumber.charAt(5)) {
                                                    case '0':
                                                        return MASTER_CARD;
                                                    case '1':
                                                        return MASTER_CARD;
                                                    case '2':
                                                        return MASTER_CARD;
                                                    case '3':
                                                        return MASTER_CARD;
                                                    case '4':
                                                        return MASTER_CARD;
                                                    case '5':
                                                        return MASTER_CARD;
                                                    case '6':
                                                        return MASTER_CARD;
                                                    case '7':
                                                        return MASTER_CARD;
                                                    case '8':
                                                        return MASTER_CARD;
                                                    case '9':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            // Under "58135" only a sixth character '3' is
                                            // accepted, giving INTERAC for "581353" and UNKNOWN
                                            // for every other sixth character.
                                            case '5':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '3':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            default:
                                                return UNKNOWN;
                                        }
                                    // Under "5816" the fifth character must be '2' and the sixth
                                    // one of '6', '7' or '8', accepting "581626", "581627" and
                                    // "581628".
                                    case '6':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '2') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(5)) {
                                            case '6':
                                                return INTERAC;
                                            case '7':
                                                return INTERAC;
                                            case '8':
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '7':
                                        return MASTER_CARD;
                                    case '8':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        // Under "5818" the fifth character chooses among four
                                        // INTERAC prefixes, "581809", "581828", "581889" and the
                                        // nine-character "581890225"; other fifth characters
                                        // return UNKNOWN.
                                        switch (cardNumber.charAt(4)) {
                                            case '0':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '9':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '2':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '8':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '8':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '9':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            // The '9' path continues a guard-and-compare chain
                                            // through index 8, so it needs nine characters.
                                            // "58189022" with length 8 returns UNKNOWN at the
                                            // guard for index 8, and "581890225" returns INTERAC.
                                            case '9':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cardNumber.charAt(5) != '0') {
                                                    return UNKNOWN;
                                                }
                                                if (length < 7) {
                                                    return UNKNOWN;
                                                }
                                                if (cardNumber.charAt(6) != '2') {
                                                    return UNKNOWN;
                                                }
                                                if (length < 8) {
                                                    return UNKNOWN;
                                                }
                                                if (cardNumber.charAt(7) != '2') {
                                                    return UNKNOWN;
                                                }
                                                if (length < 9) {
                                                    return UNKNOWN;
                                                }
                                                if (cardNumber.charAt(8) != '5') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    default:
                                        return UNKNOWN;
                                }
                            // Under "582" the fourth character must be '1' and the fifth '3' or
                            // '6', each followed by a sixth character '3', accepting "582133" and
                            // "582163".
                            case '2':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(3) != '1') {
                                    return UNKNOWN;
                                }
                                if (length < 5) {
                                    return UNKNOWN;
                                }
                                switch (cardNumber.charAt(4)) {
                                    case '3':
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(5)) {
                                            case '3':
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '6':
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(5)) {
                                            case '3':
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    default:
                                        return UNKNOWN;
                                }
                            // Under "583" the fourth character must be '3'; the fifth then selects
                            // "583359" or "583360".
                            case '3':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(3) != '3') {
                                    return UNKNOWN;
                                }
                                if (length < 5) {
                                    return UNKNOWN;
                                }
                                switch (cardNumber.charAt(4)) {
                                    case '5':
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(5)) {
                                            case '9':
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '6':
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(5)) {
                                            case '0':
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    default:
                                        return UNKNOWN;
                                }
                            // Under "585" two six-character prefixes are accepted, "585831" and
                            // "585956", chosen by the fourth character.
                            case '5':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                switch (cardNumber.charAt(3)) {
                                    case '8':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '3') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '1') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '9':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '5') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '6') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    default:
                                        return UNKNOWN;
                                }
                            // Under "588" the fourth character selects '6', '8' or '9'. The path
                            // through "5888900" holds the longest prefixes in the method, reading
                            // up to index 9, which is why no input needs more than ten characters
                            // to reach a decision.
                            case '8':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                switch (cardNumber.charAt(3)) {
                                    case '6':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(4)) {
                                            case '0':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '9':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '5':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '4':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '8':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(4)) {
                                            case '3':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '3':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '9':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cardNumber.charAt(5) != '0') {
                                                    return UNKNOWN;
                                                }
                                                if (length < 7) {
                                                    return UNKNOWN;
                                                }
                                                if (cardNumber.charAt(6) != '0') {
                                                    return UNKNOWN;
                                                }
                                                if (length < 8) {
                                                    return UNKNOWN;
                                                }
                                                if (cardNumber.charAt(7) != '7') {
                                                    return UNKNOWN;
                                                }
                                                if (length < 9) {
                                                    return UNKNOWN;
                                                }
                                                // After "58889007" the ninth character picks between
                                                // two endings, '0' then '8' and '5' then '9', giving
                                                // "5888900708" and "5888900759". Trace: "588890070"
                                                // with length 9 reaches this switch, matches '0',
                                                // then fails the guard for index 9 and returns
                                                // UNKNOWN.
                                                switch (cardNumber.charAt(8)) {
                                                    case '0':
                                                        if (length < 10) {
                                                            return UNKNOWN;
                                                        }
                                                        switch (cardNumber.charAt(9)) {
                                                            case '8':
                                                                return INTERAC;
                                                            default:
                                                                return UNKNOWN;
                                                        }
                                                    case '5':
                                                        if (length < 10) {
                                                            return UNKNOWN;
                                                        }
                                                        switch (cardNumber.charAt(9)) {
                                                            case '9':
                                                                return INTERAC;
                                                            default:
                                                                return UNKNOWN;
                                                        }
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            default:
                                                return UNKNOWN;
                                        }
                                    // Under "5889" a fifth character '0' pairs with sixth '3' and
                                    // '8' pairs with sixth '8', giving "588903" and "588988".
                                    case '9':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(4)) {
                                            case '0':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '3':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '8':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '8':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            default:
                                                return UNKNOWN;
                                        }
                                    default:
                                        return UNKNOWN;
                                }
                            // Under "589" the fourth character picks among '2', '5' and '7';
                            // accepted prefixes are "589251", "589297", "589542" and "589781".
                            case '9':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                switch (cardNumber.charAt(3)) {
                                    case '2':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(4)) {
                                            case '5':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '1':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '9':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '7':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '5':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '4') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '2') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '7':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '8') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '1') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    default:
                                        return UNKNOWN;
                                }
                            default:
                                return UNKNOWN;
                        }
                    // Covers a second character '9' after a leading '5', and any non-digit second
                    // character, both of which return UNKNOWN.
                    default:
                        return UNKNOWN;
                }
            // Prefixes starting with '6' cover the widest mix of brands: INTERAC, DISCOVER,
            // UNION_PAY, EFTPOS and MASTER_CARD. Second characters '0', '2', '3' and '4' branch
            // further, '5' and '7' decide at length 2, and '1', '6', '8', '9' return UNKNOWN.
            case '6':
                if (length < 2) {
                    return UNKNOWN;
                }
                switch (cardNumber.charAt(1)) {
                    case '0':
                        if (length < 3) {
                            return UNKNOWN;
                        }
                        // Under "60" the third character picks '0', '1', '3' or '6'; the "600"
                        // path accepts only "600876" and other third characters return UNKNOWN.
                        switch (cardNumber.charAt(2)) {
                            case '0':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(3) != '8') {
                                    return UNKNOWN;
                                }
                                if (length < 5) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(4) != '7') {
                                    return UNKNOWN;
                                }
                                if (length < 6) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(5) != '6') {
                                    return UNKNOWN;
                                }
                                return INTERAC;
                            case '1':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                // Under "601" a fourth character '1' returns DISCOVER at length 4
                                // without further reads, so "6011" alone is DISCOVER. '6', '7',
                                // '8' and '9' each lead to a single six-character INTERAC prefix.
                                switch (cardNumber.charAt(3)) {
                                    case '1':
                                        return DISCOVER;
                                    case '6':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '8') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '8') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '7':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '2') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '5') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '8':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '8') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '7') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '9':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '6') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '2') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    default:
                                        return UNKNOWN;
                                }
                            case '3':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                // Under "603" the accepted prefixes are "603164", "603210",
                                // "603214", "603269", "603682" and "603683", all INTERAC and all
                                // six characters long.
                                switch (cardNumber.charAt(3)) {
                                    case '1':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '6') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '4') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '2':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        // After "6032" a fifth character '1' allows sixth
                                        // characters '0' or '4', while '6' allows only '9'.
                                        switch (cardNumber.charAt(4)) {
                                            case '1':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '0':
                                                        return INTERAC;
                                                    case '4':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '6':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '9':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '6':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '8') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(5)) {
                                            case '2':
                                                return INTERAC;
                                            case '3':
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    default:
                                        return UNKNOWN;
                                }
                            case '6':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                // Under "606" the fourth character selects between "606089" and
                                // "606357".
                                switch (cardNumber.charAt(3)) {
                                    case '0':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '8') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '9') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '3':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '5') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '7') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    default:
                                        return UNKNOWN;
                                }
                            default:
                                return UNKNOWN;
                        }
                    case '2':
                        if (length < 3) {
                            return UNKNOWN;
                        }
                        // Under "62" the third character chooses between single INTERAC prefixes
                        // and UNION_PAY ranges: '4', '5' and '6' return UNION_PAY at length 3, '1'
                        // and '3' each accept one INTERAC prefix, '2', '7', '8' and '9' branch
                        // further, and '0' returns UNKNOWN.
                        switch (cardNumber.charAt(2)) {
                            case '1':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(3) != '7') {
                                    return UNKNOWN;
                                }
                                if (length < 5) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(4) != '4') {
                                    return UNKNOWN;
                                }
                                if (length < 6) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(5) != '9') {
                                    return UNKNOWN;
                                }
                                return INTERAC;
                            case '2':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                // Under "622" a fourth character '0' leads to "622033", '2' to '8'
                                // return UNION_PAY at length 4, and '1' and '9' branch further to
                                // mark the two ends of the UNION_PAY range.
                                switch (cardNumber.charAt(3)) {
                                    case '0':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '3') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '3') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '1':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        // Under "6221" fifth characters '3' to '9' return
                                        // UNION_PAY, '2' needs a sixth character, and '0' and '1'
                                        // return UNKNOWN.
                                        switch (cardNumber.charAt(4)) {
                                            case '2':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                // After "62212" a sixth character '2' gives INTERAC,
                                                // '6' to '9' give UNION_PAY, and '0', '1', '3', '4',
                                                // '5' give UNKNOWN. Trace: "622122" returns INTERAC,
                                                // "622126" returns UNION_PAY and "622125" returns
                                                // UNKNOWN.
                                                switch (cardNumber.charAt(5)) {
                                                    case '2':
                                                        return INTERAC;
                                                    case '6':
                                                        return UNION_PAY;
                                                    case '7':
                                                        return UNION_PAY;
                                                    case '8':
                                                        return UNION_PAY;
                                                    case '9':
                                                        return UNION_PAY;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '3':
                                                return UNION_PAY;
                                            case '4':
                                                return UNION_PAY;
                                            case '5':
                                                return UNION_PAY;
                                            case '6':
                                                return UNION_PAY;
                                            case '7':
                                                return UNION_PAY;
                                            case '8':
                                                return UNION_PAY;
                                            case '9':
                                                return UNION_PAY;
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '2':
                                        return UNION_PAY;
                                    case '3':
                                        return UNION_PAY;
                                    case '4':
                                        return UNION_PAY;
                                    case '5':
                                        return UNION_PAY;
                                    case '6':
                                        return UNION_PAY;
                                    case '7':
                                        return UNION_PAY;
                                    case '8':
                                        return UNION_PAY;
                                    case '9':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        // Under "6229" fifth characters '0' and '1' return
                                        // UNION_PAY; '2' needs a sixth character in '0' to '5';
                                        // others return UNKNOWN. Trace: "622925" is UNION_PAY,
                                        // "622926" is UNKNOWN, and "62293" is UNKNOWN at five
                                        // characters.
                                        switch (cardNumber.charAt(4)) {
                                            case '0':
                                                return UNION_PAY;
                                            case '1':
                                                return UNION_PAY;
                                            case '2':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '0':
                                                        return UNION_PAY;
                                                    case '1':
                                                        return UNION_PAY;
                                                    case '2':
                                                        return UNION_PAY;
                                                    case '3':
                                                        return UNION_PAY;
                                                    case '4':
                                                        return UNION_PAY;
                                                    case '5':
                                                        return UNION_PAY;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            default:
                                                return UNKNOWN;
                                        }
                                    default:
                                        return UNKNOWN;
                                }
                            // Under "623" only "623423" is accepted, through a chain of three
                            // compares at indices 3 to 5.
                            case '3':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(3) != '4') {
                                    return UNKNOWN;
                                }
                                if (length < 5) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(4) != '2') {
                                    return UNKNOWN;
                                }
                                if (length < 6) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(5) != '3') {
                                    return UNKNOWN;
                                }
                                return INTERAC;
                            // Third characters '4', '5' and '6' after "62" return UNION_PAY
                            // without reading a fourth character.
                            case '4':
                                return UNION_PAY;
                            case '5':
                                return UNION_PAY;
                            case '6':
                                return UNION_PAY;
                            case '7':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                // Under "627" the fourth character picks between "627135" and
                                // "627740".
                                switch (cardNumber.charAt(3)) {
                                    case '1':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '3') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '5') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '7':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '4') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '0') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    default:
                                        return UNKNOWN;
                                }
                            case '8':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                // Under "628" a fourth character '0' leads to two INTERAC
                                // prefixes, "628042" and "628068", while '2' to '8' return
                                // UNION_PAY at length 4; '1' and '9' return UNKNOWN.
                                switch (cardNumber.charAt(3)) {
                                    case '0':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(4)) {
                                            case '4':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '2':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '6':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '8':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '2':
                                        return UNION_PAY;
                                    case '3':
                                        return UNION_PAY;
                                    case '4':
                                        return UNION_PAY;
                                    case '5':
                                        return UNION_PAY;
                                    case '6':
                                        return UNION_PAY;
                                    case '7':
                                        return UNION_PAY;
                                    case '8':
                                        return UNION_PAY;
                                    default:
                                        return UNKNOWN;
                                }
                            // Under "629" the fourth character must be '4'; the fifth then fixes a
                            // range for the sixth, '4' accepting '1' to '9' and '5' accepting '0'
                            // to '4'. Trace: "629449" and "629454" return INTERAC, while "629440"
                            // and "629455" return UNKNOWN.
                            case '9':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(3) != '4') {
                                    return UNKNOWN;
                                }
                                if (length < 5) {
                                    return UNKNOWN;
                                }
                                switch (cardNumber.charAt(4)) {
                                    case '4':
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(5)) {
                                            case '1':
                                                return INTERAC;
                                            case '2':
                                                return INTERAC;
                                            case '3':
                                                return INTERAC;
                                            case '4':
                                                return INTERAC;
                                            case '5':
                                                return INTERAC;
                                            case '6':
                                                return INTERAC;
                                            case '7':
                                                return INTERAC;
                                            case '8':
                                                return INTERAC;
                                            case '9':
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '5':
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(5)) {
                                            case '0':
                                                return INTERAC;
                                            case '1':
                                                return INTERAC;
                                            case '2':
                                                return INTERAC;
                                            case '3':
                                                return INTERAC;
                                            case '4':
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    default:
                                        return UNKNOWN;
                                }
                            default:
                                return UNKNOWN;
                        }
                    // Under "63" a third character '6' accepts "636129" as INTERAC, '7' accepts
                    // "637204" as EFTPOS, '9' branches further, and the rest return UNKNOWN.
                    case '3':
                        if (length < 3) {
                            return UNKNOWN;
                        }
                        switch (cardNumber.charAt(2)) {
                            case '6':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(3) != '1') {
                                    return UNKNOWN;
                                }
                                if (length < 5) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(4) != '2') {
                                    return UNKNOWN;
                                }
                                if (length < 6) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(5) != '9') {
                                    return UNKNOWN;
                                }
                                return INTERAC;
                            case '7':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(3) != '2') {
                                    return UNKNOWN;
                                }
                                if (length < 5) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(4) != '0') {
                                    return UNKNOWN;
                                }
                                if (length < 6) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(5) != '4') {
                                    return UNKNOWN;
                                }
                                // EFTPOS is returned only here, after all six characters of
                                // "637204" match; any shorter or differing input under "637" gives
                                // UNKNOWN.
                                return EFTPOS;
                            case '9':
                                if (length < 4) {
                                    return UNKNOWN;
                                }
                                // Under "639" a fourth character '0' returns MASTER_CARD at length
                                // 4, '1' leads to "639133", and '2' leads to "639207", "639221" or
                                // "639261".
                                switch (cardNumber.charAt(3)) {
                                    case '0':
                                        return MASTER_CARD;
                                    case '1':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(4) != '3') {
                                            return UNKNOWN;
                                        }
                                        if (length < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cardNumber.charAt(5) != '3') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '2':
                                        if (length < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cardNumber.charAt(4)) {
                                            case '0':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '7':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '2':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '1':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '6':
                                                if (length < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cardNumber.charAt(5)) {
                                                    case '1':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            default:
                                                return UNKNOWN;
                                        }
                                    default:
                                        return UNKNOWN;
                                }
                            default:
                                return UNKNOWN;
                        }
                    case '4':
                        if (length < 3) {
                            return UNKNOWN;
                        }
                        // Under "64" third characters '4' to '9' return DISCOVER at length 3; '0'
                        // to '3' and non-digits return UNKNOWN.
                        switch (cardNumber.charAt(2)) {
                            case '4':
                                return DISCOVER;
                            case '5':
                                return DISCOVER;
                            case '6':
                                return DISCOVER;
                            case '7':
                                return DISCOVER;
                            case '8':
                                return DISCOVER;
                            case '9':
                                return DISCOVER;
                            default:
                                return UNKNOWN;
                        }
                    // A second character '5' returns DISCOVER and '7' returns MASTER_CARD, both
                    // decided from two characters; "61", "66", "68" and "69" reach the default.
                    case '5':
                        return DISCOVER;
                    case '7':
                        return MASTER_CARD;
                    default:
                        return UNKNOWN;
                }
            // A leading '7' is accepted only when followed by '7'. The branch then recognises the
            // SQUARE_CAPITAL_CARD and SQUARE_GIFT_CARD_V2 prefixes, and no other branch returns
            // either constant.
            case '7':
                if (length < 2) {
                    return UNKNOWN;
                }
                if (cardNumber.charAt(1) != '7') {
                    return UNKNOWN;
                }
                if (length < 3) {
                    return UNKNOWN;
                }
                // After "77" a third character '1' leads to "771227" and '8' leads to two
                // gift-card prefixes; other third characters return UNKNOWN.
                switch (cardNumber.charAt(2)) {
                    case '1':
                        if (length < 4) {
                            return UNKNOWN;
                        }
                        if (cardNumber.charAt(3) != '2') {
                            return UNKNOWN;
                        }
                        if (length < 5) {
                            return UNKNOWN;
                        }
                        if (cardNumber.charAt(4) != '2') {
                            return UNKNOWN;
                        }
                        if (length < 6) {
                            return UNKNOWN;
                        }
                        if (cardNumber.charAt(5) != '7') {
                            return UNKNOWN;
                        }
                        // SQUARE_CAPITAL_CARD is returned only after all six characters of
                        // "771227" match; "77122" with length 5 stops at the guard for index 5
                        // with UNKNOWN.
                        return SQUARE_CAPITAL_CARD;
                    case '8':
                        if (length < 4) {
                            return UNKNOWN;
                        }
                        // Under "778" both accepted prefixes, "778273" and "778332", return
                        // SQUARE_GIFT_CARD_V2, each checked through a two-step chain after the
                        // fourth character picks the path.
                        switch (cardNumber.charAt(3)) {
                            case '2':
                                if (length < 5) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(4) != '7') {
                                    return UNKNOWN;
                                }
                                if (length < 6) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(5) != '3') {
                                    return UNKNOWN;
                                }
                                return SQUARE_GIFT_CARD_V2;
                            case '3':
                                if (length < 5) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(4) != '3') {
                                    return UNKNOWN;
                                }
                                if (length < 6) {
                                    return UNKNOWN;
                                }
                                if (cardNumber.charAt(5) != '2') {
                                    return UNKNOWN;
                                }
                                return SQUARE_GIFT_CARD_V2;
                            default:
                                return UNKNOWN;
                        }
                    default:
                        return UNKNOWN;
                }
            // Reached for a first character outside '2' to '7', such as '0', '1', '8', '9' or a
            // separator; no further characters are read.
            default:
                return UNKNOWN;
        }
    }
}
