/*
 * Enum whose only constant is EXIT; it holds no data.
 */
package com.torsano.exit;

public enum ExitAction {
    EXIT
}
