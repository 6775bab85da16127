/*
 * Creates threads that set their Android priority to the value given at construction and then run
 * the submitted task.
 */
package com.quadarix.core;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

class PriorityThreadFactory implements ThreadFactory {

	private final int mPriority;

	PriorityThreadFactory(int priority) {
		mPriority = priority;
	}

	@Override
	public Thread newThread(Runnable r) {
		Runnable request = new Runnable() {

			@Override
			public void run() {
				try {
					// This runs inside the new thread because setThreadPriority changes the
					// calling thread, and a failure is swallowed so the task still runs.
					Process.setThreadPriority(mPriority);
				} catch (Throwable t) {
					// Ignored; the task runs with the current priority
				}
				r.run();
			}

		};
		return new Thread(request);
	}
}
