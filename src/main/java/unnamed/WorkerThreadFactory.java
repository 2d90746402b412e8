package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of WoContext's shared pool "WoContext #1", "WoContext #2", ...
 */
public class WorkerThreadFactory implements ThreadFactory {
	private final AtomicInteger count = new AtomicInteger(1);

	public Thread newThread(Runnable r) {
		return new Thread(r, "WoContext #" + count.getAndIncrement());
	}
}
