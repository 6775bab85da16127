package com.quadarix.core;

/** The states of a {@link DownloadTask}. */
enum PlayerOverview {
    PENDING,
    EXECUTING,
    FINISHED
}
