package com.quadarix.core;

/** The owner that runs {@link AsyncLoadTask}s. */
interface MIAsyncTaskExecutor {
}
